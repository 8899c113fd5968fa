/*
 * Shows one fixed location on a map with an end marker and no navigation button. start puts the
 * point's Baidu latitude and longitude into intent extras. onCreate reads them back into a new
 * GeoPoint, adds the map view from the application's map provider to the layout, and marks the
 * point.
 */
package com.zennolor.panasonicworkorder.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.jalvinor.map.MapProvider;
import com.jalvinor.map.RoutePlanManager;
import com.jalvinor.map.GeoPoint;

public class LocationMapActivity extends LifecycleActivity {

    private static final String[] authBaseArr = {

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private RoutePlanManager iRoutePlanManager;
    private MapProvider iMap;
    private RelativeLayout mapLayout;
    private GeoPoint location;

    /**
     * The location must not be null, and the extra keys latitude and longitude must match the keys
     * onCreate reads.
     */
    public static void start(Context context, GeoPoint location) {
        Intent intent = new Intent(context, LocationMapActivity.class);
        intent.putExtra("latitude", location.getBaiduLatitude());
        intent.putExtra("longitude", location.getBaiduLongitude());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText("位置");
        mapLayout = findViewById(R.id.map_layout);
        iMap = MyApplication.getInstanceApplication().getMap(this);
        // Missing extras default to 0, so a launch without them shows the point at latitude 0,
        // longitude 0.
        location = new GeoPoint(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        mapLayout.addView(iMap.createMapView(this, location, 19));
        iMap.addMarker(location, R.mipmap.icon_end);
        // The shared activity_map layout has a navigation button, and it is hidden here because
        // this screen only displays the point.
        findViewById(R.id.start_nav).setVisibility(View.GONE);
    }
}

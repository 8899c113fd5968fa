/*
 * Shows a destination on a map and lets the user pick an external navigation app for it. start
 * puts Baidu coordinates and an address into the intent. onCreate rebuilds a GeoPoint from them
 * and adds the provider's map view with an end marker. The start_nav button then opens a MapDialog
 * over that same GeoPoint, which launches Baidu Map or AMap.
 */
package com.zennolor.panasonicworkorder.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.jalvinor.map.MapProvider;
import com.jalvinor.map.RoutePlanManager;
import com.jalvinor.map.GeoPoint;

public class MapActivity extends LifecycleActivity {

    private static final String[] authBaseArr = {

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private RoutePlanManager iRoutePlanManager;
    private MapProvider iMap;
    private RelativeLayout mapLayout;
    private GeoPoint location;

    /**
     * Returns true only when every permission in authBaseArr is granted to this package; the first
     * permission that is not granted ends the loop with false.
     */
    private boolean hasBasePhoneAuth() {

        PackageManager pm = getApplicationContext().getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, getApplicationContext().getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The address extra may be null; it is stored as is and is later passed to the chosen map app
     * as the destination name.
     */
    public static void start(AppCompatActivity activity, GeoPoint location, String address) {
        Intent intent = new Intent(activity, MapActivity.class);
        // Baidu coordinates go in here, as in LocationMapActivity: the map view converts them back
        // to AMap ones, and MapDialog derives Baidu coordinates from the GeoPoint later when needed.
        intent.putExtra("latitude", location.getBaiduLatitude());
        intent.putExtra("longitude", location.getBaiduLongitude());
        intent.putExtra("address", address);
        activity.startActivity(intent);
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
        ToolbarUtils.getCenterToolbarTitle(this).setText("导航");
        mapLayout = findViewById(R.id.map_layout);
        iMap = MyApplication.getInstanceApplication().getMap(this);
        // The point starts at 0,0 and is then filled from the extras; a missing coordinate stays 0
        // and a missing address stays null.
        location = new GeoPoint(0, 0);
        location.setAddress(getIntent().getStringExtra("address"));
        location.setLongitude(getIntent().getDoubleExtra("longitude", 0));
        location.setLatitude(getIntent().getDoubleExtra("latitude", 0));
        mapLayout.addView(iMap.createMapView(this, location, 19));
        iMap.addMarker(location, R.mipmap.icon_end);
        // Each click builds a fresh dialog that holds this same GeoPoint, and the dialog derives
        // from it the coordinates that each map app receives.
        findViewById(R.id.start_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MapDialog(MapActivity.this, location).show();
            }
        });
    }
}

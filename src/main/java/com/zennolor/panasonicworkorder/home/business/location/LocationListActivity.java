/*
 * Shows the sign records for one id taken from the launching intent, and lets the user add a new
 * sign from the device location. The embedded list fragment uses this activity as its adapter
 * factory and the shared LocationLiveData as its data source. The activity also observes that same
 * live data, so list pages and sign results arrive through one stream. Tapping the submit area
 * requests location, then sends the sign; onChanged closes the dialog and shows a toast with the
 * outcome.
 */
package com.zennolor.panasonicworkorder.home.business.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.SignResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class LocationListActivity extends LifecycleActivity implements IFragmentFactory, RecycleViewFragment.OnListFragmentInteractionListener, View.OnClickListener, Observer<Object> {
    private RecycleViewFragment recycleViewFragment;

    private String id;

    private LocationLiveData locationLiveData;

    /**
     * The id travels under the "id" extra, which onCreate reads back; a missing extra leaves id
     * null.
     */
    public static void start(AppCompatActivity parent, String id) {
        Intent intent = new Intent(parent, LocationListActivity.class);
        intent.putExtra("id", id);
        parent.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_list);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        id = getIntent().getStringExtra("id");
        TextView textView = ToolbarUtils.getCenterToolbarTitle(this);
        textView.setText("出差签到记录");
        // The fragment must already exist in the layout under this id; the filter set here is what
        // each refresh and load-more passes to the live data.
        recycleViewFragment = (RecycleViewFragment) getSupportFragmentManager().findFragmentById(R.id.location_list);
        recycleViewFragment.setFilterData(new LocationFilterData(
                id
        ));
        locationLiveData = new LocationViewModel().getLocationLiveData();
        findViewById(R.id.add_business_submit_layout).setOnClickListener(this);
        locationLiveData.observe(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Factory and data source are set on every resume, before the refresh call, so the
        // fragment has both when it loads; the list is therefore requested again each time the
        // screen returns to the foreground.
        recycleViewFragment.setiFragmentFactory(this);
        recycleViewFragment.setLiveData(locationLiveData);
        recycleViewFragment.onBGARefreshLayoutBeginRefreshing(null);
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {

    }

    @Override
    public RecycleAdapter getAdapter(List<RecycleItemModel> list, int from) {
        return new LocationRecyclerViewAdapter(list, this);
    }

    @Override
    public Fragment getFragment(int from) {
        return recycleViewFragment;
    }

    @Override
    public void onChanged(Object o) {
        // Every emission closes the dialog, list pages included, not only sign results; list
        // values match neither branch and show no toast.
        dismissDialog();
        if (o instanceof SignResponse.DataBean) {
            ToastUtil.show("签到成功");
        } else if (o instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) o).getToast());
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.add_business_submit_layout) {
            // The sign is sent only from inside this callback, using the coordinates and address
            // from the location result and the id from the intent.
            requestLocationPermissionAndInvokeAction(location -> {
                createMaterialDialog("");
                locationLiveData.addSign(location.getLocation().getLatitude(), location.getLocation().getLongitude(), location.getLocation().getAddress(), id);
            });
        }
    }
}

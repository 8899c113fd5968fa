/*
 * Shows the arrival feedback for one dispatch order on a list screen built around a
 * RecycleViewFragment looked up by id. The order number and a time string travel in the launching
 * Intent. On each resume the activity hands the fragment itself as its fragment factory, a filter
 * holding the order number and an OrderArriveLiveData, then starts a refresh. getAdapter folds
 * whatever non-empty item list it is given into one ArriveModel, so the screen shows a single row.
 */
package com.zennolor.panasonicworkorder.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.livedata.OrderArriveLiveData;
import com.zennolor.panasonicworkorder.order.model.ArriveFilterData;
import com.zennolor.panasonicworkorder.order.model.ArriveModel;
import com.zennolor.panasonicworkorder.order.view.ArriveRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;
import java.util.List;

public class ArriveListActivity extends LifecycleActivity implements IFragmentFactory, RecycleViewFragment.OnListFragmentInteractionListener {

    private RecycleViewFragment recycleViewFragment;
    private OrderArriveLiveData orderStatusLiveData;

    /**
     * Both extras are read back by key later: "pgdh" becomes the list filter in onResume and
     * "time" is attached to the folded model in getAdapter, so these keys must match those reads.
     */
    public static void start(AppCompatActivity appCompatActivity, String pgdh,String time) {
        Intent intent = new Intent(appCompatActivity, ArriveListActivity.class);
        intent.putExtra("pgdh", pgdh);
        intent.putExtra("time", time);
        appCompatActivity.startActivity(intent);
    }

    /**
     * An empty or null list yields an adapter over a fresh empty list, so the adapter never
     * receives null. Otherwise the items are not shown one per row: three arrival items become one
     * ArriveModel holding all three plus the "time" extra, and the adapter gets a list of size
     * one. The page argument is ignored.
     */
    @Override
    public RecycleAdapter getAdapter(List<RecycleItemModel> models, int page) {
        if (models == null || models.size() <= 0) {
            return new ArriveRecyclerViewAdapter(new ArrayList<RecycleItemModel>(), ArriveListActivity.this);
        } else {
            // all arrivals are shown as a single item
            ArriveModel model = new ArriveModel(models, getIntent().getStringExtra("time"));
            ArrayList<RecycleItemModel> models1 = new ArrayList<>();
            models1.add(model);
            return new ArriveRecyclerViewAdapter(models1, ArriveListActivity.this);
        }

    }

    /**
     * Every page number maps to the same fragment instance, the one looked up in onCreate.
     */
    @Override
    public Fragment getFragment(int page) {
        return recycleViewFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrive_list);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText("到达反馈");
        // Looked up after setContentView because the layout must be inflated first; every later
        // call on recycleViewFragment relies on this lookup having found it.
        recycleViewFragment = (RecycleViewFragment) getSupportFragmentManager().findFragmentById(R.id.arrive_list);
        orderStatusLiveData = new OrderArriveLiveData();
        findViewById(R.id.arrive_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewFragment.startRefresh();
            }
        });
    }


    /**
     * The factory, filter and live data are handed over before the refresh begins. This repeats on
     * every resume, so coming back to the screen starts another refresh with the same order
     * number.
     */
    @Override
    protected void onResume() {
        super.onResume();
        recycleViewFragment.setiFragmentFactory(ArriveListActivity.this);
        recycleViewFragment.setFilterData(new ArriveFilterData(getIntent().getStringExtra("pgdh")));
        recycleViewFragment.setLiveData(orderStatusLiveData);
        recycleViewFragment.onBGARefreshLayoutBeginRefreshing(null);
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {

    }

}

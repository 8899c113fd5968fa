/*
 * Shows the paged list of store-inspection records, with a search bar and a button for adding a
 * record. The list is a RecycleViewFragment declared in the layout, and this activity gives it the
 * row adapter, the data source and row-click handling. On every onResume the fragment is wired to
 * an InspectLiveData and refreshed, so coming back from the add or edit screen reloads page one. A
 * submitted query goes to the fragment's startSearch, and cancelling the search hides the bar and
 * refreshes the full list.
 */
package com.zennolor.panasonicworkorder.home.inspect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.InspectListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

/**
 * 巡店信息
 */
public class InspectListActivity extends LifecycleActivity implements IFragmentFactory, RecycleViewFragment.OnListFragmentInteractionListener, View.OnClickListener {

    private RecycleViewFragment recycleViewFragment;
    private InspectLiveData inspectLiveData;
    private RelativeLayout business_search_layout;
    private SearchView business_search;

    /**
     * Starts the screen with no extras, because it needs no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InspectListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RecycleAdapter getAdapter(List<RecycleItemModel> models, int category) {
        // Every category gets the same inspection adapter, with this activity as the row-click
        // listener.
        return new InspectRecyclerViewAdapter(models, this);
    }

    @Override
    public Fragment getFragment(int category) {
        // Returns the one fragment found in onCreate for any category, so it is null if asked for
        // before onCreate has run.
        return recycleViewFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_business:
                business_search_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.business_search_cancel:
                business_search_layout.setVisibility(View.GONE);
                // A refresh with a null argument brings back the full list after a filtered
                // search.
                recycleViewFragment.onBGARefreshLayoutBeginRefreshing(null);
                break;
            case R.id.add_business:
                // Opens the add screen with id 0, while a tapped row opens it with that record's
                // id.
                AddInspectActivity.start(InspectListActivity.this, 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_list);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText("巡店信息");
        // The fragment is declared in the layout, so it can only be looked up after
        // setContentView.
        recycleViewFragment = (RecycleViewFragment) getSupportFragmentManager().findFragmentById(R.id.business_list);
        inspectLiveData = new InspectViewModel().getInspectLiveData();
        findViewById(R.id.search_business).setOnClickListener(this);
        findViewById(R.id.business_search_cancel).setOnClickListener(this);
        findViewById(R.id.add_business).setOnClickListener(this);
        business_search_layout = findViewById(R.id.business_search_layout);
        business_search = findViewById(R.id.business_search);
        business_search.setQueryHint("请输入所在区域、门店名称");
        // Reaches the SearchView's inner EditText by its id to set the text size and colours.
        EditText textView = (EditText) business_search.findViewById(R.id.search_src_text);
        // getDimension already returns pixels, so the unit is PX to keep the value from being
        // scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
        textView.setHintTextColor(getResources().getColor(R.color.color_BBBBBB));
        textView.setTextColor(getResources().getColor(R.color.black));
        business_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query only shows a toast and starts no search.
                if (TextUtils.isEmpty(query)) {
                    ToastUtil.show("请输入搜索内容");
                } else {
                    recycleViewFragment.startSearch(query);
                }
                // Returning false also lets the SearchView do its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {
        // The cast needs every list item to be a DataBean, and any other item type throws
        // ClassCastException here.
        InspectListResponse.DataBeanX.DataBean bean = (InspectListResponse.DataBeanX.DataBean) item;
        AddInspectActivity.start(InspectListActivity.this, bean.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The factory and the LiveData are set before the refresh so that the fragment has an
        // adapter source and a data source to load into.
        recycleViewFragment.setiFragmentFactory(this);
        recycleViewFragment.setLiveData(inspectLiveData);
        recycleViewFragment.onBGARefreshLayoutBeginRefreshing(null);
    }
}

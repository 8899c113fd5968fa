/*
 * List screen for business exchange records, built on a RecycleViewFragment declared in the
 * layout. The activity acts as the fragment's factory and listener: it supplies
 * ExchangeRecyclerViewAdapter for the data, opens AddExchangeActivity with the tapped record's id,
 * and opens it with an empty id from the add button. Every onResume rebinds the fragment to
 * ExchangeLiveData and starts a refresh, so the list reloads after returning from the form. The
 * search bar stays hidden until the search button is pressed; submitting passes the query to the
 * fragment, and cancelling hides the bar and refreshes again.
 */
package com.zennolor.panasonicworkorder.home.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.ExchangeListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

/**
 * 业务交流列表
 */
public class ExchangeListActivity extends LifecycleActivity implements IFragmentFactory, RecycleViewFragment.OnListFragmentInteractionListener, View.OnClickListener {
    private RecycleViewFragment recycleViewFragment;
    private ExchangeLiveData exchangeLiveData;
    private RelativeLayout business_search_layout;
    private SearchView business_search;

    public static void start(Context context) {
        Intent starter = new Intent(context, ExchangeListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_list);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView textView = ToolbarUtils.getCenterToolbarTitle(this);
        textView.setText("业务交流");

        // The fragment comes from the layout, not a transaction, so it exists once setContentView
        // returns.
        recycleViewFragment = (RecycleViewFragment) getSupportFragmentManager().findFragmentById(R.id.business_list);
        exchangeLiveData = new ExchangeViewModel().getExchangeLiveData();


        findViewById(R.id.add_business).setOnClickListener(this);
        findViewById(R.id.search_business).setOnClickListener(this);
        findViewById(R.id.business_search_cancel).setOnClickListener(this);

        //获取搜索框
        business_search_layout = (RelativeLayout) findViewById(R.id.business_search_layout);
        business_search = (SearchView) findViewById(R.id.business_search);

        business_search.setQueryHint("请输入交流地点、交流事项");
        // search_src_text is the id of the SearchView's inner text field, styled here for size,
        // hint colour and text colour.
        EditText et = (EditText) business_search.findViewById(R.id.search_src_text);
        et.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
        //设置hint颜色
        et.setHintTextColor(this.getResources().getColor(R.color.color_BBBBBB));
        et.setTextColor(getResources().getColor(R.color.black));
        business_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty queries only show a prompt; returning false leaves the SearchView's
                // default submit handling in place.
                if (TextUtils.isEmpty(query)) {
                    ToastUtil.show("请输入搜索内容");
                } else {
                    recycleViewFragment.startSearch(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });


    }

    /**
     * The position is ignored; every page gets the same adapter type wired to this activity.
     */
    @Override
    public RecycleAdapter getAdapter(List<RecycleItemModel> data, int position) {
        return new ExchangeRecyclerViewAdapter(data, this);
    }

    @Override
    public Fragment getFragment(int position) {
        return recycleViewFragment;
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {
        // Items must be ExchangeListResponse.DataBeanX.DataBean, since their id is read through
        // this cast.
        AddExchangeActivity.start(this, ((ExchangeListResponse.DataBeanX.DataBean) item).getId());
    }


    /**
     * Runs on first show and after each return, so the search bar closes and the list reloads
     * every time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        business_search_layout.setVisibility(View.GONE);
        recycleViewFragment.setiFragmentFactory(this);
        recycleViewFragment.setLiveData(exchangeLiveData);
        // Starts a refresh through the fragment's pull-to-refresh callback, called directly with
        // no layout.
        recycleViewFragment.onBGARefreshLayoutBeginRefreshing(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_business:
                AddExchangeActivity.start(this, "");
                break;
            case R.id.search_business:
                business_search_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.business_search_cancel:
                business_search_layout.setVisibility(View.GONE);
                // Cancelling search also reloads the full list in place of the search results.
                recycleViewFragment.onBGARefreshLayoutBeginRefreshing(null);
                break;
        }
    }
}

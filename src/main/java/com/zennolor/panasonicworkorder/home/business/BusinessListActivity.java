/*
 * Shows the business-trip list in a RecycleViewFragment taken from the layout, and acts as that
 * fragment's factory for the row adapter. onResume hands the fragment this factory and the shared
 * BusinessLiveData, then starts a refresh, so the list reloads each time the screen returns to the
 * front. Row clicks and the add button both open AddBusinessActivity, with the row's id or an
 * empty id. A search bar, hidden by default, sends submitted text to the fragment's search.
 */
package com.zennolor.panasonicworkorder.home.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zennolor.panasonicworkorder.api.response.BusinessResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class BusinessListActivity extends LifecycleActivity implements IFragmentFactory, RecycleViewFragment.OnListFragmentInteractionListener, View.OnClickListener {


    private RecycleViewFragment recycleViewFragment;

    private BusinessLiveData businessLiveData;

    private RelativeLayout business_search_layout;

    private SearchView business_search;

    public static void start(Context context) {
        Intent intent = new Intent(context, BusinessListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RecycleAdapter getAdapter(List<RecycleItemModel> list, int type) {
        // Each call builds a new BusinessRecyclerViewAdapter with this activity as the click
        // listener; the type argument is ignored.
        return new BusinessRecyclerViewAdapter(list, this);
    }

    @Override
    public Fragment getFragment(int position) {
        // The single fragment is returned whatever the position, so every position maps to the
        // same list.
        return recycleViewFragment;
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

        TextView title = ToolbarUtils.getCenterToolbarTitle(this);
        title.setText("出差登记");

        recycleViewFragment = (RecycleViewFragment) getSupportFragmentManager().findFragmentById(R.id.business_list);
        // The LiveData is created here but passed to the fragment only in onResume, together with
        // the factory.
        businessLiveData = new BusinessViewModel().getBusinessLiveData();

        findViewById(R.id.add_business).setOnClickListener(this);

        findViewById(R.id.search_business).setOnClickListener(this);
        findViewById(R.id.business_search_cancel).setOnClickListener(this);

        business_search_layout = findViewById(R.id.business_search_layout);
        business_search = findViewById(R.id.business_search);

        business_search.setQueryHint("请输入出差地点、出差事由");
        // search_src_text is the id of the EditText inside the androidx SearchView, looked up to
        // restyle the query text.
        EditText textView = business_search.findViewById(R.id.search_src_text);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel value is applied without
        // a second scaling.
        textView.setTextSize(0, getResources().getDimension(R.dimen.dp_14));
        textView.setHintTextColor(getResources().getColor(R.color.color_BBBBBB));
        textView.setTextColor(getResources().getColor(R.color.black));

        business_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission shows a toast and never reaches the fragment.
                if (TextUtils.isEmpty(query)) {
                    ToastUtil.show("请输入搜索内容");
                } else {
                    recycleViewFragment.startSearch(query);
                }
                // Returning false leaves the SearchView's default submit handling in place.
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
        // The cast assumes every row is a BusinessResponse DataBean; its id opens the record in
        // view mode.
        AddBusinessActivity.start(this, ((BusinessResponse.DataBeanX.DataBean) item).getId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_business:
                // An empty id opens AddBusinessActivity in add mode.
                AddBusinessActivity.start(this, "");
                break;
            case R.id.search_business:
                business_search_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.business_search_cancel:
                business_search_layout.setVisibility(View.GONE);
                // Cancelling hides the search bar and starts a normal refresh, so the full list
                // comes back.
                recycleViewFragment.onBGARefreshLayoutBeginRefreshing(null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The search bar is hidden on every resume, before the fragment is wired and a refresh
        // starts.
        business_search_layout.setVisibility(View.GONE);
        recycleViewFragment.setiFragmentFactory(this);
        recycleViewFragment.setLiveData(businessLiveData);
        recycleViewFragment.onBGARefreshLayoutBeginRefreshing(null);
    }
}

/*
 * Lets the user pick one engineer for an order and returns that pick to the caller. Either start
 * overload opens it for a result with requestCode. onCreate styles the search box, observes the
 * view model's order-status live data and loads the engineer list behind a loading dialog. Every
 * delivery to onChanged closes that dialog and then either installs a new adapter or shows an
 * error toast. A row tap goes to onListFragmentInteraction, which keeps a single row selected.
 * Submit returns that engineer with RESULT_OK, cancel finishes without a result, and refresh and
 * search issue new requests that come back through onChanged.
 */
package com.zennolor.panasonicworkorder.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.FindHadAuthUserResponse;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.model.OrderDetailViewModel;
import com.zennolor.panasonicworkorder.order.view.EngineerRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

/**
 * 选择其他工程师
 */
public class SelectEngineerActivity extends LifecycleActivity implements Observer, RecycleViewFragment.OnListFragmentInteractionListener, View.OnClickListener {
    /**
     * Request code shared by both start overloads. The caller's onActivityResult should compare
     * against it.
     */
    public static final int requestCode = 5001;
    private List<FindHadAuthUserResponse.DataBean> dataBeans;
    private FindHadAuthUserResponse.DataBean selectItem;
    private RecyclerView select_engineer_recycle;
    private SearchView toolbar_search;
    private OrderListResponseModel.DataBeanX.DataBean dataBean;
    private OrderDetailViewModel orderDetailViewModel;
    private TextView toolbar_filter;
    /**
     * Copied from the start intent and only echoed back in the result. It stays false when the
     * fragment overload was used.
     */
    private boolean isChangeUser = false;

    public static void start(AppCompatActivity activity, OrderListResponseModel.DataBeanX.DataBean orderListModel, boolean isChangeUser) {
        Intent intent = new Intent(activity, SelectEngineerActivity.class);
        intent.putExtra("data", orderListModel);
        intent.putExtra("isChangeUser", isChangeUser);
        activity.startActivityForResult(intent, requestCode);
    }

    //fragment跳转
    public static void start(Fragment fragment, OrderListResponseModel.DataBeanX.DataBean orderListModel) {
        // This overload sends no "isChangeUser" extra, so onCreate falls back to false. The result
        // goes to the fragment's onActivityResult.
        Intent intent = new Intent(fragment.getContext(), SelectEngineerActivity.class);
        intent.putExtra("data", orderListModel);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onChanged(Object o) {
        // Called before the type check, so the loading dialog closes on success and on error
        // alike.
        dismissDialog();
        if (o instanceof List) {
            // Each list delivery replaces dataBeans and installs a fresh adapter. Row indexes in
            // onListFragmentInteraction therefore refer to the latest list.
            dataBeans = (List<FindHadAuthUserResponse.DataBean>) o;
            // The activity is passed as the listener, so row taps arrive in
            // onListFragmentInteraction.
            EngineerRecyclerViewAdapter adapter = new EngineerRecyclerViewAdapter((List) dataBeans,SelectEngineerActivity.this);
            select_engineer_recycle.setAdapter(adapter);
        } else if (o instanceof ErrorModel) {
            ErrorModel errorModel = (ErrorModel) o;
            ToastUtil.show(errorModel.getToast());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.engineer_cancel:
                finish();
                break;
            case R.id.engineer_submit:
                // Submit needs a prior row tap. Without one, a toast is shown and the screen stays
                // open.
                if (selectItem != null) {
                    Intent intent = new Intent();
                    intent.putExtra("engineer", selectItem);
                    // The flag goes back with the engineer so the caller can tell which flow
                    // opened this screen.
                    intent.putExtra("isChangeUser", isChangeUser);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show("请选择工程师");
                }
                break;
            case R.id.engineer_refresh:
                // The dialog opened here is closed by onChanged when the reloaded list or an error
                // arrives.
                createMaterialDialog("正在加载");
                orderDetailViewModel.getOrderStatusLiveData().getEngineerList(dataBean);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_engineer);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar_search = findViewById(R.id.toolbar_search);
        // search_src_text is the EditText inside the SearchView. getDimension returns pixels,
        // which is why the size is set in COMPLEX_UNIT_PX.
        EditText searchText = toolbar_search.findViewById(R.id.search_src_text);
        searchText.setHintTextColor(getResources().getColor(R.color.color_BBBBBB));
        searchText.setTextColor(getResources().getColor(R.color.black));
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
        toolbar_search.setQueryHint("输入姓名搜索");
        select_engineer_recycle = findViewById(R.id.select_engineer_recycle);
        orderDetailViewModel = new OrderDetailViewModel();
        orderDetailViewModel.getOrderStatusLiveData().observe(this, this);
        // Read before the first getEngineerList call below. Every load and search request passes
        // this order.
        dataBean = getIntent().getParcelableExtra("data");
        isChangeUser = getIntent().getBooleanExtra("isChangeUser", false);
        // Opened before the request so that onChanged's dismissDialog has a dialog to close.
        createMaterialDialog("正在加载");
        toolbar_filter = findViewById(R.id.toolbar_filter);
        toolbar_filter.setText("");
        orderDetailViewModel.getOrderStatusLiveData().getEngineerList(dataBean);
        findViewById(R.id.engineer_cancel).setOnClickListener(this);
        findViewById(R.id.engineer_submit).setOnClickListener(this);
        findViewById(R.id.engineer_refresh).setOnClickListener(this);
        toolbar_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Typing does nothing until the text becomes empty, for example after clearing.
                // Then the full list is reloaded. Returning false leaves the default SearchView
                // handling in place.
                if (TextUtils.isEmpty(query)) {
                    createMaterialDialog("");
                    orderDetailViewModel.getOrderStatusLiveData().getEngineerList(dataBean);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit reloads the full list. Any other text calls searchHadAuthUser
                // with the query, so a name search runs only on submit.
                if (TextUtils.isEmpty(query)) {
                    createMaterialDialog("");
                    orderDetailViewModel.getOrderStatusLiveData().getEngineerList(dataBean);
                } else {
                    createMaterialDialog("");
                    orderDetailViewModel.getOrderStatusLiveData().searchHadAuthUser(dataBean, query);
                }
                return false;
            }
        });
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {
        // The tapped item is cast to the engineer type, since the adapter is built from that list.
        selectItem = (FindHadAuthUserResponse.DataBean) item;
        // All flags are cleared and then one is set, so at most one row is marked. For example,
        // tapping the row whose position is 2 clears every flag and then marks dataBeans.get(2).
        // This relies on the item's position matching its index in dataBeans.
        for (FindHadAuthUserResponse.DataBean dataBean : dataBeans) {
            dataBean.setSelect(false);
        }
        dataBeans.get(selectItem.getPosition()).setSelect(true);
        // Rebinds every row so the old selection's highlight disappears along with the new one
        // appearing.
        select_engineer_recycle.getAdapter().notifyDataSetChanged();
    }

}

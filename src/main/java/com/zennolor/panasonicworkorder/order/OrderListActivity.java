/*
 * Lists work orders in swipeable status tabs and runs per-order actions from each row's buttons:
 * take, dispatch, book or change an appointment, report arrival, cancel and finish. Each tab is a
 * RecycleViewFragment built by getFragment with its own OrderListFilterData. Fragments and filters
 * are appended to two parallel lists as they are created, and those lists are looked up by page
 * index. A tapped order is saved in orderList, and the matching OrderDetailViewModel call runs
 * behind a progress dialog. Its LiveData result returns through onChanged, which closes the dialog
 * and either refreshes the tab on screen or opens the next step. Engineer-only logins get fewer
 * tabs and filters carrying their user code.
 */
package com.zennolor.panasonicworkorder.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.zennolor.commons.utils.DateUtils;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.ArriverdResponse;
import com.zennolor.panasonicworkorder.api.response.CheckRemoteStatusResponse;
import com.zennolor.panasonicworkorder.api.response.FindHadAuthUserResponse;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.api.response.TakeOrderResponseModel;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.order.dialog.CancelOrderDialog;
import com.zennolor.panasonicworkorder.order.dialog.SendOrderDialog;
import com.zennolor.panasonicworkorder.order.model.OrderDetailViewModel;
import com.zennolor.panasonicworkorder.order.model.OrderViewModel;
import com.zennolor.panasonicworkorder.sort.model.OrderListFilterData;
import com.zennolor.panasonicworkorder.sort.view.OrderFilterView;
import com.zennolor.panasonicworkorder.sort.view.SortOrderRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.MyIndicatorViewPagerAdapter;
import com.zennolor.panasonicworkorder.view.MyTabPageIndicator;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;
import com.jalvinor.map.LocationProvider;

import org.feezu.liuli.timeselector.TimeSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves at once as fragment factory, row-click listener, drawer-submit listener, LiveData
 * observer and dialog callback target, so every flow meets in the shared orderList and
 * orderDetailViewModel fields.
 */
public class OrderListActivity extends LifecycleActivity implements IFragmentFactory,
        RecycleViewFragment.OnListFragmentInteractionListener<OrderListResponseModel.DataBeanX.DataBean>,
        View.OnClickListener, OrderFilterView.OnFilterSubmitListener, Observer<Object>, SendOrderDialog.ISendOrderDialog, CancelOrderDialog.ICancelOrder {

    private ViewPager indicatorViewPager;
    private RecycleViewFragment selectFragment;
    private OrderFilterView orderFilterView;
    private DrawerLayout order_list_drawer;
    /**
     * Tab fragments in creation order, parallel to orderListFilterDatas. onPageSelected, onChanged
     * and the search handlers read them by page index, so an index matches its page only if
     * getFragment was called in position order.
     */
    private List<RecycleViewFragment> fragments;
    /**
     * Per-tab filters, in the same order as fragments; entry i is the filter object handed to
     * fragment i, so editing it changes what that tab loads next.
     */
    private List<OrderListFilterData> orderListFilterDatas;
    /**
     * Drawer-wide filter handed to OrderFilterView. getFragment seeds new tabs from it, and
     * onPageSelected copies its fwlx, appointTimeType, pgly and gcsbh into the tab being shown.
     */
    private OrderListFilterData orderListFilterData;
    private OrderDetailViewModel orderDetailViewModel;
    /**
     * Order whose row button was tapped last. The cancel, appointment, dispatch, arrival and
     * finish flows and onChanged all read it, so it must be set before any of them runs.
     */
    private OrderListResponseModel.DataBeanX.DataBean orderList;
    private ArrayList<String> selectImageList;
    /**
     * Set when a search switches from another tab to tab 0, so that the resulting onPageSelected
     * skips its reload and leaves the search results in place.
     */
    private boolean isSearch = false;
    /**
     * Tab 0's fragment, null until the pager asks getFragment for position 0. The search handlers
     * retry once after 500 ms while it is still null.
     */
    private RecycleViewFragment firstFragment;
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, OrderListActivity.class);
        context.startActivity(starter);
    }

    /**
     * position is a page index applied 500 ms after onCreate. Engineer-only logins have 4 tabs (0
     * to 3); other logins have 6 (0 to 5).
     */
    public static void start(Context context, int position) {
        Intent starter = new Intent();
        starter.setClass(context, OrderListActivity.class);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        SearchView searchView = findViewById(R.id.toolbar_search);
        EditText searchTextView = searchView.findViewById(R.id.search_src_text);
        searchView.setQueryHint("请输入姓名、手机号、地址");
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
        searchTextView.setHintTextColor(getResources().getColor(R.color.color_BBBBBB));
        searchTextView.setTextColor(getResources().getColor(R.color.black));
        indicatorViewPager = findViewById(R.id.order_viewpage);
        MyTabPageIndicator indicator = findViewById(R.id.order_indicator);
        List<String> strings = new ArrayList<>();
        strings.add(" 全部 ");
        // Engineer-only logins lose two tabs, leaving 4 instead of 6. getFragment splits its
        // status mapping on the same check, so both places must change together.
        if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
            strings.add("待接单");
            strings.add("待派单");
        }
        strings.add("待预约");
        strings.add("待处理");
        strings.add(" 服务完成 ");
        MyIndicatorViewPagerAdapter myIndicatorViewPagerAdapter = new MyIndicatorViewPagerAdapter(strings, getSupportFragmentManager(), this);
        //DrawerLayout
        order_list_drawer = findViewById(R.id.order_list_drawer);
        // Swiping cannot open the drawer; it opens only from the toolbar filter button and closes
        // in onSubmit.
        order_list_drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        findViewById(R.id.toolbar_filter).setVisibility(View.VISIBLE);
        findViewById(R.id.toolbar_filter).setOnClickListener(this);
        //选择条件视图
        orderListFilterDatas = new ArrayList<>();
        orderListFilterData = new OrderListFilterData();
        orderListFilterData.appointTimeType = "";
        orderListFilterData.pgly = new ArrayList<>();
        orderListFilterData.pageNum = 15;//每页条数
        // Engineer-only logins have gcsbh set to their user code. getFragment sets it again on
        // each tab filter, and onPageSelected copies it onto the tab being shown.
        if (SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
            orderListFilterData.gcsbh = SingleInstanceModel.getInstance().getLoginResponseModel().getData().getUserCode();
        }
        orderFilterView = new OrderFilterView(orderListFilterData, this.getWindow().getDecorView(), this);
        //标签切换事件
        indicatorViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // A search started on another tab arrives here through setCurrentItem(0). Clearing
                // the flag and returning keeps startSearch's results from being replaced by a
                // plain reload.
                if (isSearch) {
                    isSearch = false;
                    return;
                }
                // Skips pages whose fragment is not recorded yet; those load with the filter
                // getFragment gave them. Otherwise the tab goes back to page 1 with the current
                // drawer choices, so a tab switch never resumes a stale page number.
                if (orderListFilterDatas.size() > i) {
                    orderListFilterDatas.get(i).currentPage = 1;
                    OrderListFilterData filterData = orderListFilterDatas.get(i);
                    filterData.fwlx = orderListFilterData.fwlx;
                    filterData.appointTimeType = orderListFilterData.appointTimeType;
                    filterData.pgly = orderListFilterData.pgly;
                    filterData.gcsbh = orderListFilterData.gcsbh;
                    fragments.get(i).onBGARefreshLayoutBeginRefreshing(null);
                    // selectFragment follows the page on screen, and onSubmit writes drawer
                    // choices into its filter.
                    selectFragment = fragments.get(i);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        fragments = new ArrayList<>();
        indicatorViewPager.setAdapter(myIndicatorViewPagerAdapter);
        // There are at most 6 tabs, so a limit of 5 keeps every tab fragment alive and the entries
        // in fragments stay valid.
        indicatorViewPager.setOffscreenPageLimit(5);
        indicator.setViewPager(indicatorViewPager);
        indicator.setiCreateView(new MyTabPageIndicator.ICreateView() {
            @Override
            public MyTabPageIndicator.TabView createView(String title, Context context, ViewGroup parent) {
                MyTabPageIndicator.MyOrderTabView tabView = new MyTabPageIndicator.MyOrderTabView(title, context, parent);
                // With only 4 tabs, each tab view gets dp_25 margins on its left and right.
                if (SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
                    tabView.setMargin((int) getResources().getDimension(R.dimen.dp_25), 0, (int) getResources().getDimension(R.dimen.dp_25), 0);
                }
                return tabView;
            }
        });
        indicator.setTitles(strings);
        //初始化viewmodel
        orderDetailViewModel = new OrderDetailViewModel();
        // Results of every order action from this screen reach onChanged, bound to this activity's
        // lifecycle.
        orderDetailViewModel.getOrderStatusLiveData().observe(this, this);
        //搜索条件事件
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty submit clears the search: it jumps to tab 0 and reloads that tab.
                if (TextUtils.isEmpty(s)) {
                    indicatorViewPager.setCurrentItem(0);
                    if (firstFragment != null) {
                        firstFragment.onBGARefreshLayoutBeginRefreshing(null);
                    } else {
                        // Tab 0 may not exist yet right after start-up. There is one retry after
                        // 500 ms, and if the fragment is still null nothing happens.
                        indicatorViewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (firstFragment != null) {
                                    firstFragment.onBGARefreshLayoutBeginRefreshing(null);
                                }
                            }
                        }, 500);
                    }
                } else {
                    // The flag is needed only when the page really changes. setCurrentItem(0)
                    // while already on tab 0 fires no page-selected callback, so the flag stays
                    // false in that case.
                    isSearch = indicatorViewPager.getCurrentItem() != 0;
                    indicatorViewPager.setCurrentItem(0);
                    if (firstFragment != null) {
                        firstFragment.startSearch(s);
                    } else {
                        indicatorViewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (firstFragment != null) {
                                    firstFragment.startSearch(s);
                                }
                            }
                        }, 500);
                    }
                }
                // Returning false tells SearchView the event was not consumed, so its default
                // submit handling also runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Clearing the text reloads tab 0 straight away, without waiting for a submit. The
                // code takes fragments.get(0) to be tab 0.
                if (TextUtils.isEmpty(s)) {
                    if (fragments.size() > 0) {
                        indicatorViewPager.setCurrentItem(0);
                        fragments.get(0).onBGARefreshLayoutBeginRefreshing(null);
                    }
                }
                return false;
            }
        });
        // Runs 500 ms after setup and jumps to the tab from the start extra. Without that extra it
        // uses 0.
        indicator.postDelayed(new Runnable() {
            @Override
            public void run() {
                indicatorViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
            }
        }, 500);
    }

    /**
     * CancelOrderDialog callback. It cancels orderList with a fixed reason string, and the outcome
     * is shown in onChanged.
     */
    @Override
    public void cancel() {
        createMaterialDialog("正在处理");
        orderDetailViewModel.getOrderStatusLiveData().cancelOrder(orderList, "退回");
    }

    /**
     * Builds each tab's adapter. Row buttons carry their order in the view tag, which is saved
     * into orderList before any action starts.
     */
    @Override
    public RecycleAdapter getAdapter(List<RecycleItemModel> items, int type) {
        SortOrderRecyclerViewAdapter sortOrderRecyclerViewAdapter = new SortOrderRecyclerViewAdapter(items, this);
        sortOrderRecyclerViewAdapter.setResourceId(R.layout.item_order);
        sortOrderRecyclerViewAdapter.setMarginBottom((int) getResources().getDimension(R.dimen.dp_10));
        sortOrderRecyclerViewAdapter.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderList = (OrderListResponseModel.DataBeanX.DataBean) v.getTag();
                // The left button cancels the order unless its status is 3, where it reschedules
                // the appointment instead.
                if (orderList.getStatus() != 3) {
                    //取消订单
                    CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(OrderListActivity.this);
                    cancelOrderDialog.setiCancelOrder(OrderListActivity.this);
                    cancelOrderDialog.show();
                } else {
                    //预约
                    TimeSelector.ResultHandler selecter = new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            createMaterialDialog("正在处理");
                            orderDetailViewModel.getOrderStatusLiveData().modifyAppointment(orderList, time + ":00");
                        }
                    };
                    // The picker range runs from the current date string to the bound
                    // DateUtils.nextMonthByDate derives from today's yyyyMMdd and 12. ":00" is
                    // appended to the picked time before sending; selectTime uses the same range.
                    TimeSelector timeSelector = new TimeSelector(OrderListActivity.this, selecter, DateUtils.getCurDateStr(), DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12));
                    timeSelector.show();
                }
            }
        });
        sortOrderRecyclerViewAdapter.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderList = (OrderListResponseModel.DataBeanX.DataBean) v.getTag();
                // Right button, by status: 0 takes the order, 1 checks remote status before
                // dispatch, 2 books an appointment, 3 reports arrival with a location. Any other
                // status does nothing.
                switch (orderList.getStatus()) {
                    case 0:
                        //接单
                        createMaterialDialog("正在处理");
                        orderDetailViewModel.getOrderStatusLiveData().takeOrder(orderList);
                        break;
                    case 1:
                        //派单
                        createMaterialDialog("正在处理");
                        // Dispatch itself continues in onChanged once the
                        // CheckRemoteStatusResponse arrives.
                        orderDetailViewModel.getOrderStatusLiveData().checkRemoteStatus(orderList, false);
                        break;
                    case 2:
                        //预约
                        selectTime();
                        break;
                    case 3:
                        //到达
                        requestLocationPermissionAndInvokeAction(new LocationProvider.LocationListener() {
                            @Override
                            public void onReceiveLocation(LocationProvider.MapListener location) {
                                createMaterialDialog("正在处理");
                                orderDetailViewModel.getOrderStatusLiveData().serviceOrderArrivedFeedbackAdd(orderList, location.getLocation().getAddress(), location.getLocation().getLatitude(), location.getLocation().getLongitude());
                            }
                        });
                        break;
                }
            }
        });
        return sortOrderRecyclerViewAdapter;
    }

    /**
     * Called by the pager adapter for each position. It builds a fresh filter from the drawer
     * choices, sets the statuses for that tab, then records fragment and filter. For example, a
     * non-engineer's position 4 and an engineer-only login's position 2 both get 3, 5 and 7, the
     * same tab in either layout.
     */
    @Override
    public Fragment getFragment(int position) {
        OrderListFilterData orderListFilterData = new OrderListFilterData();
        orderListFilterData.fwlx = this.orderListFilterData.fwlx;
        orderListFilterData.appointTimeType = this.orderListFilterData.appointTimeType;
        // Assigns the same list object as the drawer filter, not a copy, so changes made to that
        // list show in every tab filter built here.
        orderListFilterData.pgly = this.orderListFilterData.pgly;
        orderListFilterData.pageNum = 15;//每页条数
        if (SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
            orderListFilterData.gcsbh = SingleInstanceModel.getInstance().getLoginResponseModel().getData().getUserCode();
        }
        switch (position) {
            case 0:
                // Tab 0 keeps an empty status list in both layouts.
                orderListFilterData.orderStatus.clear();
                break;
            case 1:
                if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
                    orderListFilterData.orderStatus.clear();
                    orderListFilterData.orderStatus.add("0");
                } else {
                    orderListFilterData.orderStatus.clear();
                    orderListFilterData.orderStatus.add("2");
                }
                break;
            case 2:
                if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
                    orderListFilterData.orderStatus.clear();
                    orderListFilterData.orderStatus.add("1");
                } else {
                    orderListFilterData.orderStatus.clear();
                    orderListFilterData.orderStatus.add("3");
                    orderListFilterData.orderStatus.add("5");
                    orderListFilterData.orderStatus.add("7");
                }
                break;
            case 3:
                if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
                    orderListFilterData.orderStatus.clear();
                    orderListFilterData.orderStatus.add("2");
                } else {
                    orderListFilterData.orderStatus.clear();
                    orderListFilterData.orderStatus.add("4");
                    orderListFilterData.orderStatus.add("8");
                }
                break;
            // Positions 4 and 5 exist only for non-engineer logins. For engineer-only logins these
            // cases leave the status list untouched.
            case 4:
                if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
                    orderListFilterData.orderStatus.clear();
                    orderListFilterData.orderStatus.add("3");
                    orderListFilterData.orderStatus.add("5");
                    orderListFilterData.orderStatus.add("7");
                }
                break;
            case 5:
                if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
                    orderListFilterData.orderStatus.clear();
                    orderListFilterData.orderStatus.add("4");
                    orderListFilterData.orderStatus.add("8");
                }
                break;
        }
        // Each tab gets its own OrderViewModel LiveData, so tabs load separately from one another.
        RecycleViewFragment fragment = RecycleViewFragment.newInstance(1, this, position, new OrderViewModel().getOrderLiveData(), orderListFilterData);
        if (position == 0) {
            firstFragment = fragment;
        }
        fragments.add(fragment);
        orderListFilterDatas.add(orderListFilterData);
        // The first fragment created becomes selectFragment, so onSubmit has a target before any
        // page change happens.
        if (selectFragment == null) {
            selectFragment = fragment;
        }
        return fragment;
    }

    /**
     * Both results continue flows for orderList. The engineer chosen in SelectEngineerActivity is
     * sent the order, and request 12201 returns image paths that finish the order together with
     * the current location.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SelectEngineerActivity.requestCode) {
            // A null intent sends nothing and opens no progress dialog.
            if (data != null) {
                createMaterialDialog("正在处理");
                FindHadAuthUserResponse.DataBean dataBean = (FindHadAuthUserResponse.DataBean) data.getSerializableExtra("engineer");
                orderDetailViewModel.getOrderStatusLiveData().sendOrder(orderList, dataBean);
            }
        } else if (requestCode == 12201) {
            // A null intent and an empty selection both end in the toast asking for images.
            // Otherwise each path becomes a File, and the finish call waits for a location.
            selectImageList = data != null ? data.getStringArrayListExtra("select_result") : null;
            if (selectImageList != null && selectImageList.size() > 0) {
                ArrayList<File> files = new ArrayList<>();
                for (String path : selectImageList) {
                    files.add(new File(path));
                }
                requestLocationPermissionAndInvokeAction(new LocationProvider.LocationListener() {
                    @Override
                    public void onReceiveLocation(LocationProvider.MapListener location) {
                        createMaterialDialog("正在处理...");
                        orderDetailViewModel.getOrderStatusLiveData().finishOrder(orderList, files, location.getLocation()
                        );
                    }
                });
            } else {
                ToastUtil.show("请选择图片");
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        // Every result closes the progress dialog first. Result types not matched below do nothing
        // else.
        dismissDialog();
        if (o instanceof TakeOrderResponseModel || o instanceof ArriverdResponse) {
            fragments.get(indicatorViewPager.getCurrentItem()).startRefresh();
        } else if (o instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) o).getToast());
        } else if (o instanceof CheckRemoteStatusResponse) {
            this.fragments.get(indicatorViewPager.getCurrentItem()).startRefresh();
            if (((CheckRemoteStatusResponse) o).getData() == null) {
                if (!TextUtils.isEmpty(orderList.getGcsxm())) {
                    SendOrderDialog sendOrderDialog = new SendOrderDialog(this);
                    sendOrderDialog.setISendOrderDialog(this);
                    sendOrderDialog.show();
                } else {
                    SelectEngineerActivity.start(this, orderList, false);
                }
            } else {
                ToastUtil.show("数据同步完成");
            }
        }
    }

    @Override
    public void onListFragmentInteraction(OrderListResponseModel.DataBeanX.DataBean item) {
        // A row click opens the detail screen for that row's order.
        OrderDetailActivity.start(this, item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_filter:
                //拉出筛选视图
                order_list_drawer.openDrawer(Gravity.END);
                break;
        }
    }

    @Override
    public void onSubmit(OrderListFilterData filterData) {
        order_list_drawer.closeDrawer(Gravity.END);
        // A null filter closes the drawer without reloading. Otherwise the drawer's choices go
        // into the selected tab's own filter, which keeps its status, and paging restarts at 1 there.
        if (filterData != null) {
            OrderListFilterData pageFilter = (OrderListFilterData) selectFragment.getFilterData();
            pageFilter.currentPage = 1;
            pageFilter.fwlx = filterData.fwlx;
            pageFilter.appointTimeType = filterData.appointTimeType;
            pageFilter.pgly = filterData.pgly;
            selectFragment.startRefresh();
        }
    }

    @Override
    public void selectTime() {
        TimeSelector.ResultHandler selecter = new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                createMaterialDialog("正在处理");
                orderDetailViewModel.getOrderStatusLiveData().appointment(orderList, time + ":00", false);
            }
        };
        TimeSelector timeSelector = new TimeSelector(OrderListActivity.this, selecter, DateUtils.getCurDateStr(), DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12));
        timeSelector.show();
    }

    @Override
    public void sendOrder(boolean toEngineer) {
        SelectEngineerActivity.start(this, orderList, false);
    }
}

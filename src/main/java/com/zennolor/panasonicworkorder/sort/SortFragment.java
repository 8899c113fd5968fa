/*
 * Shows a filterable, paged list of work orders and lets the user act on each order straight from
 * its row. All query state lives in one OrderListFilterData object. The status tabs, service-type
 * tabs, time-sort toggle and drawer filter change that object and then call refresh, which asks
 * SortOrderViewModel's live data to reload. That live data and OrderDetailViewModel's status live
 * data both report to the single onChanged observer, which tells results apart by type: lists fill
 * the adapter, action results trigger a reload, and errors are toasted. Row buttons store the
 * tapped order in the orderList field, and the dialogs, pickers and activity results that follow
 * act on that stored order.
 */
package com.zennolor.panasonicworkorder.sort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zennolor.commons.utils.DateUtils;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.ArriverdResponse;
import com.zennolor.panasonicworkorder.api.response.CheckRemoteStatusResponse;
import com.zennolor.panasonicworkorder.api.response.FindHadAuthUserResponse;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.api.response.TakeOrderResponseModel;
import com.zennolor.panasonicworkorder.message.MessageActivity;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.order.OrderDetailActivity;
import com.zennolor.panasonicworkorder.order.SelectEngineerActivity;
import com.zennolor.panasonicworkorder.order.dialog.CancelOrderDialog;
import com.zennolor.panasonicworkorder.order.dialog.SendOrderDialog;
import com.zennolor.panasonicworkorder.order.model.OrderDetailViewModel;
import com.zennolor.panasonicworkorder.sort.model.OrderListFilterData;
import com.zennolor.panasonicworkorder.sort.model.SortOrderViewModel;
import com.zennolor.panasonicworkorder.sort.view.OrderFilterView;
import com.zennolor.panasonicworkorder.sort.view.SortOrderRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.BaseFragment;
import com.zennolor.panasonicworkorder.view.MyBGAStickinessRefreshViewHolder;
import com.zennolor.panasonicworkorder.view.MyTabPageIndicator;
import com.zennolor.panasonicworkorder.view.MyVerticalTabPageIndicator;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;
import com.jalvinor.map.LocationProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * One instance is the listener for clicks, both live data streams, row taps, pull-to-refresh and
 * load-more, the drawer filter's submit, the send-order dialog and the cancel dialog, so all these
 * callbacks share the fields below.
 */
public class SortFragment extends BaseFragment implements View.OnClickListener, Observer<Object>, RecycleViewFragment.OnListFragmentInteractionListener<OrderListResponseModel.DataBeanX.DataBean>, BGARefreshLayout.BGARefreshLayoutDelegate, OrderFilterView.OnFilterSubmitListener, SendOrderDialog.ISendOrderDialog, CancelOrderDialog.ICancelOrder {
    private BGARefreshLayout mRefreshLayout;
    private MyTabPageIndicator sort_indicator;
    private MyVerticalTabPageIndicator sort_left_indicator;
    private SortOrderViewModel orderViewModel;
    private OrderDetailViewModel orderDetailViewModel;
    private RecyclerView sort_recycle;
    private SortOrderRecyclerViewAdapter sortOrderRecyclerViewAdapter;
    private DrawerLayout sort_list_drawer;
    /**
     * Shared query state read by every reload; onSubmit replaces it with the object the drawer
     * hands back, and later tab and sort changes then modify that new object.
     */
    private OrderListFilterData orderListFilterData = new OrderListFilterData();
    /**
     * Set by refresh and by a search submit so that the next list result in onChanged replaces the
     * list instead of appending to it; onChanged clears it once used.
     */
    private boolean isRefresh = false;
    /**
     * Created in onCreateView and used only to end the refresh and load-more animations one second
     * after a list arrives.
     */
    private Handler handler;
    private TextView sort_distance;
    private TextView sort_filter_time;
    /**
     * Image paths returned by the picker under request code 12201, kept from the last such result.
     */
    private ArrayList<String> selectImageList;
    private RelativeLayout fragment_sort_list_layout;
    /**
     * Empty-state view laid over the list layout; onChanged shows it when the adapter holds no
     * items and hides it otherwise.
     */
    private View defaultView;
    /**
     * The one order the last row-button tap came from; cancel, selectTime, sendOrder,
     * onActivityResult and the CheckRemoteStatusResponse branch all act on it, so a row button
     * must have set it before any of them runs.
     */
    private OrderListResponseModel.DataBeanX.DataBean orderList;
    private ImageView sort_message;

    // 刷新
    private void refresh() {
        // Flag set before the request so its answer, whenever it arrives, replaces the list even
        // when the layout is not in REFRESHING state and currentPage is not 1.
        isRefresh = true;
        // The answer arrives later through onChanged, not as a return value.
        orderViewModel.getOrderLiveData().toRefresh(orderListFilterData);
    }

    @Override
    public void cancel() {
        // onChanged dismisses this dialog as soon as any result arrives.
        createMaterialDialog("正在处理");
        // Cancels the stored order with the reason "退回" (returned); the view model's answer goes
        // to onChanged.
        orderDetailViewModel.getOrderStatusLiveData().cancelOrder(orderList, "退回");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The engineer picker returns the chosen engineer as a serializable "engineer" extra;
            // when data is null nothing is sent and no dialog is shown.
            case SelectEngineerActivity.requestCode:
                if (data != null) {
                    createMaterialDialog("正在处理");
                    FindHadAuthUserResponse.DataBean engineer = (FindHadAuthUserResponse.DataBean) data.getSerializableExtra("engineer");
                    orderDetailViewModel.getOrderStatusLiveData().sendOrder(orderList, engineer);
                }
                break;
            // Result of the image selection, keyed by request code 12201, with the chosen paths
            // under "select_result".
            case 12201:
                // 执行完成
                this.selectImageList = data != null ? data.getStringArrayListExtra("select_result") : null;
                if (selectImageList != null && selectImageList.size() > 0) {
                    // Each path becomes a File in the same order, with no check that the file
                    // exists.
                    ArrayList<File> files = new ArrayList<>();
                    for (String path : selectImageList) {
                        File file = new File(path);
                        files.add(file);
                    }
                    // finishOrder is only called from the location callback, so the completion
                    // always goes out with both the photos and the location just obtained.
                    requestLocationPermissionAndInvokeAction(new LocationProvider.LocationListener() {
                        @Override
                        public void onReceiveLocation(LocationProvider.MapListener mapListener) {
                            createMaterialDialog("正在处理...");
                            orderDetailViewModel.getOrderStatusLiveData().finishOrder(orderList, files, mapListener.getLocation());
                        }
                    });
                } else {
                    // A missing or empty selection leaves the order unfinished and only asks the
                    // user to pick images.
                    ToastUtil.show("请选择图片");
                }
                break;
        }
    }

    /**
     * The same isCanLoadMore check guards the request and gives the return value; returning true
     * keeps the load-more footer until endLoadingMore, which onChanged calls once the page or an
     * error arrives.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (orderViewModel.getOrderLiveData().isCanLoadMore()) {
            orderViewModel.getOrderLiveData().toLoadMore(orderListFilterData);
        }
        return orderViewModel.getOrderLiveData().isCanLoadMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh does not set isRefresh; onChanged recognises this result by the layout
        // still being in REFRESHING state.
        orderViewModel.getOrderLiveData().toRefresh(orderListFilterData);
    }

    @Override
    public void onChanged(Object o) {
        // Every result closes the progress dialog, including results for which none was opened.
        dismissDialog();
        if (o instanceof List) {
            // A fresh load (page 1) replaces the list. Any other list result is a later page and
            // is appended.
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING || isRefresh || orderListFilterData.currentPage == 1) {
                isRefresh = false;
                // The adapter is created lazily on the first list, with this fragment as row-tap
                // listener; both branches create it the same way, so the first result shows
                // whichever branch it takes.
                if (sortOrderRecyclerViewAdapter == null) {
                    sortOrderRecyclerViewAdapter = new SortOrderRecyclerViewAdapter((List) o, this);
                    sort_recycle.setAdapter(sortOrderRecyclerViewAdapter);
                } else {
                    sortOrderRecyclerViewAdapter.refresh((List) o);
                }
            } else {
                if (sortOrderRecyclerViewAdapter == null) {
                    sortOrderRecyclerViewAdapter = new SortOrderRecyclerViewAdapter((List) o, this);
                    sort_recycle.setAdapter(sortOrderRecyclerViewAdapter);
                } else {
                    sortOrderRecyclerViewAdapter.add((List) o);
                }
            }
            // 结束刷新
            if (mRefreshLayout != null) {
                // endRefreshing and endLoadingMore run together after 1000 ms, whichever gesture
                // started the load, so a finished load never leaves either indicator spinning.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                    }
                }, 1000);
            }
        } else if (o instanceof TakeOrderResponseModel || o instanceof ArriverdResponse) {
            // Take-order and arrival results do not patch the row; the whole list reloads with the
            // current filter to show the new status.
            refresh();
        } else if (o instanceof ErrorModel) {
            // Errors end both indicators at once, with no delay, so a failed load does not leave
            // the spinner showing.
            ToastUtil.show(((ErrorModel) o).getToast());
            if (mRefreshLayout != null) {
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }
        } else if (o instanceof CheckRemoteStatusResponse) {
            CheckRemoteStatusResponse response = (CheckRemoteStatusResponse) o;
            // Answer to the status-1 row button. Null data sends the order on to dispatch: an
            // order with a non-empty getGcsxm first asks through SendOrderDialog, any other order
            // opens the engineer picker directly. Non-null data reloads the list and toasts
            // "数据同步完成" (sync done).
            if (response.getData() == null) {
                if (!TextUtils.isEmpty(orderList.getGcsxm())) {
                    SendOrderDialog sendOrderDialog = new SendOrderDialog(getActivity());
                    sendOrderDialog.setISendOrderDialog(this);
                    sendOrderDialog.show();
                } else {
                    SelectEngineerActivity.start(this, orderList);
                }
            } else {
                refresh();
                ToastUtil.show("数据同步完成");
            }
        }

        // Runs after every result type, so the empty state and both row listeners are set again
        // each time; the listeners read the tapped order from the view's tag.
        if (sortOrderRecyclerViewAdapter != null) {
            // A null or empty adapter list shows the empty-state view.
            if (sortOrderRecyclerViewAdapter.getData() == null || sortOrderRecyclerViewAdapter.getData().size() <= 0) {
                defaultView.setVisibility(View.VISIBLE);
            } else {
                defaultView.setVisibility(View.GONE);
            }

            sortOrderRecyclerViewAdapter.setLeftClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderList = (OrderListResponseModel.DataBeanX.DataBean) v.getTag();
                    // Left button: status 3 opens the reschedule picker through selectTime; any
                    // other status opens the cancel dialog, whose confirmation reaches cancel.
                    if (orderList.getStatus() != 3) {
                        CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getActivity());
                        cancelOrderDialog.setiCancelOrder(SortFragment.this);
                        cancelOrderDialog.show();
                    } else {
                        selectTime();
                    }
                }
            });
            sortOrderRecyclerViewAdapter.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderList = (OrderListResponseModel.DataBeanX.DataBean) v.getTag();
                    // Right button, chosen by status: 0 takes the order, 1 checks remote status, 2
                    // books an appointment, 3 reports arrival. Any other status does nothing.
                    switch (orderList.getStatus()) {
                        case 0:
                            createMaterialDialog("正在处理");
                            orderDetailViewModel.getOrderStatusLiveData().takeOrder(orderList);
                            break;
                        case 1:
                            createMaterialDialog("正在处理");
                            orderDetailViewModel.getOrderStatusLiveData().checkRemoteStatus(orderList, false);
                            break;
                        case 2:
                            // The picker allows times from now up to 12 months ahead; the picked
                            // time gets ":00" appended as seconds before it is sent.
                            new TimeSelector(getActivity(),
                                    new TimeSelector.ResultHandler() {
                                        @Override
                                        public void handle(String time) {
                                            // 预约
                                            createMaterialDialog("正在处理");
                                            orderDetailViewModel.getOrderStatusLiveData().appointment(orderList, time + ":00", false);
                                        }
                                    },
                                    DateUtils.getCurDateStr(), DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12)
                            ).show();
                            break;
                        case 3:
                            // Arrival feedback sends the address, latitude and longitude of the
                            // location just obtained; onChanged reloads the list when the
                            // ArriverdResponse comes back.
                            requestLocationPermissionAndInvokeAction(new LocationProvider.LocationListener() {
                                @Override
                                public void onReceiveLocation(LocationProvider.MapListener mapListener) {
                                    createMaterialDialog("");
                                    orderDetailViewModel.getOrderStatusLiveData().serviceOrderArrivedFeedbackAdd(orderList, mapListener.getLocation().getAddress(), mapListener.getLocation().getLatitude(), mapListener.getLocation().getLongitude());
                                }
                            });
                            break;

                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sort_filter:
                // The drawer is locked closed in onCreateView, so a swipe cannot open it; this
                // programmatic call still does.
                sort_list_drawer.openDrawer(Gravity.END);
                break;
            case R.id.sort_filter_time:
                // Each tap reverses the order relative to the view's tag, which keeps the last
                // order (false from onCreateView), so the first tap sorts ascending.
                orderListFilterData.orderBy = "appointmentTime";
                orderListFilterData.isAsc = !((Boolean) v.getTag());
                v.setTag(orderListFilterData.isAsc);
                createMaterialDialog("正在加载");
                refresh();
                break;
            case R.id.sort_distance:
                createMaterialDialog("正在加载");
                refresh();
                break;
            case R.id.sort_message:
                // 消息
                MessageActivity.start(getActivity());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated by hand into the rootView field inherited from BaseFragment, and
        // everything below looks views up in it.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_sort, container, false);

        sort_message = rootView.findViewById(R.id.sort_message);
        sort_message.setOnClickListener(this);

        // The drawer belongs to the host activity, so the cast fails with ClassCastException if
        // the fragment is hosted anywhere but MainActivity.
        sort_list_drawer = ((MainActivity) getActivity()).getSort_list_drawer();
        sort_list_drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        sort_recycle = rootView.findViewById(R.id.sort_recycle);
        sort_recycle.setLayoutManager(new LinearLayoutManager(getContext()));

        // The view model is built with new, so each view creation gets a fresh instance. It is
        // observed with the activity as lifecycle owner, so the observer lives as long as the
        // activity, not the fragment's view.
        orderViewModel = new SortOrderViewModel();
        orderViewModel.getOrderLiveData().observe(getActivity(), this);

        sort_indicator = rootView.findViewById(R.id.sort_indicator);
        // The tabs depend on the role: engineer-only users get four (all, to appoint, processing,
        // done), other users get six, adding pending-accept and pending-dispatch after "全部".
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
            // 待接单
            titles.add("待接单");
            titles.add("待派单");
        }
        titles.add("待预约");
        titles.add("处理中");
        titles.add("服务完成");

        // Engineer-only users have fewer tabs, and each tab gets dp_25 horizontal margins.
        sort_indicator.setiCreateView(new MyTabPageIndicator.ICreateView() {
            @Override
            public MyTabPageIndicator.TabView createView(String title, Context context, ViewGroup parent) {
                MyTabPageIndicator.TabView tabView=new MyTabPageIndicator.MyOrderTabView(title,context,parent);
                if(SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()){
                    tabView.setMargin((int) getResources().getDimension(R.dimen.dp_25),0,(int) getResources().getDimension(R.dimen.dp_25),0);
                }
                return tabView;
            }
        });
        sort_indicator.setTitles(titles);
        sort_indicator.setOnSelectChangeListener(new MyTabPageIndicator.OnSelectChangeListener() {
            @Override
            public void onSelect(int index) {
                // The same index means different tabs per role, so each branch checks
                // isOnlyEngineer. Each branch clears orderStatus before adding, so only the chosen
                // tab's codes remain. Example: for an engineer-only user index 2 is "处理中" and
                // sends "3","5","7"; for other users index 2 is "待派单" and sends "1".
                switch (index) {
                    case 0:
                        // 全部
                        orderListFilterData.orderStatus.clear();
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 1:
                        if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
                            // 待接单
                            orderListFilterData.orderStatus.clear();
                            orderListFilterData.orderStatus.add("0");
                            createMaterialDialog("正在加载");
                            refresh();
                        } else {
                            // 待预约
                            orderListFilterData.orderStatus.clear();
                            orderListFilterData.orderStatus.add("2");
                            createMaterialDialog("正在加载");
                            refresh();
                        }
                        break;
                    case 2:
                        if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
                            // 待派单
                            orderListFilterData.orderStatus.clear();
                            orderListFilterData.orderStatus.add("1");
                            createMaterialDialog("正在加载");
                            refresh();
                        } else {
                            // 处理中
                            orderListFilterData.orderStatus.clear();
                            orderListFilterData.orderStatus.add("3");
                            orderListFilterData.orderStatus.add("5");
                            orderListFilterData.orderStatus.add("7");
                            createMaterialDialog("正在加载");
                            refresh();
                        }
                        break;
                    case 3:
                        if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
                            // 待预约
                            orderListFilterData.orderStatus.clear();
                            orderListFilterData.orderStatus.add("2");
                            createMaterialDialog("正在加载");
                            refresh();
                        } else {
                            // 服务完成
                            orderListFilterData.orderStatus.clear();
                            orderListFilterData.orderStatus.add("4");
                            orderListFilterData.orderStatus.add("8");
                            createMaterialDialog("正在加载");
                            refresh();
                        }
                        break;
                    case 4:
                        // 处理中
                        orderListFilterData.orderStatus.clear();
                        orderListFilterData.orderStatus.add("3");
                        orderListFilterData.orderStatus.add("5");
                        orderListFilterData.orderStatus.add("7");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 5:
                        // 服务完成
                        orderListFilterData.orderStatus.clear();
                        orderListFilterData.orderStatus.add("4");
                        orderListFilterData.orderStatus.add("8");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                }
            }
        });

        // Service-type tabs work the same way on fwlx: index 0 clears it, and any other index
        // leaves exactly one type word, the tab title without "服务". For example, "维修服务" becomes
        // "维修", while "现金补偿" is sent whole.
        sort_left_indicator = rootView.findViewById(R.id.sort_left_indicator);
        ArrayList<String> left_titles = new ArrayList<>();
        left_titles.add("全部");
        left_titles.add("安装服务");
        left_titles.add("维修服务");
        left_titles.add("鉴定服务");
        left_titles.add("现金补偿");
        left_titles.add("配送服务");
        left_titles.add("增值服务");
        left_titles.add("特服服务");
        left_titles.add("点检服务");
        left_titles.add("测量服务");
        left_titles.add("电改服务");
        left_titles.add("移机服务");
        left_titles.add("召回服务");
        sort_left_indicator.setTitles(left_titles);
        sort_left_indicator.setOnSelectChangeListener(new MyVerticalTabPageIndicator.OnSelectChangeListener() {
            @Override
            public void onSelect(int index) {
                switch (index) {
                    case 0:
                        orderListFilterData.fwlx.clear();
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 1:
                        // 安装服务
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("安装");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 2:
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("维修");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 3:
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("鉴定");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 4:
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("现金补偿");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 5:
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("配送");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 6:
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("增值");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 7:
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("特服");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 8:
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("点检");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 9:
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("测量");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 10:
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("电改");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 11:
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("移机");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                    case 12:
                        orderListFilterData.fwlx.clear();
                        orderListFilterData.fwlx.add("召回");
                        createMaterialDialog("正在加载");
                        refresh();
                        break;
                }
            }
        });
        SearchView searchView = rootView.findViewById(R.id.sort_search);
        // The SearchView's inner text field is found by the appcompat id search_src_text and
        // restyled, since SearchView has no direct setter for these.
        EditText search_src_text = searchView.findViewById(R.id.search_src_text);
        search_src_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
        search_src_text.setHintTextColor(getResources().getColor(R.color.color_CACACA));
        search_src_text.setTextColor(getResources().getColor(R.color.black));
        searchView.setQueryHint("输入姓名、手机号、地址");
        // These defaults are set before the first refresh, which onViewCreated starts after
        // onCreateView returns.
        orderListFilterData.appointTimeType = "";
        orderListFilterData.pgly = new ArrayList<>();
        orderListFilterData.pageNum = 15;

        mRefreshLayout = rootView.findViewById(R.id.fragment_sort_refresh);
        mRefreshLayout.setDelegate(this);

        // Styles the pull-down header and load-more footer used by mRefreshLayout.
        MyBGAStickinessRefreshViewHolder refreshViewHolder = new MyBGAStickinessRefreshViewHolder(getContext(), true);
        refreshViewHolder.setStickinessColor(R.color.color_3678FF);
        refreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.color_3678FF);

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The filter view is built on the drawer's root view with the shared filter object and
        // this fragment as submit listener, which is how onSubmit gets called.
        new OrderFilterView(orderListFilterData, sort_list_drawer.getRootView(), this).dismissType();

        // Created with no looper argument, so it posts to the thread running onCreateView.
        handler = new Handler();

        orderDetailViewModel = new OrderDetailViewModel();
        // Order actions report to the same onChanged as the list loads, so onChanged must tell the
        // two apart by result type.
        orderDetailViewModel.getOrderStatusLiveData().observe(getActivity(), this);

        // 筛选
        rootView.findViewById(R.id.sort_filter).setOnClickListener(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit reloads with the current filter. A non-empty one selects the
                // first tab and calls search with the raw query instead of the filter object, and
                // sets isRefresh so the hits replace the list. Returning false lets SearchView run
                // its default submit handling.
                if (TextUtils.isEmpty(query)) {
                    refresh();
                } else {
                    isRefresh = true;
                    sort_indicator.selectPosition(0);
                    createMaterialDialog("");
                    orderViewModel.getOrderLiveData().search(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text restores the filtered list; typing alone never searches until
                // the user submits.
                if (TextUtils.isEmpty(newText)) {
                    refresh();
                }
                return false;
            }
        });
        fragment_sort_list_layout = rootView.findViewById(R.id.fragment_sort_list_layout);
        // The decor view is passed only for layout parameters (attachToRoot is false); the view
        // gets its own MATCH_PARENT, centred params below and is added to the list layout.
        defaultView = LayoutInflater.from(getContext()).inflate(R.layout.view_default, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        defaultView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        // The first load sorts by appointment time descending, and engineer-only users are limited
        // to their own user code through gcsbh.
        orderListFilterData.orderBy = "appointmentTime";
        orderListFilterData.isAsc = false;
        if (SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
            orderListFilterData.gcsbh = SingleInstanceModel.getInstance().getLoginResponseModel().getData().getUserCode();
        }
        defaultView.setLayoutParams(layoutParams);
        fragment_sort_list_layout.addView(defaultView);

        sort_filter_time = rootView.findViewById(R.id.sort_filter_time);
        sort_filter_time.setOnClickListener(this);
        // This Boolean tag keeps the last sort direction read by onClick; it must stay a Boolean
        // or the cast there fails.
        sort_filter_time.setTag(false);

        sort_distance = rootView.findViewById(R.id.sort_distance);
        sort_distance.setOnClickListener(this);
        sort_distance.setTag(false);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so changes made on detail or picker screens show up.
        // Together with onViewCreated, the first display loads twice; each answer replaces the list.
        refresh();
    }

    @Override
    public void onSubmit(OrderListFilterData orderListFilterData) {
        // The drawer closes on every submit; a null filter keeps the current one and starts no
        // reload.
        sort_list_drawer.closeDrawer(Gravity.END);
        if (orderListFilterData != null) {
            // From here on the drawer's object is the shared filter, so the defaults set in
            // onCreateView stay only if that object carries them.
            this.orderListFilterData = orderListFilterData;
            refresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 加载
        createMaterialDialog("正在加载");
        refresh();
    }

    /**
     * Reschedule picker for the stored order, with the same now-to-12-months range as the booking
     * picker; it calls modifyAppointment instead of appointment. It is reached from the left
     * button for status 3 and is also one of the dialog interface callbacks.
     */
    @Override
    public void selectTime() {
        new TimeSelector(getActivity(),
                new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        createMaterialDialog("正在处理");
                        orderDetailViewModel.getOrderStatusLiveData().modifyAppointment(orderList, time + ":00");
                    }
                },
                DateUtils.getCurDateStr(),
                DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12)
        ).show();
    }

    @Override
    public void onListFragmentInteraction(OrderListResponseModel.DataBeanX.DataBean item) {
        // 跳转
        OrderDetailActivity.start(getActivity(), item);
    }

    @Override
    public void sendOrder(boolean isSend) {
        SelectEngineerActivity.start(this, orderList);
    }
}

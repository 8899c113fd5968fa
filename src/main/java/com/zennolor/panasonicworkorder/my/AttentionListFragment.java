/*
 * Shows the user's followed orders in six status tabs, each a RecycleViewFragment with its own
 * AttentionListFilter, and lets the user act on an order from its card. Card buttons copy the
 * tapped item into orderList, then start a step chosen by the order's status: take, check remote
 * status, book or change an appointment, finish with photos, cancel or unfollow. Each step opens a
 * progress dialog and calls OrderDetailViewModel's or UserLiveData's live data. This fragment
 * observes both, and onChanged closes the dialog, shows a toast or refreshes a list. Dialogs and
 * pickers call back into this fragment and reuse orderList, so it must be set before any of them
 * returns.
 */
package com.zennolor.panasonicworkorder.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.utils.DateUtils;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.AttentionListResponse;
import com.zennolor.panasonicworkorder.api.response.CheckRemoteStatusResponse;
import com.zennolor.panasonicworkorder.api.response.FindHadAuthUserResponse;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.api.response.TakeOrderResponseModel;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;
import com.zennolor.panasonicworkorder.my.model.UserViewModel;
import com.zennolor.panasonicworkorder.my.view.AttentionOrderRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.order.OrderDetailActivity;
import com.zennolor.panasonicworkorder.order.SelectEngineerActivity;
import com.zennolor.panasonicworkorder.order.dialog.CancelOrderDialog;
import com.zennolor.panasonicworkorder.order.dialog.SendOrderDialog;
import com.zennolor.panasonicworkorder.order.model.AttentionListFilter;
import com.zennolor.panasonicworkorder.order.model.OrderDetailViewModel;
import com.zennolor.panasonicworkorder.sort.model.OrderListFilterData;
import com.zennolor.panasonicworkorder.sort.view.OrderFilterView;
import com.zennolor.panasonicworkorder.view.BaseFragment;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.MyIndicatorViewPagerAdapter;
import com.zennolor.panasonicworkorder.view.MyTabPageIndicator;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;
import com.jalvinor.map.LocationProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

public class AttentionListFragment extends BaseFragment implements IFragmentFactory,
        RecycleViewFragment.OnListFragmentInteractionListener<AttentionListResponse.DataBeanX.DataBean>, View.OnClickListener,
        OrderFilterView.OnFilterSubmitListener, Observer, SendOrderDialog.ISendOrderDialog, CancelOrderDialog.ICancelOrder {

    /**
     * One filter per built page, appended in the same order as fragments so that a page position
     * can index both lists.
     */
    private List<AttentionListFilter> attentionListFilters;
    /**
     * Pages built by getFragment, indexed by tab position in onPageSelected and by the pager's
     * current item in onChanged.
     */
    private List<RecycleViewFragment> fragments;
    private ViewPager indicatorViewPager;
    private AttentionListFilter attentionListFilter;
    private UserLiveData userLiveData;
    private OrderDetailViewModel orderDetailViewModel;
    //暂存选中的订单
    private OrderListResponseModel.DataBeanX.DataBean orderList;
    private ArrayList<String> selectImageList;
    /**
     * List that filter submits and unfollow results refresh. It is the first page built until the
     * user switches tabs.
     */
    private RecycleViewFragment selectFragment;


    /**
     * Builds page index with a filter whose serviceOrderStatus list selects the statuses shown on
     * that tab. Index i matches the i-th title added in onCreateView.
     */
    @Override
    public Fragment getFragment(int index) {
        AttentionListFilter orderListFilter = new AttentionListFilter();
        orderListFilter.pageNum = 15;
        orderListFilter.serviceOrderStatus = new ArrayList<>();
        switch (index) {
            case 0:
                // An empty status list is used for the first tab, which shows every status.
                orderListFilter.serviceOrderStatus = new ArrayList<>();
                break;
            case 1:
                orderListFilter.serviceOrderStatus.add("0");
                break;
            case 2:
                orderListFilter.serviceOrderStatus.add("1");
                break;
            case 3:
                orderListFilter.serviceOrderStatus.add("2");
                break;
            // Some tabs group several status codes. For example, index 4 holds "3", "5" and "7",
            // and index 5 holds "4" and "8".
            case 4:
                orderListFilter.serviceOrderStatus.add("3");
                orderListFilter.serviceOrderStatus.add("5");
                orderListFilter.serviceOrderStatus.add("7");
                break;
            case 5:
                orderListFilter.serviceOrderStatus.add("4");
                orderListFilter.serviceOrderStatus.add("8");
                break;
        }
        RecycleViewFragment fragment = RecycleViewFragment.newInstance(1, this, index, new UserViewModel().getUserLiveData(), orderListFilter);
        // Appends to both lists, so fragments must already exist when pages are built.
        // onCreateView creates it before attaching the adapter.
        fragments.add(fragment);
        attentionListFilters.add(orderListFilter);
        // Only the first page built becomes the default refresh target. Later tab changes update
        // it in onPageSelected.
        if (selectFragment == null) {
            selectFragment = fragment;
        }
        return fragment;
    }

    @Override
    public RecycleAdapter getAdapter(List<RecycleItemModel> data, int index) {
        AttentionOrderRecyclerViewAdapter orderRecyclerViewAdapter = new AttentionOrderRecyclerViewAdapter(data, this);
        orderRecyclerViewAdapter.setFollow(true);
        orderRecyclerViewAdapter.setResourceId(R.layout.item_order);
        orderRecyclerViewAdapter.setMarginBottom((int) getResources().getDimension(R.dimen.dp_10));
        orderRecyclerViewAdapter.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttentionListResponse.DataBeanX.DataBean dataBean = (AttentionListResponse.DataBeanX.DataBean) v.getTag();
                // Copies the followed item into an order bean, because the order status live data
                // works on OrderListResponseModel beans.
                orderList = new OrderListResponseModel.DataBeanX.DataBean();
                orderList.setPgdh(dataBean.getPgdh());
                orderList.setFwlx(dataBean.getFwlx());
                orderList.setKhxm(dataBean.getKhxm());
                orderList.setCreateTime(dataBean.getCreateTime());
                orderList.setStatus(dataBean.getOrderStatus());
                orderList.setId(dataBean.getSoId() + "");
                orderList.setPgly(dataBean.getPgly());
                orderList.setSjhm(dataBean.getSjhm());
                orderList.setGcsxm(dataBean.getUserName());
                // For status 3 this button reschedules the appointment; for every other status it
                // offers a cancel dialog, whose confirmation arrives in cancel().
                if (orderList.getStatus() != 3) {
                    CancelOrderDialog dialog = new CancelOrderDialog(getActivity());
                    dialog.setiCancelOrder(AttentionListFragment.this);
                    dialog.show();
                } else {
                    // The picker spans from today to twelve months ahead, and ":00" is appended to
                    // the picked time before sending.
                    TimeSelector timeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            createMaterialDialog("正在处理");
                            orderDetailViewModel.getOrderStatusLiveData().modifyAppointment(orderList, time + ":00");
                        }
                    }, DateUtils.getCurDateStr(), DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12));
                    timeSelector.show();
                }
            }
        });
        orderRecyclerViewAdapter.setFollowClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttentionListResponse.DataBeanX.DataBean dataBean = (AttentionListResponse.DataBeanX.DataBean) v.getTag();
                createMaterialDialog("");
                // Unfollows by the item's attention id. The reply reaches onChanged through
                // userLiveData, which shows a toast and refreshes selectFragment.
                userLiveData.userAttentionDel(dataBean.getAttentionId() + "");
            }
        });
        orderRecyclerViewAdapter.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttentionListResponse.DataBeanX.DataBean dataBean = (AttentionListResponse.DataBeanX.DataBean) v.getTag();
                orderList = new OrderListResponseModel.DataBeanX.DataBean();
                orderList.setPgdh(dataBean.getPgdh());
                orderList.setFwlx(dataBean.getFwlx());
                orderList.setKhxm(dataBean.getKhxm());
                orderList.setId(dataBean.getSoId() + "");
                orderList.setCreateTime(dataBean.getCreateTime());
                orderList.setStatus(dataBean.getOrderStatus());
                orderList.setPgly(dataBean.getPgly());
                orderList.setSjhm(dataBean.getSjhm());
                // Status 0 takes the order, 1 checks remote status (the result decides dispatch in
                // onChanged), 2 books an appointment and 3 collects finish photos. Other statuses
                // do nothing.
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
                        selectTime();
                        break;
                    case 3:
                        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                        builder.useCamera(true);
                        builder.setViewImage(true);
                        builder.setMaxSelectCount(3);
                        builder.canPreview(true);
                        // Request code 12201 sends the picked images, at most three, to
                        // onActivityResult, where they finish the order.
                        builder.start(AttentionListFragment.this, 12201);
                        break;
                }

            }
        });
        return orderRecyclerViewAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns the view already built so a recreated view does not build new pages or register
        // observers again.
        if (rootView != null) return rootView;
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_order_list, container, false);
        indicatorViewPager = rootView.findViewById(R.id.order_viewpage);
        final MyTabPageIndicator fixedIndicatorView = rootView.findViewById(R.id.order_indicator);
        List<String> strings = new ArrayList<>();
        strings.add(" 全部 ");
        strings.add("待接单");
        strings.add("待派单");
        strings.add("待预约");
        strings.add("处理中");
        strings.add("服务完成 ");
        MyIndicatorViewPagerAdapter pagerAdapter = new MyIndicatorViewPagerAdapter(strings, getFragmentManager(), this);
        attentionListFilters = new ArrayList();
        attentionListFilter = new AttentionListFilter();
        attentionListFilter.serviceOrderStatus = new ArrayList<>();
        attentionListFilter.pageNum = 15;
        // Switching tabs resets that page's filter to page 1, starts a refresh and makes it the
        // refresh target. The size check skips positions whose page is not built yet.
        indicatorViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (attentionListFilters.size() > position) {
                    attentionListFilters.get(position).currentPage = 1;
                    fragments.get(position).onBGARefreshLayoutBeginRefreshing(null);
                    selectFragment = fragments.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fragments = new ArrayList<>();
        indicatorViewPager.setAdapter(pagerAdapter);
        // A limit of five with six tabs keeps every page alive once built, so the list indexes
        // stay aligned with positions.
        indicatorViewPager.setOffscreenPageLimit(5);
        orderDetailViewModel = new OrderDetailViewModel();
        // Observed with the activity as owner, so updates are delivered for as long as the
        // activity lives, not just the fragment view.
        orderDetailViewModel.getOrderStatusLiveData().observe(getActivity(), this);
        fixedIndicatorView.setiCreateView(new MyTabPageIndicator.ICreateView() {
            @Override
            public MyTabPageIndicator.TabView createView(String s, Context context, ViewGroup parent) {
                return new MyTabPageIndicator.MyOrderTabView(s, context, parent);
            }
        });
        fixedIndicatorView.setTitles(strings);
        fixedIndicatorView.setViewPager(indicatorViewPager);
        userLiveData = new UserViewModel().getUserLiveData();
        // Order actions and unfollow results both arrive in onChanged and are told apart by their
        // type.
        userLiveData.observe(getActivity(), this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void onListFragmentInteraction(AttentionListResponse.DataBeanX.DataBean item) {
        orderList = new OrderListResponseModel.DataBeanX.DataBean();
        orderList.setPgdh(item.getPgdh());
        orderList.setFwlx(item.getFwlx());
        orderList.setKhxm(item.getKhxm());
        orderList.setCreateTime(item.getCreateTime());
        orderList.setStatus(item.getOrderStatus());
        orderList.setPgly(item.getPgly());
        orderList.setId(item.getSoId() + "");
        orderList.setSjhm(item.getSjhm());
        OrderDetailActivity.start(getActivity(), orderList);
    }

    @Override
    public void cancel() {
        createMaterialDialog("正在处理");
        orderDetailViewModel.getOrderStatusLiveData().cancelOrder(orderList, "退回");
    }

    @Override
    public void onSubmit(OrderListFilterData data) {
        if (data != null) {
            data.currentPage = 1;
            data.fwlx = data.fwlx;
            data.appointTimeType = data.appointTimeType;
            data.pgly = data.pgly;
            selectFragment.startRefresh();
        }
    }

    @Override
    public void selectTime() {
        TimeSelector timeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                createMaterialDialog("正在处理");
                orderDetailViewModel.getOrderStatusLiveData().appointment(orderList, time + ":00", false);
            }
        }, DateUtils.getCurDateStr(), DateUtils.nextMonthByDate(DateUtils.getCurDateStr("yyyyMMdd"), 12));
        timeSelector.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12201:
                if (data == null) {
                    break;
                }
                // Paths come back in the "select_result" list. The order is finished only after
                // location permission yields a location, and an empty selection only shows a
                // toast.
                selectImageList = data.getStringArrayListExtra("select_result");
                if (selectImageList != null && selectImageList.size() > 0) {
                    final List<File> files = new ArrayList<>();
                    for (String path : selectImageList) {
                        files.add(new File(path));
                    }
                    requestLocationPermissionAndInvokeAction(new LocationProvider.LocationListener() {
                        @Override
                        public void onReceiveLocation(LocationProvider.MapListener mapListener) {
                            createMaterialDialog("正在处理...");
                            orderDetailViewModel.getOrderStatusLiveData().finishOrder(orderList, files, mapListener.getLocation());
                        }
                    });

                } else {
                    ToastUtil.show("请选择图片");
                }
                break;
            // Returns from the engineer picker and dispatches orderList to the chosen engineer. A
            // null result does nothing.
            case SelectEngineerActivity.requestCode:
                if (data != null) {
                    createMaterialDialog("正在处理");
                    // These results carry the chosen engineer to dispatch the order to.
                    FindHadAuthUserResponse.DataBean engineer = (FindHadAuthUserResponse.DataBean) data.getSerializableExtra("engineer");
                    orderDetailViewModel.getOrderStatusLiveData().sendOrder(orderList, engineer);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onChanged(Object o) {
        dismissDialog();
        if (o instanceof TakeOrderResponseModel) {
            // Refreshes the page currently shown, which can differ from selectFragment.
            RecycleViewFragment fragment = fragments.get(indicatorViewPager.getCurrentItem());
            fragment.startRefresh();
        } else if (o instanceof ApiResponse) {
            ToastUtil.show("已取消关注");
            selectFragment.onBGARefreshLayoutBeginRefreshing(null);
        } else if (o instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) o).getToast());
        } else if (o instanceof CheckRemoteStatusResponse) {
            RecycleViewFragment fragment = fragments.get(indicatorViewPager.getCurrentItem());
            fragment.startRefresh();
            CheckRemoteStatusResponse response = (CheckRemoteStatusResponse) o;
            // With no data returned, dispatch starts: a stored engineer name leads to a
            // confirmation dialog, otherwise straight to the engineer picker. With data, only a
            // sync-complete toast is shown.
            if (response.getData() == null) {
                if (!TextUtils.isEmpty(orderList.getGcsxm())) {
                    SendOrderDialog dialog = new SendOrderDialog(getActivity());
                    dialog.setISendOrderDialog(this);
                    dialog.show();
                } else {
                    SelectEngineerActivity.start(this, orderList);
                }
            } else {
                ToastUtil.show("数据同步完成");
            }
        }
    }

    @Override
    public void sendOrder(boolean b) {
        SelectEngineerActivity.start(this, orderList);
    }

}

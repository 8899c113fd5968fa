/*
 * Builds the home screen: it wires its tiles, icons and search box to start other screens, styles
 * three cards with a shared shadow look, and shows a message preview plus four order counts. For
 * part search and fault diagnosis, onClick builds an IFragmentFactory that creates and caches the
 * search pages in `fragments`, then starts SearchActivity; an application-wide lifecycle callback
 * hands that factory to SearchActivity whenever it resumes, rather than passing it in the Intent.
 * onResume shows a loading dialog and asks both live-data sources to refresh. Both sources report
 * to onChanged, which dismisses the dialog and tells them apart only by the type of the value.
 * Taps on a previewed message arrive in onListFragmentInteraction, which sets a status from the
 * title before opening the detail screen.
 */
package com.zennolor.panasonicworkorder.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.zennolor.commons.activity.CaptureActivity;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.MessageListResponse;
import com.zennolor.panasonicworkorder.home.adapter.HomeMessageRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.home.business.BusinessListActivity;
import com.zennolor.panasonicworkorder.home.component.ComponentRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.home.component.ComponentViewModel;
import com.zennolor.panasonicworkorder.home.exchange.ExchangeListActivity;
import com.zennolor.panasonicworkorder.home.hitch.HitchFilterData;
import com.zennolor.panasonicworkorder.home.hitch.HitchLiveData;
import com.zennolor.panasonicworkorder.home.hitch.HitchRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.home.inspect.InspectListActivity;
import com.zennolor.panasonicworkorder.home.inventory.InventoryActivity;
import com.zennolor.panasonicworkorder.message.MessageActivity;
import com.zennolor.panasonicworkorder.message.MessageDetailActivity;
import com.zennolor.panasonicworkorder.message.livedata.MessageLiveData;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;
import com.zennolor.panasonicworkorder.order.OrderListActivity;
import com.zennolor.panasonicworkorder.view.BaseFragment;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnClickListener, Observer, RecycleViewFragment.OnListFragmentInteractionListener {
    /**
     * Shows at most the first two messages; onChanged sets a new adapter on every update.
     */
    private RecyclerView home_message_list;
    //跳转的viewPager的管理类
    private IFragmentFactory iFragmentFactory;
    /**
     * Kept in a field so onDestroyView can unregister the same instance that onCreateView
     * registered.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    //fragment列表 用于保存fragment搜索条件
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Created anew on each onCreateView; its message list reaches onChanged as a List.
     */
    private MessageLiveData messageLiveData;
    /**
     * Its order-count reply reaches onChanged's last branch, which parses it as JSON.
     */
    private UserLiveData userLiveData;
    /**
     * Each icon opens OrderListActivity on a tab index that depends on whether the logged-in user
     * is engineer-only.
     */
    private TextView home_waiting_handle_icon, home_waiting_reserve_icon, home_waiting_orders_icon, home_waiting_send_icon;
    //待接单个数，待发货个数，待预约个数，待处理个数
    private TextView waiting_orders_count, waiting_send_count, waiting_reserve_count, waiting_handle_count;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public HomeFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.home_find_parts_layout).setOnClickListener(this);
        view.findViewById(R.id.home_find_fault_layout).setOnClickListener(this);
        view.findViewById(R.id.home_search).setOnClickListener(this);
        view.findViewById(R.id.home_message_layout).setOnClickListener(this);
        view.findViewById(R.id.home_scan).setOnClickListener(this);
        SearchView toolbar_search = view.findViewById(R.id.home_search);
        // SearchView has no direct text styling, so its inner EditText is looked up by the
        // appcompat id and restyled.
        EditText editView = toolbar_search.findViewById(androidx.appcompat.R.id.search_src_text);
        toolbar_search.setQueryHint("搜索");
        // getDimension already returns pixels for the dp resource, so the size is applied as
        // COMPLEX_UNIT_PX to avoid scaling it twice.
        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
        editView.setHintTextColor(getResources().getColor(R.color.color_BBBBBB));
        //设置输入框不能编辑
        toolbar_search.setInputType(EditorInfo.TYPE_NULL);
        toolbar_search.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment's onClick also opens SearchHistoryActivity for home_search, so the
                // box leads to the same screen either way.
                SearchHistoryActivity.start(getActivity());
                //输入法已禁用，清除焦点
                toolbar_search.clearFocus();
            }
        });
        editView.setTextColor(getResources().getColor(R.color.black));
        view.findViewById(R.id.home_shopping_layout).setOnClickListener(this);
        view.findViewById(R.id.home_scan_count_layout).setOnClickListener(this);
        view.findViewById(R.id.home_registration_layout).setOnClickListener(this);
        home_waiting_handle_icon = view.findViewById(R.id.home_waiting_handle_icon);
        home_waiting_handle_icon.setOnClickListener(this);
        home_waiting_reserve_icon = view.findViewById(R.id.home_waiting_reserve_icon);
        home_waiting_reserve_icon.setOnClickListener(this);
        home_waiting_orders_icon = view.findViewById(R.id.home_waiting_orders_icon);
        home_waiting_orders_icon.setOnClickListener(this);
        home_waiting_send_icon = view.findViewById(R.id.home_waiting_send_icon);
        home_waiting_send_icon.setOnClickListener(this);
        view.findViewById(R.id.home_shop_layout).setOnClickListener(this);
        view.findViewById(R.id.home_work_out_layout).setOnClickListener(this);
        LinearLayout home_part_find_layout = view.findViewById(R.id.home_part_find_layout);
        home_part_find_layout.setOnClickListener(this);
        // The part-search, fault and stock cards each get their own builder with the same shadow
        // colour, white fill and corner radius.
        ShadowConfig.Builder cardStyle = new ShadowConfig.Builder();
        cardStyle.setShadowColor(Color.parseColor("#12000000"));
        cardStyle.setColor(getResources().getColor(R.color.white));
        cardStyle.setRadius((int) getResources().getDimension(R.dimen.dp_5));
        ShadowHelper.setShadowBgForView(home_part_find_layout, cardStyle);
        view.findViewById(R.id.home_business_communication_layout).setOnClickListener(this);
        // This registers a callback on every onCreateView, and onDestroyView unregisters it, so
        // only one callback pushes iFragmentFactory into a resumed SearchActivity.
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only a SearchActivity receives the factory; since this runs on every resume,
                // setiFragmentFactory rebuilds that activity's pager adapter each time.
                if (activity instanceof SearchActivity) {
                    ((SearchActivity) activity).setiFragmentFactory(iFragmentFactory);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The factory is dropped only when SearchActivity is finished for good; on a
                // rotation it is kept so the recreated activity gets it again on resume.
                if (activity instanceof SearchActivity && !activity.isChangingConfigurations()) {
                    iFragmentFactory = null;
                }
            }
        };
        // Registered on the Application, so it sees every activity in the app until onDestroyView
        // removes it.
        MyApplication.getInstanceApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        view.findViewById(R.id.home_tab_four_layout).setVisibility(View.VISIBLE);
        ConstraintLayout home_hitch_layout = view.findViewById(R.id.home_hitch_layout);
        home_hitch_layout.setOnClickListener(this);
        ShadowConfig.Builder hitchStyle = new ShadowConfig.Builder();
        hitchStyle.setShadowColor(Color.parseColor("#12000000"));
        hitchStyle.setColor(getResources().getColor(R.color.white));
        hitchStyle.setRadius((int) getResources().getDimension(R.dimen.dp_5));
        ShadowHelper.setShadowBgForView(home_hitch_layout, hitchStyle);
        ConstraintLayout home_stock_layout = view.findViewById(R.id.home_stock_layout);
        home_stock_layout.setOnClickListener(this);
        ShadowConfig.Builder stockStyle = new ShadowConfig.Builder();
        stockStyle.setShadowColor(Color.parseColor("#12000000"));
        stockStyle.setColor(getResources().getColor(R.color.white));
        stockStyle.setRadius((int) getResources().getDimension(R.dimen.dp_5));
        ShadowHelper.setShadowBgForView(home_stock_layout, stockStyle);
        home_message_list = view.findViewById(R.id.home_message_list);
        home_message_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageLiveData = new MessageLiveData();
        // The host activity, not the fragment's view, is the lifecycle owner, so this observer
        // lives as long as the activity.
        messageLiveData.observe((LifecycleActivity) getActivity(), this);
        waiting_orders_count = view.findViewById(R.id.waiting_orders_count);
        waiting_send_count = view.findViewById(R.id.waiting_send_count);
        waiting_reserve_count = view.findViewById(R.id.waiting_reserve_count);
        waiting_handle_count = view.findViewById(R.id.waiting_handle_count);
        userLiveData = new UserLiveData();
        // Also owned by the activity; its values share onChanged with the message list.
        userLiveData.observe(getActivity(), this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //零件搜索
            case R.id.home_part_find_layout:
                // A fresh list keeps pages cached by an earlier search, such as the fault pages,
                // from being handed out by this factory.
                fragments = new ArrayList<>();
                iFragmentFactory = new IFragmentFactory() {
                    @Override
                    public Fragment getFragment(int position) {
                        // Pages are appended in the order they are requested, so a cached index
                        // matches its tab only when tabs are requested from 0 upward; for example,
                        // the first getFragment(0) creates and stores a page, and later calls
                        // return that same page.
                        if (fragments.size() > position) {
                            return fragments.get(position);
                        }
                        // The factory passes itself, so the page can ask it for its adapter
                        // through getAdapter.
                        RecycleViewFragment fragment = RecycleViewFragment.newInstance(1, this, position,
                                new ComponentViewModel().getComponentLiveData(), null);
                        fragments.add(fragment);
                        return fragment;
                    }

                    @Override
                    public RecycleAdapter getAdapter(List<RecycleItemModel> list, int tag) {
                        return new ComponentRecyclerViewAdapter(list, null);
                    }
                };
                ArrayList<String> titles = new ArrayList<>();
                titles.add("部件示例图");
                // A single title makes SearchActivity hide its tab indicator, because it shows
                // tabs only for two or more titles.
                SearchActivity.start(getActivity(), titles, "输入部件代码、型号、名称查询");
                break;
            case R.id.home_search:
                SearchHistoryActivity.start(getActivity());
                break;
            case R.id.home_message_layout:
                MessageActivity.start(getActivity());
                break;
            case R.id.home_scan:
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 0);
                break;
            //庫存管理
            case R.id.home_stock_layout:
                InventoryActivity.start(getActivity());
                break;
            case R.id.home_business_communication_layout:
                ExchangeListActivity.start(getActivity());
                break;
            //故障诊断
            case R.id.home_hitch_layout:
                // The list is reset for the same reason as in part search, so a fault search never
                // reuses part pages.
                fragments = new ArrayList<>();
                iFragmentFactory = new IFragmentFactory() {
                    @Override
                    public Fragment getFragment(int position) {
                        if (fragments.size() > position) {
                            return fragments.get(position);
                        }
                        HitchFilterData filterData = new HitchFilterData();
                        // Position 0 filters by the first tab title and every other position by
                        // the second, matching the order of titles2.
                        if (position == 0) {
                            filterData.cplx = "滚筒";
                        } else {
                            filterData.cplx = "波轮";
                        }
                        RecycleViewFragment fragment = RecycleViewFragment.newInstance(1, this, position,
                                new HitchLiveData(), filterData);
                        fragments.add(fragment);
                        return fragment;
                    }

                    @Override
                    public RecycleAdapter getAdapter(List<RecycleItemModel> list, int tag) {
                        return new HitchRecyclerViewAdapter(list, null);
                    }
                };
                ArrayList<String> titles2 = new ArrayList<>();
                titles2.add("滚筒");
                titles2.add("波轮");
                SearchActivity.start(getActivity(), titles2, "输入异常代码查询");
                break;
            case R.id.home_waiting_orders_icon:
                // Non-engineer-only users get tabs 1 to 4 for orders, send, reserve and handle;
                // engineer-only users get tab 0 for orders and send, 1 for reserve and 2 for
                // handle.
                if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
                    OrderListActivity.start(getActivity(), 1);//待接单
                } else {
                    OrderListActivity.start(getActivity(), 0);
                }
                break;
            case R.id.home_waiting_send_icon:
                if (!SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer()) {
                    OrderListActivity.start(getActivity(), 2);//待发货
                } else {
                    OrderListActivity.start(getActivity(), 0);
                }
                break;
            case R.id.home_waiting_reserve_icon:
                OrderListActivity.start(getActivity(), SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer() ? 1 : 3);
                break;
            case R.id.home_waiting_handle_icon:
                OrderListActivity.start(getActivity(), SingleInstanceModel.getInstance().getLoginResponseModel().isOnlyEngineer() ? 2 : 4);
                break;
            case R.id.home_shop_layout:
                InspectListActivity.start(getActivity());
                break;
            case R.id.home_work_out_layout:
                BusinessListActivity.start(getActivity());
                break;
            // Reached by the clickable views that have no case of their own:
            // home_find_parts_layout, home_find_fault_layout, home_shopping_layout,
            // home_scan_count_layout and home_registration_layout.
            default:
                ToastUtil.show("暂无数据");
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onCreateView, so the callback never
        // outlives the view or pushes a factory after it.
        MyApplication.getInstanceApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog opened here is closed at the top of onChanged, so the first value from either
        // source dismisses it.
        createMaterialDialog("");
        messageLiveData.toRefresh(null);
        userLiveData.serviceOrderCount();
    }

    @Override
    public void onChanged(Object value) {
        dismissDialog();
        // Any List is taken to be the message list, since only messageLiveData is expected to send
        // one.
        if (value instanceof List) {
            List<MessageListResponse.DataBeanX.DataBean> messageList = (List<MessageListResponse.DataBeanX.DataBean>) value;
            // subList gives a view of the first two entries; for example, 5 messages show indices
            // 0 and 1, while 2 or fewer are shown in full.
            if (messageList.size() > 2) {
                List<MessageListResponse.DataBeanX.DataBean> previewMessages = messageList.subList(0, 2);
                home_message_list.setAdapter(new HomeMessageRecyclerViewAdapter((List) previewMessages, this));
            } else {
                home_message_list.setAdapter(new HomeMessageRecyclerViewAdapter((List) messageList, this));
            }
        } else if (value instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) value).getToast());
        } else {//用户看统计数据
            try {
                // The count reply is read from its string form, which must be a JSON object with a
                // "data" object holding integer keys "0" to "3".
                String str = value.toString();
                JSONObject jsonObject = new JSONObject(str);
                JSONObject data = jsonObject.getJSONObject("data");
                if (data != null) {
                    // Appending "" turns the int into a String, so the CharSequence setText is
                    // used instead of the overload that looks up a resource id; if a key is
                    // missing, getInt throws and the counts already set stay.
                    waiting_orders_count.setText(data.getInt("0") + "");
                    waiting_send_count.setText(data.getInt("1") + "");
                    waiting_reserve_count.setText(data.getInt("2") + "");
                    waiting_handle_count.setText(data.getInt("3") + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel model) {
        if (model instanceof MessageListResponse.DataBeanX.DataBean) {
            MessageListResponse.DataBeanX.DataBean data = (MessageListResponse.DataBeanX.DataBean) model;
            // The checks run in order and the first match wins, so a title containing both "预约通知"
            // and "接单" gets status 2; titles matching none get 4.
            if (data.getMessageTitle().contains("派单通知")) {
                data.setStatus(1);
            } else if (data.getMessageTitle().contains("预约通知")) {
                data.setStatus(2);
            } else if (data.getMessageTitle().contains("接单")) {
                data.setStatus(0);
            } else if (data.getMessageTitle().contains("服务完成")) {
                data.setStatus(3);
            } else {
                data.setStatus(4);
            }
            MessageDetailActivity.start(getActivity(), data);
        }
    }
}

/*
 * Drives the user profile tab. It shows the name, shop, role badges, avatar and several counters,
 * and routes taps on its rows and icons to other screens. Counts that arrive asynchronously come
 * back through onChanged from a UserLiveData whose lifecycle is tied to the host activity. The
 * follow screen gets its page factory through an application-wide activity lifecycle callback, not
 * through the intent. The fragment sets that factory lazily on click, the callback delivers it
 * when MyFocusActivity resumes, and the callback clears it when that activity is really destroyed.
 */
package com.zennolor.panasonicworkorder.my;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.AttentionCountResponse;
import com.zennolor.panasonicworkorder.api.response.MessageCountResponse;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;
import com.zennolor.panasonicworkorder.home.component.ComponentRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.message.MessageActivity;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.my.credentials.CredentialsListActivity;
import com.zennolor.panasonicworkorder.my.examine.ExamineListActivity;
import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;
import com.zennolor.panasonicworkorder.order.OrderListActivity;
import com.zennolor.panasonicworkorder.view.BaseFragment;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment implements View.OnClickListener, Observer {

    private TextView my_message_count;// 我的消息
    private TextView my_order_count;// 工单开单量
    private TextView my_focus_on_count;// 关注
    private TextView my_service_count;// 我的服务工单
    private TextView my_user_name;
    private TextView my_area;
    private ConstraintLayout my_apply_cancel;
    private ImageView waiting_orders;
    private ImageView waiting_reserve_icon;
    private ImageView waiting_send_icon;
    private ImageView waiting_handle_icon;
    private ImageView get_scan_code_icon;
    private ImageView select_scan_code_icon;
    private ImageView scan_code_icon;
    private ImageView go_my_rule_icon;

    /**
     * Shared between onClick, which creates it, and the lifecycle callback, which hands it to
     * MyFocusActivity and clears it. It is null whenever no follow screen is open.
     */
    private IFragmentFactory iFragmentFactory;

    private LinearLayout my_sp_layout;// 保存用户roles 中的RoleRemark

    private ImageView my_default_head;

    private UserLiveData userLiveData;

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Dispatches on the runtime type of whatever UserLiveData posts. Values of any other type are
     * ignored.
     */
    @Override
    public void onChanged(Object o) {
        if (o instanceof AttentionCountResponse){
            my_focus_on_count.setText(((AttentionCountResponse) o).getData() + "");
        }else if (o instanceof ErrorModel){
            ToastUtil.show(((ErrorModel) o).getToast());
        }else if (o instanceof MessageCountResponse){
            MessageCountResponse messageCountResponse = (MessageCountResponse)o;
            // The badge shows the sum of five message categories. For example, counts of 1, 2, 0,
            // 3 and 4 display as "10".
            int num = messageCountResponse.getData().getAppointmentCount()
                    + messageCountResponse.getData().getFinishCount()
                    + messageCountResponse.getData().getOtherCount()
                    + messageCountResponse.getData().getSendCount()
                    + messageCountResponse.getData().getTakeCount();
            my_message_count.setText(num + "");
        }else if (o instanceof AttentionCountResponse){
            my_focus_on_count.setText(((AttentionCountResponse)o).getData() + "");
        }
    }

    @Override
    public void onClick(View v) {
        // Ids with no case here, such as the waiting-order rows and icons, the rule row and
        // get_scan_code, fall through to the default "coming soon" toast.
        switch (v.getId()){
            case R.id.my_setting:
                SettingActivity.start(getActivity());
                break;
            case R.id.my_apply_cancel:
                ExamineListActivity.start(getActivity());
                break;
            case R.id.my_message_count:
                MessageActivity.start(getActivity());// 进入消息中心
                break;
            case R.id.my_order_count:
                OrderListActivity.start(getActivity());
                break;
            case R.id.my_focus_on_count:// 关注
                // Created only once and reused while a follow screen may still need it. Resetting
                // it here would hand a different factory to a re-created activity.
                if (iFragmentFactory == null){
                    iFragmentFactory = new IFragmentFactory() {
                        @Override
                        public Fragment getFragment(int position) {
                            // Only the first page has real content. Any other index, such as the
                            // second title, gets an empty Fragment.
                            if (position == 0){
                                return new AttentionListFragment();
                            }else {
                                return new Fragment();
                            }
                        }

                        @Override
                        public RecycleAdapter getAdapter(List<RecycleItemModel> data, int currentIndex) {
                            return new ComponentRecyclerViewAdapter(data, null);
                        }
                    };
                }
                // Two tabs are requested, and the factory above supplies a page for each index.
                ArrayList<String> titles = new ArrayList<>();
                titles.add("工单");
                titles.add("商品");
                MyFocusActivity.start(getActivity(),titles);
                break;
            case R.id.select_scan_code: // 我的延保
                MyGuaranteeActivity.start(getActivity());
                break;
            case R.id.scan_code:
                CredentialsListActivity.start(getActivity());
                break;
            default:
                ToastUtil.show("即将上线");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my, container, false);
        my_default_head = root.findViewById(R.id.my_default_head);
        my_message_count = root.findViewById(R.id.my_message_count);
        my_message_count.setOnClickListener(this);
        my_order_count = root.findViewById(R.id.my_order_count);
        my_order_count.setOnClickListener(this);
        my_focus_on_count = root.findViewById(R.id.my_focus_on_count);
        my_service_count = root.findViewById(R.id.my_service_count);
        waiting_orders = root.findViewById(R.id.waiting_orders_icon);
        waiting_reserve_icon = root.findViewById(R.id.waiting_reserve_icon);
        // 预约上门
        waiting_reserve_icon.setOnClickListener(this);
        waiting_send_icon = root.findViewById(R.id.waiting_send_icon);
        waiting_handle_icon = root.findViewById(R.id.waiting_handle_icon);
        get_scan_code_icon = root.findViewById(R.id.get_scan_code_icon);
        select_scan_code_icon = root.findViewById(R.id.select_scan_code_icon);
        scan_code_icon = root.findViewById(R.id.scan_code_icon);
        go_my_rule_icon = root.findViewById(R.id.go_my_rule_icon);

        root.findViewById(R.id.my_order_all).setOnClickListener(this);
        root.findViewById(R.id.waiting_orders_icon).setOnClickListener(this);
        root.findViewById(R.id.waiting_orders).setOnClickListener(this);
        root.findViewById(R.id.waiting_send_icon).setOnClickListener(this);
        root.findViewById(R.id.waiting_send).setOnClickListener(this);
        root.findViewById(R.id.waiting_reserve).setOnClickListener(this);
        root.findViewById(R.id.waiting_handle_icon).setOnClickListener(this);
        root.findViewById(R.id.waiting_handle).setOnClickListener(this);
        my_focus_on_count.setOnClickListener(this);
        root.findViewById(R.id.get_scan_code).setOnClickListener(this);
        my_sp_layout = root.findViewById(R.id.my_sp_layout);
        root.findViewById(R.id.select_scan_code).setOnClickListener(this);// 我的延保
        root.findViewById(R.id.scan_code).setOnClickListener(this);
        root.findViewById(R.id.go_my_rule).setOnClickListener(this);
        root.findViewById(R.id.my_setting).setOnClickListener(this);
        my_apply_cancel = root.findViewById(R.id.my_apply_cancel);
        my_apply_cancel.setOnClickListener(this);
        my_user_name = root.findViewById(R.id.my_user_name);
        my_area = root.findViewById(R.id.my_area);
        // An application-wide callback is registered on every onCreateView and unregistered in
        // onDestroyView. It pushes the current factory into MyFocusActivity when it resumes.
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Fires for every activity in the app, so the instanceof check narrows it to the
                // follow screen. The factory may still be null if that screen was started some
                // other way.
                if (activity instanceof MyFocusActivity){
                    ((MyFocusActivity) activity).setiFragmentFactory(iFragmentFactory);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // A rotation destroys and re-creates the activity, so isChangingConfigurations
                // keeps the factory for the new instance to receive on resume. Only a final
                // destroy drops it.
                if (activity instanceof MyFocusActivity && !activity.isChangingConfigurations()){
                    iFragmentFactory =  null;
                }
            }
        };
        MyApplication.getInstanceApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        userLiveData = new UserLiveData();
        // Uses the host activity, not the view lifecycle, as owner, so the host must be a
        // LifecycleActivity or this cast throws. Each onCreateView adds another observer for as
        // long as the activity lives.
        userLiveData.observe((LifecycleActivity)getActivity(), this);
        // Fetched once per view creation, while the follow count is refreshed on every onResume.
        userLiveData.messageCount();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onCreateView, so a destroyed view no longer receives
        // activity callbacks and each new view registers exactly one.
        MyApplication.getInstanceApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        super.onDestroyView();
    }



    @Override
    public void onResume() {
        super.onResume();
        // A non-empty "user_head" preference is treated as a path appended to the image base
        // address and cropped to a circle, with the default head shown while it loads. Otherwise
        // the bundled default head is cropped the same way.
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getInstance(getContext()).getParam("user_head", ""))){
            ((RequestBuilder) Glide.with(this)
                    .load("https://panapro.papcn.cn/img" + (String) SharedPreferencesUtils.getInstance(getContext()).getParam("user_head", ""))
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CropCircleTransformation()))
                    .placeholder(R.mipmap.default_head))
                    .into(my_default_head);
        } else {
            Glide.with(this)
                    .load(R.mipmap.default_head)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CropCircleTransformation()))
                    .into(my_default_head);
        }

        // Reads the cached login result from the singleton model, and its data is dereferenced
        // without a null check.
        UserInfoResponse userInfoResponse = SingleInstanceModel.getInstance().getLoginResponseModel();
        my_user_name.setText(userInfoResponse.getData().getName()); //昵称
        my_area.setText(userInfoResponse.getData().getShopName()); // 地区

        // 用户roles
        if (userInfoResponse.getData().getRoles() != null){

            // 是否能申请作废改派
            if (userInfoResponse.isCanApplyCancel()){
                // Only ever switched to visible here, so the row keeps whatever visibility the
                // layout gives it when the flag is false.
                my_apply_cancel.setVisibility(View.VISIBLE);
            }

            // Cleared before rebuilding because onResume runs repeatedly, and appending again
            // would duplicate the badges.
            my_sp_layout.removeAllViews();
            for (UserInfoResponse.DataBean.RolesBean rolesBean : userInfoResponse.getData().getRoles()) {
                // Roles with an empty remark get no badge. Each other role becomes a 17dp square
                // showing the remark's first character with a 2dp left gap. For example, remarks
                // "Ax", "" and "B" produce two badges, "A" and "B".
                if (!TextUtils.isEmpty(rolesBean.getRoleRemark())){
                    TextView child = new TextView(getContext());
                    child.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    child.setText(rolesBean.getRoleRemark().substring(0, 1));
                    child.setBackground(getContext().getResources().getDrawable(R.drawable.role_shape_button));
                    int margin = (int)getContext().getResources().getDimension(R.dimen.dp_2);
                    child.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.dp_10));
                    child.setTextColor(getContext().getResources().getColor(R.color.color_3C64FF));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)getResources().getDimension(R.dimen.dp_17),(int)getResources().getDimension(R.dimen.dp_17));
                    child.setGravity(Gravity.CENTER);
                    layoutParams.setMargins(margin,0,0,0);
                    child.setLayoutParams(layoutParams);
                    // 将TextView 添加到LinerLayout
                    my_sp_layout.addView(child);
                }
            }
        }

        // Empty values leave the previous text in place rather than blanking the counter.
        if (!TextUtils.isEmpty(userInfoResponse.getData().getOrderCount())){
            my_order_count.setText(userInfoResponse.getData().getOrderCount());
        }
        if (!TextUtils.isEmpty(userInfoResponse.getData().getTotalOrderCount())){
            my_service_count.setText(userInfoResponse.getData().getTotalOrderCount());
        }
        // The answer arrives later in onChanged as an AttentionCountResponse and updates the
        // follow counter.
        userLiveData.userAttentionCount();
    }
}

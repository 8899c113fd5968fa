/*
 * Binds followed work-order rows in a RecyclerView, using AttentionListResponse.DataBeanX.DataBean
 * items held by the RecycleAdapter base. The hosting screen sets list-wide options through
 * setters: the follow state, listeners for the follow label and two action buttons, an optional
 * row layout and a bottom margin. onBindViewHolder fills the contact and time fields, then chooses
 * the state label, its colour, which action buttons show and the time-badge shadow from the order
 * status and the login permissions held by SingleInstanceModel. Each clickable view carries the
 * bound item as its tag, so one shared listener can tell which order was tapped.
 */
package com.zennolor.panasonicworkorder.my.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.zennolor.commons.utils.CommonUtils;
import com.zennolor.commons.utils.DateUtils;
import com.zennolor.commons.utils.StringUtils;
import com.zennolor.commons.utils.TimeFormatUtil;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.AttentionListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.util.StrUtil;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

/**
 * Adapter that displays followed work orders and makes a call to the
 * specified {@link com.zennolor.panasonicworkorder.view.RecycleViewFragment.OnListFragmentInteractionListener}.
 */
public class AttentionOrderRecyclerViewAdapter extends RecycleAdapter<AttentionOrderRecyclerViewAdapter.ViewHolder> {

    /**
     * Shared by every row's right button; the listener finds the order through the view's tag.
     */
    private View.OnClickListener rightClick;
    private View.OnClickListener leftClick;
    /**
     * Shared by every row's follow label, which is tagged with its item during binding.
     */
    private View.OnClickListener followClick;
    /**
     * Row layout to inflate; 0 selects item_sort_order. Any other layout must contain every id the
     * ViewHolder looks up, with the same view classes, because binding calls methods on each of
     * them.
     */
    private int resourceId;
    /**
     * Applies to the whole list rather than per item: when true, every row is labelled as
     * followed.
     */
    private boolean isFollow;
    /**
     * Extra bottom margin in pixels for each row; 0 leaves the layout's own margins untouched.
     */
    private int marginBottom;

    /**
     * Every item must be an AttentionListResponse.DataBeanX.DataBean, because binding casts each
     * one to that type.
     */
    public AttentionOrderRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    /**
     * Rows are recycled, so each value that depends on the item or its status is set again on
     * every call instead of relying on what the view showed before.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        AttentionListResponse.DataBeanX.DataBean item = (AttentionListResponse.DataBeanX.DataBean) getData().get(position);
        final ViewHolder holder = (ViewHolder) holder1;
        holder.mItem = item;
        holder.item_sort_order_time_date.setText(TimeFormatUtil.mouthFormat(item.getLastUpdateTime()));
        holder.item_sort_order_time_hour.setText(DateUtils.getTime(item.getLastUpdateTime()));
        holder.item_sort_order_type.setText(item.getFwlx());
        holder.item_sort_order_user_address.setText(item.getXxdz());
        // Only numbers that StringUtils.isPhone accepts are masked; a null or non-matching value
        // is passed to the view unchanged.
        if (item.getSjhm() != null && StringUtils.isPhone(item.getSjhm())) {
            holder.item_sort_order_user_phone.setText(CommonUtils.replacePhoneByMaskString(item.getSjhm()));
        } else {
            holder.item_sort_order_user_phone.setText(item.getSjhm());
        }
        holder.item_sort_order_user_name.setText(item.getKhxm());
        if (isFollow) {
            holder.item_sort_follow.setText("已关注");
            holder.item_sort_follow.setCompoundDrawables(null, null, null, null);
        } else {
            holder.item_sort_follow.setText("关注");
        }
        holder.item_sort_follow_icon.setVisibility(View.VISIBLE);
        holder.item_sort_follow.setVisibility(View.VISIBLE);
        // All rows share the same listeners; the tags set just below tell them which item was
        // tapped.
        holder.item_sort_follow.setOnClickListener(followClick);
        holder.item_sort_left_bt.setTag(item);
        holder.item_sort_right_bt.setTag(item);
        holder.item_sort_left_bt.setOnClickListener(leftClick);
        holder.item_sort_right_bt.setOnClickListener(rightClick);
        holder.item_sort_follow.setTag(item);
        // The source icon resource is chosen from the item's pgly value by StrUtil.getSourceIcon.
        holder.item_sort_order_source_icon.setImageResource(StrUtil.getSourceIcon(item.getPgly()));

        // Both buttons and the divider start hidden on every bind, so a recycled row cannot keep
        // visibility from another status; the branches below only show them when the login allows
        // the action.
        holder.item_sort_left_bt.setVisibility(View.GONE);
        holder.item_sort_right_bt.setVisibility(View.GONE);
        holder.item_sort_order_bottom_line.setVisibility(View.GONE);
        // Status 0 shows only the right button, labelled 接单, and only when the login's isCanjd is
        // true; the time badge gets the buildColor36 shadow.
        if (item.getOrderStatus() == 0 ) {
            holder.item_sort_left_bt.setVisibility(View.GONE);
            if (SingleInstanceModel.getInstance().getLoginResponseModel().isCanjd()){
                holder.item_sort_right_bt.setVisibility(View.VISIBLE);
                holder.item_sort_order_bottom_line.setVisibility(View.VISIBLE);
            }
            holder.item_sort_left_bt.setTag(item);
            holder.item_sort_right_bt.setTag(item);
            holder.item_sort_right_bt.setText("接单");
            holder.item_sort_order_state.setText("待接单");
            holder.item_sort_order_state.setTextColor(holder.item_sort_order_state.getResources().getColor(R.color.color_D55250));
            ShadowHelper.setShadowBgForView(holder.item_sort_order_time,holder.buildColor36);
        }else if (item.getOrderStatus() == 1 ) {
            holder.item_sort_left_bt.setVisibility(View.GONE);
            if (SingleInstanceModel.getInstance().getLoginResponseModel().isCanpd()){
                holder.item_sort_right_bt.setVisibility(View.VISIBLE);
                holder.item_sort_order_bottom_line.setVisibility(View.VISIBLE);
            }
            holder.item_sort_right_bt.setTag(item);
            holder.item_sort_right_bt.setText("派单");
            holder.item_sort_order_state.setText("待派单");
            holder.item_sort_order_state.setTextColor(holder.item_sort_order_state.getResources().getColor(R.color.color_FFAF25));
            ShadowHelper.setShadowBgForView(holder.item_sort_order_time,holder.buildColor8D);
        } else if (item.getOrderStatus() == 2 ) {
            holder.item_sort_left_bt.setVisibility(View.GONE);

            // This branch sets labels for both buttons but only ever hides them, so after the
            // reset above neither button is visible for status 2, whatever hasGong returns.
            if (SingleInstanceModel.getInstance().getLoginResponseModel().hasGong()) {
                holder.item_sort_right_bt.setVisibility(View.GONE);
                holder.item_sort_order_bottom_line.setVisibility(View.GONE);
            }
            holder.item_sort_left_bt.setTag(item);
            holder.item_sort_right_bt.setTag(item);
            holder.item_sort_left_bt.setText("退回");
            holder.item_sort_right_bt.setText("预约");
            holder.item_sort_order_state.setText("待预约");
            holder.item_sort_order_state.setTextColor(holder.item_sort_order_state.getResources().getColor(R.color.color_FFAF25));
            ShadowHelper.setShadowBgForView(holder.item_sort_order_time,holder.buildColor8D);
        }else if (item.getOrderStatus() == 3 ) {
            if (SingleInstanceModel.getInstance().getLoginResponseModel().hasGong()) {
                holder.item_sort_left_bt.setVisibility(View.VISIBLE);
                holder.item_sort_order_bottom_line.setVisibility(View.VISIBLE);
            }
            SingleInstanceModel.getInstance().getLoginResponseModel().hasGong();
            holder.item_sort_left_bt.setTag(item);
            holder.item_sort_right_bt.setTag(item);
            holder.item_sort_left_bt.setText("改约");
            holder.item_sort_right_bt.setText("到达");
            holder.item_sort_order_state.setText("处理中");
            holder.item_sort_order_state.setTextColor(holder.item_sort_order_state.getResources().getColor(R.color.color_FFAF25));
            ShadowHelper.setShadowBgForView(holder.item_sort_order_time,holder.buildColor8D);
        }else {
            holder.item_sort_left_bt.setVisibility(View.GONE);
            holder.item_sort_right_bt.setVisibility(View.GONE);
            holder.item_sort_order_bottom_line.setVisibility(View.GONE);
            // Statuses 6 and values above 8 match no case and show an empty state text.
            switch (item.getOrderStatus()) {
                case 4:
                    holder.item_sort_order_state.setText("已完成");
                    break;
                case 5:
                    holder.item_sort_order_state.setText("申请转移审批中");
                    break;
                case 7:
                    holder.item_sort_order_state.setText("申请作废审批中");
                    break;
                case 8:
                    holder.item_sort_order_state.setText("已作废");
                    break;
                default:
                    holder.item_sort_order_state.setText("");
                    break;
            }

            holder.item_sort_order_state.setTextColor(holder.item_sort_order_state.getResources().getColor(R.color.color_4db580));
            ShadowHelper.setShadowBgForView(holder.item_sort_order_time,holder.buildColor8D);
        }

        // A value of 0 skips this step, so rows keep whatever margins their layout declares.
        if (marginBottom != 0 ) {
            // Requires the row layout's params to be RecyclerView.LayoutParams, that is, a child directly
            // inside the list.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.item_order_layout.getLayoutParams();
            // Only the bottom margin is replaced; the left, top and right margins are kept as they
            // are.
            layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin,layoutParams.rightMargin,marginBottom);
            holder.item_order_layout.setLayoutParams(layoutParams);
        }

        // The listener reads holder.mItem when the click happens, so a recycled holder always
        // reports the item it is currently bound to, not the one it held when the listener was
        // made.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    /**
     * These setters only store values; rows already on screen show the change only after they are
     * bound again.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowClick(View.OnClickListener followClick) {
        this.followClick = followClick;
    }

    public void setLeftClick(View.OnClickListener leftClick) {
        this.leftClick = leftClick;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    /**
     * Read only in onCreateViewHolder, so it must be set before the list creates its rows; holders
     * that already exist keep the layout they were inflated with.
     */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setRightClick(View.OnClickListener rightClick) {
        this.rightClick = rightClick;
    }

    /**
     * viewType is ignored, so every row uses one layout: resourceId when it is set, otherwise
     * item_sort_order.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (resourceId != 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(resourceId, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sort_order, parent, false);

        }
        return new ViewHolder(view);
    }

    /**
     * Looks up each row view once, when the holder is created, and builds two shadow
     * configurations for the time badge that every later bind reuses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView item_sort_order_user_name;
        public final TextView item_sort_order_user_phone;
        public final TextView item_sort_order_user_address;
        public final RelativeLayout item_sort_order_time;
        public final TextView item_sort_order_type;
        public final TextView item_sort_order_state;
        public final TextView item_sort_follow;
        public final TextView item_sort_order_time_date;
        public final TextView item_sort_order_time_hour;
        public final TextView item_sort_order_distance;
        public final ImageView item_sort_order_user_address_icon;
        public final ImageView item_sort_order_user_phone_icon;
        /**
         * Reassigned on every bind and read by the row click listener.
         */
        public AttentionListResponse.DataBeanX.DataBean mItem;
        public final TextView item_sort_left_bt;
        public final TextView item_sort_right_bt;
        public final ConstraintLayout item_order_layout;
        public final ImageView item_sort_follow_icon;
        public final ImageView item_sort_order_source_icon;
        public final TextView item_sort_order_bottom_line;
        public final Context mContext;
        /**
         * Badge shadow used for status-0 rows.
         */
        public final ShadowConfig.Builder buildColor36;
        /**
         * Badge shadow used for every status other than 0.
         */
        public final ShadowConfig.Builder buildColor8D;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            mContext = view.getContext();
            item_sort_order_user_name = (TextView) mView.findViewById(R.id.item_sort_order_user_name);
            item_sort_order_user_phone = (TextView) mView.findViewById(R.id.item_sort_order_user_phone);
            item_sort_order_user_address = (TextView) mView.findViewById(R.id.item_sort_order_user_address);
            item_sort_order_time = (RelativeLayout) mView.findViewById(R.id.item_sort_order_time);
            item_sort_order_type = (TextView) mView.findViewById(R.id.item_sort_order_type);
            item_sort_order_state = (TextView) mView.findViewById(R.id.item_sort_order_state);
            item_sort_follow = (TextView) mView.findViewById(R.id.item_sort_follow);
            item_sort_order_time_date = (TextView) mView.findViewById(R.id.item_sort_order_time_date);
            item_sort_order_time_hour = (TextView) mView.findViewById(R.id.item_sort_order_time_hour);
            item_sort_order_distance = (TextView) mView.findViewById(R.id.item_sort_order_distance);
            item_sort_order_user_address_icon = (ImageView) mView.findViewById(R.id.item_sort_order_user_address_icon);
            item_sort_order_user_phone_icon = (ImageView) mView.findViewById(R.id.item_sort_order_user_phone_icon);
            item_sort_left_bt = (TextView) mView.findViewById(R.id.item_sort_left_bt);
            item_sort_right_bt = (TextView) mView.findViewById(R.id.item_sort_right_bt);
            item_order_layout = (ConstraintLayout) mView.findViewById(R.id.item_order_layout);
            item_sort_follow_icon = (ImageView) mView.findViewById(R.id.item_sort_follow_icon);
            item_sort_order_source_icon = (ImageView) mView.findViewById(R.id.item_sort_order_source_icon);
            item_sort_order_bottom_line = (TextView) mView.findViewById(R.id.item_sort_order_bottom_line);

            // getDimension returns pixels as a float, and the int cast drops any fraction.
            ShadowConfig.Builder buildColor = new ShadowConfig.Builder();
            buildColor.setShadowColor(Color.parseColor("#FFED3A36"));   //设置 边框颜色
            buildColor.setShadowRadius((int)mContext.getResources().getDimension(R.dimen.dp_1));        //设置 边框大小
            buildColor.setGradientColorArray(new int[]{Color.parseColor("#FFEF7C4E"), Color.parseColor("#FFED5F35")});  //设置 颜色渐变
            buildColor.setRadius((int)mContext.getResources().getDimension(R.dimen.dp_57));       //设置 圆角
            // The builder itself is kept, unbuilt, because ShadowHelper.setShadowBgForView takes a
            // builder.
            buildColor36 = buildColor;
           ShadowConfig.Builder buildColor2 = new ShadowConfig.Builder();
            buildColor2.setShadowColor(Color.parseColor("#FF5ADE8D"));   //设置 边框颜色
            buildColor2.setShadowRadius((int)mContext.getResources().getDimension(R.dimen.dp_1));        //设置 边框大小
            buildColor2.setGradientColorArray(new int[]{Color.parseColor("#FF49D27A"), Color.parseColor("#FF1FC65E")});  //设置 颜色渐变
            buildColor2.setRadius((int)mContext.getResources().getDimension(R.dimen.dp_57));       //设置 圆角
            buildColor8D = buildColor2;
        }
    }
}

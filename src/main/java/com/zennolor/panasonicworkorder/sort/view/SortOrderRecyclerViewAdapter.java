/*
 * Binds order records into list rows. Each row is inflated from a configurable layout and filled
 * from one OrderListResponseModel.DataBeanX.DataBean taken from the base adapter's data. The row
 * is then styled by the record's status and by the logged-in user's permission flags read from
 * SingleInstanceModel. Callers configure the adapter through its four setters; their values are
 * read when rows are created or bound, so a change reaches only rows created or bound afterwards.
 * Both action buttons carry the bound record as their view tag so that the shared click handlers
 * can tell which order was tapped, while a tap on the whole row goes to the listener held by the
 * base class.
 */
package com.zennolor.panasonicworkorder.sort.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.util.StrUtil;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link RecycleItemModel} and makes a call to the
 * specified {@link RecycleViewFragment.OnListFragmentInteractionListener}.
 */
public class SortOrderRecyclerViewAdapter extends RecycleAdapter<SortOrderRecyclerViewAdapter.ViewHolder> {

    /**
     * Bottom margin in pixels for each row's item_order_layout; 0, the default, leaves the
     * layout's own margins untouched.
     */
    private int marginBottom;
    /**
     * Shared handlers put on the left and right buttons of every row; they find the tapped order
     * through the button's tag rather than through a position.
     */
    private View.OnClickListener leftClick;
    private View.OnClickListener rightClick;
    /**
     * Row layout override where 0 falls back to R.layout.item_sort_order; any replacement layout
     * must contain every id the ViewHolder looks up, because binding dereferences those views
     * without null checks.
     */
    private int resourceId;

    /**
     * Items and listener are handed to the base RecycleAdapter, which supplies the getData() and
     * mListener used during binding.
     */
    public SortOrderRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (resourceId != 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_order, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The list is typed as RecycleItemModel, but each entry is cast to DataBean here, so only
        // order records may be placed in this adapter's data; any other entry throws
        // ClassCastException on bind.
        final OrderListResponseModel.DataBeanX.DataBean item = (OrderListResponseModel.DataBeanX.DataBean) getData().get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // With no appointment time the two time lines show fixed text; otherwise the same
        // timestamp is split into a date part and a time part by two different utilities.
        if (TextUtils.isEmpty(item.getAppointmentTime())) {
            viewHolder.item_sort_order_time_date.setText("未");
            viewHolder.item_sort_order_time_hour.setText("预约");
        } else {
            viewHolder.item_sort_order_time_date.setText(TimeFormatUtil.mouthFormat(item.getAppointmentTime()));
            viewHolder.item_sort_order_time_hour.setText(DateUtils.getTime(item.getAppointmentTime()));
        }

        viewHolder.item_sort_order_type.setText(item.getFwlx());
        viewHolder.item_sort_order_user_address.setText(item.getXxdz());

        // Only values that StringUtils.isPhone accepts are masked; any other number is shown
        // unchanged, and a null number leaves the view empty.
        if (item.getSjhm() != null && StringUtils.isPhone(item.getSjhm())) {
            viewHolder.item_sort_order_user_phone.setText(CommonUtils.replacePhoneByMaskString(item.getSjhm()));
        } else {
            viewHolder.item_sort_order_user_phone.setText(item.getSjhm());
        }

        viewHolder.item_sort_order_user_name.setText(item.getKhxm());

        // Because row views are recycled, both buttons are reset to hidden on every bind and each
        // status case below reveals only the button the user may use; without this reset a button
        // shown for an earlier order would remain on the new row.
        viewHolder.item_sort_left_bt.setTag(item);
        viewHolder.item_sort_right_bt.setTag(item);
        viewHolder.item_sort_left_bt.setVisibility(View.GONE);
        viewHolder.item_sort_right_bt.setVisibility(View.GONE);
        viewHolder.item_sort_left_bt.setOnClickListener(leftClick);
        viewHolder.item_sort_right_bt.setOnClickListener(rightClick);
        viewHolder.item_sort_follow.setTag(item);
        // StrUtil.getSourceIcon turns the record's getPgly value into a drawable resource id,
        // which is set on every bind so recycled rows never keep an older icon.
        int drawableId = StrUtil.getSourceIcon(item.getPgly());
        viewHolder.item_sort_order_source_icon.setImageResource(drawableId);

        // The bottom line starts hidden and each case below shows it together with a button, so
        // the line appears exactly when a button is visible.
        viewHolder.item_sort_order_bottom_line.setVisibility(View.GONE);
        // Status picks the state label, its colour, the visible button and the time block's shadow
        // style: status 0 uses buildColor36 and every other status uses buildColor8D. A button
        // appears only when the user's login model grants the matching flag, isCanjd for 0,
        // isCanpd for 1 and hasGong for 3.
        switch (item.getStatus()) {
            case 0:// 待接单
                if (SingleInstanceModel.getInstance().getLoginResponseModel().isCanjd()) {
                    viewHolder.item_sort_right_bt.setVisibility(View.VISIBLE);
                    viewHolder.item_sort_order_bottom_line.setVisibility(View.VISIBLE);
                }
                viewHolder.item_sort_right_bt.setText("接单");
                viewHolder.item_sort_order_state.setText("待接单");
                viewHolder.item_sort_order_state.setTextColor(viewHolder.item_sort_order_state.getResources().getColor(R.color.color_D55250));
                ShadowHelper.setShadowBgForView(viewHolder.item_sort_order_time, viewHolder.buildColor36);
                break;
            case 1:// 待派单
                if (SingleInstanceModel.getInstance().getLoginResponseModel().isCanpd()) {
                    viewHolder.item_sort_right_bt.setVisibility(View.VISIBLE);
                    viewHolder.item_sort_right_bt.setText("派单");
                    viewHolder.item_sort_order_bottom_line.setVisibility(View.VISIBLE);
                }
                viewHolder.item_sort_order_state.setText("待派单");
                viewHolder.item_sort_order_state.setTextColor(viewHolder.item_sort_order_state.getResources().getColor(R.color.color_FFAF25));
                ShadowHelper.setShadowBgForView(viewHolder.item_sort_order_time, viewHolder.buildColor8D);
                break;
            case 2:// 待预约
                viewHolder.item_sort_order_state.setText("待预约");
                viewHolder.item_sort_order_bottom_line.setVisibility(View.GONE);
                viewHolder.item_sort_order_state.setTextColor(viewHolder.item_sort_order_state.getResources().getColor(R.color.color_FFAF25));
                ShadowHelper.setShadowBgForView(viewHolder.item_sort_order_time, viewHolder.buildColor8D);
                break;
            case 3:// 处理中
                if (SingleInstanceModel.getInstance().getLoginResponseModel().hasGong()) {
                    viewHolder.item_sort_left_bt.setVisibility(View.VISIBLE);
                    viewHolder.item_sort_left_bt.setText("改约");
                    viewHolder.item_sort_order_bottom_line.setVisibility(View.VISIBLE);
                }
                viewHolder.item_sort_order_state.setText("处理中");
                viewHolder.item_sort_order_state.setTextColor(viewHolder.item_sort_order_state.getResources().getColor(R.color.color_FFAF25));
                ShadowHelper.setShadowBgForView(viewHolder.item_sort_order_time, viewHolder.buildColor8D);
                break;
            // Statuses 4, 5, 7, 8 and any other value share colour color_4db580 and the
            // buildColor8D background and never show a button; only the label text differs.
            default:
                viewHolder.item_sort_order_bottom_line.setVisibility(View.GONE);
                // Inner switch covers the remaining statuses; any unlisted value, such as 6,
                // shows an empty state text.
                switch (item.getStatus()) {
                    case 4:// 完成
                        viewHolder.item_sort_order_state.setText("已完成");
                        break;
                    case 7:// 申请作废 待审批
                        viewHolder.item_sort_order_state.setText("申请作废审批中");
                        break;
                    case 8:// 已作废
                        viewHolder.item_sort_order_state.setText("已作废");
                        break;
                    case 5:
                        viewHolder.item_sort_order_state.setText("申请转移审批中");
                        break;
                    default:
                        viewHolder.item_sort_order_state.setText("");
                        break;
                }
                viewHolder.item_sort_order_state.setTextColor(viewHolder.item_sort_order_state.getResources().getColor(R.color.color_4db580));
                ShadowHelper.setShadowBgForView(viewHolder.item_sort_order_time, viewHolder.buildColor8D);
                break;
        }

        // A value of 20, for example, keeps the current left, top and right margins and sets only
        // the bottom margin to 20 px. The cast to RecyclerView.LayoutParams holds only while
        // item_order_layout is the row's root view, since only a direct RecyclerView child carries
        // those params.
        if (marginBottom != 0) {
            ViewGroup.MarginLayoutParams params = ((RecyclerView.LayoutParams) viewHolder.item_order_layout.getLayoutParams());
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, marginBottom);
            viewHolder.item_order_layout.setLayoutParams(params);
        }

        // A new listener is made on each bind so it captures this row's item; mListener is checked
        // because the adapter can be built without one.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onListFragmentInteraction(item);
                }
            }
        });
    }

    /**
     * Looks up every row view once per created holder and prepares the two shadow styles that
     * onBindViewHolder applies to the time block, so binding does no view lookups of its own.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView item_sort_order_time_date;
        public final TextView item_sort_order_time_hour;
        public final TextView item_sort_order_user_name;
        public final TextView item_sort_order_user_phone;
        public final TextView item_sort_order_state;
        public final TextView item_sort_order_user_address;
        public final TextView item_sort_order_distance;
        public final TextView item_sort_order_type;
        public final TextView item_sort_left_bt;
        public final TextView item_sort_right_bt;
        public final TextView item_sort_follow;
        public final ImageView item_sort_order_user_address_icon;
        public final ImageView item_sort_order_user_phone_icon;
        public final RelativeLayout item_sort_order_time;
        public final ImageView item_sort_order_source_icon;
        public final TextView item_sort_order_bottom_line;
        public final ConstraintLayout item_order_layout;
        /**
         * Row context, kept for reading dimension resources when the shadow styles are built.
         */
        public final Context mContext;

        /**
         * Both styles use the same shadow radius and corner radius and differ only in their shadow
         * colour and gradient colours. Each holder builds its own pair of builders.
         */
        public final ShadowConfig.Builder buildColor8D;
        public final ShadowConfig.Builder buildColor36;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            mContext = view.getContext();
            item_sort_order_time_date = (TextView) view.findViewById(R.id.item_sort_order_time_date);
            item_sort_order_time_hour = (TextView) view.findViewById(R.id.item_sort_order_time_hour);
            item_sort_order_user_name = (TextView) view.findViewById(R.id.item_sort_order_user_name);
            item_sort_order_user_phone = (TextView) view.findViewById(R.id.item_sort_order_user_phone);
            item_sort_order_user_address = (TextView) view.findViewById(R.id.item_sort_order_user_address);
            item_sort_order_time = (RelativeLayout) view.findViewById(R.id.item_sort_order_time);
            item_sort_order_type = (TextView) view.findViewById(R.id.item_sort_order_type);
            item_sort_order_state = (TextView) view.findViewById(R.id.item_sort_order_state);
            item_sort_follow = (TextView) view.findViewById(R.id.item_sort_follow);
            item_sort_order_distance = (TextView) view.findViewById(R.id.item_sort_order_distance);
            item_sort_order_user_address_icon = (ImageView) view.findViewById(R.id.item_sort_order_user_address_icon);
            item_sort_order_user_phone_icon = (ImageView) view.findViewById(R.id.item_sort_order_user_phone_icon);
            item_sort_left_bt = (TextView) view.findViewById(R.id.item_sort_left_bt);
            item_sort_right_bt = (TextView) view.findViewById(R.id.item_sort_right_bt);
            item_order_layout = (ConstraintLayout) view.findViewById(R.id.item_order_layout);
            item_sort_order_source_icon = (ImageView) view.findViewById(R.id.item_sort_order_source_icon);
            item_sort_order_bottom_line = (TextView) view.findViewById(R.id.item_sort_order_bottom_line);

            ShadowConfig.Builder builder36 = new ShadowConfig.Builder();
            builder36.setShadowColor(Color.parseColor("#FFED3A36"));
            // getDimension returns pixels as a float, and the int cast drops any fraction, so 2.75
            // px becomes 2.
            builder36.setShadowRadius((int) mContext.getResources().getDimension(R.dimen.dp_1));
            builder36.setGradientColorArray(new int[]{Color.parseColor("#FFEF7C4E"), Color.parseColor("#FFED5F35")});// 线性渐变
            builder36.setRadius((int) mContext.getResources().getDimension(R.dimen.dp_57)); // 设置横向圆角
            buildColor36 = builder36;

            ShadowConfig.Builder builder8D = new ShadowConfig.Builder();
            builder8D.setShadowColor(Color.parseColor("#FF5ADE8D"));
            builder8D.setShadowRadius((int) mContext.getResources().getDimension(R.dimen.dp_1));
            builder8D.setGradientColorArray(new int[]{Color.parseColor("#FF49D27A"), Color.parseColor("#FF1FC65E")});// 线性渐变
            builder8D.setRadius((int) mContext.getResources().getDimension(R.dimen.dp_57)); // 设置横向圆角
            buildColor8D = builder8D;
        }
    }

    /**
     * Rows already bound keep the old margin until they are bound again.
     */
    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setLeftClick(View.OnClickListener leftClick) {
        this.leftClick = leftClick;
    }

    /**
     * A null handler leaves both kinds of button without a click listener on later binds.
     */
    public void setRightClick(View.OnClickListener rightClick) {
        this.rightClick = rightClick;
    }

    /**
     * Read only in onCreateViewHolder, so holders that already exist keep the layout they were
     * inflated with; setting 0 restores the default layout.
     */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}

/*
 * Binds the operation records of a work order as a timeline whose rows are inflated from
 * item_order_process_detail. Each record's numeric operation type picks the step label, and its
 * finish flag picks the finished or unfinished look. The last record in the list hides the
 * connecting line and the message views. Each finish branch sets the selected flags, the state
 * text visibility and the background, so holders reused across rows take on the new record's
 * state.
 */
package com.zennolor.panasonicworkorder.order.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.DateUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.OrderRecordResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class ProcessRecyclerViewAdapter extends RecycleAdapter<ProcessRecyclerViewAdapter.ViewHolder> {

    public ProcessRecyclerViewAdapter(List<RecycleItemModel> list, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(list, listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // Items are cast to the response's DataBean type, so the list must hold only records of
        // that type.
        OrderRecordResponse.DataBeanX.DataBean item = (OrderRecordResponse.DataBeanX.DataBean) getData().get(i);
        ViewHolder myholder = (ViewHolder) holder;
        myholder.mItem = item;

        // Maps operation types 0 to 10 to labels for accept, dispatch, appointment, reschedule,
        // complete, transfer, void, cancel, change, confirm and arrival. For example, type 3 shows
        // 改约 (reschedule). Other values set no label here.
        switch (item.getOperationType()) {
            case 0:
                myholder.process_name.setText("接单");
                break;
            case 1:
                myholder.process_name.setText("派单");
                break;
            case 2:
                myholder.process_name.setText("预约");
                break;
            case 3:
                myholder.process_name.setText("改约");
                break;
            case 4:
                myholder.process_name.setText("完成");
                break;
            case 5:
                myholder.process_name.setText("转移");
                break;
            case 6:
                myholder.process_name.setText("作废");
                break;
            case 7:
                myholder.process_name.setText("取消");
                break;
            case 8:
                myholder.process_name.setText("变更");
                break;
            case 9:
                myholder.process_name.setText("确认");
                break;
            case 10:
                myholder.process_name.setText("到达");
                break;

        }
        // The last record closes the timeline. In a list of four records, only position 3 takes
        // this branch.
        if (i == getData().size() - 1) {
            // Unfinished steps hide the state text and use the unfinished background; the finished
            // branch shows it again on a reused holder.
            if (!item.isFinish()) {
                // The background is loaded from process_item_unfinish or process_item_finish
                // through the holder's context on every bind.
                myholder.process_name.setBackground(myholder.mView.getContext().getResources().getDrawable(R.drawable.process_item_unfinish));
                myholder.order_process_detail_name.setText(item.getUserName());
                myholder.order_process_state_icon.setSelected(false);
                myholder.order_process_detail_state.setSelected(false);
                myholder.order_process_detail_state.setVisibility(View.GONE);
                myholder.process_name.setSelected(false);
            } else {
                myholder.process_name.setBackground(myholder.mView.getContext().getResources().getDrawable(R.drawable.process_item_finish));
                myholder.order_process_detail_name.setText(item.getUserName());
                myholder.order_process_state_icon.setSelected(true);
                myholder.process_name.setSelected(true);
                // Shows 完成 (complete) as the state text, selected like the icon and the name.
                myholder.order_process_detail_state.setText("完成");
                myholder.order_process_detail_state.setVisibility(View.VISIBLE);
                myholder.order_process_detail_state.setSelected(true);
            }
            // Hidden for both finish states of the last row; the else branch below shows them
            // again if that holder is reused for an earlier row.
            myholder.order_process_detail_line.setVisibility(View.GONE);
            myholder.order_process_detail_message.setVisibility(View.GONE);
        } else {
            // Same finish handling as the last row, but the line and message stay visible because
            // more records follow.
            if (!item.isFinish()) {
                myholder.order_process_state_icon.setSelected(false);
                myholder.process_name.setBackground(myholder.mView.getContext().getResources().getDrawable(R.drawable.process_item_unfinish));
                myholder.order_process_detail_state.setVisibility(View.GONE);
                myholder.order_process_detail_name.setText(item.getUserName());
                myholder.order_process_detail_line.setVisibility(View.VISIBLE);
                myholder.order_process_detail_message.setVisibility(View.VISIBLE);
                myholder.process_name.setSelected(false);
                myholder.order_process_detail_state.setSelected(false);
            } else {
                myholder.order_process_state_icon.setSelected(true);
                myholder.process_name.setBackground(myholder.mView.getContext().getResources().getDrawable(R.drawable.process_item_finish));
                myholder.order_process_detail_state.setText("完成");
                myholder.order_process_detail_state.setVisibility(View.VISIBLE);
                myholder.order_process_detail_name.setText(item.getUserName());
                myholder.order_process_detail_line.setVisibility(View.VISIBLE);
                myholder.order_process_detail_message.setVisibility(View.VISIBLE);
                myholder.process_name.setSelected(true);
                myholder.order_process_detail_state.setSelected(true);
            }
        }


        // Runs for every row whatever its position or finish state, formatting the record's
        // createTime with DateUtils.getFormatDateNoYear.
        myholder.order_process_detail_time.setText(DateUtils.getFormatDateNoYear(item.getCreateTime()));
    }

    /**
     * Caches the timeline row's views. The state icon is private, but the adapter can still reach
     * it because the holder is an inner class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView process_name;
        public final TextView order_process_detail_name;
        public final TextView order_process_detail_line;
        public final TextView order_process_detail_time;
        public final TextView order_process_detail_message;
        public final TextView order_process_detail_state;
        private final ImageView order_process_state_icon;
        public com.zennolor.panasonicworkorder.api.response.OrderRecordResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            process_name = view.findViewById(R.id.process_name);
            order_process_detail_name = view.findViewById(R.id.order_process_detail_name);
            order_process_detail_line = view.findViewById(R.id.order_process_detail_line);
            order_process_detail_time = view.findViewById(R.id.order_process_detail_time);
            order_process_detail_message = view.findViewById(R.id.order_process_detail_message);
            order_process_state_icon = view.findViewById(R.id.order_process_state_icon);
            order_process_detail_state = view.findViewById(R.id.order_process_detail_state);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order_process_detail, viewGroup, false);
        return new ViewHolder(view);
    }
}

/*
 * Shows insurance records, each an InsuranceResponse.DataBean, in rows inflated from
 * item_guarantee. onBindViewHolder copies eight string fields straight into the matching TextViews
 * with no formatting, and the ViewHolder looks up those views once, when the row is created.
 */
package com.zennolor.panasonicworkorder.my.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.InsuranceResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

/**
 * Adapter that displays insurance (guarantee) records.
 */
public class GuaranteeRecyclerViewAdapter extends RecycleAdapter<GuaranteeRecyclerViewAdapter.ViewHolder> {


    /**
     * Every item must be an InsuranceResponse.DataBean, because binding casts each one to that
     * type.
     */
    public GuaranteeRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    /**
     * All eight fields are written on every bind, so a recycled row never keeps text from an
     * earlier record.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        InsuranceResponse.DataBean item = (InsuranceResponse.DataBean) getData().get(position);
        final ViewHolder holder = (ViewHolder)holder1;
        holder.mItem = item;
        holder.item_guarantee_type.setText(item.getCppl());
        holder.item_guarantee_model.setText(item.getCplx());
        holder.item_guarantee_product_type.setText(item.getCpxh());
        holder.item_guarantee_name.setText(item.getKhxm());
        holder.item_guarantee_time.setText(item.getBxjzrq());
        holder.item_guarantee_pay_state.setText(item.getZfzt());
        holder.item_guarantee_state.setText(item.getTbbz());
        // The remark is the only field checked first: an empty or null bz is shown as an empty
        // string, while every other field goes to the view exactly as returned.
        holder.item_guarantee_mark.setText(TextUtils.isEmpty(item.getBz())?"" : item.getBz());
    }

    /**
     * viewType is ignored, so all rows share the item_guarantee layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guarantee, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the eight text views of one row, found once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView item_guarantee_type;
        public final TextView item_guarantee_model;
        public final TextView item_guarantee_product_type;
        public final TextView item_guarantee_name;
        public final TextView item_guarantee_time;
        public final TextView item_guarantee_pay_state;
        public final TextView item_guarantee_state;
        public final TextView item_guarantee_mark;
        /**
         * Reassigned on every bind to the record the row currently shows.
         */
        public InsuranceResponse.DataBean mItem;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_guarantee_type = (TextView) view.findViewById(R.id.item_guarantee_type);
            item_guarantee_model = (TextView) view.findViewById(R.id.item_guarantee_model);
            item_guarantee_product_type = (TextView) view.findViewById(R.id.item_guarantee_product_type);
            item_guarantee_name = (TextView) view.findViewById(R.id.item_guarantee_name);
            item_guarantee_time = (TextView) view.findViewById(R.id.item_guarantee_time);
            item_guarantee_pay_state = (TextView) view.findViewById(R.id.item_guarantee_pay_state);
            item_guarantee_state = (TextView) view.findViewById(R.id.item_guarantee_state);
            item_guarantee_mark = (TextView) view.findViewById(R.id.item_guarantee_mark);
        }
    }
}

/*
 * Binds engineer entries (FindHadAuthUserResponse.DataBean) into list rows that show the name, a
 * circular avatar, the pending order count and a status label with its icon and background.
 * Binding also writes the row position into the bean. A click passes the bound bean to the
 * fragment listener. The status is chosen from isTakeOrder first and is then overridden to busy by
 * the order counts.
 */
package com.zennolor.panasonicworkorder.order.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.FindHadAuthUserResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;

/**
 * 工程师列表的适配器
 */
public class EngineerRecyclerViewAdapter extends RecycleAdapter<EngineerRecyclerViewAdapter.ViewHolder> {

    public EngineerRecyclerViewAdapter(List<RecycleItemModel> list, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(list, listener);
    }

    @Override
    public EngineerRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engineer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        final FindHadAuthUserResponse.DataBean bean = (FindHadAuthUserResponse.DataBean) getData().get(position);
        final ViewHolder holder = (ViewHolder) recyclerViewHolder;
        holder.mItem = bean;
        holder.item_engineer_name.setText(bean.getName());
        // isTakeOrder 0 gives the idle label, the finish icon and the selector background. 1 gives
        // the not-taking label and the not-in-use background. Any other value sets none of these,
        // so a recycled holder keeps the status views from its previous bind.
        if (bean.getIsTakeOrder() == 0) {
            //空闲
            holder.item_engineer_status.setText("空闲");
            holder.mView.setBackgroundColor(holder.mView.getResources().getColor(R.color.color_0A3678FF));
            holder.item_engineer_status_icon.setImageResource(R.mipmap.process_finish);
            holder.mView.setBackgroundResource(R.drawable.pop_shape_button_selector);
        } else if (bean.getIsTakeOrder() == 1) {
            //不接单

            holder.item_engineer_status.setText("暂不接单");
            holder.mView.setBackgroundResource(R.drawable.pop_shape_button_not_use);
            holder.item_engineer_status_icon.setImageResource(R.mipmap.not_take_order);
        }
        // Shows orderCount as the pending count, converted to text by concatenating it with an
        // empty string.
        holder.item_engineer_undo_count.setText(bean.getOrderCount() + "");

        //忙碌
        if (bean.getBusyOrderCount() < bean.getOrderCount()) {
            holder.item_engineer_status.setText("忙碌");
            holder.item_engineer_status_icon.setImageResource(R.mipmap.process_unfinish);
        }

        // Selection is set from the bean on every bind, so a recycled row never keeps another
        // engineer's selected state.
        holder.item_engineer_layout.setSelected(bean.isSelect());
        // The bean carries its current row position, so whoever receives it on click can read that
        // position.
        holder.mItem.setPosition(position);

        // The avatar URL is a fixed base plus the bean's icon path. It is cropped to a circle, and
        // default_head is shown until the image loads.
        RequestBuilder iconRequest = Glide.with(holder.item_engineer_icon.getContext()).load("https://workorder.example/img"+bean.getIcon()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation()));
        ((RequestBuilder) iconRequest.placeholder(R.mipmap.default_head))
                .into(holder.item_engineer_icon);
        // If no listener was supplied, clicks do nothing.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }



    /**
     * Caches the row's child views so binding does not repeat findViewById; mItem is replaced on
     * each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView item_engineer_icon;
        public final TextView item_engineer_name;
        public final TextView item_engineer_undo_count;
        public final TextView item_engineer_status;
        public final TextView item_engineer_distance;
        public final ImageView item_engineer_status_icon;
        public final ConstraintLayout item_engineer_layout;
        public FindHadAuthUserResponse.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_engineer_icon = (ImageView) view.findViewById(R.id.item_engineer_icon);
            item_engineer_name = (TextView) view.findViewById(R.id.item_engineer_name);
            item_engineer_undo_count = (TextView) view.findViewById(R.id.item_engineer_undo_count);
            item_engineer_status = (TextView) view.findViewById(R.id.item_engineer_status);
            item_engineer_status_icon = (ImageView) view.findViewById(R.id.item_engineer_status_icon);
            item_engineer_distance = (TextView) view.findViewById(R.id.item_engineer_distance);
            item_engineer_layout = (ConstraintLayout) view.findViewById(R.id.item_engineer_layout);

        }

    }
}

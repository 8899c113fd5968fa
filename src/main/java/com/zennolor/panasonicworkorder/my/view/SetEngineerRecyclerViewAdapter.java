/*
 * Builds engineer rows from AllEngineerResponse beans. Each row shows the name, the take-order
 * state with matching text, icon and background, the count of unfinished orders, and a circular
 * avatar loaded with Glide over a default placeholder. The holder keeps the bound bean in mItem,
 * and a tap passes that bean to the listener given at construction.
 */
package com.zennolor.panasonicworkorder.my.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.AllEngineerResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

/**
 * Engineers with their take-order flag, for the take-order settings screen; a tap on a row hands
 * the engineer to the listener, which flips the flag.
 */
public class SetEngineerRecyclerViewAdapter extends RecycleAdapter<SetEngineerRecyclerViewAdapter.ViewHolder> {

    /**
     * Each item must be an AllEngineerResponse.DataBean, since binding casts to that type.
     */
    public SetEngineerRecyclerViewAdapter(List<RecycleItemModel> list, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        // The listener may be null, and the click handler checks for that before each call.
        super(list, listener);
    }

    @Override
    public SetEngineerRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engineer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        // The bean is stored in the holder so the click listener made during this bind reports the
        // bean now shown, even after the holder is recycled.
        final AllEngineerResponse.DataBean bean = (AllEngineerResponse.DataBean) getData().get(position);
        final ViewHolder holder = (ViewHolder) recyclerViewHolder;
        holder.mItem = bean;
        holder.item_engineer_name.setText(bean.getName());
        // 0 takes orders, any other value does not.
        if (bean.getIsTakeOrder() == 0) {
            holder.item_engineer_status.setText("接单");
            holder.item_engineer_status_icon.setImageResource(R.mipmap.process_finish);
            // Text, icon and background are set in both branches, so a recycled row never keeps
            // the previous engineer's look.
            holder.mView.setBackgroundResource(R.drawable.pop_shape_button_selector);
        } else {
            holder.item_engineer_status.setText("暂不接单");
            holder.item_engineer_status_icon.setImageResource(R.mipmap.not_take_order);
            holder.mView.setBackgroundResource(R.drawable.pop_shape_button_not_use);
        }
        // orderCount arrives untyped (a JSON number reads as a Double), so it is shown as a whole
        // number, and as 0 when absent.
        Object orderCount = bean.getOrderCount();
        // Worked values: 3.0 shows "3", 2.7 shows "2" because intValue truncates, and null or a
        // string shows "0".
        holder.item_engineer_undo_count.setText(orderCount instanceof Number
                ? String.valueOf(((Number) orderCount).intValue()) : "0");

        // The icon path is appended directly to the base URL, as in EngineerRecyclerViewAdapter.
        Glide.with(holder.item_engineer_icon.getContext())
                .load("https://workorder.example/img" + bean.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.default_head)
                .into(holder.item_engineer_icon);
        // A new listener is set on every bind. It reads mItem at click time, which is the same
        // object as bean after this bind.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is inherited from RecycleAdapter and comes from the constructor
                // argument, which may be null.
                if (null != mListener) {
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    /**
     * Finds each view once at inflation. mItem is the only mutable field, and it is replaced on
     * each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView item_engineer_icon;
        public final TextView item_engineer_name;
        public final TextView item_engineer_undo_count;
        public final TextView item_engineer_status;
        public final ImageView item_engineer_status_icon;
        public final ConstraintLayout item_engineer_layout;
        public AllEngineerResponse.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_engineer_icon = (ImageView) view.findViewById(R.id.item_engineer_icon);
            item_engineer_name = (TextView) view.findViewById(R.id.item_engineer_name);
            item_engineer_undo_count = (TextView) view.findViewById(R.id.item_engineer_undo_count);
            item_engineer_status = (TextView) view.findViewById(R.id.item_engineer_status);
            item_engineer_status_icon = (ImageView) view.findViewById(R.id.item_engineer_status_icon);
            item_engineer_layout = (ConstraintLayout) view.findViewById(R.id.item_engineer_layout);
        }
    }
}

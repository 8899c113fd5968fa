/*
 * Binds product fault records into item_hitch rows of a RecyclerView and forwards row taps to the
 * list listener. onCreateViewHolder inflates a row, and its ViewHolder looks up the six text views
 * once. onBindViewHolder then casts the item at each position to
 * ProductFaultResponse.DataBeanX.DataBean, fills the text views and keeps the record on the
 * holder. The data list must therefore hold only such records, or the cast fails during binding.
 */
package com.zennolor.panasonicworkorder.home.hitch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.ProductFaultResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class HitchRecyclerViewAdapter extends RecycleAdapter<HitchRecyclerViewAdapter.ViewHolder> {

    public HitchRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ProductFaultResponse.DataBeanX.DataBean dummyItem = (ProductFaultResponse.DataBeanX.DataBean) getData().get(position);
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Keeping the record on the holder lets the click listener report the item the recycled
        // row shows now, not the one it was first bound to.
        holder.mItem = dummyItem;
        holder.item_hitch_content.setText(dummyItem.getFaultName());
        holder.item_hitch_check_content.setText(dummyItem.getDetectionContent());
        holder.item_hitch_product_type.setText(dummyItem.getSuitableProduct());
        holder.item_hitch_method.setText(dummyItem.getSolution());
        holder.item_hitch_cause.setText(dummyItem.getFaultReason());
        // The phenomenon view shows the fault code.
        holder.item_hitch_phenomenon.setText(dummyItem.getFaultCode());

        // A fresh listener is set on every bind and replaces the one from the row's previous item.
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hitch, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row's views so binding does not repeat findViewById for each item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView item_hitch_phenomenon;
        public final TextView item_hitch_cause;
        public final TextView item_hitch_method;
        public final TextView item_hitch_check_content;
        public final TextView item_hitch_content;
        public final TextView item_hitch_product_type;
        public ProductFaultResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_hitch_phenomenon = (TextView) view.findViewById(R.id.item_hitch_phenomenon);
            item_hitch_content = (TextView) view.findViewById(R.id.item_hitch_content);
            item_hitch_check_content = (TextView) view.findViewById(R.id.item_hitch_check_content);
            item_hitch_method = (TextView) view.findViewById(R.id.item_hitch_method);
            item_hitch_product_type = (TextView) view.findViewById(R.id.item_hitch_product_type);
            item_hitch_cause = (TextView) view.findViewById(R.id.item_hitch_cause);
        }
    }
}

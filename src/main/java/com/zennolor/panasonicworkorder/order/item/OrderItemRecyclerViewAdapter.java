/*
 * Binds selectable list items to rows that show the title and mark the selected row on both the
 * icon and its container. Tapping a row hands its item to the listener given at construction,
 * which in ItemListActivity updates the selection and asks for a redraw. The rows come from
 * getData() in RecycleAdapter, so every entry must implement IItemData.
 */
package com.zennolor.panasonicworkorder.order.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class OrderItemRecyclerViewAdapter extends RecycleAdapter<OrderItemRecyclerViewAdapter.ViewHolder> {


    public OrderItemRecyclerViewAdapter(List<RecycleItemModel> itemModels,
                                        RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(itemModels, listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast throws if the data list holds an item that is not an IItemData.
        IItemData itemData = (IItemData) getData().get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mItem = itemData;
        viewHolder.item_title.setText(itemData.getTitle());
        // Sets the selection again on every bind, because recycled holders would otherwise keep
        // the state of the row they showed before.
        viewHolder.item_inventory_icon.setSelected(itemData.isSelect());
        viewHolder.item_inventory_layout.setSelected(itemData.isSelect());
        // A new listener is set on each bind. It reads viewHolder.mItem at click time, so it
        // always reports the item currently bound to that row.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the listener that an item has been selected.
                    mListener.onListFragmentInteraction(viewHolder.mItem);
                }
            }
        });
    }


    /**
     * Caches the row's view lookups so that binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ConstraintLayout item_inventory_layout;
        public final ImageView item_inventory_icon;
        public final TextView item_title;
        /**
         * Changed on every bind to the item this row currently shows.
         */
        public IItemData mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_inventory_layout = view.findViewById(R.id.item_inventory_layout);
            item_inventory_icon = view.findViewById(R.id.item_inventory_icon);
            item_title = view.findViewById(R.id.item_title);
        }
    }
}

/*
 * Renders inventory result beans as rows that show cpxh and bjmc, with an icon and background that
 * follow each bean's select flag. Unlike the shop adapter, it keeps no selection logic itself. A
 * row click passes the bound bean to the listener, and InventoryListActivity updates the flags and
 * calls notifyDataSetChanged, after which rebinding shows the new selection.
 */
package com.zennolor.panasonicworkorder.home.inventory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.InventoryListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class InventoryRecyclerViewAdapter extends RecycleAdapter<InventoryRecyclerViewAdapter.ViewHolder> {

    public InventoryRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inventory, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Assumes every item is an InventoryListResponse.DataBeanX.DataBean, as passed on from the
        // search results by InventoryActivity.
        final InventoryListResponse.DataBeanX.DataBean dummyItem = (InventoryListResponse.DataBeanX.DataBean) getData().get(position);
        final ViewHolder holder1 = (ViewHolder) holder;
        holder1.mItem = dummyItem;

        holder1.item_inventory_name.setText(dummyItem.getCpxh());
        holder1.item_inventory_num.setText(dummyItem.getBjmc());
        // The icon and layout selected states are both reset on every bind; otherwise recycled
        // holders would keep the highlight of a row they showed earlier.
        holder1.item_inventory_icon.setSelected(dummyItem.isSelect());
        holder1.item_inventory_layout.setSelected(dummyItem.isSelect());

        holder1.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes holder1.mItem, which is refreshed on every bind, so the listener gets
                    // the bean this recycled view currently shows, not the one it was first
                    // created for.
                    mListener.onListFragmentInteraction(holder1.mItem);
                }
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ConstraintLayout item_inventory_layout;
        public final ImageView item_inventory_icon;
        public final TextView item_inventory_name;
        public final TextView item_inventory_num;
        public InventoryListResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            item_inventory_layout = view.findViewById(R.id.item_inventory_layout);
            item_inventory_icon = view.findViewById(R.id.item_inventory_icon);
            item_inventory_name = view.findViewById(R.id.item_inventory_name);
            item_inventory_num = view.findViewById(R.id.item_inventory_num);


        }
    }
}

/*
 * Binds a list of ProductModel entries, each row showing the machine code and the chosen product
 * type, series and model number. An edit tap reports the row's product to the fragment listener.
 * The row position is written back into the model on each bind, so the receiver of that product
 * can tell which row it came from.
 */
package com.zennolor.panasonicworkorder.order.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.model.ProductModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class ProductRecyclerViewAdapter extends RecycleAdapter<ProductRecyclerViewAdapter.ViewHolder> {

    public ProductRecyclerViewAdapter(List<RecycleItemModel> list, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(list, listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        ProductModel item = (ProductModel) getData().get(i);
        final ViewHolder myholder = (ViewHolder) holder;
        myholder.mItem = item;
        myholder.item_product_num.setText(item.getMachineCode());
        // getCplx, getCpxl and getCpxh read from the selected type, series and number objects, so
        // those selections must be set before the row is bound.
        myholder.item_product_type.setText(item.getSelectType().getCplx());
        myholder.item_product_series.setText(item.getSelectSeries().getCpxl());
        myholder.item_product_model.setText(item.getSelectNum().getCpxh());
        // Updated on every rebind, so the stored position follows list changes; for the third row
        // it becomes 2.
        myholder.mItem.setPosition(i);

        // A new listener is attached on every bind. It reads myholder.mItem when tapped, so it
        // passes whichever product the holder bound last.
        myholder.item_product_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(myholder.mItem);
                }
            }
        });
    }

    /**
     * Caches the row's views; mItem holds the product bound last and is read by the edit listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView item_product_icon;
        public final TextView item_product_num;
        public final ImageView item_product_edit;
        public final TextView item_product_type;
        public final TextView item_product_series;
        public final TextView item_product_model;
        public ProductModel mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_product_icon = view.findViewById(R.id.item_product_icon);
            item_product_num = view.findViewById(R.id.item_product_num);
            item_product_edit = view.findViewById(R.id.item_product_edit);
            item_product_type = view.findViewById(R.id.item_product_type);
            item_product_series = view.findViewById(R.id.item_product_series);
            item_product_model = view.findViewById(R.id.item_product_model);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_product, viewGroup, false);
        return new ViewHolder(view);
    }
}

/*
 * Binds shop beans to rows that show the shop name and a check icon, and keeps single selection
 * directly on the bean list. A row click clears the select flag on every other bean, flips the
 * clicked bean's flag, and redraws the list, so at most one bean stays selected. Tapping the
 * selected row again deselects it. Because the beans are shared with SelectShopActivity, the flags
 * set here are what its submit check reads.
 */
package com.zennolor.panasonicworkorder.home.inspect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.ServiceShopAccountingInfoResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class ShopRecyclerViewAdapter extends RecycleAdapter<ShopRecyclerViewAdapter.ViewHolder> {

    public ShopRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Assumes every item is a ServiceShopAccountingInfoResponse.DataBean; any other
        // RecycleItemModel in the list would throw ClassCastException here.
        final ServiceShopAccountingInfoResponse.DataBean dummyItem = (ServiceShopAccountingInfoResponse.DataBean) getData().get(position);
        final ViewHolder holder1 = (ViewHolder) holder;
        holder1.mItem = dummyItem;

        holder1.item_shop_name.setText(dummyItem.getFwdmc());
        // Set on every bind because holders are recycled; otherwise a reused row would keep the
        // check of the bean it showed before.
        holder1.item_shop_check.setSelected(dummyItem.isSelect());
        holder1.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener was supplied. Example: with A selected,
                // tapping B clears A and flips B from false to true. Tapping B again leaves A
                // false and flips B back to false, so nothing is selected.
                if (mListener != null) {
                    for (RecycleItemModel shops : getData()) {
                        ServiceShopAccountingInfoResponse.DataBean shop = (ServiceShopAccountingInfoResponse.DataBean) shops;
                        if (shop != dummyItem) {
                            shop.setSelect(false);
                        }
                    }
                    dummyItem.setSelect(!dummyItem.isSelect());

                    holder1.item_shop_check.setSelected(dummyItem.isSelect());

                    // A full refresh is needed because the previously selected row also changed;
                    // updating only this holder's icon would leave the old check showing.
                    notifyDataSetChanged();
                }
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView item_shop_distance;
        public final TextView item_shop_name;
        public final ImageView item_shop_check;
        public ServiceShopAccountingInfoResponse.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            item_shop_distance = view.findViewById(R.id.item_shop_distance);
            item_shop_name = view.findViewById(R.id.item_shop_name);
            item_shop_check = view.findViewById(R.id.item_shop_check);

        }
    }
}

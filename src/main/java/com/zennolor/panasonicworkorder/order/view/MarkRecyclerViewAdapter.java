/*
 * Binds a list of MarkModelContent.Item entries, each row showing the item's title and a yes or no
 * text for its isSelect flag. Rows are inflated from item_mark, and both texts and the color are
 * set on every bind.
 */
package com.zennolor.panasonicworkorder.order.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.model.MarkModelContent;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class MarkRecyclerViewAdapter extends RecycleAdapter<MarkRecyclerViewAdapter.ViewHolder> {

    public MarkRecyclerViewAdapter(List<RecycleItemModel> list, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(list, listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        MarkModelContent.Item item = (MarkModelContent.Item) getData().get(i);
        ViewHolder myholder = (ViewHolder) holder;
        myholder.mark_name.setText(item.title);
        // Shows 是 (yes) when isSelect is true and 否 (no) otherwise. The text color switches with
        // it, to color_E23832 for selected and color_333333 otherwise, so a recycled row never
        // keeps the old item's look.
        myholder.mark_select.setText(item.isSelect ? "是" : "否");
        myholder.mark_select.setTextColor(
                item.isSelect ?
                        myholder.mark_select.getResources().getColor(R.color.color_E23832) :
                        myholder.mark_select.getResources().getColor(R.color.color_333333)
        );
    }

    /**
     * Caches the name and selection text views of one item_mark row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mark_name;
        public final TextView mark_select;
        public MarkModelContent.Item mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mark_name = view.findViewById(R.id.mark_name);
            mark_select = view.findViewById(R.id.mark_select);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_mark, viewGroup, false);
        return new ViewHolder(view);
    }
}

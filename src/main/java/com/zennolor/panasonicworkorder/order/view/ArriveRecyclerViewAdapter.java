/*
 * Shows all arrive location records inside one list item. The adapter's data holds a single
 * ArriveModel whose arrayList carries the records, and binding draws each record as an
 * ArriveLocationView row. refresh replaces the wrapper's records, or creates the wrapper when the
 * data is empty. add appends another page of records to the existing wrapper. Both end with
 * notifyDataSetChanged, so the whole item and all of its rows are rebuilt.
 */
package com.zennolor.panasonicworkorder.order.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.ArriveListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.model.ArriveModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;
import java.util.List;

public class ArriveRecyclerViewAdapter extends RecycleAdapter<ArriveRecyclerViewAdapter.ViewHolder> {

    public ArriveRecyclerViewAdapter(List<RecycleItemModel> list, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(list, listener);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_record, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Requires data to already hold the ArriveModel wrapper; if the data is empty, get(0) throws
     * IndexOutOfBoundsException, so refresh with records must run first.
     */
    @Override
    public void add(List<RecycleItemModel> list) {
        // The next page's records join the one wrapper, which stays the only item.
        ArriveModel dataBean = (ArriveModel) getData().get(0);
        dataBean.arrayList.addAll(list);
        List<ArriveModel> listNew = new ArrayList<>();
        listNew.add(dataBean);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerViewHolder, int position) {
        final ArriveModel dataBean = (ArriveModel) getData().get(position);
        final ViewHolder holder = (ViewHolder) recyclerViewHolder;
        holder.mItem = dataBean;
        // Recycled holders keep their old child rows, so these are cleared before the rows are
        // added again.
        holder.item_location_layout.removeAllViews();

        // Iterates from the last record to the first, so rows appear in reverse order. For
        // example, three records give rows numbered 3, 2 and 1, and only the final row (i == 0,
        // shown as 1) hides its connector line.
        for (int i=dataBean.arrayList.size()-1;i>=0;i--) {
            if (i==0) {
                ArriveLocationView locationView = new ArriveLocationView((ArriveListResponse.DataBeanX.DataBean) dataBean.arrayList.get(i),i+1, true,holder.item_location_layout);
                holder.item_location_layout.addView(locationView.getView());

            } else {
                ArriveLocationView locationView = new ArriveLocationView((ArriveListResponse.DataBeanX.DataBean) dataBean.arrayList.get(i),i+1, false,holder.item_location_layout);
                holder.item_location_layout.addView(locationView.getView());

            }
        }



        // The time text is drawn in red from the color resource, and the text itself comes from
        // the wrapper's time field.
        holder.item_location_time_area.setTextColor(holder.item_location_time_area.getResources().getColor(R.color.color_E23832));
        holder.item_location_time_area.setText(dataBean.time);
    }

    @Override
    public void refresh(List<RecycleItemModel> list) {
        // If a wrapper exists, its list is emptied and refilled in place, even when the new list
        // is empty. If the data is empty, a wrapper is created only for a non-empty list, so an
        // empty first refresh leaves the data empty.
        if (getData() != null && getData().size() > 0) {
            ((ArriveModel) getData().get(0)).arrayList.clear();
            ((ArriveModel) getData().get(0)).arrayList.addAll(list);
        } else if (list != null && list.size() > 0) {
            // The wrapper keeps the passed list object itself, so later add calls append into that
            // same list.
            ArriveModel dataBean = new ArriveModel(list, "");
            List<ArriveModel> listNew = new ArrayList<>();
            listNew.add(dataBean);
            // getData must return a modifiable list, because it is cleared and added to here.
            getData().clear();
            getData().add(dataBean);
        }
        notifyDataSetChanged();
    }


    /**
     * Holds the item's row container and time text; mItem is replaced on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public ArriveModel mItem;
        public final LinearLayout item_location_layout;
        public final TextView item_location_time_area;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_location_time_area = (TextView) view.findViewById(R.id.item_location_time_area);
            item_location_layout = (LinearLayout) view.findViewById(R.id.item_location_layout);
        }

    }
}

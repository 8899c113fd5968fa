/*
 * Binds each sign record to a row that shows its date and one or two location entries built by
 * LocationView. Rows are inflated from one layout, and binding rebuilds the location entries every
 * time instead of reusing them.
 */
package com.zennolor.panasonicworkorder.home.business.location;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.BusinessSignResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class LocationRecyclerViewAdapter extends RecycleAdapter< LocationRecyclerViewAdapter.ViewHolder> {

    public LocationRecyclerViewAdapter(List<RecycleItemModel> list, RecycleViewFragment.OnListFragmentInteractionListener mListener) {
        super(list, mListener);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // Items are cast to the sign record type, so the list must hold only those records.
        final BusinessSignResponse.DataBeanX.DataBean item = (BusinessSignResponse.DataBeanX.DataBean) getData().get(position);

        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mItem = item;

        // Recycled holders still carry the previous item's entries, so they are cleared before new
        // ones are added.
        holder.item_location_layout.removeAllViews();
        // The end entry goes first: a record with an end address shows entry 2 (end) above entry 1
        // (begin); without one it shows entry 1 alone.
        if (!TextUtils.isEmpty(item.getEndAddress())) {
            LocationView locationView = new LocationView(item,2,true,holder.item_location_layout);
            holder.item_location_layout.addView(locationView.getView());
        }
        LocationView locationView = new LocationView(item,1,false,holder.item_location_layout);
        holder.item_location_layout.addView(locationView.getView());
        holder.item_location_time_area.setText(item.getSignDate());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_location_record, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up the row's views once so binding does not repeat the lookups; mItem is the record
     * most recently bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView item_location_time_area;
        public final LinearLayout item_location_layout;
        public BusinessSignResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_location_time_area = (TextView) view.findViewById(R.id.item_location_time_area);
            item_location_layout = (LinearLayout) view.findViewById(R.id.item_location_layout);
        }

    }
}

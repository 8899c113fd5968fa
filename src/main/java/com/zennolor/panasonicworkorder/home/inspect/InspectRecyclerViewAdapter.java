/*
 * Turns each inspection record into an item_inspect row showing a title built from the user name,
 * the visit date, the area, the shop name and a round avatar. Each row forwards taps with its
 * record to the listener given to the constructor, which is the list activity. Every item in the
 * data list must be an InspectListResponse DataBean, because binding casts it without checking.
 */
package com.zennolor.panasonicworkorder.home.inspect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.InspectListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link InspectListResponse.DataBeanX.DataBean}.
 */
public class InspectRecyclerViewAdapter extends RecycleAdapter<InspectRecyclerViewAdapter.ViewHolder> {

    public InspectRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inspect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast, so a list item of any other type throws ClassCastException while
        // binding.
        InspectListResponse.DataBeanX.DataBean model = (InspectListResponse.DataBeanX.DataBean) getData().get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mItem = model;
        // Appends a fixed suffix to the user name to form the row title.
        viewHolder.inspect_item_title.setText(model.getUserName() + "的巡店");
        viewHolder.inspect_item_time.setText(model.getVisitedDate());
        viewHolder.inspect_item_area.setText(model.getArea());
        viewHolder.inspect_item_shop_name.setText(model.getShopName());
        ((RequestBuilder) Glide.with(viewHolder.inspect_item_name.getContext()).load("https://images.example/img" + model.getIcon()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).placeholder(R.mipmap.default_head)).into(viewHolder.inspect_item_name);
        // The listener is set again on each bind and reads mItem at click time, so a recycled row
        // reports the record it now shows.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(viewHolder.mItem);
                }
            }
        });
    }

    /**
     * Caches the row's views, looked up once when the row is inflated. inspect_item_name is the
     * ImageView that receives the avatar, and mItem is the record last bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView inspect_item_title;
        public final TextView inspect_item_time;
        public final TextView inspect_item_shop_name;
        public final TextView inspect_item_area;
        public final ImageView inspect_item_name;
        public InspectListResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            inspect_item_name = view.findViewById(R.id.inspect_item_name);
            inspect_item_title = view.findViewById(R.id.inspect_item_title);
            inspect_item_time = view.findViewById(R.id.inspect_item_time);
            inspect_item_shop_name = view.findViewById(R.id.inspect_item_shop_name);
            inspect_item_area = view.findViewById(R.id.inspect_item_area);
        }
    }
}

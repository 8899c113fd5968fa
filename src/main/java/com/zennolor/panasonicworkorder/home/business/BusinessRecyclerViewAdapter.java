/*
 * Binds trip records to rows of the item_business layout. onCreateViewHolder inflates a row and
 * caches its views in ViewHolder, and onBindViewHolder casts the item at that position to
 * BusinessResponse.DataBeanX.DataBean. It then fills the title, creation date, address, start and
 * end times and a circle-cropped avatar, and forwards taps to the fragment listener. The item list
 * and listener are kept by RecycleAdapter.
 */
package com.zennolor.panasonicworkorder.home.business;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennolor.commons.utils.DateUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.BusinessResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;

public class BusinessRecyclerViewAdapter extends RecycleAdapter<BusinessRecyclerViewAdapter.ViewHolder> {

    public BusinessRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Every item at this position must be a BusinessResponse.DataBeanX.DataBean; any other
        // RecycleItemModel type here throws ClassCastException.
        BusinessResponse.DataBeanX.DataBean datasBean = (BusinessResponse.DataBeanX.DataBean) getData().get(i);
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.mItem = datasBean;
        // The title is the user name followed by a fixed suffix.
        holder.business_item_title.setText(datasBean.getUserName() + "的出差");
        // Only the creation time goes through DateUtils.getDate; the begin and end times are shown
        // as the server sent them.
        holder.business_item_time.setText(DateUtils.getDate(datasBean.getCreateTime()));
        holder.business_item_address.setText(datasBean.getAddress());
        holder.business_item_start_time.setText(datasBean.getBeginTime());
        holder.business_item_end_time.setText(datasBean.getEndTime());
        // Load the avatar with a transformation, falling back to the default head image
        ((RequestBuilder) Glide.with(holder.business_item_name.getContext())
                .load("https://workorder.example/img" + datasBean.getIcon())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .placeholder(R.mipmap.default_head))
                .into(holder.business_item_name);


        // A new listener is set on every bind but reads holder.mItem only when clicked, so a
        // recycled row always reports the item it currently shows.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the listener that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_business, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the row's views once per inflation so binding avoids repeated findViewById lookups;
     * business_item_name is the avatar ImageView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView business_item_name;
        public final TextView business_item_title;
        public final TextView business_item_time;
        public final TextView business_item_address;
        public final TextView business_item_start_time;
        public final TextView business_item_end_time;

        /**
         * Overwritten on every bind and read by the click listener to identify the tapped record.
         */
        public BusinessResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            business_item_name =   view.findViewById(R.id.business_item_name);
            business_item_title =   view.findViewById(R.id.business_item_title);
            business_item_time =   view.findViewById(R.id.business_item_time);
            business_item_address =   view.findViewById(R.id.business_item_address);
            business_item_start_time =   view.findViewById(R.id.business_item_start_time);
            business_item_end_time =   view.findViewById(R.id.business_item_end_time);
        }

    }
}

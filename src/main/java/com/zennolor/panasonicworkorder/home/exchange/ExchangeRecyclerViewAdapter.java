/*
 * Renders exchange list entries into item_exchange rows. Each row shows a title built from the
 * user name, the formatted creation time, the address, the business item, and a circle-cropped
 * avatar loaded with Glide. Tapping a row hands the bound entry to the listener kept by
 * RecycleAdapter, which also holds the data list.
 */
package com.zennolor.panasonicworkorder.home.exchange;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennolor.commons.utils.DateUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.ExchangeListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;

public class ExchangeRecyclerViewAdapter extends RecycleAdapter<ExchangeRecyclerViewAdapter.ViewHolder> {

    public ExchangeRecyclerViewAdapter(List<RecycleItemModel> data, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(data, listener);
    }

    /**
     * viewType is ignored because all rows share one layout. Inflating with attachToRoot false
     * lets RecyclerView attach the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exchange, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder view, int position) {

        // Every element of the data list must be an ExchangeListResponse.DataBeanX.DataBean. Any
        // other RecycleItemModel here throws ClassCastException.
        ExchangeListResponse.DataBeanX.DataBean item = (ExchangeListResponse.DataBeanX.DataBean) getData().get(position);

        final ViewHolder holder = (ViewHolder) view;
        holder.mItem = item;
        // Builds the title by appending a fixed Chinese suffix to the user name.
        holder.exchange_item_title.setText(item.getUserName() + "的业务交流");

        // DateUtils.getDate converts the raw createTime value into display text.
        holder.exchange_item_time.setText(DateUtils.getDate(item.getCreateTime()));
        holder.exchange_item_address.setText(item.getAddress());
        // After setting the business item, the avatar URL is built by appending the icon path to a
        // fixed image base. The image is cropped to a circle, and default_head is shown until it
        // loads.
        holder.exchange_item_type.setText(item.getBizItem());
        ((RequestBuilder) Glide.with(holder.exchange_item_name.getContext())
                .load("https://images.example/img" + item.getIcon())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .placeholder(R.mipmap.default_head))
                .into(holder.exchange_item_name);
        // The listener is set again on every bind and reads holder.mItem only when clicked, so a
        // recycled row reports the entry it currently shows.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are silently dropped when no listener was supplied.
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        /**
         * This field holds the avatar ImageView, despite its name.
         */
        public final ImageView exchange_item_name;
        public final TextView exchange_item_title;
        public final TextView exchange_item_time;
        public final TextView exchange_item_address;
        public final TextView exchange_item_type;

        /**
         * The entry last bound to this row, read by the click listener.
         */
        public ExchangeListResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            exchange_item_name = (ImageView) view.findViewById(R.id.exchange_item_name);
            exchange_item_title = (TextView) view.findViewById(R.id.exchange_item_title);
            exchange_item_time = (TextView) view.findViewById(R.id.exchange_item_time);
            exchange_item_address = (TextView) view.findViewById(R.id.exchange_item_address);
            exchange_item_type = (TextView) view.findViewById(R.id.exchange_item_type);
        }
    }
}

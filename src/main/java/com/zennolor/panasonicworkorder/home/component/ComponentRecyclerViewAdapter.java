/*
 * Binds component items to a card layout: each row shows an image banner plus name, type, number,
 * count and price, and a tap on the row passes the bound item to the list listener. Banner images
 * use GlideImageLoader with rounded views, which also opens the image browser with the item's
 * whole image list when a banner image is tapped.
 */
package com.zennolor.panasonicworkorder.home.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;
import com.youth.banner.Banner;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ComponentModelContent.Item} and makes a call to the
 * specified {@link RecycleViewFragment.OnListFragmentInteractionListener}.
 */
public class ComponentRecyclerViewAdapter extends RecycleAdapter<ComponentRecyclerViewAdapter.ViewHolder> {
    public ComponentRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener mListener) {
        super(items, mListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_component, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        // Every entry in the data list must be a ComponentModelContent.Item, or this cast throws.
        ComponentModelContent.Item item = (ComponentModelContent.Item) getData().get(position);
        

        // Holders always come from onCreateViewHolder, so the cast to this ViewHolder holds.
        final ViewHolder holder = (ViewHolder) holder1;
        holder.mItem = item;
        // A new loader per bind carries this item's images, so a tap opens the browser on the
        // current item rather than one left from a recycled row.
        holder.item_component_banner.setImageLoader(new GlideImageLoader(item.images, true));
        holder.item_component_banner.setImages(item.images);

        // Autoplay is switched off before start, so the banner does not cycle through images by
        // itself.
        holder.item_component_banner.isAutoPlay(false);
        holder.item_component_banner.start();
        holder.item_component_banner.setTag(item.images);


        holder.item_component_name.setText(item.name);
        holder.item_component_type.setText(item.type);
        holder.item_component_num.setText(item.num);
        // Concatenating with an empty string picks the CharSequence overload of setText; an int
        // argument would be read as a resource id.
        holder.item_component_count.setText(item.count+"");
        holder.item_component_price.setText("¥"+item.price);

        // The listener reads holder.mItem at click time, so it reports whatever item the holder
        // holds when tapped.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final Banner item_component_banner;
        public final TextView item_component_name;
        public final TextView item_component_num;
        public final TextView item_component_type;
        public final TextView item_component_count;
        public final TextView item_component_price;
        public ComponentModelContent.Item mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_component_banner = (Banner) mView.findViewById(R.id.item_component_banner);
            item_component_name = (TextView) mView.findViewById(R.id.item_component_name);
            item_component_type = (TextView) mView.findViewById(R.id.item_component_type);
            item_component_num = (TextView) mView.findViewById(R.id.item_component_num);
            item_component_count = (TextView) mView.findViewById(R.id.item_component_count);
            item_component_price = (TextView) mView.findViewById(R.id.item_component_price);

        }

    }
}

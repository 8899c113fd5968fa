/*
 * Renders SearchResultModelContent.Item entries into item_search_result rows, each displaying the
 * entry's content text. Tapping a row passes that entry to the listener held by RecycleAdapter,
 * which also holds the data list.
 */
package com.zennolor.panasonicworkorder.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class SearchResultRecyclerViewAdapter extends RecycleAdapter<SearchResultRecyclerViewAdapter.ViewHolder> {

    public SearchResultRecyclerViewAdapter(List<RecycleItemModel> data, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(data, listener);
    }

    /**
     * viewType is ignored because one layout serves every row. The row is inflated without
     * attaching so RecyclerView attaches it itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_result, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder view, int position) {
         // Every element of the data list must be a SearchResultModelContent.Item. A history item
         // or any other model throws ClassCastException.
         SearchResultModelContent.Item item = ( SearchResultModelContent.Item) getData().get(position);

        final ViewHolder holder = (ViewHolder) view;
        holder.mItem = item;
        holder.item_result.setText(item.content);
        // The listener is reassigned on every bind and reads holder.mItem only when clicked, so
        // recycled rows report the entry they display now.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when no listener was given.
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    /**
     * Caches the result text view once per inflated row, so binding only sets the text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView item_result;
        /**
         * The entry last bound to this row, which the click listener passes on.
         */
        public SearchResultModelContent.Item mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_result = (TextView) view.findViewById(R.id.item_result);
        }
    }
}

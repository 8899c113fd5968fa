/*
 * Renders HistoryModelContent.Item entries into item_search_history rows, each showing the entry's
 * content text. Tapping a row passes that entry to the listener kept by RecycleAdapter, which also
 * holds the data list.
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

public class HistoryRecyclerViewAdapter extends RecycleAdapter<HistoryRecyclerViewAdapter.ViewHolder> {

    public HistoryRecyclerViewAdapter(List<RecycleItemModel> data, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(data, listener);
    }

    /**
     * viewType is ignored because every row uses the same layout. The row is inflated unattached
     * so RecyclerView can attach it.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_history, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder view, int position) {
        // Every element of the data list must be a HistoryModelContent.Item. Any other model type
        // throws ClassCastException.
        HistoryModelContent.Item item = (HistoryModelContent.Item) getData().get(position);

        final ViewHolder holder = (ViewHolder) view;
        holder.mItem = item;
        holder.item_history.setText(item.content);
        // The listener is replaced on each bind and reads holder.mItem at click time, so a
        // recycled row reports its current entry.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener means taps are ignored.
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    /**
     * Finds the text view once per inflated row so binding only assigns text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView item_history;
        /**
         * The entry currently bound to this row, read by the click listener.
         */
        public HistoryModelContent.Item mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_history = (TextView) view.findViewById(R.id.item_history);
        }
    }
}

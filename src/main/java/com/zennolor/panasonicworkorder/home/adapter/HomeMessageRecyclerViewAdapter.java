/*
 * Binds message rows: each entry of the shared data list is cast to a message data bean, and its
 * title, formatted creation time and JSON-encoded content are written into three text views. A row
 * click hands that bean to the list listener. onCreateViewHolder inflates the row layout, and the
 * ViewHolder looks up the three text views once, so binding only has to set text.
 */
package com.zennolor.panasonicworkorder.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.DateUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.MessageListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeMessageRecyclerViewAdapter extends RecycleAdapter<HomeMessageRecyclerViewAdapter.ViewHolder> {


    public HomeMessageRecyclerViewAdapter(List<RecycleItemModel> mValues, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(mValues, listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerViewHolder, int position) {
        // The casts assume every view holder comes from onCreateViewHolder and every entry
        // returned by getData() is a MessageListResponse DataBean; any other RecycleItemModel in
        // the list throws ClassCastException here.
        final ViewHolder holder = (ViewHolder) recyclerViewHolder;
        MessageListResponse.DataBeanX.DataBean dataBean = (MessageListResponse.DataBeanX.DataBean) getData().get(position);
        // The bean is kept on the holder so the click listener below passes the item the row shows
        // now.
        holder.mItem = dataBean;
        // The content view is cleared first, so empty content leaves a recycled row's body blank
        // instead of showing the text of whatever item it showed before.
        holder.home_message_tab_content.setText("");
        if (!android.text.TextUtils.isEmpty(dataBean.getMessageContent())) {
            try {
                // Malformed JSON, or JSON without a "context" key, only logs the exception; the
                // row's content text stays empty.
                JSONObject object = new JSONObject(dataBean.getMessageContent());
                // Only the "context" field of the content JSON is shown; for example, content
                // {"context":"Meeting at 3"} displays Meeting at 3, and any other keys are
                // ignored.
                holder.home_message_tab_content.setText(object.getString("context"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        holder.home_message_tab_title.setText(dataBean.getMessageTitle());
        // The raw creation time is shown only after DateUtils.getTime formats it.
        holder.home_message_tab_time.setText(DateUtils.getTime(dataBean.getCreateTime()));
        // A fresh listener is attached on every bind and replaces the one left from the row's
        // previous item.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_message, parent, false);
        return new HomeMessageRecyclerViewAdapter.ViewHolder(view);
    }


    /**
     * The view lookups run once per inflated row, and the holder is then reused across positions
     * while it scrolls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView home_message_tab_title;
        public final TextView home_message_tab_content;
        public final TextView home_message_tab_time;
        public MessageListResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            this.home_message_tab_title = mView.findViewById(R.id.home_message_tab_title);
            this.home_message_tab_content = mView.findViewById(R.id.home_message_tab_content);
            this.home_message_tab_time = mView.findViewById(R.id.home_message_tab_time);
        }
    }

}

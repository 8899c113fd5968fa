/*
 * Shows push messages as rows reusing the item_message layout. Each row binds the title and the
 * raw content text and passes taps to the list listener. All binding happens in the payload
 * overload of onBindViewHolder, and the plain overload is left empty.
 */
package com.zennolor.panasonicworkorder.message.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.MessageListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class PushRecyclerViewAdapter extends RecycleAdapter<PushRecyclerViewAdapter.ViewHolder> {

    public PushRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    @Override
    public PushRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false);
        return new PushRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position, List payloads) {
        // The cast requires every item in the list to be the list response item type.
        final MessageListResponse.DataBeanX.DataBean messageItem = (MessageListResponse.DataBeanX.DataBean) getData().get(position);
        final ViewHolder holder = (ViewHolder) h;
        holder.mItem = messageItem;
        // The content is shown as it is, not parsed as JSON as the other message adapters do.
        holder.messageContent.setText(messageItem.getMessageContent());
        holder.messageTitle.setText(messageItem.getMessageTitle());


        // The listener passes holder.mItem, so a tap reports whichever item this row shows at that
        // moment.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView messageTitle;
        public final TextView messageContent;
        public final ImageView messageIcon;

        public MessageListResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            messageTitle = view.findViewById(R.id.message_title);
            messageContent = view.findViewById(R.id.message_content);
            messageIcon = view.findViewById(R.id.message_icon);
        }

    }
}

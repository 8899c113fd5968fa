/*
 * Binds the messages of one category into item_message_detail rows. Each row shows the "context"
 * field parsed from the message's JSON content, the title, the creation time and a fixed
 * order-type text. The icon is chosen from the adapter-wide status, not from the item. setStatus
 * should therefore be called before rows are bound, and the default is 0. Tapping a row passes its
 * item to the list listener.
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

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailRecyclerViewAdapter extends RecycleAdapter<MessageDetailRecyclerViewAdapter.ViewHolder> {

    /**
     * One category status, 0 to 4, applies to every row, using the same mapping as the summary
     * list. Any other value leaves the icon as the layout or a recycled row had it.
     */
    private int status;
    public MessageDetailRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    @Override
    public MessageDetailRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_detail, parent, false);
        return new MessageDetailRecyclerViewAdapter.ViewHolder(view);
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        // Every entry in getData is cast to the list response item type, so the list must hold
        // only that type.
        final MessageListResponse.DataBeanX.DataBean messageItem = (MessageListResponse.DataBeanX.DataBean) getData().get(position);
        final ViewHolder holder = (ViewHolder) h;
        // The item is kept on the holder so the click listener passes the item bound most
        // recently.
        holder.mItem = messageItem;

        try {
            // The content is expected to be a JSON object with a "context" string. If parsing
            // fails or the key is absent, the exception is printed and the content text keeps
            // whatever it had, which on a recycled row is the previous item's text.
            JSONObject obj = new JSONObject(messageItem.getMessageContent());

            holder.messageContent.setText(obj.getString("context"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if(status == 0)  holder.messageIcon.setImageResource(R.mipmap.user_notice_icon_success);
        else if(status == 1) holder.messageIcon.setImageResource(R.mipmap.user_notice_icon_appoint);
        else if(status == 2) holder.messageIcon.setImageResource(R.mipmap.user_notice_icon_order_success);
        else if(status == 3) holder.messageIcon.setImageResource(R.mipmap.user_notice_icon_done);
        else if(status == 4) holder.messageIcon.setImageResource(R.mipmap.user_notice_icon_change);

        holder.messageTitle.setText(messageItem.getMessageTitle());
        holder.message_detail_time.setText(messageItem.getCreateTime());

        // The order-type text is the same fixed text on every row.
        holder.message_detail_order_type.setText("服务");

        // Each bind sets a new listener, which replaces the one left by the row's previous item.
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

    /**
     * Changing the status does not rebind rows. Only rows bound afterwards get the new icon.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public class ViewHolder extends  RecyclerView.ViewHolder {
        public final View mView;
        public final TextView messageTitle;
        public final TextView messageContent;
        public final ImageView messageIcon;
        public final TextView message_detail_time;
        public final TextView message_detail_order_type;
        public final ImageView message_detail_order_icon;

        public MessageListResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            messageTitle = view.findViewById(R.id.message_title);
            messageContent = view.findViewById(R.id.message_content);
            messageIcon = view.findViewById(R.id.message_icon);
            message_detail_time = view.findViewById(R.id.message_detail_time);
            message_detail_order_type = view.findViewById(R.id.message_detail_order_type);
            message_detail_order_icon = view.findViewById(R.id.message_detail_order_icon);
        }

    }
}

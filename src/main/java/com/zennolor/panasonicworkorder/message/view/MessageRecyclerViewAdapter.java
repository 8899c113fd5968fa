/*
 * Renders the summary rows from MessageLiveData into item_message. Each row gets an icon and a
 * default category title chosen by the item's status, plus the unread count. When the item has
 * content, the row also shows the "context" field of its JSON content, and the message's own title
 * replaces the category title. Tapping a row passes its item to the list listener, which can open
 * that category's detail list.
 */
package com.zennolor.panasonicworkorder.message.view;

import android.text.TextUtils;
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

public class MessageRecyclerViewAdapter extends RecycleAdapter<MessageRecyclerViewAdapter.ViewHolder> {

    public MessageRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    @Override
    public MessageRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false);
        return new MessageRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        final MessageListResponse.DataBeanX.DataBean messageItem = (MessageListResponse.DataBeanX.DataBean) getData().get(position);
        final ViewHolder holder = (ViewHolder) h;
        holder.mItem = messageItem;
        // The count is made visible on every bind, even when it is 0, because a recycled row could
        // otherwise keep an earlier state.
        holder.message_count.setVisibility(View.VISIBLE);
        holder.message_count.setText(""+messageItem.getCount());

        // Statuses 0 to 4 match the categories built by MessageLiveData. Any other value leaves
        // the icon and title as they were on the recycled row.
        if(messageItem.getStatus() == 0)  {
            holder.messageIcon.setImageResource(R.mipmap.user_notice_icon_success);
            holder.messageTitle.setText("接单通知");
        }
        else if(messageItem.getStatus() == 1) {
            holder.messageIcon.setImageResource(R.mipmap.user_notice_icon_appoint);
            holder.messageTitle.setText("派单通知");

        }
        else if(messageItem.getStatus() == 2) {
            holder.messageIcon.setImageResource(R.mipmap.user_notice_icon_order_success);
            holder.messageTitle.setText("预约通知");
        }
        else if(messageItem.getStatus() == 3) {
            holder.messageIcon.setImageResource(R.mipmap.user_notice_icon_done);
            holder.messageTitle.setText("完成通知");
        }
        else if(messageItem.getStatus() == 4) {
            holder.messageIcon.setImageResource(R.mipmap.user_notice_icon_change);
            holder.messageTitle.setText("其他通知");

        }

        // The title set here overrides the category title. For example, a status 1 item titled "X"
        // shows "X" instead of the dispatch-notice title. Without content, the content view is not
        // touched.
        if(!TextUtils.isEmpty(messageItem.getMessageContent())){
            try {
                JSONObject obj = new JSONObject(messageItem.getMessageContent());

                // If the JSON can't be parsed or has no "context", the content text stays as it
                // was, but the title is still replaced.
                holder.messageContent.setText(obj.getString("context"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.messageTitle.setText(messageItem.getMessageTitle());
        }

        // The listener hands over holder.mItem, so a tap reports the item bound most recently.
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

    public class ViewHolder extends  RecyclerView.ViewHolder {
        public final View mView;
        public final TextView messageTitle;
        public final TextView messageContent;
        public final ImageView messageIcon;
        public final TextView message_count;

        public MessageListResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            messageTitle = view.findViewById(R.id.message_title);
            messageContent = view.findViewById(R.id.message_content);
            messageIcon = view.findViewById(R.id.message_icon);
            message_count = view.findViewById(R.id.message_count);
        }

    }
}

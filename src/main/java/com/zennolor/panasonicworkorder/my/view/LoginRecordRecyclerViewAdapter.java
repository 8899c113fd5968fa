/*
 * Shows the account's login records, each a LoginRecordResponse.DataBeanX.DataBean, in rows
 * inflated from item_login_record. onBindViewHolder joins the log type and device into one line
 * and puts the last update time in a second view.
 */
package com.zennolor.panasonicworkorder.my.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.LoginRecordResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

/**
 * Adapter that displays the login records of the current account.
 */
public class LoginRecordRecyclerViewAdapter extends RecycleAdapter<LoginRecordRecyclerViewAdapter.ViewHolder> {

    /**
     * Every item must be a LoginRecordResponse.DataBeanX.DataBean, because binding casts each one
     * to that type.
     */
    public LoginRecordRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        LoginRecordResponse.DataBeanX.DataBean item = (LoginRecordResponse.DataBeanX.DataBean) getData().get(position);
        final ViewHolder holder = (ViewHolder) holder1;
        holder.mItem = item;
        // With an empty or null log type only the device is shown. Otherwise the type, a run of
        // spaces and then the device share one line, so type A with device B reads as A, then the
        // gap, then B.
        if (TextUtils.isEmpty(item.getLogType())) {
            holder.login_record_type.setText(item.getLogDevice());
        } else {
            holder.login_record_type.setText(item.getLogType()+ "       "+item.getLogDevice());
        }

        // The time string is shown exactly as received, with no formatting.
        holder.login_record_time.setText(item.getLastUpdateTime());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_login_record whatever the viewType is.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_login_record, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the two text views of one row, found once, and the record bound to the row most
     * recently.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView login_record_time;
        public final TextView login_record_type;
        public LoginRecordResponse.DataBeanX.DataBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            login_record_time = (TextView) view.findViewById(R.id.login_record_time);
            login_record_type = (TextView) view.findViewById(R.id.login_record_type);
        }

    }
}

/*
 * Binds each review row from a DataBean cast out of the base adapter's item list. The row's two
 * buttons call back into ExamineListActivity's accept or reject with that row's bean. No listener
 * is given to the base adapter, so only the buttons trigger actions.
 */
package com.zennolor.panasonicworkorder.my.examine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.ExamineListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;

import java.util.List;

/**
 * Rows of cancellation requests: order number, applicant, reason, and accept/reject buttons that
 * hand the row back to the activity.
 */
public class ExamineRecyclerViewAdapter extends RecycleAdapter<ExamineRecyclerViewAdapter.ViewHolder> {

    /**
     * Held so the buttons can call the activity's package-private accept and reject methods.
     */
    private final ExamineListActivity activity;

    /**
     * Although typed as RecycleItemModel, every item must be an ExamineListResponse DataBean,
     * because binding casts each one to that type.
     */
    public ExamineRecyclerViewAdapter(List<RecycleItemModel> items, ExamineListActivity activity) {
        super(items, null);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        // The cast is the precondition noted on the constructor: any other item type in the list
        // throws ClassCastException here.
        final ExamineListResponse.DataBeanX.DataBean item = (ExamineListResponse.DataBeanX.DataBean) getData().get(position);
        ViewHolder holder = (ViewHolder) holder1;
        holder.item_examine_pgdh.setText(item.getPgdh());
        holder.item_examine_name.setText(item.getApplyUserName());
        holder.item_examine_cause.setText(item.getCause());
        // Listeners are set again on every bind, so a recycled holder always acts on the bean it
        // now shows and not the one it showed before.
        holder.item_examine_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.accept(item);
            }
        });
        holder.item_examine_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.reject(item);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_examine, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's five views once per inflated layout, so binding only sets text and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView item_examine_pgdh;
        public final TextView item_examine_name;
        public final TextView item_examine_cause;
        public final TextView item_examine_accept;
        public final TextView item_examine_reject;

        public ViewHolder(View view) {
            super(view);
            item_examine_pgdh = view.findViewById(R.id.item_examine_pgdh);
            item_examine_name = view.findViewById(R.id.item_examine_name);
            item_examine_cause = view.findViewById(R.id.item_examine_cause);
            item_examine_accept = view.findViewById(R.id.item_examine_accept);
            item_examine_reject = view.findViewById(R.id.item_examine_reject);
        }
    }
}

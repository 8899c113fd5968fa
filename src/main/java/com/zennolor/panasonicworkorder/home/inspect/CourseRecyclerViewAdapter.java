/*
 * Lists courses as rows whose check image mirrors each CourseModel's selected flag; tapping a row
 * flips that flag in place. Selection lives on the model, not the row, so a recycled row shows the
 * right state when it is bound again. A tap changes anything only when a listener was passed to
 * the constructor. This class only checks that listener for null and does not call it.
 */
package com.zennolor.panasonicworkorder.home.inspect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class CourseRecyclerViewAdapter extends RecycleAdapter<CourseRecyclerViewAdapter.ViewHolder> {

    public CourseRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every item must be a CourseModel, or the cast fails while binding.
        final CourseModel dummyItem = (CourseModel) getData().get(position);
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.mItem = dummyItem;
        holder.item_course_name.setText(dummyItem.getName());
        // Setting selected on every bind clears any state left from the row's previous course.
        holder.item_course_check.setSelected(dummyItem.isSelect());
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // toggle the selection of this course
                    dummyItem.setSelect(dummyItem.isSelect() ? false : true);
                    // The row's view is updated directly, without notifying the adapter.
                    holder.item_course_check.setSelected(dummyItem.isSelect());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView item_course_name;
        public final ImageView item_course_check;
        public CourseModel mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_course_name = view.findViewById(R.id.item_course_name);
            item_course_check = (ImageView) view.findViewById(R.id.item_course_check);
        }
    }
}

/*
 * Shows each CourseModel's name as a plain title row, with no click handling. onCreateViewHolder
 * inflates item_course_title and looks up its text view once. onBindViewHolder casts the item at
 * the position to CourseModel and writes its name, so the list must hold only CourseModel items.
 */
package com.zennolor.panasonicworkorder.home.inspect;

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

public class CourseTitleRecyclerViewAdapter extends RecycleAdapter<CourseTitleRecyclerViewAdapter.ViewHolder> {

    public CourseTitleRecyclerViewAdapter(List<RecycleItemModel> items, RecycleViewFragment.OnListFragmentInteractionListener listener) {
        super(items, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CourseModel dummyItem = (CourseModel) getData().get(position);
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.mItem = dummyItem;
        holder.item_course_title.setText(dummyItem.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_title, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView item_course_title;
        public CourseModel mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            item_course_title = view.findViewById(R.id.item_course_title);
        }
    }
}

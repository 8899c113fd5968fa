/*
 * Lets the user pick training courses from a list of CourseModel items that the caller passes in
 * the course extra, and returns the list through setResult. The caller starts it with
 * startActivityForResult and REQUEST_CODE. Submitting returns the whole list, with each model's
 * selection state, under the same key, but only when at least one course is selected. Otherwise a
 * toast asks for a choice and the screen stays open.
 */
package com.zennolor.panasonicworkorder.home.inspect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;

/**
 * 选择课程信息
 */
public class SelectCourseActivity extends LifecycleActivity implements View.OnClickListener, RecycleViewFragment.OnListFragmentInteractionListener {
    /**
     * Request code the caller matches in onActivityResult to recognise this screen's result.
     */
    public final static int REQUEST_CODE = 10290;

    public static void start(AppCompatActivity activity, ArrayList<CourseModel> models) {
        Intent intent = new Intent(activity, SelectCourseActivity.class);
        // The ArrayList is stored as a Serializable extra, which onCreate reads back with
        // getSerializableExtra.
        intent.putExtra("course", models);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private RecyclerView recyclerView;

    private ArrayList<RecycleItemModel> courseModels;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_submit:
                // Stops at the first selected model. An empty list or a list with nothing selected
                // leaves this false and only shows the toast.
                boolean select = false;
                for (RecycleItemModel item : courseModels) {
                    CourseModel model = (CourseModel) item;
                    if (model.isSelect()) {
                        select = true;
                        break;
                    }
                }
                if (select) {
                    Intent intent = new Intent();
                    // Returns every model, selected or not, so the caller has to check each one's
                    // selection flag.
                    intent.putExtra("course", courseModels);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show("请选择培训课程");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText("培训课程");
        recyclerView = findViewById(R.id.select_course_recycle);
        findViewById(R.id.course_submit).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(SelectCourseActivity.this));
        // Reads the list back as RecycleItemModel elements, so the submit check can cast each
        // element to CourseModel.
        courseModels = (ArrayList<RecycleItemModel>) getIntent().getSerializableExtra("course");
        recyclerView.setAdapter(new CourseRecyclerViewAdapter(courseModels, this));
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {
    }
}

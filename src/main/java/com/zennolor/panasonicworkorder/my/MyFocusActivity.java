/*
 * Hosts a tab strip above a ViewPager and wires them together in two stages. onCreate reads the
 * tab titles that start() put under the "title" extra and sets up the tabs. The pager only gets an
 * adapter when setiFragmentFactory is called, which MyFragment does from an application lifecycle
 * callback each time this activity resumes. Because onCreate always runs before that resume,
 * titles and views are ready when the adapter is built.
 */
package com.zennolor.panasonicworkorder.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.MyIndicatorViewPagerAdapter;
import com.zennolor.panasonicworkorder.view.MyTabPageIndicator;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFocusActivity extends LifecycleActivity implements RecycleViewFragment.OnListFragmentInteractionListener {

    private ViewPager indicatorViewPager;
    private MyTabPageIndicator indicator;
    private List<String> titles;
    private IFragmentFactory iFragmentFactory;

    /**
     * Titles travel as a string-list extra under "title". When null is passed the extra is left
     * out, so getStringArrayListExtra in onCreate returns null.
     */
    public static void start(Context ct, @Nullable ArrayList<String> titles){
        Intent intent = new Intent(ct, MyFocusActivity.class);
        if (titles != null){
            intent.putExtra("title", titles);
        }
        ct.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_focus);

        findViewById(R.id.focus_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        indicatorViewPager = findViewById(R.id.focus_view_page);
        indicator = findViewById(R.id.focus_indicator);
        // Null when start() was called without titles. It is handed unchecked to the indicator
        // here and to the adapter later.
        titles = getIntent().getStringArrayListExtra("title");
        // Each tab is a MyOrderTabView with a bold 17dp title, 15dp left margin and 30dp right
        // margin, with sizes converted from dimension resources to pixels.
        indicator.setiCreateView(new MyTabPageIndicator.ICreateView() {
            @Override
            public MyTabPageIndicator.TabView createView(String title, Context ct, ViewGroup viewGroup) {
                MyTabPageIndicator.MyOrderTabView orderTabView = new MyTabPageIndicator.MyOrderTabView(title, ct, viewGroup);
                orderTabView.setTitleSize((int)viewGroup.getContext().getResources().getDimension(R.dimen.dp_17));
                orderTabView.setMargin((int)viewGroup.getContext().getResources().getDimension(R.dimen.dp_15),
                        0,(int)viewGroup.getContext().getResources().getDimension(R.dimen.dp_30),0);
                orderTabView.setTitleBold();
                return orderTabView;
            }
        });
        indicator.setTitles(titles);
    }

    /**
     * Builds a new adapter from the stored titles and the given factory on every call, then binds
     * the indicator to the pager. A resume can therefore replace the adapter each time, and the
     * titles must already have been read in onCreate.
     */
    public void setiFragmentFactory(IFragmentFactory iFragmentFactory) {
        this.iFragmentFactory = iFragmentFactory;
        MyIndicatorViewPagerAdapter adapter = new MyIndicatorViewPagerAdapter(titles, getSupportFragmentManager(), iFragmentFactory);
        indicatorViewPager.setAdapter(adapter);
        indicator.setViewPager(indicatorViewPager);
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel models) {

    }
}

/*
 * Message center with two swipeable tabs, notices and pushes. The pager adapter asks this
 * activity, as IFragmentFactory, for each tab's RecycleViewFragment, and each fragment is bound to
 * the matching LiveData of a MessageViewModel. getAdapter supplies the list adapter for the same
 * index. Created fragments are kept in creation order so that page selection and each resume can
 * trigger a refresh. Tapping a message opens its detail screen.
 */
package com.zennolor.panasonicworkorder.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.MessageListResponse;
import com.zennolor.panasonicworkorder.message.model.MessageViewModel;
import com.zennolor.panasonicworkorder.message.view.MessageRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.message.view.PushRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.MyIndicatorViewPagerAdapter;
import com.zennolor.panasonicworkorder.view.MyTabPageIndicator;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends LifecycleActivity implements IFragmentFactory,
        RecycleViewFragment.OnListFragmentInteractionListener<MessageListResponse.DataBeanX.DataBean> {

    private ViewPager indicatorViewPager;

    private MessageViewModel messageViewModel;

    private ArrayList<RecycleViewFragment> fragments;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Index 0 gets the message adapter and index 1 the push adapter; any other index falls back to
     * the message adapter.
     */
    @Override
    public RecycleAdapter getAdapter(List<RecycleItemModel> mValues, int index) {
        switch (index) {
            case 0:
                return new MessageRecyclerViewAdapter(mValues, this);
            case 1:
                return new PushRecyclerViewAdapter(mValues, this);
            default:
                return new MessageRecyclerViewAdapter(mValues, this);
        }
    }

    /**
     * Each call appends the new fragment to fragments, so the order of that list follows the order
     * in which pages are requested; any index other than 0 or 1 returns null.
     */
    @Override
    public Fragment getFragment(int index) {
        RecycleViewFragment recycleViewFragment = null;
        switch (index) {
            case 0:
                recycleViewFragment = RecycleViewFragment.newInstance(1,
                        MessageActivity.this, index, messageViewModel.getMessageLiveData());
                break;
            case 1:
                recycleViewFragment = RecycleViewFragment.newInstance(1,
                        MessageActivity.this, index, messageViewModel.getPushLiveData());
                break;
        }
        fragments.add(recycleViewFragment);
        return recycleViewFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        messageViewModel = new MessageViewModel();
        indicatorViewPager = findViewById(R.id.message_viewpage);
        MyTabPageIndicator indicator = findViewById(R.id.message_indicator);
        List<String> mTitles = new ArrayList<>();
        mTitles.add("通知");
        mTitles.add("推送");
        MyIndicatorViewPagerAdapter pagerAdapter = new MyIndicatorViewPagerAdapter(mTitles, getSupportFragmentManager(), MessageActivity.this);
        indicatorViewPager.setAdapter(pagerAdapter);
        // With two tabs, a limit of 2 keeps both pages alive, so both fragments get created and
        // stay in fragments.
        indicatorViewPager.setOffscreenPageLimit(2);
        indicatorViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions map directly onto creation order, and the size check skips a page
                // whose fragment has not been created yet.
                if (position < fragments.size())
                    fragments.get(position).startRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator.setiCreateView(new MyTabPageIndicator.ICreateView() {
            @Override
            public MyTabPageIndicator.TabView createView(String title, Context context, ViewGroup parent) {
                MyTabPageIndicator.MyOrderTabView tabView = new MyTabPageIndicator.MyOrderTabView(title, context, parent);
                tabView.setTitleSize((int) parent.getResources().getDimension(R.dimen.dp_17));
                tabView.setMargin((int) parent.getResources().getDimension(R.dimen.dp_15),
                        0, (int) parent.getResources().getDimension(R.dimen.dp_30), 0);
                tabView.setTitleBold();
                return tabView;
            }
        });
        indicator.setTitles(mTitles);
        indicator.setViewPager(indicatorViewPager);
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // getFragment appends to this list, so the list must exist before the pager first asks for
        // a page.
        fragments = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume no fragment exists yet and the size is 0, so nothing runs; once both
        // tabs exist, each resume tells both fragments to begin refreshing.
        if (fragments.size() > 1) {
            fragments.get(0).onBGARefreshLayoutBeginRefreshing(null);
            fragments.get(1).onBGARefreshLayoutBeginRefreshing(null);
        }
    }

    /**
     * The tapped message is handed to the detail screen as its data extra.
     */
    @Override
    public void onListFragmentInteraction(MessageListResponse.DataBeanX.DataBean item) {
        MessageDetailActivity.start(this, item);
    }
}

/*
 * Vertical version of the tab indicator: a scrolling column of tabs, one for each title, kept in
 * step with an optional ViewPager. setTitles fills one vertical LinearLayout with tabs of a single
 * fixed type and selects the first. A tap moves the pager, highlights only that tab and notifies
 * the listener. A page change in the pager highlights the matching tab without calling the
 * listener. The pager callback reads the tab list, so it relies on setTitles having run first.
 */
package com.zennolor.panasonicworkorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zennolor.panasonicworkorder.R;

import java.util.ArrayList;
import java.util.List;

public class MyVerticalTabPageIndicator extends ScrollView {

    private LinearLayout linearLayout;
    private ViewPager viewPager;
    private ArrayList<TabView> tabViews;
    private OnSelectChangeListener onSelectChangeListener;

    public MyVerticalTabPageIndicator(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        init();
    }

    public MyVerticalTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        init();
    }

    /**
     * A ScrollView hosts a single direct child, so all tabs go into this column.
     */
    private void init() {
        linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout
                .LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        this.addView(linearLayout);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener {
        void onSelect(int position);
    }

    /**
     * Discards any earlier tabs and builds new ones in title order. A null list leaves the column
     * empty.
     */
    public void setTitles(List<String> titles) {
        tabViews = new ArrayList<>();
        linearLayout.removeAllViews();
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                TabView tabView = new TabView(titles.get(i), getContext(), linearLayout);
                linearLayout.addView(tabView.getView());
                tabView.setPosition(i);
                if (i == 0) {
                    tabView.setSelect(true);
                } else {
                    tabView.setSelect(false);
                }
                // The TabView constructor does not set the title text, so this line is what puts
                // it on the tab.
                tabView.getIndicator_title().setText(titles.get(i));
                // The tag lets the click handler get the clicked TabView back from the view.
                tabView.getView().setTag(tabView);
                tabViews.add(tabView);
                tabView.getView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TabView tabView = (TabView) v.getTag();
                        if (MyVerticalTabPageIndicator.this.viewPager != null) {
                            MyVerticalTabPageIndicator.this.viewPager.setCurrentItem(
                                    tabView.getPosition());
                        }
                        // Every tab is cleared before the tapped one is set, so exactly one
                        // remains highlighted.
                        for (TabView item : tabViews) {
                            item.setSelect(false);
                        }
                        tabView.setSelect(true);

                        if (onSelectChangeListener != null) {
                            onSelectChangeListener.onSelect(tabView.getPosition());
                        }
                    }
                });
            }
        }

    }

    /**
     * Every call adds another page listener. The pager is not moved to match the current tab.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Pages at or beyond the tab count leave the highlight unchanged. For example,
                // with 3 tabs, page 3 is ignored.
                if (pos < tabViews.size()) {
                    for (TabView item : tabViews) {
                        item.setSelect(false);
                    }
                    tabViews.get(pos).setSelect(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Tab inflated from item_vertical_indicator. Unlike the horizontal tabs, it also marks its
     * container as selected.
     */
    private class TabView {

        private ImageView indicator_icon;
        private RelativeLayout indicator_layout;
        private TextView indicator_title;
        private View view;
        private int position;

        /**
         * The title argument is not used here, and setTitles sets the text after construction.
         */
        public TabView(String title, Context context, ViewGroup parent) {
            view = LayoutInflater.from(context).inflate(R.layout.item_vertical_indicator, parent, false);
            indicator_icon = (ImageView) view.findViewById(R.id.indicator_icon);
            indicator_title = (TextView) view.findViewById(R.id.indicator_title);
            indicator_layout = (RelativeLayout) view.findViewById(R.id.indicator_layout);

        }

        public ImageView getIndicator_icon() {
            return indicator_icon;
        }

        public TextView getIndicator_title() {
            return indicator_title;
        }

        public int getPosition() {
            return position;
        }

        public View getView() {
            return view;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSelect(boolean select) {
            indicator_title.setSelected(select);
            indicator_icon.setSelected(select);
            indicator_layout.setSelected(select);
        }
    }
}

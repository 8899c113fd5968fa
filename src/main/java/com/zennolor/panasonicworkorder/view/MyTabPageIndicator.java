/*
 * Shows a horizontally scrolling row of tabs, one for each title, and keeps it in step with an
 * optional ViewPager. setTitles rebuilds the row inside one horizontal LinearLayout. It makes each
 * tab through the ICreateView factory if one is set, otherwise through the built-in MyTabView, and
 * selects the first tab. A tap moves the pager, highlights only that tab and reports its position
 * to the OnSelectChangeListener. A page change in the pager highlights the matching tab without
 * calling the listener. selectPosition and the pager callback both need setTitles to have run
 * first, because the tab list is created there.
 */
package com.zennolor.panasonicworkorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.zennolor.panasonicworkorder.R;

import java.util.ArrayList;
import java.util.List;

public class MyTabPageIndicator extends HorizontalScrollView {

    /**
     * Read only inside setTitles, so it must be set before that call, and changing it later leaves
     * the existing tabs as they are.
     */
    private ICreateView iCreateView;
    private LinearLayout linearLayout;
    private ViewPager viewPager;
    /**
     * Stays null until setTitles runs. After that, index i holds the tab whose position is i,
     * which is also the i-th child of linearLayout.
     */
    private ArrayList<TabView> tabViews;
    private OnSelectChangeListener onSelectChangeListener;

    public MyTabPageIndicator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        init();
    }

    public MyTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        init();
    }


    /**
     * A HorizontalScrollView hosts a single direct child, so every tab is added to this one row
     * rather than to the scroll view itself.
     */
    private void init() {
        linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout
                .LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(linearLayout);
    }

    public ArrayList<TabView> getTabViews() {
        return tabViews;
    }

    /**
     * Clears every tab and then selects one, so exactly one stays highlighted. With 3 tabs,
     * selectPosition(3) or higher does nothing. It neither moves the pager nor calls the listener.
     */
    public void selectPosition(int positon) {
        if (positon < tabViews.size()) {
            for (TabView item : tabViews) {
                item.setSelect(false);
            }
            tabViews.get(positon).setSelect(true);
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener {
        void onSelect(int position);
    }

    /**
     * Throws away all earlier tabs and the list that held them, then builds new ones in title
     * order. A null list leaves an empty row.
     */
    public void setTitles(List<String> titles) {
        tabViews = new ArrayList<>();
        linearLayout.removeAllViews();
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                TabView tabView;
                if (this.iCreateView != null) {
                    tabView = this.iCreateView.createView(titles.get(i), getContext(), linearLayout);
                } else {
                    tabView = new MyTabView(titles.get(i), getContext(), linearLayout);
                }

                // The factory is given linearLayout only as a parent for layout inflation, so the
                // tab is attached to the row here.
                linearLayout.addView(tabView.getView());
                tabView.setPosition(i);
                if (i == 0) {
                    tabView.setSelect(true);
                } else {
                    tabView.setSelect(false);
                }

                // The tag lets each click handler recover its own TabView from the clicked view,
                // with no index captured in the loop.
                tabView.getView().setTag(tabView);
                tabViews.add(tabView);
                tabView.getView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TabView tabView = (TabView) v.getTag();
                        // Without a pager, a tap still updates the highlight and notifies the
                        // listener.
                        if (MyTabPageIndicator.this.viewPager != null) {
                            MyTabPageIndicator.this.viewPager.setCurrentItem(
                                    tabView.getPosition());
                        }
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
     * Each call adds another page listener, so calling it twice on the same pager runs the
     * highlight logic twice for each page change. The pager is not moved to match the current tab.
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
                // Pages at or beyond the tab count are ignored. For example, with 2 tabs, page 2
                // leaves the highlight unchanged.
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
     * Default tab, inflated from item_indicator. Selection is shown only through the selected
     * state of the title and the icon.
     */
    private class MyTabView implements TabView {

        private ImageView indicator_icon;
        private LinearLayout indicator_layout;
        private TextView indicator_title;
        private View view;
        private int position;

        public MyTabView(String title, Context context, ViewGroup parent) {
            view = LayoutInflater.from(context).inflate(R.layout.item_indicator, parent, false);
            indicator_icon = (ImageView) view.findViewById(R.id.indicator_icon);
            indicator_title = (TextView) view.findViewById(R.id.indicator_title);
            indicator_layout = (LinearLayout) view.findViewById(R.id.indicator_layout);
            indicator_title.setText(title);

        }

        public ImageView getIndicator_icon() {
            return indicator_icon;
        }

        public LinearLayout getIndicator_layout() {
            return indicator_layout;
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

        /**
         * The size is taken in raw pixels, so it is not scaled by the user's font setting.
         */
        @Override
        public void setTitleSize(int pixelSize) {
            indicator_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelSize);
        }

        @Override
        public void setTitleBold() {
            // Bolding is applied to the title's paint, and nothing in this class turns it off
            // again.
            indicator_title.getPaint().setFakeBoldText(true);
        }

        public void setSelect(boolean select) {
            indicator_title.setSelected(select);
            indicator_icon.setSelected(select);
        }

        /**
         * The cast requires indicator_layout's parent to give it ConstraintLayout params. Any
         * other parent makes this throw ClassCastException.
         */
        @Override
        public void setMargin(int left, int top, int right, int bottom) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams)
                            indicator_layout.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            indicator_layout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Public and static so that outside code can return it from an ICreateView. It uses
     * item_indicator_order and a RelativeLayout container, but its setMargin makes the same
     * ConstraintLayout cast.
     */
    public static class MyOrderTabView implements TabView {

        private ImageView indicator_icon;
        private RelativeLayout indicator_layout;
        private TextView indicator_title;

        private View view;
        private int position;

        public MyOrderTabView(String title, Context context, ViewGroup parent) {
            view = LayoutInflater.from(context).inflate(R.layout.item_indicator_order, parent, false);
            indicator_icon = (ImageView) view.findViewById(R.id.indicator_icon);
            indicator_title = (TextView) view.findViewById(R.id.indicator_title);
            indicator_title.setText(title);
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

        @Override
        public void setTitleSize(int pixelSize) {
            indicator_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelSize);
        }

        @Override
        public void setTitleBold() {
            indicator_title.getPaint().setFakeBoldText(true);
        }

        public void setSelect(boolean select) {
            indicator_title.setSelected(select);
            indicator_icon.setSelected(select);
        }

        @Override
        public void setMargin(int left, int top, int right, int bottom) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams)
                            indicator_layout.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            indicator_layout.setLayoutParams(layoutParams);
        }
    }

    public void setiCreateView(ICreateView iCreateView) {
        this.iCreateView = iCreateView;
    }


    /**
     * Called once for each title during setTitles. The returned view must not already have a
     * parent, because setTitles adds it to the row.
     */
    public interface ICreateView {
        TabView createView(String title, Context context, ViewGroup parent);

    }

    /**
     * The indicator itself calls only getView, getPosition, setPosition and setSelect. The size,
     * bold and margin calls are for callers working through getTabViews.
     */
    public interface TabView {

        int getPosition();

        View getView();

        void setPosition(int position);

        void setTitleSize(int pixelSize);

        void setTitleBold();

        void setSelect(boolean select);

        void setMargin(int left, int top, int right, int bottom);
    }
}

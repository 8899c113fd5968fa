/*
 * Shows a search box over a tabbed pager whose titles and hint come from the Intent and whose
 * pages come from an IFragmentFactory handed over after resume through setiFragmentFactory.
 * Submitting a query, clearing the text and switching tabs all fetch the current page from the
 * factory, cast it to RecycleViewFragment, and either search with the text or refresh the whole
 * list when the text is empty. queryStr keeps the latest text so a tab switch applies it to the
 * newly shown page. The factory must be set before any of these listeners fire.
 */
package com.zennolor.panasonicworkorder.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.MyIndicatorViewPagerAdapter;
import com.zennolor.panasonicworkorder.view.MyTabPageIndicator;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends LifecycleActivity implements RecycleViewFragment.OnListFragmentInteractionListener {
    //标签list
    private List<String> titles;
    private IFragmentFactory iFragmentFactory;
    private MyTabPageIndicator indicator;
    private ViewPager indicatorViewPager;
    private SearchView toolbar_search;
    private String queryStr;

    /**
     * Uses titles and the views found in onCreate, so it only works after onCreate; it rebinds the
     * adapter and indicator on every call, and the factory returns its cached pages again.
     */
    public void setiFragmentFactory(IFragmentFactory iFragmentFactory) {
        this.iFragmentFactory = iFragmentFactory;
        MyIndicatorViewPagerAdapter adapter = new MyIndicatorViewPagerAdapter(titles, getSupportFragmentManager(), iFragmentFactory);
        indicatorViewPager.setAdapter(adapter);
        indicator.setTitles(titles);
        indicator.setViewPager(indicatorViewPager);
    }

    /**
     * The titles extra is left out when null, but the hint is always put, even if it is null.
     */
    public static void start(Context context, ArrayList<String> titles, String searchHint) {
        Intent intent = new Intent(context, SearchActivity.class);
        if (titles != null)
            intent.putExtra("title", titles);
        intent.putExtra("searchHint", searchHint);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        // Assumes getCenterToolbar has installed the toolbar as the support action bar, or
        // getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar_search = findViewById(R.id.toolbar_search);
        EditText editView = toolbar_search.findViewById(androidx.appcompat.R.id.search_src_text);
        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
        editView.setHintTextColor(getResources().getColor(R.color.color_BBBBBB));
        editView.setTextColor(getResources().getColor(R.color.black));
        editView.setHint(getIntent().getStringExtra("searchHint"));
        indicatorViewPager = findViewById(R.id.search_view_page);
        indicator = findViewById(R.id.search_indicator);
        titles = getIntent().getStringArrayListExtra("title");
        // No titles or a single title hides the tab strip; for example, part search passes one
        // title and shows a single page with no tabs.
        if (titles == null || titles.size() < 2)
            indicator.setVisibility(View.GONE);
        indicator.setOnSelectChangeListener(new MyTabPageIndicator.OnSelectChangeListener() {
            @Override
            public void onSelect(int position) {
                // A blank query reloads the new tab's full list; otherwise the last typed text is
                // searched again on that tab.
                if (TextUtils.isEmpty(queryStr))
                    ((RecycleViewFragment) iFragmentFactory.getFragment(indicatorViewPager.getCurrentItem())).onBGARefreshLayoutBeginRefreshing(null);
                else
                    ((RecycleViewFragment) iFragmentFactory.getFragment(indicatorViewPager.getCurrentItem())).startSearch(queryStr);
            }
        });
        toolbar_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The text is stored before the search so a later tab switch repeats it.
                queryStr = query;
                if (TextUtils.isEmpty(query)) {
                    ((RecycleViewFragment) iFragmentFactory.getFragment(indicatorViewPager.getCurrentItem())).onBGARefreshLayoutBeginRefreshing(null);
                } else {
                    ((RecycleViewFragment) iFragmentFactory.getFragment(indicatorViewPager.getCurrentItem())).startSearch(query);
                }
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only records the text; a search starts on submit or tab switch, and only
                // a cleared box triggers a refresh right away.
                queryStr = newText;
                if (TextUtils.isEmpty(newText)) {
                    ((RecycleViewFragment) iFragmentFactory.getFragment(indicatorViewPager.getCurrentItem())).onBGARefreshLayoutBeginRefreshing(null);
                }
                return false;
            }
        });
    }

    /**
     * Required by the listener interface; tapping a result does nothing here.
     */
    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {

    }
}

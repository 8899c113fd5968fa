/*
 * Feeds tab pages to a ViewPager. The page count and titles come from the titles list, while the
 * fragment for each page is built by the IFragmentFactory for that position. Titles and factory
 * positions must therefore match index by index.
 */
package com.zennolor.panasonicworkorder.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * tab适配器
 */
public class MyIndicatorViewPagerAdapter extends FragmentPagerAdapter {

    private IFragmentFactory iFragmentFactory;
    private List<String> titles;

    public MyIndicatorViewPagerAdapter(List<String> titles, FragmentManager fragmentManager, IFragmentFactory iFragmentFactory) {
        super(fragmentManager);
        this.iFragmentFactory = iFragmentFactory;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return iFragmentFactory.getFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: always recreate pages when the data set changes
        return -2;
    }
}

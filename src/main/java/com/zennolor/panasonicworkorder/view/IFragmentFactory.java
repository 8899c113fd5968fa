/*
 * Contract for supplying a Fragment by position and a RecycleAdapter over RecycleItemModel items
 * for a given fragment index.
 */
package com.zennolor.panasonicworkorder.view;

import androidx.fragment.app.Fragment;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.List;

public interface IFragmentFactory {

    Fragment getFragment(int position);

    RecycleAdapter getAdapter(List<RecycleItemModel> dataSource, int CurrentFragment);
}

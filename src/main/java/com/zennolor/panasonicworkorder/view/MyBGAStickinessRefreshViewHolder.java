package com.zennolor.panasonicworkorder.view;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

/**
 * The app's pull-to-refresh header: the library's stickiness header, configured by its callers
 * (colour, rotating image, load-more text and background).
 */
public class MyBGAStickinessRefreshViewHolder extends BGAStickinessRefreshViewHolder {

    /**
     * @param isLoadingMoreEnabled whether the footer that loads the next page is shown
     */
    public MyBGAStickinessRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        // Passes straight through; nothing here changes the load-more choice after construction.
        super(context, isLoadingMoreEnabled);
    }
}

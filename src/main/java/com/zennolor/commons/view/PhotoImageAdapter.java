/*
 * Backs a ViewPager with one ImageView per image string, creating each page when the pager asks
 * for it and removing it when the pager drops it.
 */
package com.zennolor.commons.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One full-screen page per image; each entry is anything Glide loads (URL or file path).
 */
public class PhotoImageAdapter extends PagerAdapter {

    private List<String> images;
    private Context context;

    public PhotoImageAdapter(List<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is the whole
        // test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built for each page; pages are not recycled, and Glide fills the view
        // asynchronously.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(images.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }
}

/*
 * Feeds images to the banner widget through Glide and builds each page's image view, rounded and
 * center-cropped when isRound is set. Every view opens the image browser with the full list given
 * to the constructor, whichever page was tapped.
 */
package com.zennolor.panasonicworkorder.home.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennolor.panasonicworkorder.home.ImageBrowserActivity;
import com.zennolor.panasonicworkorder.view.RoundedImagView;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GlideImageLoader extends ImageLoader {


    /**
     * Must be an ArrayList at runtime, since the click handler casts it to one for the browser.
     */
    private List<String> images;
    private boolean isRound;

    public GlideImageLoader(List<String> images, boolean isRound) {
        this.images = images;
        this.isRound = isRound;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView;
        if (isRound) {
            imageView = new RoundedImagView(context);
            // Only the rounded view gets CENTER_CROP; the plain view keeps the default scale type.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = new ImageView(context);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageBrowserActivity.start(v.getContext(), (ArrayList<String>) images);
            }
        });
        return imageView;
    }
}

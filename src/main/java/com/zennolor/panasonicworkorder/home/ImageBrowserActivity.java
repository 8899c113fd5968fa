/*
 * Shows a swipeable pager of images whose strings arrive in the "images" extra, with a
 * "current/total" counter as the title and a back button that finishes the activity.
 */
package com.zennolor.panasonicworkorder.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zennolor.commons.view.PhotoImageAdapter;
import com.zennolor.commons.view.PhotoViewPager;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

import java.util.ArrayList;

public class ImageBrowserActivity extends LifecycleActivity {
    private ArrayList<String> images;
    private PhotoViewPager item_banner;
    private TextView image_browser_title;

    public static void start(Context context, ArrayList<String> images) {
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        // A null list is not put in the Intent; onCreate then falls back to an empty list.
        if (images != null)
            intent.putExtra("images", images);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        image_browser_title = findViewById(R.id.image_browser_title);
        findViewById(R.id.image_browser_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        item_banner = findViewById(R.id.item_banner);
        images = getIntent().getStringArrayListExtra("images");
        // The empty fallback keeps the adapter and counter working, though the title then reads
        // "1/0".
        if (images == null)
            images = new ArrayList<>();
        item_banner.setAdapter(new PhotoImageAdapter(images, this));
        item_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page indexes start at 0, so the third of five pages shows "3/5".
                image_browser_title.setText((i + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Set by hand because the page-change listener does not fire for the first page shown.
        image_browser_title.setText("1/" + images.size());
    }
}

package com.zennolor.panasonicworkorder.my;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zennolor.commons.utils.CommonUtils;
import com.zennolor.commons.utils.QRCodeUtils;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

import java.util.Calendar;

public class AboutUsActivity extends LifecycleActivity implements View.OnClickListener {

    private TextView about_app_version;
    private ImageView about_qr_code;

    /**
     * Launches this screen from any AppCompatActivity; it passes no extras.
     */
    public static void start(AppCompatActivity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_check_update:
                // Builds a market URI from this package's name, so the store page always matches
                // the installed app.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // If no installed app handles market URIs, the exception is caught and the tap
                    // has no effect.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
                break;
            case R.id.about_feed_back:
                FeedBackActivity.start(this);
                break;
            case R.id.about_grade:

                break;
        }
    }

    private TextView copyright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        // Toolbar navigation is routed to onBackPressed, so the up arrow behaves like the back
        // key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText("关于PanaPro");
        findViewById(R.id.about_check_update).setOnClickListener(this);
        findViewById(R.id.about_feed_back).setOnClickListener(this);
        findViewById(R.id.about_grade).setOnClickListener(this);

        about_app_version = findViewById(R.id.about_app_version);
        about_app_version.setText(CommonUtils.getVersion(this));

        about_qr_code = findViewById(R.id.about_qr_code);
        // The QR bitmap is square, with both sides taken from the dp_200 dimension, and is drawn
        // black on white.
        Bitmap bitmap = QRCodeUtils.createQRCodeBitmap("https://appgallery1.huawei.com/#/app/C102079799", (int) getResources().getDimension(R.dimen.dp_200), (int) getResources().getDimension(R.dimen.dp_200), "UTF-8", "", 0, getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        about_qr_code.setImageBitmap(bitmap);

        copyright = (TextView) findViewById(R.id.copyright);
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        copyright.setText("Copyright@2019-" + year + "\n\n示例集团 Example 版权所有");
    }
}

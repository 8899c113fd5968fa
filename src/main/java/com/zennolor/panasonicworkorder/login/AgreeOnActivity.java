/*
 * Shows a web page in a WebView under a centred toolbar, with the page address and toolbar title
 * passed in as intent extras by the static start helper. onCreate sets the title from the "title"
 * extra, configures the WebView and then loads the "url" extra. The toolbar's up arrow behaves
 * like the back key.
 */
package com.zennolor.panasonicworkorder.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

public class AgreeOnActivity extends LifecycleActivity implements View.OnClickListener {

    private WebView agree_web;

    /**
     * Launches the screen from any Context; onCreate reads the extras back under these same
     * "title" and "url" keys, so the keys must stay in step.
     */
    public static void start(Context activity, String url, String title) {
        Intent intent = new Intent(activity, AgreeOnActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_on);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // If the "title" extra is absent, null is passed and the TextView shows empty text.
        ToolbarUtils.getCenterToolbarTitle(this).setText(getIntent().getStringExtra("title"));

        agree_web = (WebView) findViewById(R.id.agree_web);
        WebSettings webSettings = agree_web.getSettings();
        agree_web.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes the page fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom stays on through the built-in controls, while the on-screen zoom buttons are
        // hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        agree_web.loadUrl(getIntent().getStringExtra("url"));
        agree_web.setWebChromeClient(new WebChromeClient() {

        });
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to an external browser.
        agree_web.setWebViewClient(new WebViewClient() {

        });
    }

    @Override
    public void onClick(View v) {
    }
}

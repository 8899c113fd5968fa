/*
 * Bottom sheet that offers Baidu Map and AMap as navigation targets for one GeoPoint. onCreate
 * hides the entry for each app that the package manager does not report as installed. When neither
 * app is installed, it shows a toast and closes itself. A click dismisses the dialog, then passes
 * Baidu coordinates to the Baidu launcher or the plain latitude and longitude to the AMap
 * launcher, with the point's address as the name in both cases.
 */
package com.zennolor.panasonicworkorder.map;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennolor.commons.utils.MapUtil;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.R;
import com.jalvinor.map.GeoPoint;

public class MapDialog extends Dialog implements View.OnClickListener {

    private AppCompatActivity activity;
    TextView dialog_baidu;
    TextView dialog_gaode;
    public static final int REQUEST_CODE_CHOOSE = 11212;
    private GeoPoint location;

    public MapDialog(AppCompatActivity activity, GeoPoint location) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.location = location;
    }

    /**
     * This must run before setContentView, because Android rejects requestWindowFeature once
     * content is set; it makes the window span the full width and anchors it to the bottom.
     */
    private void dialogConfig() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        if (isShowing() && activity != null) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the Baidu entry opens AMap, and in practice that is the AMap entry.
        if (v.getId() == R.id.dialog_baidu) {
            dismiss();
            MapUtil.openBaiduMap(location.getBaiduLongitude(), location.getBaiduLatitude(), location.getAddress());
        } else {
            dismiss();
            MapUtil.openGaoDeMap(location.getLongitude(), location.getLatitude(), location.getAddress());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogConfig();
        setContentView(R.layout.dialog_map);
        dialog_baidu = findViewById(R.id.dialog_baidu);
        dialog_baidu.setOnClickListener(this);
        dialog_gaode = findViewById(R.id.dialog_gaode);
        dialog_gaode.setOnClickListener(this);
        // When neither app is found the dialog closes and onCreate returns early; onCreate runs
        // inside show(), before the dialog counts as showing, so the dismiss waits for the window.
        if (!MapUtil.isInstallBaiduPackage() && !MapUtil.isInstallGaodePackage()) {
            ToastUtil.show("您未安装百度或高德地图");
            getWindow().getDecorView().post(this::dismiss);
            return;
        }
        if (!MapUtil.isInstallBaiduPackage()) {
            dialog_baidu.setVisibility(View.GONE);
        }
        if (!MapUtil.isInstallGaodePackage()) {
            dialog_gaode.setVisibility(View.GONE);
        }
    }
}

package com.zennolor.commons.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennolor.commons.R;
import com.zennolor.commons.utils.MapUtil;
import com.zennolor.commons.utils.ToastUtil;
import com.jalvinor.map.MapLocation;

/**
 * Offers to open the given location in an installed map app; a button is hidden when its app is
 * missing.
 */
public class MapDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    public static final int REQUEST_CODE_CHOOSE = 11212;
    TextView dialog_baidu;
    TextView dialog_gaode;
    private MapLocation location;

    /**
     * location must not be null, since onClick reads its coordinates and name.
     */
    public MapDialog(Activity activity, MapLocation location) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.location = location;
    }

    private void dialogConfig() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        // 去除内部padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度充满
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM); // 设置显示在底部
        window.setWindowAnimations(R.style.mystyle); // 添加动画
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog

    }

    @Override
    public void dismiss() {
        boolean isDismiss = isShowing() && activity != null;
        if (isDismiss) {
            super.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The Baidu button passes the Bd coordinates; any other view, including the Gaode button,
        // passes the plain coordinates to Gaode.
        if (id == R.id.dialog_baidu) {
            MapUtil.openBaiduMap(location.getBdLongitude(), location.getBdLatitude(), location.getName());
        } else {
            MapUtil.openGaoDeMap(location.getLongitude(), location.getLatitude(), location.getName());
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

        // With neither map app installed the user is told so and the dialog closes before any
        // button is hidden; onCreate runs inside show(), before the dialog counts as showing, so
        // the dismiss waits until the window is attached.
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

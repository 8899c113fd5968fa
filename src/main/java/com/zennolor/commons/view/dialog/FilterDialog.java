/*
 * Shows a full-width sheet anchored to the bottom of the screen, with day, week and month options.
 * onCreate styles the window, inflates the layout and makes the dialog itself the click listener
 * of all three TextViews. A click on any of them only closes the dialog, so no choice is passed
 * on.
 */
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

public class FilterDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    public static final int REQUEST_CODE_CHOOSE = 11212;
    TextView dialog_filter_day;
    TextView dialog_filter_month;
    TextView dialog_filter_week;

    public FilterDialog(Activity activity) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
    }

    /**
     * Must run before setContentView in onCreate, because Android refuses a window feature request
     * once content has been added. Width, height, gravity and animation are applied through the
     * window's layout attributes.
     */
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
        // Calling dismiss on a dialog that is not showing does nothing here, so a repeated call
        // from a click handler is harmless.
        boolean isDismiss = isShowing() && activity != null;
        if (isDismiss) {
            super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogConfig();
        setContentView(R.layout.dialog_filter);

        dialog_filter_day = findViewById(R.id.dialog_filter_day);
        dialog_filter_day.setOnClickListener(this);
        dialog_filter_month = findViewById(R.id.dialog_filter_month);
        dialog_filter_month.setOnClickListener(this);
        dialog_filter_week = findViewById(R.id.dialog_filter_week);
        dialog_filter_week.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        dismiss();

    }
}

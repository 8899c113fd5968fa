/*
 * Shows a phone number in a centered, full-width dialog with a transparent background and three
 * buttons. onCreate inflates the layout, and only then does dialogConfig size the window and wire
 * up the views. Cancel and close dismiss the dialog. Submit only shows a toast and leaves the
 * dialog open.
 */
package com.zennolor.panasonicworkorder.order.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.R;

public class SendSmsDialog extends AlertDialog implements View.OnClickListener {


    private Context mContext;
    private String phone;
    private String content;

    public SendSmsDialog(Context context, String _phone, String _content) {
        super(context);
        mContext = context;
        phone = _phone;
        content = _content;
    }

    private void dialogConfig() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Multiplying the display width by 1.0f makes the dialog as wide as the screen, so a 1080
        // px wide display gives lp.width = 1080.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.0f);
        dialogWindow.setAttributes(lp);
        // Back presses and outside touches are ignored, so only the cancel and close buttons can
        // close the dialog.
        this.setCancelable(false);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        ((TextView)findViewById(R.id.send_sms_num)).setText(phone);

        findViewById(R.id.send_sms_cancel).setOnClickListener(this);
        findViewById(R.id.send_sms_close).setOnClickListener(this);
        findViewById(R.id.send_sms_submit).setOnClickListener(this);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Drops the held context reference once the dialog has closed.
                mContext = null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_sms_close:
            case R.id.send_sms_cancel:
                dismiss();
                break;
            case R.id.send_sms_submit:
            	ToastUtil.show("功能开发中");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_sms);
        // Must come after setContentView, because dialogConfig looks up views that exist only in
        // the inflated layout.
        dialogConfig();
    }
}

/*
 * Shows a full-width prompt that the user cannot cancel, with two buttons whose choice is reported
 * through ISendOrderDialog. One button asks the receiver to send the order, the other asks it to
 * pick a time, and both then close the dialog. Call setISendOrderDialog before the user taps. The
 * receiver is dropped when the dialog is dismissed.
 */
package com.zennolor.panasonicworkorder.order.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.zennolor.panasonicworkorder.R;

public class SendOrderDialog extends AlertDialog implements View.OnClickListener {
    public SendOrderDialog(Context context) {
        super(context);
        mContext = context;
    }

    private Context mContext;

    private void dialogConfig() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Factor 1.0 sizes the window to the full screen width.
        wlp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.0F);
        window.setAttributes(wlp);
        setCancelable(false);
        //设置背景透明
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        findViewById(R.id.send_order_submit).setOnClickListener(this);//直接派单
        findViewById(R.id.send_order_cancel).setOnClickListener(this);//修改时间

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mContext = null;
                // Dropped on dismiss, so showing this instance again needs setISendOrderDialog
                // called again, or the buttons only close it.
                iSendOrderDialog = null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_order_submit:
                // Always passes false for the saturday flag.
                if (iSendOrderDialog != null)
                    iSendOrderDialog.sendOrder(false);
                // The dialog closes even when no receiver is set.
                dismiss();
                break;
            case R.id.send_order_cancel:
                if (iSendOrderDialog != null)
                    iSendOrderDialog.selectTime();
                dismiss();

                break;
        }
    }

    public interface ISendOrderDialog {
        /**
         * 派单
         */
        void sendOrder(boolean saturday);

        /**
         * 选择时间
         */
        void selectTime();
    }

    private ISendOrderDialog iSendOrderDialog;

    public void setISendOrderDialog(ISendOrderDialog iSendOrderDialog) {
        this.iSendOrderDialog = iSendOrderDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_order);
        // dialogConfig needs the layout set on the line before.
        dialogConfig();
    }
}

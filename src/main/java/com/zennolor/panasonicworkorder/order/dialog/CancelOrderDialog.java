/*
 * Confirmation dialog for sending an order back. It reuses the dialog_send_order layout and
 * replaces its title text. Confirm runs the ICancelOrder callback given through setiCancelOrder
 * and then dismisses. Cancel only dismisses. Dismissing clears both the context and the callback,
 * so setiCancelOrder must be called before every showing where confirm is possible.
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

import com.zennolor.panasonicworkorder.R;

/**
 * 订单详情取消派件
 */
public class CancelOrderDialog extends AlertDialog implements View.OnClickListener {
    private Context mContext;
    private ICancelOrder iCancelOrder;

    public CancelOrderDialog(Context context) {
        super(context);
        mContext = context;
    }

    private void dialogConfig() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1f); //设置宽度为屏幕的1
        dialogWindow.setAttributes(lp);
        // Only the two buttons close the dialog. Back presses and outside touches are ignored.
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(R.color.transparent); //无背景色
        findViewById(R.id.send_order_submit).setOnClickListener(this);
        findViewById(R.id.send_order_cancel).setOnClickListener(this);
        TextView textView = findViewById(R.id.send_order_title);
        textView.setText("是否将工单退回到服务店？");
        // Clearing the callback on dismiss means a dialog shown again needs setiCancelOrder called
        // again.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mContext = null;
                iCancelOrder = null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_order_cancel:
                dismiss();
                break;
            case R.id.send_order_submit:
                // The callback runs before dismiss, while the reference is still set.
                iCancelOrder.cancel();
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_order);
        dialogConfig();
    }

    /**
     * Implemented by the caller to carry out the cancellation when the user confirms.
     */
    public interface ICancelOrder {
        void cancel();
    }

    public void setiCancelOrder(ICancelOrder iCancelOrder) {
        this.iCancelOrder = iCancelOrder;
    }
}

/*
 * Asks the user for a detailed address in a centered, full-width dialog that can't be cancelled
 * with the back key. Empty input is rejected with a toast. Otherwise the dialog dismisses and
 * passes the text to OrderDetailActivity.updateAddress through the stored context. That cast means
 * the activity passed to the constructor must really be an OrderDetailActivity, or submit throws
 * ClassCastException.
 */
package com.zennolor.panasonicworkorder.order.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.order.OrderDetailActivity;

public class UpdateAddressDialog extends AlertDialog implements View.OnClickListener {


    private EditText update_address_content;
    private Context mContext;

    /**
     * The parameter is declared as AppCompatActivity, but submit later casts it to
     * OrderDetailActivity.
     */
    public UpdateAddressDialog(AppCompatActivity context) {
        super(context);
        mContext = context;
    }

    private void dialogConfig() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.0f);
        dialogWindow.setAttributes(lp);
        this.setCancelable(false);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Keeps the EditText so that submit can read the text typed into it.
        update_address_content = findViewById(R.id.update_address_content);
        findViewById(R.id.update_address_cancel).setOnClickListener(this);
        findViewById(R.id.update_address_close).setOnClickListener(this);
        findViewById(R.id.update_address_submit).setOnClickListener(this);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the activity reference after the dialog closes.
                mContext = null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_address_close:
            case R.id.update_address_cancel:
                dismiss();
                break;
            case R.id.update_address_submit:
                // TextUtils.isEmpty rejects only zero-length text, so input made of spaces alone
                // is still accepted.
                if (TextUtils.isEmpty(update_address_content.getText().toString())){
                    ToastUtil.show("请输入详细地址");
                    // Returning without dismissing keeps the dialog open so the user can type an
                    // address.
                    return;
                }
                // Dialog delivers the dismiss listener through a posted message, so mContext is
                // still set when the next line uses it.
                dismiss();
                ((OrderDetailActivity)mContext).updateAddress(update_address_content.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_adderss);
        dialogConfig();
    }
}

/*
 * Dialog for requesting that an order be transferred. The user picks one of three reasons, and the
 * "other" reason also needs typed text. onCreate sets the layout first and then runs dialogConfig,
 * because that method's findViewById calls only find views after setContentView. Reason clicks
 * keep exactly one reason view selected and record the choice in transferReason. Submit checks it,
 * dismisses the dialog and calls transferOrder on the hosting OrderDetailActivity. The constructor
 * accepts any AppCompatActivity, but submit casts the context, so the dialog has to be opened from
 * an OrderDetailActivity.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.order.OrderDetailActivity;

/**
 * 申请转接
 */
public class ApplyDivertDialog extends AlertDialog implements View.OnClickListener {
    private Context mContext;
    private TextView apply_divert_reason_other;
    private TextView apply_divert_reason_no_area;
    private TextView apply_divert_reason_no_service;
    private EditText apply_divert_reason_other_content;
    /**
     * Null until a reason is tapped, then one of the three fixed reason strings. For the "other"
     * reason it holds the marker string, not the typed text.
     */
    private String transferReason;
    public ApplyDivertDialog(AppCompatActivity context) {
        super(context);
        mContext = context;
    }

    private void dialogConfig() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A factor of 1f makes the window as wide as the screen.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1f); //设置宽度为屏幕的1
        dialogWindow.setAttributes(lp);
        // Back presses and outside touches do not close the dialog. Only the close, cancel and
        // successful submit paths call dismiss.
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(R.color.transparent); //无背景色
        findViewById(R.id.apply_divert_cancel).setOnClickListener(this);
        findViewById(R.id.apply_divert_close).setOnClickListener(this);
        findViewById(R.id.apply_divert_submit).setOnClickListener(this);
        findViewById(R.id.apply_divert_reason_no_area).setOnClickListener(this);
        apply_divert_reason_no_area = findViewById(R.id.apply_divert_reason_no_area);
        apply_divert_reason_other = findViewById(R.id.apply_divert_reason_other);
        apply_divert_reason_other.setOnClickListener(this);
        apply_divert_reason_no_service = findViewById(R.id.apply_divert_reason_no_service);
        apply_divert_reason_no_service.setOnClickListener(this);
        // Drops the activity reference once the dialog is dismissed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mContext = null;
            }
        });
        apply_divert_reason_other_content = findViewById(R.id.apply_divert_reason_other_content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_divert_close:
            case R.id.apply_divert_cancel:
                dismiss();
                break;
            case R.id.apply_divert_reason_no_area:
                //不在服务区域内
                apply_divert_reason_no_area.setSelected(true);
                apply_divert_reason_other.setSelected(false);
                // Hiding the box does not clear its text. That text is ignored because
                // transferReason no longer holds the "other" marker.
                apply_divert_reason_other_content.setVisibility(View.GONE);
                apply_divert_reason_no_service.setSelected(false);
                transferReason = "不在服务区域内";
                break;
            case R.id.apply_divert_reason_no_service:
                apply_divert_reason_no_area.setSelected(false);
                apply_divert_reason_other_content.setVisibility(View.GONE);
                apply_divert_reason_no_service.setSelected(true);
                apply_divert_reason_other.setSelected(false);
                transferReason = "不在服务范围内";
                break;
            case R.id.apply_divert_reason_other:
                apply_divert_reason_no_area.setSelected(false);
                apply_divert_reason_other.setSelected(true);
                apply_divert_reason_no_service.setSelected(false);
                apply_divert_reason_other_content.setVisibility(View.VISIBLE);
                transferReason = "其他原因";
                break;
            case R.id.apply_divert_submit:
                // Checked in order: no reason yields the first toast, then "other" with an empty
                // box yields the second toast. For example, choosing "other" and typing nothing
                // leaves the dialog open with the second toast. Text made only of spaces is not
                // empty and passes.
                if (TextUtils.isEmpty(transferReason)) {
                    ToastUtil.show("请选择原因");
                } else if ("其他原因".equals(transferReason) && TextUtils.isEmpty(apply_divert_reason_other_content.getText().toString())) {
                    ToastUtil.show("请填写原因");
                } else {
                    dismiss();
                    // 其他原因 sends the typed reason.
                    ((OrderDetailActivity) mContext).transferOrder("其他原因".equals(transferReason) ? apply_divert_reason_other_content.getText().toString() : transferReason);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_divert);
        dialogConfig();
    }
}

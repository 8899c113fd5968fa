/*
 * Lets the user pick one reason for voiding an order, either from nine fixed options or as free
 * text, and passes it to OrderDetailActivity.cancellationOrder on submit. The chosen reason lives
 * in cancellationReason. Each option click writes it, and so does the text watcher on the
 * free-text box. reset clears the selected state of all ten options before one is marked, so only
 * one looks chosen at a time. When ly contains the marker string tested in dialogConfig, options 2
 * to 8 are hidden. onCreate sets the layout before dialogConfig looks up views.
 */
package com.zennolor.panasonicworkorder.order.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.order.OrderDetailActivity;

public class DeleteDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Tested with contains in dialogConfig to decide which options are shown.
     */
    private String ly;
    /**
     * Must be an OrderDetailActivity, since submit casts it to that type. It is cleared when the
     * dialog is dismissed.
     */
    private Context mContext;

    public DeleteDialog(AppCompatActivity context, String ly) {
        super(context);
        this.mContext = context;
        this.ly = ly;
    }

    private void dialogConfig() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Factor 1.0 sizes the window to the full screen width.
        wlp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.0F);
        window.setAttributes(wlp);
        // Not cancelable, so back presses and outside taps do not close it. Only close, cancel and
        // a valid submit do.
        setCancelable(false);
        //设置背景透明
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        findViewById(R.id.dialog_delete_cancel).setOnClickListener(this);//取消按钮
        findViewById(R.id.dialog_delete_close).setOnClickListener(this);//关闭按钮
        findViewById(R.id.apply_delete_reason_other).setOnClickListener(this);//其他按钮
        findViewById(R.id.dialog_delete_submit).setOnClickListener(this);//提交按钮
        // The other-option view got its click listener above. It is also kept in a field so submit
        // can read whether it is selected.
        apply_delete_reason_other = findViewById(R.id.apply_delete_reason_other);
        dialog_delete_reason_1 = findViewById(R.id.dialog_delete_reason_1);
        dialog_delete_reason_1.setOnClickListener(this);
        dialog_delete_reason_2 = findViewById(R.id.dialog_delete_reason_2);
        dialog_delete_reason_2.setOnClickListener(this);
        dialog_delete_reason_3 = findViewById(R.id.dialog_delete_reason_3);
        dialog_delete_reason_3.setOnClickListener(this);
        dialog_delete_reason_4 = findViewById(R.id.dialog_delete_reason_4);
        dialog_delete_reason_4.setOnClickListener(this);
        dialog_delete_reason_5 = findViewById(R.id.dialog_delete_reason_5);
        dialog_delete_reason_5.setOnClickListener(this);
        dialog_delete_reason_6 = findViewById(R.id.dialog_delete_reason_6);
        dialog_delete_reason_6.setOnClickListener(this);
        dialog_delete_reason_7 = findViewById(R.id.dialog_delete_reason_7);
        dialog_delete_reason_7.setOnClickListener(this);
        dialog_delete_reason_8 = findViewById(R.id.dialog_delete_reason_8);
        dialog_delete_reason_8.setOnClickListener(this);
        dialog_delete_reason_9 = findViewById(R.id.dialog_delete_reason_9);
        dialog_delete_reason_9.setOnClickListener(this);
        apply_delete_reason_other_content = findViewById(R.id.apply_delete_reason_other_content);
        // With this marker, only option 1, option 9 and the free-text option stay visible.
        if (ly.contains("天猫")) {
            dialog_delete_reason_2.setVisibility(View.GONE);//电话空号
            dialog_delete_reason_3.setVisibility(View.GONE);//非松下洗衣机
            dialog_delete_reason_4.setVisibility(View.GONE);//过保收费不修
            dialog_delete_reason_5.setVisibility(View.GONE);//联系三天用户电话无人接听
            dialog_delete_reason_6.setVisibility(View.GONE);//信息录错
            dialog_delete_reason_7.setVisibility(View.GONE);//重复工单
            dialog_delete_reason_8.setVisibility(View.GONE);//取消安装
        }

        //编辑框输入
        apply_delete_reason_other_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input of only spaces, e.g. "   ", gives an empty reason
                // and submit asks for text again. This also fires when choosing "other" clears the
                // box with setText(""), which wipes any reason chosen before.
                cancellationReason = s.toString().trim();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mContext = null;
            }
        });
    }

    /**
     * Null until an option is chosen or text is typed. Submit treats null and empty alike as no
     * reason.
     */
    private String cancellationReason;

    /**
     * Nine fixed-reason options plus the free-text option. Their selected state shows the current
     * choice.
     */
    private TextView dialog_delete_reason_1,
            dialog_delete_reason_2,
            dialog_delete_reason_3,
            dialog_delete_reason_4,
            dialog_delete_reason_5,
            dialog_delete_reason_6,
            dialog_delete_reason_7,
            dialog_delete_reason_8,
            dialog_delete_reason_9,
            apply_delete_reason_other;
    private EditText apply_delete_reason_other_content;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_delete_close:
            case R.id.dialog_delete_cancel:
                dismiss();
                break;
            // Each fixed option hides the free-text box and overwrites cancellationReason, so text
            // typed earlier is no longer the reason.
            case R.id.dialog_delete_reason_1:
                reset();
                apply_delete_reason_other_content.setVisibility(View.GONE);
                dialog_delete_reason_1.setSelected(true);
                cancellationReason = "电话号码错误";
                break;
            case R.id.dialog_delete_reason_2:
                reset();
                apply_delete_reason_other_content.setVisibility(View.GONE);
                dialog_delete_reason_2.setSelected(true);
                cancellationReason = "电话空号";
                break;
            case R.id.dialog_delete_reason_3:
                reset();
                apply_delete_reason_other_content.setVisibility(View.GONE);
                dialog_delete_reason_3.setSelected(true);
                cancellationReason = "非松下洗衣机";
                break;
            case R.id.dialog_delete_reason_4:
                reset();
                apply_delete_reason_other_content.setVisibility(View.GONE);
                dialog_delete_reason_4.setSelected(true);
                cancellationReason = "过保收费不修";
                break;
            case R.id.dialog_delete_reason_5:
                reset();
                apply_delete_reason_other_content.setVisibility(View.GONE);
                dialog_delete_reason_5.setSelected(true);
                cancellationReason = "联系三天用户电话无人接听";
                break;
            case R.id.dialog_delete_reason_6:
                reset();
                apply_delete_reason_other_content.setVisibility(View.GONE);
                dialog_delete_reason_6.setSelected(true);
                cancellationReason = "信息录错";
                break;
            case R.id.dialog_delete_reason_7:
                reset();
                apply_delete_reason_other_content.setVisibility(View.GONE);
                dialog_delete_reason_7.setSelected(true);
                cancellationReason = "重复工单";
                break;
            case R.id.dialog_delete_reason_8:
                reset();
                apply_delete_reason_other_content.setVisibility(View.GONE);
                dialog_delete_reason_8.setSelected(true);
                cancellationReason = "取消安装";
                break;
            case R.id.dialog_delete_reason_9:
                reset();
                apply_delete_reason_other_content.setVisibility(View.GONE);
                dialog_delete_reason_9.setSelected(true);
                // Reason 9 stores the label shown on its own item.
                cancellationReason = dialog_delete_reason_9.getText().toString();
                break;
            // Choosing "other" empties and shows the box. The reason stays empty until the user
            // types.
            case R.id.apply_delete_reason_other:
                reset();
                apply_delete_reason_other_content.setText("");//置空数据
                apply_delete_reason_other.setSelected(true);
                apply_delete_reason_other_content.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_delete_submit:
                // Uses two prompts: asks for text when "other" is chosen but blank, otherwise asks
                // to pick an option when no reason is set.
                if (apply_delete_reason_other.isSelected() && TextUtils.isEmpty(cancellationReason)) {
                    com.zennolor.commons.utils.ToastUtil.show("请输入作废原因");
                } else if (TextUtils.isEmpty(cancellationReason)) {
                    com.zennolor.commons.utils.ToastUtil.show("请选择作废原因");
                } else {
                    // The dialog is dismissed first, and then the reason is handed to the
                    // activity.
                    dismiss();
                    ((OrderDetailActivity) mContext).cancellationOrder(cancellationReason);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs before every new selection so that only the clicked option ends up marked.
     */
    private void reset() {
        dialog_delete_reason_1.setSelected(false);
        dialog_delete_reason_2.setSelected(false);
        dialog_delete_reason_3.setSelected(false);
        dialog_delete_reason_4.setSelected(false);
        dialog_delete_reason_5.setSelected(false);
        dialog_delete_reason_6.setSelected(false);
        dialog_delete_reason_7.setSelected(false);
        dialog_delete_reason_8.setSelected(false);
        dialog_delete_reason_9.setSelected(false);
        apply_delete_reason_other.setSelected(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before dialogConfig runs its findViewById calls.
        setContentView(R.layout.dialog_delete);
        dialogConfig();
    }
}

/*
 * Dialog for contacting the order's customer. The constructor cuts the name to at most three
 * characters. dialogConfig shows that name and the phone number, masked when StringUtils accepts
 * it as a phone number. The send button opens a messaging app with a prefilled text that names the
 * customer and the engineer gcsxm. The call button opens the dialer with the number. Only the
 * displayed number is masked; both intents use the full number. The dialog stays open after either
 * app is launched.
 */
package com.zennolor.panasonicworkorder.order.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.zennolor.commons.utils.CommonUtils;
import com.zennolor.commons.utils.StringUtils;
import com.zennolor.panasonicworkorder.R;

/**
 * 订单详情打电话提示
 */
public class CallPhoneDialog extends AlertDialog implements View.OnClickListener {
    private Context mContext;
    private String name;
    private String phone;
    private String gcsxm;
    public CallPhoneDialog(AppCompatActivity context, String name, String phone, String gcsxm) {
        super(context);
        mContext = context;
        this.name = name;
        // For example, a five-character name keeps its first three characters. The shortened name
        // is used in both the label and the message text.
        if (name.length() > 3) {
            this.name = name.substring(0, 3);
        }
        this.phone = phone;
        this.gcsxm = gcsxm;
    }

    private void dialogConfig() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A factor of 1f makes the window as wide as the screen.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1f); //设置宽度为屏幕的1
        dialogWindow.setAttributes(lp);
        // Only the close and cancel buttons dismiss the dialog. Back presses and outside touches
        // are ignored.
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(R.color.transparent); //无背景色
        TextView name_tv = findViewById(R.id.call_phone_name);
        name_tv.setText("您将要联系【"+name + "】\n联系电话：");
        TextView phone_tv =  findViewById(R.id.call_phone_num);
        // The mask is applied only when the number is non-null and passes isPhone. Anything else
        // is shown as given.
        if (phone != null && StringUtils.isPhone(phone)){
            phone_tv.setText(CommonUtils.replacePhoneByMaskString(phone));
        }else {
            phone_tv.setText(phone);
        }
        findViewById(R.id.call_phone_cancel).setOnClickListener(this);
        findViewById(R.id.call_phone_close).setOnClickListener(this);
        findViewById(R.id.call_phone_send).setOnClickListener(this);
        findViewById(R.id.call_phone_call).setOnClickListener(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mContext = null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_phone_close:
            case R.id.call_phone_cancel:
                dismiss();
                break;
            case R.id.call_phone_send://发短信
                // The first %s takes the shortened customer name and the second takes gcsxm.
                String model = String.format("尊敬的%s，您好。您发起的工单已指派给工程师%s，现经短信跟您预约上门服务时间。",name,gcsxm);
                // ACTION_SENDTO with an smsto: URI targets messaging apps, and the sms_body extra
                // prefills the text.
                Uri uri = Uri.parse("smsto:" + phone);
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                it.putExtra("sms_body", model);
                getContext().startActivity(it);
                break;
            case R.id.call_phone_call://打电话
                Intent intent = new Intent();
                // ACTION_DIAL only fills in the dialer. The user still has to place the call, so
                // no call permission is needed.
                intent.setAction(Intent.ACTION_DIAL); // android.intent.action.DIAL
                intent.setData(Uri.parse("tel:" + phone));
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_phone);
        dialogConfig();
    }
}

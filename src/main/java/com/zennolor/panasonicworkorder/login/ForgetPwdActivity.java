/*
 * First step of a password reset: the user enters a phone number, requests an SMS code behind an
 * image captcha, then types the code and moves on to SetNewPwdActivity with the phone and code.
 * The SMS request goes through LoginViewModel's send-SMS LiveData, which this activity observes.
 * onChanged closes the progress dialog and, on success, runs a 59-second countdown on the request
 * button driven by a Handler. onDestroy clears that Handler so no pending tick runs after the
 * screen is gone.
 */
package com.zennolor.panasonicworkorder.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.zennolor.commons.utils.StringUtils;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.SendSmsResponseModel;
import com.zennolor.panasonicworkorder.login.model.LoginViewModel;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

public class ForgetPwdActivity extends LifecycleActivity implements View.OnClickListener, Observer {

    private EditText forget_phone;
    private EditText forget_verify;
    private TextView forget_get_sms;
    private EditText forget_image_code_text;
    private RelativeLayout forget_image_code_layout;

    private ImageView forget_image_code;

    /**
     * 验证码倒计时秒数
     */
    private int second;


    /**
     * Created in onCreate on the main thread and used only for the resend countdown ticks.
     */
    private Handler handler;

    /**
     * Returns false with a toast when the field is empty or fails StringUtils.isPhone. Only the
     * SMS request uses it; the next button does its own empty check.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(forget_phone.getText())) {
            ToastUtil.showToast("手机号码不能为空");
            return false;
        } else if (!(StringUtils.isPhone(forget_phone.getText().toString()))) {
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public static void start(AppCompatActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ForgetPwdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Stores the phone number under the "title" extra key. CLEAR_TOP with SINGLE_TOP reuses an
     * existing instance on the stack instead of opening a second one.
     */
    public static void start(AppCompatActivity activity, String phone) {
        Intent intent = new Intent();
        intent.setClass(activity, ForgetPwdActivity.class);
        intent.putExtra("title", phone);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        //初始化标题
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ToolbarUtils.getCenterToolbarTitle(this).setText("");


        findViewById(R.id.forget_next_btn).setOnClickListener(this);
        forget_get_sms = (TextView) findViewById(R.id.forget_get_sms);
        forget_get_sms.setOnClickListener(this);
        loginViewModel = new LoginViewModel();
        // Observing with the activity as LifecycleOwner delivers onChanged only while it is
        // started and drops the observer on destroy.
        loginViewModel.getSendSmsLiveData().observe(this, this);

        forget_phone = (EditText) findViewById(R.id.forget_phone);
        forget_verify = (EditText) findViewById(R.id.forget_verify);

        // The no-argument Handler binds to the current thread's looper, the main thread here, so
        // its runnables can update views.
        handler = new Handler();

        forget_image_code_layout = (RelativeLayout) findViewById(R.id.forget_image_code_layout);
        forget_image_code_text = (EditText) findViewById(R.id.forget_image_code_text);
        forget_image_code = (ImageView) findViewById(R.id.forget_image_code);
        forget_image_code.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable, which stops a running countdown.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_get_sms:
                if (checkPhone()) {
                    // The first tap only reveals and loads the captcha. The text field is then
                    // empty, so the check below returns early, and the SMS is sent on a later tap
                    // once the user has typed the captcha.
                    if (forget_image_code_layout.getVisibility() == View.GONE) {
                        forget_image_code_layout.setVisibility(View.VISIBLE);
                        // The time parameter makes every URL unique, so Glide fetches a fresh
                        // image instead of a cached one.
                        com.bumptech.glide.Glide.with(this).load("https://workorder.example/kaptcha?phone=" + forget_phone.getText() + "&time=" + System.currentTimeMillis()).into(forget_image_code);
                    }
                    if (TextUtils.isEmpty(forget_image_code_text.getText())) {
                        ToastUtil.show("请输入图形验证码");
                        return;
                    }
                    // The progress dialog stays up until the LiveData emits and onChanged
                    // dismisses it.
                    createMaterialDialog("正在获取验证码");
                    loginViewModel.getSendSmsLiveData().sendSms(forget_phone.getText().toString(), forget_image_code_text.getText().toString(), 1);
                }

                break;
            case R.id.forget_image_code:
                ToastUtil.show("正在刷新");
                com.bumptech.glide.Glide.with(this).load("https://workorder.example/kaptcha?phone=" + forget_phone.getText() + "&time=" + System.currentTimeMillis()).into(forget_image_code);
                break;
            case R.id.forget_next_btn:
                if (TextUtils.isEmpty(forget_phone.getText().toString())) {
                    ToastUtil.show("请输入手机号");
                } else if (TextUtils.isEmpty(forget_verify.getText().toString())) {
                    ToastUtil.show("请输入验证码");
                } else {
                    // Finishing first takes this screen off the back stack, so back from the next
                    // screen skips it.
                    finish();
                    SetNewPwdActivity.start(this, forget_phone.getText().toString(), forget_verify.getText().toString(), "");
                }
                break;
        }
    }

    @Override
    public void onChanged(Object o) {
        // Dismissed on every emission, success or error.
        dismissDialog();
        if (o instanceof SendSmsResponseModel) {
            SendSmsResponseModel responseModel = (SendSmsResponseModel) o;
            // A nonzero result code means the request was refused; the server message is shown and
            // the button stays usable.
            if (responseModel.getResultCode() != 0) {
                ToastUtil.show(responseModel.getMessage());
            } else {
                // The button stays unclickable and selected until the countdown ends.
                forget_get_sms.setClickable(false);
                second = 59;
                forget_get_sms.setSelected(true);
                forget_get_sms.setText("重新获取 " + second + "秒");
                // Trace: the label starts at 59. Each tick one second later lowers it, reaching 1
                // after 58 seconds. The tick at 59 seconds finds second equal to 1 and restores
                // the button.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (second > 1) {
                            second--;
                            forget_get_sms.setText("重新获取 " + second + "秒");
                            // Reposts this same runnable to schedule the next tick.
                            handler.postDelayed(this, 1000);
                        } else {
                            forget_get_sms.setSelected(false);
                            forget_get_sms.setText("获取验证码");
                            forget_get_sms.setClickable(true);
                        }
                    }
                }, 1000);
                ToastUtil.show("验证码已发送");
            }
        } else if (o instanceof ErrorModel) {
            // Error emissions show the ErrorModel's own toast text.
            ToastUtil.show(((ErrorModel) o).getToast());
        }
    }
}

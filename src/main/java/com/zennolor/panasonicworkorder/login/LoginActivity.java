/*
 * Acts as the launch screen. A stored token together with a cached login result goes straight to
 * the main screen. Otherwise it lays out the form, sets password or SMS-code mode from two stored
 * switches, and shows the privacy dialog until the user has agreed. Clicks check the input, show a
 * progress dialog and start a request through LoginViewModel, whose two LiveData objects report
 * back to onChanged. onChanged closes the dialog and acts according to the type of result it
 * receives.
 */
package com.zennolor.panasonicworkorder.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.commons.utils.StringUtils;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.SendSmsResponseModel;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;
import com.zennolor.panasonicworkorder.login.model.LoginViewModel;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.PrivateMatterDialog;

/**
 * 登录页（启动页）：已登录时直接进入首页；否则先同意隐私协议，再以密码或短信验证码登录，
 * 登录方式由“登录方式”设置中的开关决定
 */
public class LoginActivity extends LifecycleActivity implements View.OnClickListener, Observer {

    private EditText login_user;
    private EditText login_pwd;
    private TextView login_get_sms;
    private TextView login_switch;
    /**
     * true：短信验证码登录；false：密码登录
     */
    private boolean isSmsLogin;
    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both a non-empty stored token and an in-memory login response are required; if either is
        // missing, the login form is shown.
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getInstance(this);
        if (!TextUtils.isEmpty((String) preferences.getParam("token", ""))
                && SingleInstanceModel.getInstance().getLoginResponseModel() != null) {
            MainActivity.start(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        login_user = findViewById(R.id.login_user);
        login_pwd = findViewById(R.id.login_pwd);
        login_get_sms = findViewById(R.id.login_get_sms);
        login_switch = findViewById(R.id.login_switch);
        login_get_sms.setOnClickListener(this);
        login_switch.setOnClickListener(this);
        findViewById(R.id.login_submit).setOnClickListener(this);
        findViewById(R.id.login_forget).setOnClickListener(this);

        // Both switches default to on. The mode toggle shows only when both are on, and SMS mode
        // is chosen only when phone is on and password is off, so with both switches off the form
        // stays in password mode with no toggle.
        boolean phoneOn = (Boolean) preferences.getParam("login_set_phone_switch", true);
        boolean pwdOn = (Boolean) preferences.getParam("login_set_pwd_switch", true);
        login_switch.setVisibility(phoneOn && pwdOn ? View.VISIBLE : View.GONE);
        setSmsLogin(phoneOn && !pwdOn);

        // The activity observes both LiveData objects with one observer, so onChanged must tell
        // results apart by type.
        loginViewModel = new LoginViewModel();
        loginViewModel.getLoginLiveData().observe(this, this);
        loginViewModel.getSendSmsLiveData().observe(this, this);

        // The dialog appears whenever isAgree has not been stored as true.
        if (!(Boolean) preferences.getParam("isAgree", false)) {
            new PrivateMatterDialog(this).show();
        }
    }

    private void setSmsLogin(boolean smsLogin) {
        isSmsLogin = smsLogin;
        login_user.setHint(smsLogin ? "手机号" : "用户名");
        login_pwd.setHint(smsLogin ? "验证码" : "密码");
        // Clears the second field so a typed password is not sent as a code, or a code as a
        // password, after switching modes.
        login_pwd.setText("");
        login_get_sms.setVisibility(smsLogin ? View.VISIBLE : View.GONE);
        login_switch.setText(smsLogin ? "密码登录" : "验证码登录");
    }

    /**
     * Shows a separate message for an empty field and for a badly formed number, and returns true
     * only for a valid number.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(login_user.getText())) {
            ToastUtil.show("手机号码不能为空");
            return false;
        } else if (!StringUtils.isPhone(login_user.getText().toString())) {
            ToastUtil.show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_switch:
                setSmsLogin(!isSmsLogin);
                break;
            case R.id.login_forget:
                ForgetPwdActivity.start(this);
                break;
            case R.id.login_get_sms:
                if (checkPhone()) {
                    // The progress dialog stays up until onChanged receives a result.
                    createMaterialDialog("正在获取验证码");
                    loginViewModel.getSendSmsLiveData().sendSms(login_user.getText().toString(), "", 0);
                }
                break;
            case R.id.login_submit:
                if (isSmsLogin) {
                    if (!checkPhone()) {
                        return;
                    }
                    if (TextUtils.isEmpty(login_pwd.getText())) {
                        ToastUtil.show("请输入验证码");
                        return;
                    }
                    createMaterialDialog("正在登录");
                    loginViewModel.getLoginLiveData().loginBySms(login_user.getText().toString(), login_pwd.getText().toString());
                } else {
                    if (TextUtils.isEmpty(login_user.getText())) {
                        ToastUtil.show("请输入用户名");
                        return;
                    }
                    if (TextUtils.isEmpty(login_pwd.getText())) {
                        ToastUtil.show("请输入密码");
                        return;
                    }
                    createMaterialDialog("正在登录");
                    loginViewModel.getLoginLiveData().loginByPassWord(login_user.getText().toString(), login_pwd.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onChanged(Object o) {
        // Dismissed first, whatever the result type.
        dismissDialog();
        if (o instanceof UserInfoResponse) {
            UserInfoResponse response = (UserInfoResponse) o;
            // With isPwd equal to 1, this activity stays open and no login result is cached, so
            // the user logs in again after setting a password.
            if (response.getData().getIsPwd() == 1) {
                // 仍为初始密码：验证码为空时 SetNewPwdActivity 设置初始密码，设置后回到登录页重新登录
                SetNewPwdActivity.start(this, response.getData().getPhone(), "", "设置密码");
            } else {
                // Cached before MainActivity starts, because the launch check in onCreate needs
                // this value on the next start.
                SingleInstanceModel.getInstance().setLoginResponseModel(response);
                MainActivity.start(this);
                finish();
            }
        } else if (o instanceof SendSmsResponseModel) {
            SendSmsResponseModel responseModel = (SendSmsResponseModel) o;
            // A result code of 0 confirms the code was sent; any other code shows the server's
            // message.
            ToastUtil.show(responseModel.getResultCode() == 0 ? "验证码已发送" : responseModel.getMessage());
        } else if (o instanceof ErrorModel) {
            // Failures from either request arrive as an ErrorModel and are shown as a toast.
            ToastUtil.show(((ErrorModel) o).getToast());
        }
    }
}

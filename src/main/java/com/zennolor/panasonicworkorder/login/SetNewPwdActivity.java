/*
 * Screen where the user sets a new password after verification, reached through start() with
 * phone, code and title extras that onCreate reads once. Pressing the button checks the length,
 * shows a progress dialog, then sends the request either to UserLiveData.initPwd (when no code was
 * passed) or to LoginLiveData.findPwd. Both LiveData objects are observed with this activity as
 * the observer, so every result lands in onChanged. onChanged closes the dialog and acts on the
 * ApiResponse result code or shows the ErrorModel text.
 */
package com.zennolor.panasonicworkorder.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.login.model.LoginViewModel;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

/**
 * 设置新密码
 */

public class SetNewPwdActivity extends LifecycleActivity implements Observer {


    private Button set_new_btn;
    private LoginViewModel loginViewModel;
    /**
     * Verification code from the intent; when it is null or empty the click handler takes the
     * initPwd path instead of findPwd.
     */
    private String code;
    private EditText set_new;
    private String phone;
    private TextView set_check_success;

    /**
     * With CLEAR_TOP plus SINGLE_TOP, an instance already at the top of the task is reused instead
     * of recreated; because the extras are read only in onCreate, a reused instance keeps its
     * earlier phone and code.
     */
    public static void start(AppCompatActivity homeActivity, String phone, String code, String title) {

        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("title", title);
        intent.setClass(homeActivity, SetNewPwdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        homeActivity.startActivity(intent);
    }

    @Override
    public void onChanged(Object data) {

        // Closes the dialog opened in the click handler before any outcome is handled, so it is
        // dismissed on success and on error alike.
        dismissDialog();
        if (data instanceof ApiResponse) {
            ApiResponse apiResponse=(ApiResponse)data;
            switch (((ApiResponse) data).resultCode) {
                case 0:
                    ToastUtil.show("新密码设置成功");
                    finish();
                    break;
                // findPwd passes code 11 through as an ApiResponse instead of an ErrorModel; here
                // it shows the server message and sends the user back to ForgetPwdActivity to
                // start over.
                case 11:
                    ToastUtil.show(apiResponse.message);
                    ForgetPwdActivity.start(this);
                    finish();
                    break;
                default:
                    ToastUtil.show(((ApiResponse) data).message);
                    break;
            }
        } else if (data instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) data).getToast());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_pwd);

        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        set_new = (EditText) findViewById(R.id.set_new);
        // The toolbar title is cleared; any heading passed in the title extra is shown in
        // set_check_success instead.
        ToolbarUtils.getCenterToolbarTitle(this).setText("");
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");

        loginViewModel = new LoginViewModel();
        set_check_success = (TextView) findViewById(R.id.set_check_success);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            set_check_success.setText(getIntent().getStringExtra("title"));
        }
        // Observed with the activity as lifecycle owner, so results arriving after the activity is
        // destroyed are not delivered.
        loginViewModel.getLoginLiveData().observe(this, this);

        set_new_btn = (Button) findViewById(R.id.set_new_btn);
        // Selected marks the empty state; the click handler does its own length check and does not
        // read this state.
        set_new_btn.setSelected(true);

        set_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text at all, even one character, clears the selected state; the
                // six-character minimum is enforced only on click.
                if (s.toString().length() > 0) {
                    set_new_btn.setSelected(false);
                } else {
                    set_new_btn.setSelected(true);
                }
            }
        });

        set_new_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example, "abc12" has length 5 and only gets the toast; "abc123" has length 6
                // and is submitted.
                if (TextUtils.isEmpty(set_new.getText().toString()) || set_new.getText().toString().length() < 6) {
                    ToastUtil.show("新密码不得少于6位");
                } else {
                    createMaterialDialog("正在提交");
                    // No code means no SMS verification was passed in, so the password goes to
                    // UserLiveData.initPwd with the phone; otherwise phone, code and password go
                    // to findPwd.
                    if (TextUtils.isEmpty(code)) {
                        UserLiveData userLiveData = new UserLiveData();
                        // A new UserLiveData is created and observed on each submit, with this
                        // activity as observer, so its result also reaches onChanged.
                        userLiveData.observe(SetNewPwdActivity.this, SetNewPwdActivity.this);
                        userLiveData.initPwd(phone, set_new.getText().toString());
                    } else {
                        loginViewModel.getLoginLiveData().findPwd(phone, code, set_new.getText().toString());
                    }
                }

            }
        });
    }
}

/*
 * Fills the credentials screen once, in onCreate, from the login data kept by SingleInstanceModel.
 * Nothing is fetched or refreshed while the screen is open, and the toolbar's up arrow acts as the
 * back key.
 */
package com.zennolor.panasonicworkorder.my.credentials;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zennolor.commons.utils.CommonUtils;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

/**
 * Credentials screen opened from the My page: the logged-in user's work card and ID card, the ID
 * number masked as phone numbers are.
 */
public class CredentialsListActivity extends LifecycleActivity {

    /**
     * Launches the screen from any Context with no extras, because every value shown comes from
     * the stored login data.
     */
    public static void start(Context ct) {
        Intent intent = new Intent(ct, CredentialsListActivity.class);
        ct.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credentials_list);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = ToolbarUtils.getCenterToolbarTitle(this);
        title.setText("我的证件");

        // Reads the user cached at login, with no null check, so a login response with data must
        // already be stored when the screen opens.
        UserInfoResponse.DataBean user = SingleInstanceModel.getInstance().getLoginResponseModel().getData();
        TextView workCard = findViewById(R.id.credentials_work_card);
        // Only the status chooses between the placeholder and the full line. When a status exists,
        // the begin and end dates are appended as they come, joined by the range word.
        if (TextUtils.isEmpty(user.getWorkCardStatus())) {
            workCard.setText("工作证：暂无");
        } else {
            workCard.setText("工作证：" + user.getWorkCardStatus() + "  " + user.getWorkCardBeginDate() + " 至 " + user.getWorkCardEndDate());
        }
        TextView idcard = findViewById(R.id.credentials_idcard);
        // The ID number goes through the same masking helper used for phone numbers. An empty or
        // null value shows the placeholder and is never masked.
        idcard.setText("身份证：" + (TextUtils.isEmpty(user.getIdcard()) ? "暂无" : CommonUtils.replacePhoneByMaskString(user.getIdcard())));
    }
}

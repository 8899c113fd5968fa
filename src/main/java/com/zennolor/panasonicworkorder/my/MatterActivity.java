/*
 * Shows two agreement rows, and tapping either one opens AgreeOnActivity with that agreement's web
 * address and a matching title (user agreement or privacy policy).
 */
package com.zennolor.panasonicworkorder.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.login.AgreeOnActivity;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

public class MatterActivity extends LifecycleActivity implements View.OnClickListener {


    public static void start(AppCompatActivity context) {
        Intent intent = new Intent(context, MatterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.matter_user_rights:
                AgreeOnActivity.start(this, "https://workorder.example/sys/userRights", "用户协议");
                break;
            case R.id.matter_user_privacy:
                AgreeOnActivity.start(this, "https://workorder.example/sys/userPrivacy", "隐私协议");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matter);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = ToolbarUtils.getCenterToolbarTitle(this);
        title.setText("协议");
        // The rows are wired to this activity's onClick.
        findViewById(R.id.matter_user_rights).setOnClickListener(this);
        findViewById(R.id.matter_user_privacy).setOnClickListener(this);
    }
}

/*
 * Looks up extended-warranty records by phone number or machine number. The machine number can be
 * typed or filled from a barcode scan run through CaptureActivity. Submitting shows a progress
 * dialog and asks UserLiveData for the records. The result comes back through onChanged, which
 * closes the dialog and either shows an error toast or swaps in a new list adapter.
 */
package com.zennolor.panasonicworkorder.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.activity.CaptureActivity;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;
import com.zennolor.panasonicworkorder.my.view.GuaranteeRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class MyGuaranteeActivity extends LifecycleActivity implements View.OnClickListener, Observer, RecycleViewFragment.OnListFragmentInteractionListener {

    private EditText my_guarantee_phone;
    private EditText my_guarantee_machine_num;
    private RecyclerView list;
    private UserLiveData userLiveData;

    public static void start(Context ct){
        Intent intent = new Intent(ct, MyGuaranteeActivity.class);
        ct.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the scan launch in onClick. On success the scanner's
        // "SCAN_RESULT" text overwrites the machine number field, while a cancelled scan leaves it
        // unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            my_guarantee_machine_num.setText(data.getStringExtra("SCAN_RESULT"));
        }
    }



    @Override
    public void onChanged(Object o) {

        // Every reply ends the dialog opened on submit, whether it carries records or an error.
        dismissDialog();
        if (o instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel)o).getToast());
        } else if (o instanceof List){
            // Each successful reply builds a fresh adapter, which replaces the previous results
            // instead of appending to them.
            GuaranteeRecyclerViewAdapter adapter = new GuaranteeRecyclerViewAdapter((List)o, this);
            list.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.my_guarantee_scan:
                Intent cameraIntent = new Intent(MyGuaranteeActivity.this,
                        CaptureActivity.class);
                startActivityForResult(cameraIntent, 0);
                break;
            case R.id.my_guarantee_submit:
                // Blocks only when both fields are empty. Either one alone is enough, and both
                // values are sent as they are, including an empty one.
                if (TextUtils.isEmpty(my_guarantee_machine_num.getText().toString()) &&
                        TextUtils.isEmpty(my_guarantee_phone.getText().toString())){
                    ToastUtil.show("请扫码或填写机器编号或者手机号码");
                    return;
                }
                createMaterialDialog("");
                userLiveData.insurance(my_guarantee_phone.getText().toString(), my_guarantee_machine_num.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_guarantee);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView toolbar_title = ToolbarUtils.getCenterToolbarTitle(this);
        toolbar_title.setText("延保查询");

        findViewById(R.id.my_guarantee_scan).setOnClickListener(this);

        my_guarantee_phone = findViewById(R.id.my_guarantee_phone);
        my_guarantee_machine_num = findViewById(R.id.my_guarantee_machine_num);

        findViewById(R.id.my_guarantee_submit).setOnClickListener(this);

        userLiveData = new UserLiveData();
        // Registered once in onCreate, so every reply from insurance() reaches onChanged while
        // this activity is alive.
        userLiveData.observe(this, this);

        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel models) {

    }
}

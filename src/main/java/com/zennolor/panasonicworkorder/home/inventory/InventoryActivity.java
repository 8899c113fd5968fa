/*
 * Inventory search screen: the user types a product model or part name, and a non-empty query
 * starts a request through InventoryLiveData while a progress dialog is shown. The activity
 * observes that live data, so each posted value closes the dialog and goes to onChanged. There, a
 * non-empty list opens InventoryListActivity with the results, an empty list shows a no-results
 * toast, and an ErrorModel shows its own message.
 */
package com.zennolor.panasonicworkorder.home.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.InventoryListResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

import java.util.ArrayList;
import java.util.List;

public class InventoryActivity extends LifecycleActivity implements Observer {

    private EditText inventory_text;
    private InventoryLiveData inventoryLiveData;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InventoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView centerToolbarTitle = ToolbarUtils.getCenterToolbarTitle(this);
        centerToolbarTitle.setText("查库存");

        // Observing with this activity as the lifecycle owner ties delivery to the screen being
        // active and drops the observer when the activity is destroyed.
        inventoryLiveData = new InventoryLiveData();
        inventoryLiveData.observe(this, this);
        inventory_text = findViewById(R.id.inventory_text);
        findViewById(R.id.inventory_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length string is rejected here, so a query of spaces still goes to
                // the server.
                if (TextUtils.isEmpty(inventory_text.getText().toString())) {
                    ToastUtil.show("请输入产品型号或部件名称查询");
                } else {
                    // The dialog opened here is closed at the start of onChanged, whether the
                    // request succeeds or fails.
                    createMaterialDialog("");

                    inventoryLiveData.list(inventory_text.getText().toString());
                }


            }
        });

    }

    @Override
    public void onChanged(Object o) {
        dismissDialog();
        if (o instanceof List) {
            // Copies into a new ArrayList because InventoryListActivity.start takes an ArrayList,
            // while the posted value is only known to be a List.
            List<InventoryListResponse.DataBeanX.DataBean> data = new ArrayList<>();
            if (((List) o).size() > 0) {
                data.addAll(((List<InventoryListResponse.DataBeanX.DataBean>) o));
                InventoryListActivity.start(this, ((ArrayList<InventoryListResponse.DataBeanX.DataBean>) data));
            } else {
                ToastUtil.show("未查询到结果");
            }
        } else if (o instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) o).getToast());
        }
    }
}

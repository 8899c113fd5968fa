/*
 * Shows the inventory search results, lets the user pick one row, and then sends a detail request
 * for it. Results arrive as a serialized extra under "dataBeans" and are shown through
 * InventoryRecyclerViewAdapter, which reports row clicks back to onListFragmentInteraction. That
 * method keeps the single selected bean in selectItem and in the beans' select flags. The select
 * button then calls InventoryLiveData.detail with the chosen bean's cpxh and bjmc, and any value
 * posted back closes the dialog and shows the no-data toast.
 */
package com.zennolor.panasonicworkorder.home.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.InventoryListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;

public class InventoryListActivity extends LifecycleActivity implements RecycleViewFragment.OnListFragmentInteractionListener, View.OnClickListener, Observer {
    /**
     * The same list the adapter renders, so changing select flags here and then calling
     * notifyDataSetChanged updates the rows.
     */
    private ArrayList<RecycleItemModel> dataBeans;
    private RecyclerView list;
    private InventoryRecyclerViewAdapter adapter;
    /**
     * Null until the user taps a row; onClick refuses to send a request while it is still null.
     */
    private InventoryListResponse.DataBeanX.DataBean selectItem;
    private InventoryLiveData inventoryLiveData;

    public static void start(AppCompatActivity context, ArrayList<InventoryListResponse.DataBeanX.DataBean> dataBeans) {
        Intent intent = new Intent(context, InventoryListActivity.class);
        intent.putExtra("dataBeans", dataBeans);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_list);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView centerToolbarTitle = ToolbarUtils.getCenterToolbarTitle(this);
        centerToolbarTitle.setText("选择型号/部件");

        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        dataBeans = (ArrayList<RecycleItemModel>) getIntent().getSerializableExtra("dataBeans");
        adapter = new InventoryRecyclerViewAdapter(dataBeans, this);
        list.setAdapter(adapter);

        findViewById(R.id.inventory_select_layout).setOnClickListener(this);

        inventoryLiveData = new InventoryLiveData();
        inventoryLiveData.observe(this, this);

    }


    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {
        for (RecycleItemModel recycleItemModel : dataBeans) {
            InventoryListResponse.DataBeanX.DataBean model = (InventoryListResponse.DataBeanX.DataBean) recycleItemModel;
            model.setSelect(false);
        }
        InventoryListResponse.DataBeanX.DataBean bean = ((InventoryListResponse.DataBeanX.DataBean) item);
        bean.setSelect(true);
        adapter.notifyDataSetChanged();
        this.selectItem = bean;
    }

    @Override
    public void onClick(View v) {
        if (selectItem == null) {
            ToastUtil.show("请选择部件");
            return;
        }
        // The dialog shown here is dismissed in onChanged once the live data posts either a body
        // or an ErrorModel.
        createMaterialDialog("");
        inventoryLiveData.detail(selectItem.getCpxh(), selectItem.getBjmc(), "1");
    }

    @Override
    public void onChanged(Object o) {
        // Any posted value, whether an ApiResponse body or an ErrorModel, takes this same path;
        // the posted object is not inspected.
        dismissDialog();
        ToastUtil.show("未查询到数据");
    }
}

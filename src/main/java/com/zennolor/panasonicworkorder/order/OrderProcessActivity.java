/*
 * Shows the processing history of one work order in a list. start passes the order as an intent
 * extra; onCreate reads it back, sets up the toolbar and RecyclerView, registers this activity as
 * the observer of the view model's process live data, and then asks that live data to refresh for
 * the order. Results come back through onChanged. A response with data fills or refreshes the list
 * and hides order_process_layout. An ErrorModel is shown as a toast. The observer is registered
 * before toRefresh is called, so the result of that request has a listener.
 */
package com.zennolor.panasonicworkorder.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.api.response.OrderRecordResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.order.livedata.OrderProcessLiveData;
import com.zennolor.panasonicworkorder.order.model.OrderDetailViewModel;
import com.zennolor.panasonicworkorder.order.view.ProcessRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

/**
 * 工单流程
 */
public class OrderProcessActivity extends LifecycleActivity implements Observer<Object> {
    private RecyclerView recyclerView;
    private ProcessRecyclerViewAdapter adapter;
    private OrderListResponseModel.DataBeanX.DataBean orderResponseModel;
    private Handler handler;
    private OrderDetailViewModel orderDetailViewModel;
    private OrderProcessLiveData orderProcessLiveData;
    private ConstraintLayout order_process_layout;
    private ImageView order_process_un_finish_icon;
    private TextView order_process_un_finish_tip;

    /**
     * Puts the order under the key "dataBean". onCreate reads it with getParcelableExtra under the
     * same key, so both keys must stay in step.
     */
    public static void start(AppCompatActivity activity, OrderListResponseModel.DataBeanX.DataBean model) {
        Intent intent = new Intent(activity, OrderProcessActivity.class);
        intent.putExtra("dataBean", model);
        activity.startActivity(intent);
    }

    @Override
    public void onChanged(Object o) {
        // onChanged takes Object because the same live data delivers both successful records and
        // ErrorModel values. Other types are ignored.
        if (o instanceof OrderRecordResponse) {
            OrderRecordResponse model = (OrderRecordResponse) o;
            // A response whose data is null changes nothing: the list keeps its old rows and
            // order_process_layout stays visible.
            if (model.getData() != null) {
                // The adapter is built on the first response with data. Later responses go through
                // refresh, so the RecyclerView keeps one adapter. The null second argument means
                // no item listener is given.
                if (adapter == null) {
                    adapter = new ProcessRecyclerViewAdapter((java.util.List) model.getData().getData(), null);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.refresh((java.util.List) model.getData().getData());
                }
                // order_process_layout is hidden only once data has arrived. After an error, or a
                // response with null data, it stays on screen.
                order_process_layout.setVisibility(View.GONE);
            }
        } else if (o instanceof ErrorModel) {
            ErrorModel errorModel = (ErrorModel) o;
            ToastUtil.show(errorModel.getToast());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_process);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText("流程详情");
        // The order is passed unchanged to toRefresh at the end of onCreate. If the extra is
        // missing, that value is null.
        orderResponseModel = getIntent().getParcelableExtra("dataBean");
        recyclerView = findViewById(R.id.order_process_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(OrderProcessActivity.this));
        orderDetailViewModel = new OrderDetailViewModel();
        // The activity is both the lifecycle owner and the observer, so deliveries follow its
        // lifecycle.
        orderDetailViewModel.getProcessLiveData().observe(this, this);
        orderProcessLiveData = orderDetailViewModel.getProcessLiveData();
        order_process_layout = findViewById(R.id.order_process_layout);
        order_process_un_finish_icon = findViewById(R.id.order_process_un_finish_icon);
        order_process_un_finish_tip = findViewById(R.id.order_process_un_finish_tip);
        // Runs last, after every view field has been looked up, so onChanged can use recyclerView
        // and order_process_layout.
        orderProcessLiveData.toRefresh(orderResponseModel);
    }
}

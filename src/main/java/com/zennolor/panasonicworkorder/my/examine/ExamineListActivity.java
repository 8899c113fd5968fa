/*
 * Lists void-order requests awaiting review through one ExamineLiveData whose results all reach
 * onChanged, which tells them apart by type. An ErrorModel becomes a toast and a List becomes a
 * new adapter. A CancellationOrderResponse, the answer to accept or reject, starts a fresh list
 * load. A loading dialog opens before each request and closes on every result, so each request is
 * expected to post exactly one value.
 */
package com.zennolor.panasonicworkorder.my.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.CancellationOrderResponse;
import com.zennolor.panasonicworkorder.api.response.ExamineListResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

import java.util.List;

/**
 * Requests to void orders waiting for review. Each row can be accepted or rejected; the list is
 * loaded again after every answer.
 */
public class ExamineListActivity extends LifecycleActivity implements Observer<Object> {

    private RecyclerView list;
    /**
     * The single source for both the list and the answers to accept or reject. It is observed with
     * this activity as lifecycle owner, so values are delivered only while the screen is active.
     */
    private ExamineLiveData examineLiveData;

    public static void start(Context ct) {
        Intent intent = new Intent(ct, ExamineListActivity.class);
        ct.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_list);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = ToolbarUtils.getCenterToolbarTitle(this);
        title.setText("作废审核");

        list = findViewById(R.id.examine_list);
        list.setLayoutManager(new LinearLayoutManager(this));

        examineLiveData = new ExamineLiveData();
        examineLiveData.observe(this, this);
        createMaterialDialog("");
        // First load. The dialog opened just before it is closed by onChanged when the list or an
        // error arrives.
        examineLiveData.list();
    }

    /**
     * Called by the row's accept button in the adapter. It sends that row's audit id and order
     * number, and the answer comes back through onChanged.
     */
    void accept(ExamineListResponse.DataBeanX.DataBean item) {
        createMaterialDialog("");
        examineLiveData.accept(item.getAuditId(), item.getPgdh());
    }

    void reject(ExamineListResponse.DataBeanX.DataBean item) {
        createMaterialDialog("");
        examineLiveData.reject(item.getAuditId(), item.getPgdh());
    }

    @Override
    public void onChanged(Object o) {
        dismissDialog();
        if (o instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) o).getToast());
        } else if (o instanceof List) {
            // Each list result builds a new adapter instead of updating the old one, so the rows
            // are rebuilt from scratch.
            list.setAdapter(new ExamineRecyclerViewAdapter((List) o, this));
        } else if (o instanceof CancellationOrderResponse) {
            // After a successful accept or reject, the list is loaded again so the rows match the
            // server's current state. A new dialog covers that reload.
            createMaterialDialog("");
            examineLiveData.list();
        }
    }
}

/*
 * Loads the user's order counts once per screen creation and fills four text rows. onCreate sets
 * up the toolbar and views, registers this activity on a new UserLiveData, shows a progress dialog
 * and only then starts the request. onChanged gets either an ErrorModel or the response body,
 * closes the dialog and writes the rows. STATUS_NAMES and counts are matched by index, and that
 * index is also the JSON key read for each row.
 */
package com.zennolor.panasonicworkorder.statistical.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Statistics detail screen opened from the statistics tab: the user's work orders counted by
 * status, as the server's current-count call gives them.
 */
public class WorkStatisticalActivity extends LifecycleActivity implements Observer {

    /**
     * Label for index i, shown in counts[i] with the value under key String.valueOf(i); the label
     * array, the view array and the keys must stay in the same order.
     */
    private static final String[] STATUS_NAMES = {"待接单", "待派单", "待预约", "待处理"};
    private TextView[] counts;

    public static void start(Context ct) {
        Intent intent = new Intent(ct, WorkStatisticalActivity.class);
        ct.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_statistical);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = ToolbarUtils.getCenterToolbarTitle(this);
        title.setText("统计详情");

        counts = new TextView[]{findViewById(R.id.work_statistical_waiting_orders), findViewById(R.id.work_statistical_waiting_send),
                findViewById(R.id.work_statistical_waiting_reserve), findViewById(R.id.work_statistical_waiting_handle)};
        UserLiveData userLiveData = new UserLiveData();
        // Observing before serviceOrderCount is called is what lets the result posted by that call
        // reach onChanged.
        userLiveData.observe(this, this);
        createMaterialDialog("");
        userLiveData.serviceOrderCount();
    }

    @Override
    public void onChanged(Object o) {
        // The dialog is closed on both outcomes, an error or data.
        dismissDialog();
        if (o instanceof ErrorModel) {
            ToastUtil.show(((ErrorModel) o).getToast());
            return;
        }
        try {
            // The body's "data" holds the count of each status under the keys "0" to "3".
            JSONObject data = new JSONObject(o.toString()).getJSONObject("data");
            for (int i = 0; i < counts.length; i++) {
                // For example, data {"0":3,...} makes the first row read "待接单：3". getInt throws if
                // a key is missing or not a number, which leaves that row and the ones after it
                // unchanged.
                counts[i].setText(STATUS_NAMES[i] + "：" + data.getInt(String.valueOf(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

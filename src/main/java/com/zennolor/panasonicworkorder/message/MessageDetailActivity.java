/*
 * Shows the detail list for one message that is passed in as the data extra. The list lives in a
 * RecycleViewFragment declared in the layout. On each resume, this activity hands that fragment
 * itself as the fragment factory, together with a LiveData that the view model builds for the
 * message. Tapping an entry reads an order id from the entry's JSON content and opens the detail
 * screen for that order.
 */
package com.zennolor.panasonicworkorder.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.MessageListResponse;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.message.livedata.MessageDetailLiveData;
import com.zennolor.panasonicworkorder.message.model.MessageViewModel;
import com.zennolor.panasonicworkorder.message.view.MessageDetailRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.OrderDetailActivity;
import com.zennolor.panasonicworkorder.view.IFragmentFactory;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends LifecycleActivity implements IFragmentFactory,
        RecycleViewFragment.OnListFragmentInteractionListener {

    private RecycleViewFragment recycleViewFragment;
    private MessageDetailLiveData messageDetailLiveData;


    /**
     * getAdapter and onCreate both read the item back with getSerializableExtra under this same
     * key.
     */
    public static void start(Context context, MessageListResponse.DataBeanX.DataBean item) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("data", item);
        context.startActivity(intent);
    }

    /**
     * Every adapter gets the status of the message from the intent, whatever the index.
     */
    @Override
    public RecycleAdapter getAdapter(List<RecycleItemModel> mValues, int index) {
        final MessageDetailRecyclerViewAdapter adapter = new MessageDetailRecyclerViewAdapter(mValues, this);
        adapter.setStatus(((MessageListResponse.DataBeanX.DataBean) getIntent().
                getSerializableExtra("data")).getStatus());
        return adapter;
    }

    /**
     * Returns the single layout fragment for any index.
     */
    @Override
    public Fragment getFragment(int index) {
        return recycleViewFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrive_list);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText("消息详情");
        recycleViewFragment = (RecycleViewFragment) getSupportFragmentManager()
                .findFragmentById(R.id.arrive_list);
        // The LiveData is created once here, but it is handed to the fragment in onResume, after
        // the fragment has been found.
        MessageViewModel viewModel = new MessageViewModel();
        messageDetailLiveData = viewModel.getMessageDetailLiveData(
                (MessageListResponse.DataBeanX.DataBean) getIntent().getSerializableExtra("data")
        );
        findViewById(R.id.arrive_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewFragment.startRefresh();
            }
        });
    }

    /**
     * The item must be a message data bean, otherwise the cast throws. Its content must be JSON
     * with an id field: content {"id":"42"} opens the order with id 42 and an empty pgdh. Content
     * that is not JSON, or that lacks id, throws JSONException, which is printed, and nothing
     * opens.
     */
    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {
        MessageListResponse.DataBeanX.DataBean data = (MessageListResponse.DataBeanX.DataBean) item;
        try {
            JSONObject object = new JSONObject(data.getMessageContent());
            OrderListResponseModel.DataBeanX.DataBean item1 = new OrderListResponseModel.DataBeanX.DataBean();
            item1.setId(object.getString("id"));
            item1.setPgdh("");
            OrderDetailActivity.start(this, item1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the fragment is rewired each time the screen comes back.
        // It relies on onCreate having found the fragment; otherwise this call throws.
        recycleViewFragment.setiFragmentFactory(this);
        recycleViewFragment.setLiveData(messageDetailLiveData);
    }
}

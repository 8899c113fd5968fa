/*
 * Lets the user pick one service shop from a list supplied by the caller, then returns the whole
 * list, with its selection flags, as an activity result. start puts the shop beans in the intent
 * under "shops", and onCreate reads them back and hands them to ShopRecyclerViewAdapter. The
 * adapter toggles select flags directly on those bean objects. The submit button reads the same
 * flags and finishes with RESULT_OK only when at least one shop is marked.
 */
package com.zennolor.panasonicworkorder.home.inspect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.ServiceShopAccountingInfoResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;

public class SelectShopActivity extends LifecycleActivity implements View.OnClickListener, RecycleViewFragment.OnListFragmentInteractionListener {
    /**
     * Request code for startActivityForResult; the calling activity matches it in onActivityResult
     * to recognise this screen's result.
     */
    public static final int REQUEST_CODE = 10299;
    private RecyclerView recyclerView;
    /**
     * Holds the same bean objects the adapter mutates, so flags set by row taps are visible here
     * when submit is pressed.
     */
    private ArrayList<RecycleItemModel> shops;

    public static void start(AppCompatActivity context, ArrayList<ServiceShopAccountingInfoResponse.DataBean> shops) {
        Intent intent = new Intent(context, SelectShopActivity.class);
        intent.putExtra("shops", shops);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onClick(View v) {
        // Finishes on the first selected shop it finds, but sends back the full list rather than
        // that one item, so the caller has to look for the selected flag itself. If nothing is
        // selected, the screen stays open and a toast asks for a shop.
        if (v.getId() == R.id.course_submit) {
            for (RecycleItemModel model : shops) {
                if (((ServiceShopAccountingInfoResponse.DataBean) model).isSelect()) {
                    Intent intent = new Intent();
                    intent.putExtra("shops", shops);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
            }
            ToastUtil.show("请选择门店");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView centerToolbarTitle = ToolbarUtils.getCenterToolbarTitle(this);
        centerToolbarTitle.setText("选择服务店");

        recyclerView = findViewById(R.id.select_course_recycle);
        findViewById(R.id.course_submit).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cast depends on start having stored DataBean items, which onClick later casts back
        // to ServiceShopAccountingInfoResponse.DataBean.
        shops = (ArrayList<RecycleItemModel>) getIntent().getSerializableExtra("shops");
        recyclerView.setAdapter(new ShopRecyclerViewAdapter(shops, this));

    }


    /**
     * Stays empty because the shop adapter toggles selection itself and never calls this method;
     * it uses the listener only as a non-null check before handling a click.
     */
    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {

    }
}

/*
 * Single-choice picker screen. It lists IItemData entries passed in through the intent, lets the
 * user filter them by title, and returns the chosen one. Tapping a row marks only that item as
 * selected. The confirm button sends it back under "data" with RESULT_OK. The list is held in a
 * static field that is filled from the intent only when empty and cleared in onDestroy.
 */
package com.zennolor.panasonicworkorder.order.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;

public class ItemListActivity extends LifecycleActivity implements RecycleViewFragment.OnListFragmentInteractionListener, android.view.View.OnClickListener {


    private RecyclerView list;
    private OrderItemRecyclerViewAdapter adapter;
    /**
     * Static, so it outlives this instance until onDestroy. When it is already non-null, onCreate
     * uses it instead of the intent extra.
     */
    public static ArrayList<RecycleItemModel> dataBeans;
    private SearchView searchView;
    private ArrayList<RecycleItemModel> searchList;
    private IItemData selectItem;


    /**
     * Passes the list as a Serializable extra. The caller gets the picked item back in
     * onActivityResult under the given requestCode.
     */
    public static void start(AppCompatActivity context, ArrayList<IItemData> dataBeans, String title, int requestCode) {
        Intent intent = new Intent(context, ItemListActivity.class);
        intent.putExtra("dataBeans", dataBeans);
        intent.putExtra("title", title);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onClick(View v) {
        // Confirming with nothing selected shows a prompt built from the screen title, and the
        // screen stays open.
        if (selectItem == null) {
            ToastUtil.show("请" + getIntent().getStringExtra("title"));
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", selectItem);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_item_list);

        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /*这个是设置回退键的点击事件*/
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText(getIntent().getStringExtra("title")); //设置标题
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));

        // Fills the list from the intent only when it is null.
        if (dataBeans == null) {
            dataBeans = (ArrayList<RecycleItemModel>) getIntent().getSerializableExtra("dataBeans");
        }

        adapter = new OrderItemRecyclerViewAdapter(dataBeans, this);
        list.setAdapter(adapter);
        /*确认选择*/
        findViewById(R.id.inventory_select_layout).setOnClickListener(this);

        searchView = findViewById(R.id.item_search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the query restores the full list. Typing does not filter;
                // filtering happens on submit.
                if (TextUtils.isEmpty(newText)) {
                    /*重置*/
                    adapter.refresh(dataBeans);
                    adapter.notifyDataSetChanged();
                }
                // Returning false lets SearchView carry out its default handling.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                /*数据不为空时*/
                if (dataBeans != null) {
                    /*重置,恢复非搜索数据*/
                    if (TextUtils.isEmpty(query)) {
                        adapter.refresh(dataBeans);
                        adapter.notifyDataSetChanged();
                    } else {/*有搜索文本*/
                        // Builds a fresh result list on each submit, so earlier results never pile
                        // up.
                        searchList = new ArrayList<>();
                        for (RecycleItemModel dataBean : dataBeans) {
                            // Case-sensitive substring match: query "Fan" matches "Ceiling Fan"
                            // but not "fan". Every title must be non-null.
                            if (((IItemData)dataBean).getTitle().contains(query)) {
                                searchList.add(dataBean);
                            }
                        }
                        /*刷新并显示搜索结果*/
                        adapter.refresh(searchList);
                        adapter.notifyDataSetChanged();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static list so that the next launch reads its data from the new intent.
        dataBeans = null;
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel item) {
        // Clears the flag on every item of the full list, not just the filtered results, so at
        // most one item is selected even while a search is showing.
        if (dataBeans != null) {
            for (RecycleItemModel dataBean : dataBeans) {
                ((IItemData)dataBean).setSelect(false);
            }
            IItemData orderItem = (IItemData) item;
            orderItem.setSelect(true);

            adapter.notifyDataSetChanged();
            // Remembers the tapped item so the confirm button can return it.
            selectItem = orderItem;
        }
    }
}

/*
 * Shows a styled search box above two grids filled once from static content: history items in
 * three columns and result items in two. Cancel finishes the activity, and nothing in onCreate
 * reacts to typed text.
 */
package com.zennolor.panasonicworkorder.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.home.history.HistoryModelContent;
import com.zennolor.panasonicworkorder.home.history.HistoryRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.home.history.SearchResultModelContent;
import com.zennolor.panasonicworkorder.home.history.SearchResultRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryActivity extends LifecycleActivity {
    private RecyclerView search_history_list, search_result_list;
    private SearchView search_history_search;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        search_history_search = findViewById(R.id.search_history_search);
        EditText editView = search_history_search.findViewById(androidx.appcompat.R.id.search_src_text);
        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
        editView.setHintTextColor(getResources().getColor(R.color.color_BBBBBB));
        editView.setTextColor(getResources().getColor(R.color.black));
        // start() adds no extras, so when launched through it the hint read here is null.
        editView.setHint(getIntent().getStringExtra("searchHint"));
        search_history_list = findViewById(R.id.search_history_list);
        // Three columns for history entries; the results grid below uses two.
        search_history_list.setLayoutManager(new GridLayoutManager(this, 3));
        // The items are copied into a new ArrayList, so the adapter does not hold
        // HistoryModelContent's own list.
        List<RecycleItemModel> historys = new ArrayList<>(HistoryModelContent.getItems());
        search_history_list.setAdapter(new HistoryRecyclerViewAdapter(historys, null));

        search_result_list = findViewById(R.id.search_result_list);
        search_result_list.setLayoutManager(new GridLayoutManager(this, 2));
        // The result grid gets its own copy in the same way, here from SearchResultModelContent.
        List<RecycleItemModel> results = new ArrayList<>(SearchResultModelContent.getItems());
        search_result_list.setAdapter(new SearchResultRecyclerViewAdapter(results, null));
        findViewById(R.id.search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

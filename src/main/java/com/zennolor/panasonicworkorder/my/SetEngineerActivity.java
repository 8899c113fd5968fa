/*
 * Lists engineers and toggles whether each one takes orders, one at a time or all at once, with a
 * search box filtering by name. Every request opens a progress dialog and returns through
 * onChanged on the shared UserLiveData. A list replaces the adapter, an error shows a toast, and
 * any other reply is treated as the end of an update and triggers a full reload.
 */
package com.zennolor.panasonicworkorder.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.AllEngineerResponse;
import com.zennolor.panasonicworkorder.api.response.FindHadAuthUserResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.my.model.UserViewModel;
import com.zennolor.panasonicworkorder.my.view.SetEngineerRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.List;

public class SetEngineerActivity extends LifecycleActivity implements Observer, RecycleViewFragment.OnListFragmentInteractionListener, View.OnClickListener {

    private TextView toolbar_filter;
    private FindHadAuthUserResponse.DataBean selectItem;
    private UserViewModel userViewModel;
    private SearchView toolbar_search;
    private RecyclerView set_engineer_recycle;

    public static void start(AppCompatActivity activity){
        activity.startActivity(new Intent(activity, SetEngineerActivity.class));
    }

    @Override
    public void onChanged(Object o) {
        dismissDialog();
        if (o instanceof List) {
            SetEngineerRecyclerViewAdapter adapter = new SetEngineerRecyclerViewAdapter((List) o, this);
            set_engineer_recycle.setAdapter(adapter);
        } else if (o instanceof ErrorModel){
            ToastUtil.show(((ErrorModel) o).getToast());
        } else {
            createMaterialDialog("");
            userViewModel.getUserLiveData().findEngineers("");
        }
    }

    @Override
    public void onListFragmentInteraction(RecycleItemModel models) {

        // Assumes every item the adapter reports is an AllEngineerResponse.DataBean. A flag of 0
        // is sent as "1" and any other value as "0", so tapping 0 turns it on and tapping 1 turns
        // it off.
        AllEngineerResponse.DataBean res = (AllEngineerResponse.DataBean)models;
        createMaterialDialog("");
        userViewModel.getUserLiveData().updateTakeOrder(res.getIsTakeOrder() == 0 ? "1" : "0", res.getUserId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.set_all_engineer:
                createMaterialDialog("");
                // Changes every engineer at once. The reply then reloads the list through the
                // update branch of onChanged.
                userViewModel.getUserLiveData().updateAllEngineerTakeOrder();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_take_order);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetEngineerActivity.this.onBackPressed();
            }
        });
        toolbar_search = findViewById(R.id.toolbar_search);
        EditText textView = toolbar_search.findViewById(R.id.search_src_text);
        textView.setHintTextColor(getResources().getColor(R.color.color_BBBBBB));
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
        toolbar_search.setQueryHint("输入工程师姓名查询");

        set_engineer_recycle = findViewById(R.id.set_engineer_recycle);

        userViewModel = new UserViewModel();
        userViewModel.getUserLiveData().observe(this, this);

        // The first findEngineers call at the end of onCreate relies on this dialog being open,
        // and onChanged dismisses it when the list arrives.
        createMaterialDialog("正在加载");

        toolbar_filter = findViewById(R.id.toolbar_filter);

        toolbar_filter.setText("");

        findViewById(R.id.set_all_engineer).setOnClickListener(this);

        toolbar_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                createMaterialDialog("");
                userViewModel.getUserLiveData().findEngineers(query);
                // Returning false leaves the SearchView's own submit handling in place after the
                // query is sent.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box reloads the full list. Non-empty edits fetch nothing until
                // submitted.
                if (TextUtils.isEmpty(newText)){
                    createMaterialDialog("");
                    userViewModel.getUserLiveData().findEngineers("");
                }
                return false;
            }
        });
        userViewModel.getUserLiveData().findEngineers("");
    }
}

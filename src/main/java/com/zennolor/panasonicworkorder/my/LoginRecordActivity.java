/*
 * Shows the user's recent login records in a list with pull-to-refresh and load-more, above a
 * notice whose last words open the change-password screen. LoginRecordLiveData does the loading.
 * toRefresh and toLoadMore start requests, and each result comes back through onChanged as either
 * a List of records or an ErrorModel. onChanged reads the refresh layout's status to decide
 * whether a list replaces the shown rows or is appended to them. One second after any result it
 * ends both the refresh and the load-more animations.
 */
package com.zennolor.panasonicworkorder.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.login.ForgetPwdActivity;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.my.livedata.LoginRecordLiveData;
import com.zennolor.panasonicworkorder.my.model.LoginRecordViewModel;
import com.zennolor.panasonicworkorder.my.view.LoginRecordRecyclerViewAdapter;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.MyBGAStickinessRefreshViewHolder;

import java.util.List;

/**
 * @Description: 我的：登录记录
 */
public class LoginRecordActivity extends LifecycleActivity
        implements BGARefreshLayout.BGARefreshLayoutDelegate, Observer<Object> {

    private TextView login_record_title;
    private RecyclerView recyclerView;
    private LoginRecordRecyclerViewAdapter adapter;
    private LoginRecordLiveData loginRecordLiveData;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Used only to end the refresh animations after a delay. It is created in onCreate before the
     * live data is observed, because onChanged depends on it.
     */
    private Handler handler;

    public static void start(AppCompatActivity context) {
        Intent intent = new Intent(context, LoginRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (loginRecordLiveData.isCanLoadMore()) {
            loginRecordLiveData.toLoadMore(null);
        }
        return loginRecordLiveData.isCanLoadMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        loginRecordLiveData.toRefresh(null);
    }

    @Override
    public void onChanged(Object o) {
        dismissDialog();
        if (o != null) {
            if (o instanceof List) {
                if (mRefreshLayout != null) {
                    // A pull-to-refresh result replaces the rows. Any other status, such as
                    // loading more or the first load from onCreate, appends instead, or builds the
                    // adapter if there is none yet.
                    if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                        if (adapter == null) {
                            adapter = new LoginRecordRecyclerViewAdapter((List) o, null);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.refresh((List) o);
                        }
                    } else {
                        if (adapter == null) {
                            adapter = new LoginRecordRecyclerViewAdapter((List) o, null);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.add((List) o);
                        }
                    }
                }
            } else if (o instanceof ErrorModel) {
                ToastUtil.show(((ErrorModel) o).getToast());
            }

        }
        // Runs after every result, success or not, so neither animation is left spinning. Ending
        // the one that is not running is harmless.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_record);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = ToolbarUtils.getCenterToolbarTitle(this);
        title.setText("登录记录");

        login_record_title = findViewById(R.id.login_record_title);
        SpannableString ss = new SpannableString(
                "亲爱的用户，以下是您最近10条的登陆记录，\n若存在异常登录记录，请尽快    修改密码");
        handler = new Handler();
        // Character offsets 39 to 43 cover the last four characters of the notice: 35 characters
        // of text and a line break are followed by four spaces, then the link text. Editing the
        // notice means recounting these offsets.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ForgetPwdActivity.start(LoginRecordActivity.this, "修改密码");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_3F7EFF));
            }
        }, 39, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置文字的前景色为蓝色
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        login_record_title.setMovementMethod(LinkMovementMethod.getInstance());
        login_record_title.setText(ss);

        recyclerView = findViewById(R.id.login_record_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRefreshLayout = findViewById(R.id.login_record_refresh);
        mRefreshLayout.setDelegate(this);
        MyBGAStickinessRefreshViewHolder refreshViewHolder = new MyBGAStickinessRefreshViewHolder(this, true);
        //设置下拉刷新和上拉加载更多的风格
        refreshViewHolder.setStickinessColor(R.color.color_3678FF);
        refreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.color_3678FF);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        loginRecordLiveData = new LoginRecordViewModel().getLoginRecordLiveData();
        loginRecordLiveData.observe(this, this);
        // The dialog stays up until the first onChanged call.
        createMaterialDialog("");
        loginRecordLiveData.toRefresh(null);
    }
}

/*
 * Hosts four tab fragments in one container, showing one and hiding the rest, and exposes the sort
 * drawer to its fragments. Tabs are created on first selection and tagged by index, so after
 * recreation they are found again, hidden, and the first tab is shown. Before any layout is set, a
 * pending logout flag sends the user to the login screen and finishes this activity, both on
 * creation and when an existing instance is reused through onNewIntent.
 */
package com.zennolor.panasonicworkorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zennolor.panasonicworkorder.home.HomeFragment;
import com.zennolor.panasonicworkorder.my.MyFragment;
import com.zennolor.panasonicworkorder.sort.SortFragment;
import com.zennolor.panasonicworkorder.statistical.StatisticalFragment;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

/**
 * 首页：首页、工单、统计、我的四个标签；工单的筛选在右侧抽屉中
 */
public class MainActivity extends LifecycleActivity implements View.OnClickListener {

    /**
     * 退出登录时置为 true，下次打开首页时转到登录页
     */
    public static boolean isGoLogin;

    /**
     * The position of each id in this array is the tab index used by fragments, tabTag and
     * createFragment, so their orders must match.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_sort, R.id.main_tab_statistical, R.id.main_tab_my};

    private DrawerLayout sort_list_drawer;
    /**
     * Filled as each tab is first shown, or on recreation from the fragment manager.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab hides nothing.
     */
    private int currentTab = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With an instance already in the stack, the activities above it are closed and it
        // receives onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a non-activity context requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a redirected launch never builds the layout.
        if (goLogin()) {
            return;
        }
        setContentView(R.layout.activity_main);
        sort_list_drawer = findViewById(R.id.sort_list_drawer);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // The fragment manager restores tab fragments by itself, but currentTab starts at -1
        // again, so each restored fragment is hidden here to keep the tabs from overlapping before
        // tab 0 is shown.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < TAB_IDS.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(tabTag(i));
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
            // Committed now so the hides take effect before showTab builds its own transaction.
            transaction.commitNow();
        }
        showTab(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        goLogin();
    }

    private boolean goLogin() {
        if (!isGoLogin) {
            return false;
        }
        // Cleared first so the redirect happens only once per logout.
        isGoLogin = false;
        startActivity(new Intent(this, MyApplication.getInstanceApplication().getLoginClass()));
        finish();
        return true;
    }

    public DrawerLayout getSort_list_drawer() {
        return sort_list_drawer;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            // The tag lets onCreate find this fragment again after recreation.
            transaction.add(R.id.main_content, fragments[index], tabTag(index));
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNow();
        // The selected state on each tab label marks the current tab.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setSelected(i == index);
        }
        currentTab = index;
    }

    private static String tabTag(int index) {
        return "main_tab_" + index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new SortFragment();
            case 2:
                return new StatisticalFragment();
            // Index 3, and any other index, gives MyFragment.
            default:
                return new MyFragment();
        }
    }
}

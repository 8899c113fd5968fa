/*
 * Exercises, under Robolectric against the test server, the main screen's order tab (sorting by
 * appointment time, type tabs, the filter drawer, search, the empty view and a failed
 * pull-to-refresh) and the followed-orders screen (follow, take, unfollow). It reuses logIn,
 * showsDefaultView and waitToast from OrderListJobsTest. It keeps its own pgdhs and row, because
 * followed-order lists hold a different bean type from the order list. Each step waits with
 * TestServer.idleUntil on the adapter's contents or a toast before asserting.
 */
package com.zennolor.panasonicworkorder.order;

import static com.zennolor.panasonicworkorder.order.OrderListJobsTest.logIn;
import static com.zennolor.panasonicworkorder.order.OrderListJobsTest.showsDefaultView;
import static com.zennolor.panasonicworkorder.order.OrderListJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.api.response.AttentionListResponse;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.my.MyFocusActivity;
import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's order tab and the followed orders. */
@RunWith(RobolectricTestRunner.class)
public class SortAndFollowJobsTest {
    /**
     * The JUnit rule gives every test its own server instance.
     */
    @Rule public TestServer server = new TestServer();

    /**
     * Reads pgdh from either bean type; any other item type fails the cast to the order-list bean.
     */
    static List<String> pgdhs(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (RecycleItemModel m : ((RecycleAdapter<?>) rv.getAdapter()).getData())
            out.add(m instanceof AttentionListResponse.DataBeanX.DataBean ? ((AttentionListResponse.DataBeanX.DataBean) m).getPgdh()
                    : ((OrderListResponseModel.DataBeanX.DataBean) m).getPgdh());
        return out;
    }

    static View row(RecyclerView rv, String pgdh) {
        // Lays the list out 40000 px tall so every row has a bound view holder; an unknown pgdh
        // gives index -1 and then a NullPointerException on itemView.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        return rv.findViewHolderForAdapterPosition(pgdhs(rv).indexOf(pgdh)).itemView;
    }

    @Test public void orderTabSortsFiltersSearchesAndShowsTheDefaultView() throws Exception {
        MainActivity main = logIn("admin");
        main.findViewById(R.id.main_tab_sort).performClick();
        // The wait on the view comes first because findViewById can return null until the tab's
        // content is in place.
        TestServer.idleUntil(() -> main.findViewById(R.id.sort_recycle) != null);
        RecyclerView rv = main.findViewById(R.id.sort_recycle);
        // All 12 orders are loaded before sorting.
        TestServer.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 12);
        assertEquals("PG2024000112", pgdhs(rv).get(0));           // latest appointment first
        main.findViewById(R.id.sort_filter_time).performClick();  // by appointment time, ascending
        TestServer.idleUntil(() -> pgdhs(rv).get(0).equals("PG2024000111"));
        assertEquals(List.of("PG2024000111", "PG2024000109", "PG2024000110", "PG2024000112"), pgdhs(rv).subList(0, 4));
        main.findViewById(R.id.sort_filter_time).performClick();  // again: descending
        TestServer.idleUntil(() -> pgdhs(rv).get(0).equals("PG2024000112"));
        assertEquals(List.of("PG2024000112", "PG2024000110", "PG2024000109", "PG2024000111"), pgdhs(rv).subList(0, 4));

        // The type tabs are the children of the indicator's first child, looked up by index, so
        // reordering the tabs breaks these lookups.
        ViewGroup types = (ViewGroup) ((ViewGroup) main.findViewById(R.id.sort_left_indicator)).getChildAt(0);
        types.getChildAt(10).performClick();                      // 电改服务
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("PG2024000110"), pgdhs(rv));
        // Index 0 is the unfiltered tab and brings back all 12 orders.
        types.getChildAt(0).performClick();
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 12);

        // filter drawer of the main screen: source 天猫
        main.findViewById(R.id.sort_filter).performClick();
        main.findViewById(R.id.filter_source_tm_bt).performClick();
        main.findViewById(R.id.order_filter_submit).performClick();
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Three orders match, in the order the server returns them.
        assertEquals(List.of("PG2024000112", "PG2024000101", "PG2024000107"), pgdhs(rv));

        SearchView search = main.findViewById(R.id.sort_search);
        // Searching by customer name narrows the list to one order.
        search.setQuery("钱女士", true);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("PG2024000102"), pgdhs(rv));
        // A name matching nothing empties the list and shows the default view.
        search.setQuery("无此客户", true);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertTrue(showsDefaultView(main.findViewById(R.id.fragment_sort_list_layout)));

        // a pull-to-refresh that fails ends its spinner
        BGARefreshLayout refresh = main.findViewById(R.id.fragment_sort_refresh);
        server.server.stop();
        // beginRefreshing starts the same load a pull would, which fails against the stopped
        // server.
        refresh.beginRefreshing();
        waitToast("网络请求错误");
        // The failed load must return the layout to IDLE rather than leave it refreshing.
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());
    }

    @Test public void followedOrdersTakeAndUnfollow() throws Exception {
        MainActivity main = logIn("admin");                       // follows 冯先生's order (109)
        UserLiveData follow = new UserLiveData();
        // Adds a second follow through the LiveData directly and waits for it, so the account
        // follows two orders before the my-tab count loads.
        follow.userAttentionAdd("PG2024000101", "101");
        TestServer.await(follow);
        main.findViewById(R.id.main_tab_my).performClick();
        TextView count = main.findViewById(R.id.my_focus_on_count);
        TestServer.idleUntil(() -> "2".contentEquals(count.getText()));
        assertEquals("2", count.getText().toString());

        count.performClick();
        // Robolectric only records the start, so the focus screen is built from the recorded
        // intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class, next).setup().get();
        List<Fragment> pages = new ArrayList<>();
        // Each poll clears and rescans the fragments, so stale entries do not pile up, until the
        // first page's list has an adapter.
        TestServer.idleUntil(() -> {
            pages.clear();
            for (Fragment f : focus.getSupportFragmentManager().getFragments()) if (f instanceof RecycleViewFragment) pages.add(f);
            return !pages.isEmpty() && ((RecyclerView) pages.get(0).getView().findViewById(R.id.list)).getAdapter() != null;
        });
        RecyclerView rv = pages.get(0).getView().findViewById(R.id.list);
        assertEquals(List.of("PG2024000101", "PG2024000109"), pgdhs(rv));

        // Taking an order from the followed list works the same as from the order list and sets
        // status 1.
        row(rv, "PG2024000101").findViewById(R.id.item_sort_right_bt).performClick();   // 接单
        waitToast("门店接收成功");
        assertEquals(1, server.server.orderStatus("PG2024000101"));

        row(rv, "PG2024000109").findViewById(R.id.item_sort_follow).performClick();      // unfollow
        TestServer.idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("已取消关注"));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("已取消关注"));   // the list's own, next to the LiveData's 取消成功
        // After the unfollow the row leaves the list once it reloads.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("PG2024000101"), pgdhs(rv));
    }
}

/*
 * Drives the order list screen under Robolectric against a local test server, covering paging,
 * drawer filters, search, taking, dispatching, booking and changing appointments from list rows.
 * Static helpers open the list, find the selected tab's RecyclerView, read the order numbers
 * (pgdh) out of its adapter and lay the list out so a given row can be clicked.
 * SortAndFollowJobsTest reuses logIn, showsDefaultView and waitToast. Tests change the server's
 * in-memory order rows by reflection through orders and storedOrder. They then read server state
 * back with orderStatus, after waiting for the UI with TestServer.idleUntil or a toast.
 */
package com.zennolor.panasonicworkorder.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zennolor.commons.service.ApiServiceImpl;
import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.StartTest;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.home.HomeFragment;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;
import com.zennolor.stub.WorkOrderServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Work-order list jobs on OrderListActivity and the home tiles. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own rule and
     * server; server.server is the running instance that the reflection helpers and the
     * stop/restart in the paging test reach into.
     */
    @Rule public TestServer server = new TestServer();

    // ---- list helpers ----

    static MainActivity logIn(String user) throws Exception {
        // All logins here use the same fixed password, and only the account name varies.
        return StartTest.logIn(user, "123456");
    }

    /** The order list as started (with or without a tab extra), after its delayed tab switch and first load. */
    static OrderListActivity openList(Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the pager and
        // its fragments exist before the looper is idled.
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        // Advances the paused main looper by 600 ms so the delayed tab switch named in the Javadoc
        // has run before list() reads the pager's current item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // A non-null adapter on the selected tab's list is the signal used here that the first
        // load has been applied.
        TestServer.idleUntil(() -> list(a).getAdapter() != null);
        return a;
    }

    /**
     * The tab index travels in the "position" extra, so listIntent(1) opens the tab the drawer
     * test labels 待接单.
     */
    static Intent listIntent(int position) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("position", position);
    }

    /** The RecyclerView of the selected tab. */
    static RecyclerView list(OrderListActivity a) {
        // Only RecycleViewFragment pages are collected, in fragment-manager order, and indexed by
        // the pager's current item; this relies on the manager holding one such page per tab in
        // tab order, with other fragment types skipped so they do not shift the index.
        int tab = ((ViewPager) a.findViewById(R.id.order_viewpage)).getCurrentItem();
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof RecycleViewFragment) pages.add(f);
        return pages.get(tab).getView().findViewById(R.id.list);
    }

    /**
     * Returns order numbers in adapter order; every item is cast to the order-list bean, so any
     * other model type throws ClassCastException.
     */
    static List<String> pgdhs(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (RecycleItemModel m : ((RecycleAdapter<?>) rv.getAdapter()).getData())
            out.add(((OrderListResponseModel.DataBeanX.DataBean) m).getPgdh());
        return out;
    }

    static View row(RecyclerView rv, String pgdh) {
        // Measuring at 1080 by 40000 px exactly lets RecyclerView bind a view holder for every
        // row, not only those in a normal screen height, so any row can be looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        // An unknown pgdh gives index -1, for which no holder is found, and reading itemView then
        // throws NullPointerException.
        return rv.findViewHolderForAdapterPosition(pgdhs(rv).indexOf(pgdh)).itemView;
    }

    /** Whether the empty-list view (view_default, "暂无数据") is shown under this view. */
    static boolean showsDefaultView(View v) {
        // A hidden view prunes its whole subtree, so a matching TextView inside a GONE or
        // INVISIBLE parent does not count.
        if (v.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares the TextView's CharSequence, which need not be a String,
        // character by character.
        if (v instanceof android.widget.TextView && "暂无数据".contentEquals(((android.widget.TextView) v).getText())) return true;
        // Depth-first search that stops at the first visible match.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (showsDefaultView(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    static void waitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast followed by another one does not
        // end the wait.
        TestServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Asserts again so the test fails on the toast text if the wait ended without a match.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Picks a day in the open TimeSelector (0 = today, which it clamps to now) and presses 确定. */
    static void pickDay(int daysFromNow) {
        // Works on the most recently created dialog, so the time picker must have been opened just
        // before this call.
        Dialog d = ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls month and year over: adding 5 to the 28th of a 30-day month gives the
        // 3rd of the next month.
        c.add(Calendar.DAY_OF_MONTH, daysFromNow);
        // The content root's first child holds a column whose first child is the DatePicker and
        // whose last child is the button row; a layout change in that dialog breaks these index
        // lookups with a ClassCastException or a null.
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup column = (ViewGroup) ((ViewGroup) root).getChildAt(0);
        ((DatePicker) column.getChildAt(0)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The second button of the last row is pressed as 确定, as the Javadoc states.
        ViewGroup buttons = (ViewGroup) column.getChildAt(column.getChildCount() - 1);
        ((Button) buttons.getChildAt(1)).performClick();
    }

    /** The stand-in's stored order row (test setup only: data the seed does not have). */
    @SuppressWarnings("unchecked")
    Map<String, Object> storedOrder(String pgdh) throws Exception {
        // Linear search over the server's live rows, returning the same map the server holds, so a
        // put changes what it later serves; it returns null on no match, and a caller's chained
        // get or put then throws.
        for (Map<String, Object> o : orders()) if (pgdh.equals(o.get("pgdh"))) return o;
        return null;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> orders() throws Exception {
        // getDeclaredField only sees fields declared on that exact class, so a renamed or
        // inherited db or orders field throws NoSuchFieldException.
        Field db = server.server.getClass().getDeclaredField("db");
        db.setAccessible(true);
        Object store = db.get(server.server);
        Field orders = store.getClass().getDeclaredField("orders");
        orders.setAccessible(true);
        // The list returned is the server's own field value, so adding to it adds orders on the
        // server.
        return (List<Map<String, Object>>) orders.get(store);
    }

    // ---- jobs ----

    /** 20 orders: a first page of 15 and a second of 5. */
    @SuppressWarnings("unchecked")
    void addSecondPage() throws Exception {
        // Seeds eight copies of the first stored order, giving the 20 orders of the Javadoc when
        // the seed holds 12, which the cleared search elsewhere also expects.
        List<Map<String, Object>> orders = orders();
        // Uses the row map class's own Map-taking constructor so the copies keep the same map type
        // and field values.
        Constructor<?> copy = orders.get(0).getClass().getDeclaredConstructor(Map.class);
        copy.setAccessible(true);
        for (int i = 0; i < 8; i++) {
            Map<String, Object> o = (Map<String, Object>) copy.newInstance(orders.get(0));
            // Distinct keys for each copy: pgdh PG20249000 to PG20249007 and id 900 to 907.
            o.put("pgdh", "PG2024900" + i);
            o.put("id", "90" + i);
            orders.add(o);
        }
    }

    @Test public void listFiltersAndPagesUntilHasNextIsFalse() throws Exception {
        // Rows are added before login so the very first load already sees 20 orders.
        addSecondPage();
        logIn("admin");
        OrderListActivity a = openList(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        RecyclerView rv = list(a);
        // The first page carries 15 of the 20 orders.
        assertEquals(15, rv.getAdapter().getItemCount());
        // Index 0 of the fragment manager is taken as the first tab's page, whose load-more
        // callback is then called directly instead of scrolling.
        RecycleViewFragment first = (RecycleViewFragment) a.getSupportFragmentManager().getFragments().get(0);
        // the server is gone while the second page loads; once it is back, the retry asks for that page again
        int port = server.server.port();
        server.server.stop();
        // The page accepts the load-more call, and the request then fails against the stopped
        // server.
        assertTrue(first.onBGARefreshLayoutBeginLoadingMore(null));
        waitToast("网络请求错误");
        server.server = WorkOrderServer.start(port);
        // orders() reads from server.server, which now is the new instance, so the extra rows
        // added to the stopped one must be added again, and a token is issued by the new server
        // for the API client.
        addSecondPage();
        ApiServiceImpl.getInstance().setToken(server.server.issueToken("admin"));
        assertTrue(first.onBGARefreshLayoutBeginLoadingMore(null));
        // The retried second page brings the count from 15 to 15 plus 5, which is 20.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals(20, rv.getAdapter().getItemCount());
        assertFalse(first.onBGARefreshLayoutBeginLoadingMore(null));   // hasNext was false: no further request
        // Idling 300 ms more shows that no late request added rows after the refused load-more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(20, rv.getAdapter().getItemCount());

        // filter drawer: source 京东 and service type 维修 → only 冯先生's order
        a.findViewById(R.id.toolbar_filter).performClick();
        a.findViewById(R.id.filter_source_jd_bt).performClick();
        a.findViewById(R.id.filter_repair_bt).performClick();
        a.findViewById(R.id.order_filter_submit).performClick();
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("PG2024000109"), pgdhs(rv));
        // appointment window of one day: nothing (冯先生 is tomorrow) → the default view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the pull-to-refresh spinner ends
        a.findViewById(R.id.toolbar_filter).performClick();
        // The seven-day window is chosen first so the assertion below can show that picking the
        // one-day window clears it.
        a.findViewById(R.id.filter_seven_day_bt).performClick();
        a.findViewById(R.id.filter_time_one_day_bt).performClick();
        assertFalse(a.findViewById(R.id.filter_seven_day_bt).isSelected());   // one time window at a time
        a.findViewById(R.id.order_filter_submit).performClick();
        // An empty answer leaves zero rows and the page's default view visible.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(showsDefaultView(first.getView()));
    }

    /**
     * Checks that a drawer filter applied on a status tab still keeps that tab's status in the
     * request.
     */
    @Test public void drawerFilterKeepsTheTabsStatus() throws Exception {
        logIn("admin");
        OrderListActivity a = openList(listIntent(1));            // 待接单
        RecyclerView rv = list(a);
        TestServer.settle();   // the tab loads once when built and again when selected: both answers are in
        a.findViewById(R.id.toolbar_filter).performClick();
        a.findViewById(R.id.filter_source_jd_bt).performClick();
        a.findViewById(R.id.order_filter_submit).performClick();
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("PG2024000103"), pgdhs(rv));          // not 冯先生's 京东 order, which is booked
    }

    @Test public void homeTilesOpenTheListAtTheirStatus() throws Exception {
        for (String user : new String[]{"admin", "engineer"}) {
            MainActivity main = logIn(user);
            // The home page is taken as the first fragment of the main screen.
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
            home.getView().findViewById(R.id.home_waiting_reserve_icon).performClick();
            // Robolectric only records the start request, so the recorded intent is used to build
            // the list activity.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
            OrderListActivity a = openList(next);
            TestServer.idleUntil(() -> list(a).getAdapter() != null);
            List<String> rows = pgdhs(list(a));
            // 待预约 = status 2: 郑先生 (张工) and 王女士 (李工) for the admin, 郑先生 alone for 张工
            assertEquals("admin".equals(user) ? List.of("PG2024000108", "PG2024000107") : List.of("PG2024000107"), rows);
            // Empties the stored token at the end of each pass so the next account's login starts
            // without the previous account's token.
            SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setParam("token", "");
        }
    }

    @Test public void searchByNamePhoneOrAddressAndClearReloads() throws Exception {
        logIn("admin");
        OrderListActivity a = openList(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        RecyclerView rv = list(a);
        SearchView search = a.findViewById(R.id.toolbar_search);
        // The second argument true submits the query; the address fragment matches three orders.
        search.setQuery("海淀区", true);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(List.of("PG2024000103", "PG2024000105", "PG2024000110"), pgdhs(rv));
        search.setQuery("13900000004", true);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("PG2024000104"), pgdhs(rv));
        // Clearing the query without submitting still reloads the full list of 12 orders.
        search.setQuery("", false);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test public void takeOrderMovesItOutOfTheTabAndAStaleTakeShowsTheServerMessage() throws Exception {
        logIn("admin");
        OrderListActivity a = openList(listIntent(1));
        // A second list on the same tab keeps its own rows, so it still shows the order after the
        // first screen takes it.
        OrderListActivity stale = openList(listIntent(1));
        RecyclerView rv = list(a);
        assertEquals(List.of("PG2024000103", "PG2024000102", "PG2024000101"), pgdhs(rv));   // newest first
        // On this tab the row's right button takes the order.
        row(rv, "PG2024000101").findViewById(R.id.item_sort_right_bt).performClick();
        waitToast("门店接收成功");
        // The server stores status 1 after a take.
        assertEquals(1, server.server.orderStatus("PG2024000101"));
        // The tab drops the row once its reload arrives.
        TestServer.idleUntil(() -> !pgdhs(rv).contains("PG2024000101"));
        assertEquals(List.of("PG2024000103", "PG2024000102"), pgdhs(rv));
        // the other screen still shows it waiting: the server refuses a second take
        row(list(stale), "PG2024000101").findViewById(R.id.item_sort_right_bt).performClick();
        waitToast("工单当前状态为待派单，不能接单");
    }

    @Test public void dispatchToAnEngineerChosenInTheList() throws Exception {
        logIn("admin");
        OrderListActivity a = openList(listIntent(2));
        RecyclerView rv = list(a);
        View dispatch = row(rv, "PG2024000104").findViewById(R.id.item_sort_right_bt);
        // On tab 2 the same right button reads 派单.
        assertEquals("派单", ((android.widget.TextView) dispatch).getText().toString());
        dispatch.performClick();
        TestServer.settle();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;   // no engineer yet: straight to the choice
        assertEquals(SelectEngineerActivity.class.getName(), pick.getComponent().getClassName());

        // Builds the engineer picker from the recorded intent, since Robolectric does not start
        // it.
        SelectEngineerActivity select = Robolectric.buildActivity(SelectEngineerActivity.class, pick).setup().get();
        RecyclerView engineers = select.findViewById(R.id.select_engineer_recycle);
        TestServer.idleUntil(() -> engineers.getAdapter() != null);
        assertEquals(3, engineers.getAdapter().getItemCount());       // 空调 engineers: 张工, 王经理, 王五
        // Submitting with nothing selected only shows a toast and keeps the picker open.
        select.findViewById(R.id.engineer_submit).performClick();
        assertEquals("请选择工程师", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        ((SearchView) select.findViewById(R.id.toolbar_search)).setQuery("张", true);
        TestServer.idleUntil(() -> engineers.getAdapter().getItemCount() == 1);
        engineers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        engineers.layout(0, 0, 1080, 4000);
        engineers.findViewHolderForAdapterPosition(0).itemView.performClick();
        select.findViewById(R.id.engineer_submit).performClick();
        assertTrue(select.isFinishing());

        // Hands the picker's result back to the list as RESULT_OK for the same request intent,
        // which sends the dispatch.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitToast("门店派单成功");
        // Status 2 and the chosen engineer's name on the stored row show the dispatch reached the
        // server.
        assertEquals(2, server.server.orderStatus("PG2024000104"));
        assertEquals("张工", storedOrder("PG2024000104").get("gcsxm"));
    }

    @Test public void bookAppointmentThroughTheDispatchDialog() throws Exception {
        // a returned order: back at the shop (status 1) with 王经理 still on it
        storedOrder("PG2024000106").put("gcsxm", "王经理");
        // With both engineer fields set, the manager account is the assigned engineer here;
        // bookAppointmentRefusedForAnotherEngineersOrder leaves them unset and gets refused.
        storedOrder("PG2024000106").put("gcsbh", "M001");
        logIn("manager");
        OrderListActivity a = openList(listIntent(2));
        View dispatch = row(list(a), "PG2024000106").findViewById(R.id.item_sort_right_bt);
        dispatch.performClick();
        // The wait needs a dialog that also holds send_order_cancel, so an earlier dialog without
        // that button does not end it.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.send_order_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.send_order_cancel).performClick();   // 修改时间
        pickDay(0);                                                     // now: refused on the phone
        waitToast("预约时间必须⼤于当前时间");
        // The refused booking leaves the order at status 1.
        assertEquals(1, server.server.orderStatus("PG2024000106"));

        dispatch.performClick();
        // The latest dialog may still be the one from the first attempt, which already has the
        // button, so the wait also requires it to be showing.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.send_order_cancel) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.send_order_cancel).performClick();
        pickDay(2);
        waitToast("确认成功");
        // A successful booking moves the order to status 3.
        assertEquals(3, server.server.orderStatus("PG2024000106"));
        // Only checks that the stored time string ends in ":00".
        assertTrue(((String) storedOrder("PG2024000106").get("appointmentTime")).endsWith(":00"));
    }

    @Test public void bookAppointmentRefusedForAnotherEngineersOrder() throws Exception {
        logIn("manager");                                               // 吴女士's order is 张工's
        OrderListActivity a = openList(listIntent(2));
        row(list(a), "PG2024000106").findViewById(R.id.item_sort_right_bt).performClick();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.send_order_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.send_order_cancel).performClick();
        pickDay(2);
        waitToast("不允许非指派的工程师进行操作");
        // The refused booking leaves the order at status 1.
        assertEquals(1, server.server.orderStatus("PG2024000106"));
    }

    @Test public void changeAppointmentOfOwnOrderOnly() throws Exception {
        logIn("manager");
        // Tab 4 lists the booked orders whose appointment can be changed.
        OrderListActivity a = openList(listIntent(4));
        RecyclerView rv = list(a);
        // The server's value before the change, used to prove the new time reached the server.
        Object before = storedOrder("PG2024000110").get("appointmentTime");
        row(rv, "PG2024000110").findViewById(R.id.item_sort_left_bt).performClick();   // 改约
        // Five days ahead is used so the new time differs from the stored one.
        pickDay(5);
        waitToast("改约成功");
        assertNotEquals(before, storedOrder("PG2024000110").get("appointmentTime"));
        row(rv, "PG2024000109").findViewById(R.id.item_sort_left_bt).performClick();   // 张工's
        pickDay(5);
        waitToast("不允许非指派的工程师进行操作");
    }
}

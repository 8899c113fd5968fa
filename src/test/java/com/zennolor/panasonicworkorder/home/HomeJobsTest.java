package com.zennolor.panasonicworkorder.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zennolor.commons.activity.CaptureActivity;
import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.StartTest;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.home.inventory.InventoryActivity;
import com.zennolor.panasonicworkorder.home.inventory.InventoryListActivity;
import com.zennolor.panasonicworkorder.message.MessageDetailActivity;
import com.zennolor.panasonicworkorder.my.MyGuaranteeActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule public TestServer server = new TestServer();

    /**
     * Every account here uses the password 123456.
     */
    public static MainActivity logIn(String user) throws Exception {
        return StartTest.logIn(user, "123456");
    }

    /** Clicks a view and starts the activity it asked for. */
    public static <T extends Activity> T open(Activity from, View clicked, Class<T> expected) {
        // Callers pass a new View when an earlier tap already started the activity; clicking it
        // starts nothing, so the queued intent is used.
        clicked.performClick();
        // Consumes the started intent; a click that started nothing gives null and the next line
        // throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Taps the middle of a view where it lies on screen, as a finger does: the view found there takes it. */
    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates of the view's centre; a 200x100 view at (40, 300) is touched at (140,
        // 350).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent to the root so normal hit-testing picks the receiver, which may be a child or an
        // overlapping view rather than v.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click the up event posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(View root, int id, int rows) throws InterruptedException {
        RecyclerView rv = root.findViewById(id);
        // Waits until the adapter is set and holds exactly rows items; an earlier, different count
        // keeps it waiting.
        TestServer.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        assertEquals(rows, rv.getAdapter().getItemCount());
        // An exact 1080x5000 layout gives the rows real bounds, so
        // findViewHolderForAdapterPosition finds them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    static void toast(String text) throws InterruptedException {
        // Returns at once if the latest toast already has this text, so a repeated text needs
        // ShadowToast.reset first.
        TestServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test public void homeShowsCountsAndLatestMessagesAndOpensScanSearchAndMessage() throws Exception {
        MainActivity main = logIn("engineer");
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        TextView handle = home.findViewById(R.id.waiting_handle_count);
        // Waits for every call, including ones started by earlier answers, before the counts are
        // read.
        TestServer.settle();
        assertEquals("0 1 1 1", ((TextView) home.findViewById(R.id.waiting_orders_count)).getText() + " "
                + ((TextView) home.findViewById(R.id.waiting_send_count)).getText() + " "
                + ((TextView) home.findViewById(R.id.waiting_reserve_count)).getText() + " " + handle.getText());
        RecyclerView messages = list(home, R.id.home_message_list, 2);
        assertEquals("派单通知", ((TextView) messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_message_tab_title)).getText().toString());
        MessageDetailActivity detail = open(main, messages.findViewHolderForAdapterPosition(0).itemView, MessageDetailActivity.class);
        assertEquals(1, ((com.zennolor.panasonicworkorder.api.response.MessageListResponse.DataBeanX.DataBean)
                detail.getIntent().getSerializableExtra("data")).getStatus());   // 派单通知

        home.findViewById(R.id.home_scan).performClick();
        // Scan is started for a result, so it is read from the for-result queue, not through open.
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        SearchHistoryActivity history = open(main, home.findViewById(R.id.home_search), SearchHistoryActivity.class);
        // The history lists match the sizes of the static model contents.
        list(history.getWindow().getDecorView(), R.id.search_history_list, com.zennolor.panasonicworkorder.home.history.HistoryModelContent.getItems().size());
        list(history.getWindow().getDecorView(), R.id.search_result_list, com.zennolor.panasonicworkorder.home.history.SearchResultModelContent.getItems().size());
    }

    @Test public void partsLookupShowsSamplesAndPictureOpensBrowser() throws Exception {
        MainActivity main = logIn("engineer");
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        SearchActivity search = open(main, home.findViewById(R.id.home_part_find_layout), SearchActivity.class);
        assertEquals(View.GONE, search.findViewById(R.id.search_indicator).getVisibility());
        // Advances the looper clock two seconds so work delayed on the main looper runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView rv = list(search.getWindow().getDecorView(), R.id.list, 5);
        ViewGroup banner = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_component_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The banner's pager is laid out by hand so its first page view exists.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        ImageView picture = (ImageView) pager.getChildAt(0);   // the sample pictures ship with the app
        TestServer.idleUntil(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        // "1/2" shows the browser opened on the first of two pictures.
        ImageBrowserActivity browser = open(search, pager.getChildAt(0), ImageBrowserActivity.class);
        assertEquals("1/2", ((TextView) browser.findViewById(R.id.image_browser_title)).getText().toString());
        ((SearchView) search.findViewById(R.id.toolbar_search)).setQuery("泵", true);
        // Submitting the query and advancing the clock narrows the list to one row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.list)).getAdapter().getItemCount());   // 排水泵
        // The latest dialog is not left showing after the search.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test public void faultLookupByKindSearchAndPaging() throws Exception {
        MainActivity main = logIn("engineer");
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // Tapped through the touch path; the activity it starts is then taken by open with a dummy
        // view.
        tap(home.findViewById(R.id.home_hitch_layout));
        SearchActivity search = open(main, new View(main), SearchActivity.class);
        View root = search.getWindow().getDecorView();
        list(root, R.id.list, 4);   // page 0: 滚筒
        // The second tab's fragment sits at index 1 with its own list.
        androidx.fragment.app.Fragment wave = search.getSupportFragmentManager().getFragments().get(1);
        list(wave.getView(), R.id.list, 2);   // page 1: 波轮, built beside it
        ((SearchView) search.findViewById(R.id.toolbar_search)).setQuery("排水", true);
        // The query narrows page 0 to one row.
        list(root, R.id.list, 1);
        // a search result is one page: load-more asks for nothing
        assertEquals(false, ((com.zennolor.panasonicworkorder.view.RecycleViewFragment) search.getSupportFragmentManager()
                .getFragments().get(0)).onBGARefreshLayoutBeginLoadingMore(null));
        // the other tab reruns the query: nothing found leaves an empty list
        java.util.ArrayList<View> tab = new java.util.ArrayList<>();
        search.findViewById(R.id.search_indicator).findViewsWithText(tab, "波轮", View.FIND_VIEWS_WITH_TEXT);
        // Climbs from the text to the nearest view with a listener, which may be the text itself.
        View clickable = tab.get(0);
        while (!clickable.hasOnClickListeners()) clickable = (View) clickable.getParent();
        clickable.performClick();
        list(wave.getView(), R.id.list, 0);
    }

    @Test public void stockLookupChecksInputAndOpensPartList() throws Exception {
        MainActivity main = logIn("engineer");
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        tap(home.findViewById(R.id.home_stock_layout));
        InventoryActivity stock = open(main, new View(main), InventoryActivity.class);
        stock.findViewById(R.id.inventory_search).performClick();
        // Empty input gives a toast.
        toast("请输入产品型号或部件名称查询");
        EditText text = stock.findViewById(R.id.inventory_text);
        text.setText("冰箱");
        stock.findViewById(R.id.inventory_search).performClick();
        toast("未查询到结果");
        text.setText("排水泵");
        stock.findViewById(R.id.inventory_search).performClick();
        // The list screen starts only after the answer, so the test waits for it before open.
        TestServer.idleUntil(() -> shadowOf(stock).peekNextStartedActivity() != null);
        InventoryListActivity parts = open(stock, new View(stock), InventoryListActivity.class);
        RecyclerView rv = list(parts.getWindow().getDecorView(), R.id.list, 2);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Cleared so the next wait needs a fresh toast, since earlier ones may share the text.
        ShadowToast.reset();
        parts.findViewById(R.id.inventory_select_layout).performClick();
        toast("未查询到数据");
    }

    @Test public void warrantyByScanOrPhone() throws Exception {
        MainActivity main = logIn("engineer");
        main.findViewById(R.id.main_tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The my tab's fragment is the last one added.
        View my = main.getSupportFragmentManager().getFragments().get(main.getSupportFragmentManager().getFragments().size() - 1).getView();
        MyGuaranteeActivity guarantee = open(main, my.findViewById(R.id.select_scan_code), MyGuaranteeActivity.class);
        guarantee.findViewById(R.id.my_guarantee_submit).performClick();
        toast("请扫码或填写机器编号或者手机号码");
        guarantee.findViewById(R.id.my_guarantee_scan).performClick();
        Intent scan = shadowOf(guarantee).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Feeds a scan result back as CaptureActivity returns it, under SCAN_RESULT.
        shadowOf(guarantee).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "JQ20230001"));
        guarantee.findViewById(R.id.my_guarantee_submit).performClick();
        View root = guarantee.getWindow().getDecorView();
        // The scanned number finds one record.
        list(root, R.id.list, 1);
        ((EditText) guarantee.findViewById(R.id.my_guarantee_machine_num)).setText("");
        ((EditText) guarantee.findViewById(R.id.my_guarantee_phone)).setText("13900000001");
        guarantee.findViewById(R.id.my_guarantee_submit).performClick();
        // With the number cleared, the phone number finds two.
        list(root, R.id.list, 2);
        ((EditText) guarantee.findViewById(R.id.my_guarantee_phone)).setText("13900009999");
        guarantee.findViewById(R.id.my_guarantee_submit).performClick();
        toast("未查询到数据");
        // An unknown phone gives a toast and empties the list.
        list(root, R.id.list, 0);
    }
}

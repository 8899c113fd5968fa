/*
 * Robolectric tests for the "my" area screens, each run against its own TestServer. Each test logs
 * in as manager, engineer or admin, taps views, and waits with TestServer.idleUntil for
 * asynchronous results. It then checks the on-screen text and, through the rule's server field,
 * the order statuses or feedback records the server kept. Static helpers shared by the tests wrap
 * the repeated Robolectric steps: following the next started intent into a built activity, reading
 * a TextView, picking a list dialog entry, forcing a RecyclerView layout so rows exist as child
 * views, finding a review row, writing a JPEG and reading a non-public field by reflection.
 */
package com.zennolor.panasonicworkorder.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.utils.PictureFileHelp;
import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.StartTest;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.home.HomeJobsTest;
import com.zennolor.panasonicworkorder.message.MessageActivity;
import com.zennolor.panasonicworkorder.my.credentials.CredentialsListActivity;
import com.zennolor.panasonicworkorder.my.examine.ExamineListActivity;
import com.zennolor.panasonicworkorder.order.OrderListActivity;
import com.zennolor.panasonicworkorder.order.livedata.OrderStatusLiveData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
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

/** My page, settings, engineer settings, cancellation review, credentials, feedback and about. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    /**
     * JUnit 4 makes a new test class instance for every test method, so each test gets its own
     * TestServer and its own server state.
     */
    @Rule public TestServer server = new TestServer();

    /**
     * Every test uses the same password and varies only the user name, which selects the account
     * whose data the screens show.
     */
    public static MainActivity logIn(String user) throws Exception {
        return StartTest.logIn(user, "123456");
    }

    /**
     * Consumes the next started intent recorded on from's shadow, so two calls in a row return two
     * different starts. It asserts the target class, then builds that activity with the same
     * intent so its extras arrive. If nothing was started the intent is null and getComponent
     * throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The cast requires the id to name a TextView or a subclass such as Button or EditText; a
     * missing id gives a NullPointerException, not an assertion failure.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test public void myPageShowsUserCountsAndOpensItsScreens() throws Exception {
        MainActivity main = logIn("manager");
        main.findViewById(R.id.main_tab_my).performClick();
        // The counts are filled in asynchronously after the My tab is shown. The test waits until
        // the message count is all digits before it reads the name or the badges.
        TestServer.idleUntil(() -> text(main, R.id.my_message_count).matches("\\d+"));
        assertEquals("王经理", text(main, R.id.my_user_name));
        // my_sp_layout holds one TextView per badge; the manager account yields exactly two, and
        // the first shows 经.
        LinearLayout badges = main.findViewById(R.id.my_sp_layout);
        assertEquals(2, badges.getChildCount());
        assertEquals("经", ((TextView) badges.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_apply_cancel).getVisibility());
        // The focus count is waited for separately because it can still be loading after the
        // message count has arrived.
        TestServer.idleUntil(() -> text(main, R.id.my_focus_on_count).matches("\\d+"));
        assertTrue(text(main, R.id.my_focus_on_count).matches("\\d+"));

        // Each pair is a clickable view id and the activity that clicking it must start. The loop
        // consumes each started intent right after its click, so a click that starts nothing is
        // caught as a wrong or missing intent on that row.
        Object[][] entries = {{R.id.my_setting, SettingActivity.class}, {R.id.my_apply_cancel, ExamineListActivity.class},
                {R.id.my_message_count, MessageActivity.class}, {R.id.my_order_count, OrderListActivity.class},
                {R.id.my_focus_on_count, MyFocusActivity.class}, {R.id.select_scan_code, MyGuaranteeActivity.class}};
        for (Object[] e : entries) {
            main.findViewById((int) e[0]).performClick();
            assertEquals(((Class<?>) e[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // This entry starts no activity; it only shows the 即将上线 toast.
        main.findViewById(R.id.go_my_rule).performClick();
        assertEquals("即将上线", ShadowToast.getTextOfLatestToast());
    }

    @Test public void credentialsShowTheWorkCardAndTheMaskedIdCard() throws Exception {
        MainActivity main = logIn("engineer");
        main.findViewById(R.id.main_tab_my).performClick();
        // The scan_code row only exists once the My tab's views are in place, so its presence is
        // the wait condition.
        TestServer.idleUntil(() -> main.findViewById(R.id.scan_code) != null);
        assertEquals("我的证件", text(main, R.id.scan_code));
        main.findViewById(R.id.scan_code).performClick();
        CredentialsListActivity credentials = next(main, CredentialsListActivity.class);
        assertEquals("工作证：有效  2023-07-01 至 2028-06-30", text(credentials, R.id.credentials_work_card));
        assertEquals("身份证：110****99002234512", text(credentials, R.id.credentials_idcard));
    }

    /**
     * Covers the take-order switch, the two list settings, the avatar photo flow, clearing the
     * cache and the link to the engineers' settings, all on one SettingActivity instance.
     */
    @Test public void settingsChangeTakeOrderBusyRemindAvatarAndCache() throws Exception {
        logIn("manager");
        // Granting camera and storage up front lets the permission checks pass before the photo
        // dialog is used later in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Once settings load, the busy row shows either 未设置 or a 大于… value. Waiting for either
        // form means the screen reflects the server's value before the switch is read.
        TestServer.idleUntil(() -> text(setting, R.id.setting_busy).equals("未设置") || text(setting, R.id.setting_busy).startsWith("大于"));
        SwitchCompat takeOrder = setting.findViewById(R.id.setting_take_order);
        // The starting state is recorded rather than assumed, so the assertion only requires that
        // it flipped, whichever way the server began.
        boolean taking = takeOrder.isChecked();
        takeOrder.performClick();
        // The wait ends when no dialog is showing, which this test treats as the toggle's request
        // having finished.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // A fresh SettingActivity reloads from the server, proving the new switch value was stored
        // and not just drawn on the old screen.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestServer.idleUntil(() -> ((SwitchCompat) again.findViewById(R.id.setting_take_order)).isChecked() != taking);
        assertNotEquals(taking, ((SwitchCompat) again.findViewById(R.id.setting_take_order)).isChecked());

        // Index 1 of the busy list is expected to read 大于10单, and index 2 of the reminder list
        // 提前6小时. Each row updates only after the server answers, hence the waits.
        choose(setting, R.id.setting_busy, 1);
        TestServer.idleUntil(() -> text(setting, R.id.setting_busy).equals("大于10单"));
        assertEquals("大于10单", text(setting, R.id.setting_busy));
        choose(setting, R.id.setting_order_tip, 2);
        TestServer.idleUntil(() -> text(setting, R.id.setting_order_tip).equals("提前6小时"));
        assertEquals("提前6小时", text(setting, R.id.setting_order_tip));

        // avatar: camera shot, then crop, then upload
        setting.findViewById(R.id.setting_head).performClick();
        // The take-photo entry starts a camera intent that nothing in the test handles.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_take_photo).performClick();
        Intent camera = shadowOf(setting).getNextStartedActivity();
        // Because no camera runs, the test writes the photo file itself at the path
        // PictureFileHelp gives for user_head before returning RESULT_OK. The activity then starts
        // a crop, whose output, user_head0, is written the same way.
        writeJpeg(PictureFileHelp.getPhotoUrl("user_head"));
        shadowOf(setting).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(setting).getNextStartedActivity();
        writeJpeg(PictureFileHelp.getPhotoUrl("user_head0"));
        shadowOf(setting).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload is judged finished once the user_head preference is no longer empty.
        TestServer.idleUntil(() -> !"".equals(SharedPreferencesUtils.getInstance(setting).getParam("user_head", "")));
        assertTrue(((String) SharedPreferencesUtils.getInstance(setting).getParam("user_head", "")).length() > 0);

        // The clear-cache row asks for confirmation in a MaterialDialog; only pressing its
        // positive button produces the 清除成功 toast.
        setting.findViewById(R.id.setting_clear_count).performClick();
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        // the 派单设置 row takes a finger's tap itself and opens the engineers' take-order settings
        HomeJobsTest.tap(setting.findViewById(R.id.setting_send_order_layout));
        // next asserts that SetEngineerActivity is the started activity and builds it, which is
        // the whole check.
        next(setting, SetEngineerActivity.class);
    }

    /**
     * Clicks the row, then expects the latest dialog to be an androidx AlertDialog with a list;
     * any other dialog type fails the cast. index is passed as both the position and the id, and
     * no row view is supplied.
     */
    static void choose(Activity a, int row, int index) {
        a.findViewById(row).performClick();
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, index, index);
    }

    /**
     * Writes a 40×40 single-colour bitmap as a JPEG at quality 90, replacing any existing file.
     * The parent directory must already exist; try-with-resources closes the stream even if
     * compress throws.
     */
    static void writeJpeg(String path) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test public void engineerTakeOrderListSearchToggleAndAll() throws Exception {
        logIn("admin");
        SetEngineerActivity set = Robolectric.buildActivity(SetEngineerActivity.class).setup().get();
        assertEquals("派单设置", text(set, R.id.toolbar_title));
        RecyclerView list = set.findViewById(R.id.set_engineer_recycle);
        // The adapter is only set once the engineer list has loaded. The admin account then sees
        // exactly two engineers.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child views exist only after a measure and layout pass; without this call getChildAt(0)
        // would return null.
        layout(list);
        TextView status = list.getChildAt(0).findViewById(R.id.item_engineer_status);
        assertEquals("接单", status.getText().toString());
        // Tapping the first row flips that engineer from 接单 to 暂不接单. The wait re-lays out the list
        // on every poll because the rows are rebound after the server answers.
        list.getChildAt(0).performClick();
        TestServer.idleUntil(() -> list.getChildCount() > 0 && layout(list)
                && "暂不接单".equals(((TextView) list.getChildAt(0).findViewById(R.id.item_engineer_status)).getText().toString()));
        assertEquals("暂不接单", ((TextView) list.getChildAt(0).findViewById(R.id.item_engineer_status)).getText().toString());

        // set_all_engineer puts engineers back to 接单; the first row, toggled above, is the one
        // checked.
        set.findViewById(R.id.set_all_engineer).performClick();
        TestServer.idleUntil(() -> layout(list)
                && "接单".equals(((TextView) list.getChildAt(0).findViewById(R.id.item_engineer_status)).getText().toString()));
        assertEquals("接单", ((TextView) list.getChildAt(0).findViewById(R.id.item_engineer_status)).getText().toString());

        SearchView search = set.findViewById(R.id.toolbar_search);
        // Passing true submits the query. "李" narrows the list to one engineer and "nobody" to
        // none, so the adapter count goes 1 then 0.
        search.setQuery("李", true);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("nobody", true);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Measures exactly 1080×1920 and lays out at that size, so only rows fitting that height
     * become child views. Returning whether any child exists lets it sit inside idleUntil
     * conditions, re-laying out on every poll.
     */
    static boolean layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount() > 0;
    }

    @Test public void cancellationReviewAcceptsAndRejects() throws Exception {
        logIn("admin");
        // Only the order number is set. cancellationOrder files a void request with a reason,
        // await blocks until the live data delivers, and the server then holds status 7 for that
        // order.
        OrderListResponseModel.DataBeanX.DataBean order = new OrderListResponseModel.DataBeanX.DataBean();
        order.setPgdh("PG2024000104");
        OrderStatusLiveData apply = new OrderStatusLiveData();
        apply.cancellationOrder(order, "用户已搬家");
        TestServer.await(apply);
        assertEquals(7, server.server.orderStatus("PG2024000104"));

        // The review list expects two pending requests: the one just filed and one for
        // PG2024000112.
        ExamineListActivity examine = Robolectric.buildActivity(ExamineListActivity.class).setup().get();
        RecyclerView list = examine.findViewById(R.id.examine_list);
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Accepting moves PG2024000104 to status 8 and drops the list to one row; rejecting the
        // other then moves PG2024000112 to status 3 and empties the list.
        examineRow(list, "PG2024000104").findViewById(R.id.item_examine_accept).performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(8, server.server.orderStatus("PG2024000104"));
        examineRow(list, "PG2024000112").findViewById(R.id.item_examine_reject).performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(3, server.server.orderStatus("PG2024000112"));
    }

    /**
     * Lays out the list, then scans the child views for a matching order number. A request beyond
     * the laid-out height is not found and raises an AssertionError naming the order.
     * contentEquals compares against the CharSequence directly.
     */
    static View examineRow(RecyclerView list, String pgdh) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (pgdh.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.item_examine_pgdh)).getText())) return list.getChildAt(i);
        throw new AssertionError("no request for " + pgdh);
    }

    @Test public void aboutShowsVersionAndQrAndFeedbackIsChecked() throws Exception {
        logIn("engineer");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The version text only has to be non-empty, and the QR view only has to hold a drawable.
        assertFalse(text(about, R.id.about_app_version).isEmpty());
        assertTrue(((ImageView) about.findViewById(R.id.about_qr_code)).getDrawable() != null);
        about.findViewById(R.id.about_feed_back).performClick();
        FeedBackActivity feedback = next(about, FeedBackActivity.class);

        // Validation runs in a fixed order: with no type chosen the toast is 请选择反馈类型; after
        // feed_error is chosen, an empty content gives 请输入反馈内容.
        feedback.findViewById(R.id.feed_back_submit).performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        feedback.findViewById(R.id.feed_error).performClick();
        feedback.findViewById(R.id.feed_back_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feed_back_input)).setText("扫码后闪退");
        ((EditText) feedback.findViewById(R.id.feed_back_phone)).setText("13800000002");
        // three photos through the picker; a fourth is refused
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = feedback.findViewById(R.id.feed_back_image_list);
        // The add cell opens a photo dialog, and its select-photo entry starts the picker whose
        // result is faked below.
        images.findViewById(R.id.item_image_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zennolor.commons.R.id.tv_dialog_select_photo).performClick();
        Intent picker = shadowOf(feedback).getNextStartedActivity();
        // Three 8×8 PNGs are written to the cache directory and returned as file Uris under the
        // extra_result_selection key.
        ArrayList<Uri> picked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File png = new File(feedback.getCacheDir(), "feed" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(Uri.fromFile(png));
        }
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        // Three pictures plus the add cell make four items. The add cell stays, but tapping it now
        // only toasts 图片选择已超过限制.
        assertEquals(4, images.getAdapter().getItemCount());
        images.findViewById(R.id.item_image_add).performClick();
        assertEquals("图片选择已超过限制", ShadowToast.getTextOfLatestToast());

        // A successful submit finishes the activity, so isFinishing is the wait condition; the
        // toast confirms the success.
        feedback.findViewById(R.id.feed_back_submit).performClick();
        TestServer.idleUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The last stored feedback is checked: feed_error is recorded as 功能异常, the typed text as
        // cause, and all three pictures as resources.
        Object store = field(server.server, "db");
        List<?> feedbacks = (List<?>) field(store, "feedbacks");
        Map<?, ?> stored = (Map<?, ?>) feedbacks.get(feedbacks.size() - 1);
        assertEquals("功能异常", stored.get("feedbackType"));
        assertEquals("扫码后闪退", stored.get("cause"));
        assertEquals(3, ((List<?>) stored.get("resources")).size());
    }

    /** The stand-in server keeps its state in package-private fields; read them directly. */
    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's own class, not its superclasses, and a wrong
        // name throws NoSuchFieldException. setAccessible allows non-public fields to be read.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}

/*
 * Robolectric tests for the order detail screen, each run against its own TestServer. The open
 * helper logs in and starts the screen with only an order id, then waits until the detail has
 * loaded. Each test then uses a button, the "more" popup menu or a dialog, checks the validation
 * toasts in the order they appear, waits for the success toast, and checks either the server's
 * order status or the refreshed detail text. The helpers are static so OrderDetailScreensTest can
 * import open, menu, idleUntilToast and giveLocation.
 */
package com.zennolor.panasonicworkorder.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolor.panasonicworkorder.MainActivity;
import androidx.appcompat.app.AlertDialog;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.panasonicworkorder.login.LoginActivity;
import com.zennolor.panasonicworkorder.StartTest;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order detail screen and the actions it offers. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {
    /**
     * A new TestServer per test method keeps order statuses changed by one test from leaking into
     * the next.
     */
    @Rule public TestServer server = new TestServer();

    /** Logs in through the login screen, as StartTest does, and returns the main screen. */
    static MainActivity logIn(String user) throws Exception {
        return StartTest.logIn(user, "123456");
    }

    /** Logs in and opens the detail screen the way the message screen does: with the order's id only. */
    static OrderDetailActivity open(String user, String id) throws Exception {
        MainActivity main = logIn(user);
        // The row carries the id and an empty order number, so only the id identifies the order.
        OrderListResponseModel.DataBeanX.DataBean row = new OrderListResponseModel.DataBeanX.DataBean();
        row.setId(id);
        row.setPgdh("");
        OrderDetailActivity.start(main, row);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The arrive-records label contains "(" only once the detail has loaded its counts, so
        // that serves as the loaded signal.
        TestServer.idleUntil(() -> text(detail, R.id.order_detail_arrive_list).contains("("));
        return detail;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the "more" menu and taps one entry. */
    static void menu(OrderDetailActivity detail, int entry) {
        // The popup is read as the application's latest popup window. Asserting the entry is
        // visible makes a test fail when the logged-in role is not offered that action, before the
        // click.
        detail.findViewById(R.id.order_detail_more).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(entry).getVisibility());
        menu.findViewById(entry).performClick();
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    static void idleUntilToast(String toast) throws InterruptedException {
        // Polls until the newest toast equals the expected text; the assert then checks that same
        // text.
        TestServer.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Grants both location permissions, enables GPS and sets a last known fix stamped with the
     * current time. The arrive, finish, cannot-finish and review tests call it before opening the
     * detail.
     */
    static void giveLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.106414);
        fix.setLongitude(113.324520);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static String image(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Uses javax.imageio to write an 8×8 black PNG into the cache directory; callers get back
        // the file path.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    @Test public void detailLoadsByIdAndFollowsAndUnfollows() throws Exception {
        // Order 109, as an engineer, is 处理中 with no arrive records and shows the finish button.
        OrderDetailActivity detail = open("engineer", "109");
        assertEquals("工单号：PG2024000109", text(detail, R.id.order_detail_pgdh));
        assertEquals("处理中", text(detail, R.id.order_detail_status));
        assertEquals("到达记录(0)", text(detail, R.id.order_detail_arrive_list));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_detail_finish).getVisibility());

        // Each pop_focus tap toggles following. The label is reread through focusLabel, so the
        // wait observes the menu text after the server has answered.
        menu(detail, R.id.pop_focus);
        TestServer.idleUntil(() -> "取消关注".equals(focusLabel(detail)));
        assertEquals("取消关注", focusLabel(detail));
        menu(detail, R.id.pop_focus);
        TestServer.idleUntil(() -> "关注".equals(focusLabel(detail)));
        assertEquals("关注", focusLabel(detail));
    }

    private static String focusLabel(OrderDetailActivity detail) {
        // Opens the menu only to read the label, then closes it with dismissPopwindow so the next
        // menu call opens a fresh popup.
        detail.findViewById(R.id.order_detail_more).performClick();
        String label = ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_focus)).getText().toString();
        detail.dismissPopwindow();
        return label;
    }

    @Test public void unknownOrderIsRefused() throws Exception {
        MainActivity main = logIn("engineer");
        OrderListResponseModel.DataBeanX.DataBean row = new OrderListResponseModel.DataBeanX.DataBean();
        row.setId("999");
        // Id 999 is not on the server; building the screen is enough to produce the 工单不存在 toast.
        OrderDetailActivity.start(main, row);
        Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idleUntilToast("工单不存在");
    }

    @Test public void changeServiceType() throws Exception {
        OrderDetailActivity detail = open("engineer", "107");
        menu(detail, R.id.change_service_type);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the changeable types are looked up when the dialog is made; until they arrive the button only toasts
        TestServer.idleUntil(() -> {
            // Each click before the types have arrived only toasts. Polling with repeated clicks
            // ends once a new dialog, the chooser, has become the latest dialog.
            click(dialog, R.id.change_service_type_change_type);
            return ShadowDialog.getLatestDialog() != dialog;
        });
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first entry's text is captured before clicking so it can be checked in the dialog
        // and later in the detail's service type line.
        String chosen = chooser.getListView().getAdapter().getItem(0).toString();
        chooser.getListView().performItemClick(null, 0, 0);
        assertEquals(chosen, ((TextView) dialog.findViewById(R.id.change_service_type_now_type)).getText().toString());
        click(dialog, R.id.change_service_type_change_submit);
        idleUntilToast("更改服务类型成功");
        TestServer.idleUntil(() -> text(detail, R.id.order_detail_service_type).endsWith(chosen));
        assertEquals("服务类型：" + chosen, text(detail, R.id.order_detail_service_type));
    }

    @Test public void applyTransferChecksTheReason() throws Exception {
        // Runs as admin on order 104. No reason gives 请选择原因; choosing "other" without text gives
        // 请填写原因; typed text then succeeds and the status becomes 5.
        OrderDetailActivity detail = open("admin", "104");
        menu(detail, R.id.apple_transfer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.apply_divert_submit);
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        click(dialog, R.id.apply_divert_reason_other);
        click(dialog, R.id.apply_divert_submit);
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.apply_divert_reason_other_content)).setText("用户迁往外地");
        click(dialog, R.id.apply_divert_submit);
        idleUntilToast("转移成功");
        assertEquals(5, server.server.orderStatus("PG2024000104"));
        // This instance is given this test's server so storedOrder reads the same server's
        // records.
        OrderListJobsTest stored = new OrderListJobsTest();
        stored.server = server;
        assertEquals("用户迁往外地", stored.storedOrder("PG2024000104").get("cause"));   // the typed reason, not 其他原因
    }

    @Test public void applyVoidChecksTheReason() throws Exception {
        // Follows the same validation pattern as the transfer: no reason, then empty "other" text,
        // then success, after which order 107 has status 7.
        OrderDetailActivity detail = open("engineer", "107");
        menu(detail, R.id.apple_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.dialog_delete_submit);
        assertEquals("请选择作废原因", ShadowToast.getTextOfLatestToast());
        click(dialog, R.id.apply_delete_reason_other);
        click(dialog, R.id.dialog_delete_submit);
        assertEquals("请输入作废原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.apply_delete_reason_other_content)).setText("用户已搬家");
        click(dialog, R.id.dialog_delete_submit);
        idleUntilToast("作废成功");
        assertEquals(7, server.server.orderStatus("PG2024000107"));
    }

    @Test public void updateAddressChecksTheText() throws Exception {
        OrderDetailActivity detail = open("engineer", "107");
        detail.findViewById(R.id.order_detail_update_address).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty address gives 请输入详细地址. After a successful change the detail's address line is
        // rewritten with the 地址： prefix.
        click(dialog, R.id.update_address_submit);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.update_address_content)).setText("北京市朝阳区安定路10号");
        click(dialog, R.id.update_address_submit);
        idleUntilToast("修改服务地址成功");
        TestServer.idleUntil(() -> text(detail, R.id.order_detail_address).contains("10号"));
        assertEquals("地址：北京市朝阳区安定路10号", text(detail, R.id.order_detail_address));
    }

    @Test public void returnToShop() throws Exception {
        OrderDetailActivity detail = open("engineer", "107");
        menu(detail, R.id.pop_cancel_order);
        // The return dialog needs no input; confirming it sets order 107 to status 1.
        click(ShadowDialog.getLatestDialog(), R.id.send_order_submit);
        idleUntilToast("退回成功");
        assertEquals(1, server.server.orderStatus("PG2024000107"));
    }

    @Test public void syncRemoteStatus() throws Exception {
        OrderDetailActivity detail = open("admin", "107");
        // Only the completion toast is checked; no status is asserted.
        menu(detail, R.id.pop_synchronization);
        idleUntilToast("数据同步完成");
    }

    @Test public void arriveWithLocation() throws Exception {
        giveLocation();
        OrderDetailActivity detail = open("engineer", "109");
        // With the fix from giveLocation, one tap adds an arrive record, so the label goes from
        // 到达记录(0) to 到达记录(1).
        detail.findViewById(R.id.order_detail_arrive).performClick();
        idleUntilToast("到达反馈成功");
        TestServer.idleUntil(() -> text(detail, R.id.order_detail_arrive_list).equals("到达记录(1)"));
        assertEquals("到达记录(1)", text(detail, R.id.order_detail_arrive_list));
    }

    @Test public void finishWithPhotosAndLocation() throws Exception {
        giveLocation();
        OrderDetailActivity detail = open("engineer", "109");
        detail.findViewById(R.id.order_detail_finish).performClick();
        Intent selector = shadowOf(detail).getNextStartedActivity();
        // Returning RESULT_OK without a select_result list is refused with 请选择图片, and no finish is
        // sent.
        shadowOf(detail).receiveResult(selector, Activity.RESULT_OK, new Intent());
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.order_detail_finish).performClick();
        selector = shadowOf(detail).getNextStartedActivity();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(image("done.png"));
        // One image path under select_result completes the order: server status 4, and the detail
        // status refreshes to 已完成.
        shadowOf(detail).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", photos));
        idleUntilToast("工单处理成功");
        assertEquals(4, server.server.orderStatus("PG2024000109"));
        TestServer.idleUntil(() -> "已完成".equals(text(detail, R.id.order_detail_status)));
        assertEquals("已完成", text(detail, R.id.order_detail_status));
    }
}

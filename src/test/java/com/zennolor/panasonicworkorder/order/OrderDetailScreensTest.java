/*
 * Robolectric tests for the screens reached from the order detail: the cannot-finish report, the
 * good review, the process history, the four-level product picker and the call dialog. Each test
 * opens the detail with the static helpers from OrderDetailJobsTest against its own TestServer. It
 * follows the intent the detail starts, drives the new screen, and checks toasts, finishing or the
 * detail's refreshed list.
 */
package com.zennolor.panasonicworkorder.order;

import static com.zennolor.panasonicworkorder.order.OrderDetailJobsTest.giveLocation;
import static com.zennolor.panasonicworkorder.order.OrderDetailJobsTest.idleUntilToast;
import static com.zennolor.panasonicworkorder.order.OrderDetailJobsTest.menu;
import static com.zennolor.panasonicworkorder.order.OrderDetailJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.order.item.ItemListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens opened from the order detail: cannot-finish report, good review, process history, product pickers, call. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailScreensTest {
    /**
     * A fresh TestServer per test method, so each test starts from the server's initial orders.
     */
    @Rule public TestServer server = new TestServer();

    @Test public void cannotFinishReportNeedsText() throws Exception {
        giveLocation();
        OrderDetailActivity detail = open("engineer", "109");
        // Location is given before opening because giveLocation sets up the fix used by the report
        // flow that follows.
        menu(detail, R.id.pop_un_finish);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CanNotFinishActivity.class.getName(), next.getComponent().getClassName());
        CanNotFinishActivity report = Robolectric.buildActivity(CanNotFinishActivity.class, next).setup().get();
        report.findViewById(R.id.can_not_finish_submit).performClick();
        // An empty message is refused with 请填写反馈信息. After text is entered, success finishes the
        // report.
        assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.can_not_finish_msg)).setText("用户不在家");
        report.findViewById(R.id.can_not_finish_submit).performClick();
        TestServer.idleUntil(report::isFinishing);
        assertTrue(report.isFinishing());
        // showedToast checks every toast shown during the test, not only the latest, so a later
        // toast cannot hide this one.
        assertTrue(ShadowToast.showedToast("反馈成功"));
    }

    @Test public void goodReviewIsUploaded() throws Exception {
        giveLocation();
        OrderDetailActivity detail = open("engineer", "111");
        menu(detail, R.id.pop_praise);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(FavourableCommentActivity.class.getName(), next.getComponent().getClassName());
        FavourableCommentActivity review = Robolectric.buildActivity(FavourableCommentActivity.class, next).setup().get();
        // Submitting without any input is enough for a review to be accepted, finishing the screen
        // with 评价成功.
        review.findViewById(R.id.add_business_submit).performClick();
        TestServer.idleUntil(review::isFinishing);
        assertTrue(review.isFinishing());
        assertTrue(ShadowToast.showedToast("评价成功"));
    }

    @Test public void processHistoryListsTheRecords() throws Exception {
        OrderDetailActivity detail = open("engineer", "107");
        // Changing the address first creates the one process record that the history list is then
        // expected to show.
        detail.findViewById(R.id.order_detail_update_address).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.update_address_content)).setText("北京市朝阳区安定路10号");
        dialog.findViewById(R.id.update_address_submit).performClick();
        idleUntilToast("修改服务地址成功");
        detail.findViewById(R.id.order_detail_process).performClick();
        OrderProcessActivity process = Robolectric.buildActivity(OrderProcessActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = process.findViewById(R.id.order_process_list);
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test public void supplementProductInformation() throws Exception {
        OrderDetailActivity detail = open("engineer", "109");
        ((EditText) detail.findViewById(R.id.order_detail_machine_code)).setText("JQ20230009");
        detail.findViewById(R.id.order_detail_add_product).performClick();
        // category, type, series, model: each answer opens the picker for the next level
        for (String title : new String[]{"选择产品品类", "选择产品类型", "选择产品系列", "选择产品型号"}) {
            // Each picker is started only after the previous answer is handled, so the queue is
            // settled before the started intent is read.
            TestServer.settle();
            // getNextStartedActivityForResult returns the request as it was started, so the same
            // intent can be passed back to receiveResult.
            Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
            assertEquals(title, request.getStringExtra("title"));
            ActivityController<ItemListActivity> controller = Robolectric.buildActivity(ItemListActivity.class, request).setup();
            ItemListActivity picker = controller.get();
            // Pressing select before choosing a row is refused with "请" plus the picker title, for
            // example 请选择产品品类.
            picker.findViewById(R.id.inventory_select_layout).performClick();
            assertEquals("请" + title, ShadowToast.getTextOfLatestToast());
            RecyclerView list = picker.findViewById(R.id.list);
            // Measuring with 0, an unspecified spec, and then laying out at 480×800 creates the
            // row views so the first row can be clicked.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            list.getChildAt(0).performClick();
            picker.findViewById(R.id.inventory_select_layout).performClick();
            assertTrue(picker.isFinishing());
            // The picker is paused, stopped and destroyed before its result code and intent are
            // handed back. The detail then opens the next level, and after the fourth level it
            // adds one product.
            controller.pause().stop().destroy();
            shadowOf(detail).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        RecyclerView products = detail.findViewById(R.id.order_detail_products);
        TestServer.idleUntil(() -> products.getAdapter().getItemCount() == 1);
        assertEquals(1, products.getAdapter().getItemCount());
    }

    @Test public void callTheCustomer() throws Exception {
        OrderDetailActivity detail = open("engineer", "109");
        // The dialog's call button starts an ACTION_DIAL intent whose data is a tel: URI with the
        // customer's number.
        detail.findViewById(R.id.order_detail_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.call_phone_call).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000009", dial.getDataString());
    }
}

/*
 * Checks the order detail screen's location, navigation, text-message and report actions against
 * the WorkOrderServer that the TestServer rule starts for each test. Screens are opened with
 * helpers imported from OrderDetailJobsTest, and each activity they start is built from the intent
 * Robolectric recorded. Map markers are read from AMap's private marker list by reflection.
 * Uploaded photos are checked by reading the server's comment rows by reflection, under the same
 * lock that TestServer.copyFirstRow takes.
 */
package com.zennolor.panasonicworkorder.order;

import static com.zennolor.panasonicworkorder.order.OrderDetailJobsTest.giveLocation;
import static com.zennolor.panasonicworkorder.order.OrderDetailJobsTest.idleUntilToast;
import static com.zennolor.panasonicworkorder.order.OrderDetailJobsTest.menu;
import static com.zennolor.panasonicworkorder.order.OrderDetailJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.map.LocationMapActivity;
import com.zennolor.panasonicworkorder.map.MapActivity;
import com.zennolor.panasonicworkorder.order.model.ArriveModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Arrival list and its map, navigation, texting the customer, and the report screens with photos. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailMapsTest {
    /**
     * Starts a fresh server for each test after the app's singletons are cleared, then cancels
     * open calls and stops the server afterwards.
     */
    @Rule public TestServer server = new TestServer();

    @Test public void arrivalListShowsTheRecordOnAMap() throws Exception {
        giveLocation();
        OrderDetailActivity detail = open("engineer", "109");
        detail.findViewById(R.id.order_detail_arrive).performClick();
        // The arrival list is opened only after the arrival has been confirmed, so it has a record
        // to show.
        idleUntilToast("到达反馈成功");
        detail.findViewById(R.id.order_detail_arrive_list).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ArriveListActivity.class.getName(), next.getComponent().getClassName());
        ArriveListActivity arrivals = Robolectric.buildActivity(ArriveListActivity.class, next).setup().get();
        RecyclerView list = arrivals.findViewById(R.id.list);
        // Waits for the adapter to hold at least one card before laying out the list, since an
        // empty list would have no child 0.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        ViewGroup records = list.getChildAt(0).findViewById(R.id.item_location_layout);
        // The first card holds exactly one location record, the one just sent.
        assertEquals(1, records.getChildCount());
        View row = records.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.item_Location_address)).getText().toString().contains("阅江西路222号"));

        row.findViewById(R.id.item_Location_map).performClick();
        next = shadowOf(arrivals).getNextStartedActivity();
        assertEquals(LocationMapActivity.class.getName(), next.getComponent().getClassName());
        LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, next).setup().get();
        Marker marker = markers(map).get(0);
        // The marker must sit at the stored fix, and the tolerance of 1e-4 allows for rounding on
        // the way through the server.
        assertEquals(23.106414, marker.getPosition().latitude, 1e-4);
        assertEquals(113.324520, marker.getPosition().longitude, 1e-4);
        // The location map hides the navigation button, unlike MapActivity in the navigation test.
        assertEquals(View.GONE, map.findViewById(R.id.start_nav).getVisibility());

        // more arrivals than a page: the next page joins the first one in the card, and paging then ends
        server.copyFirstRow("arrivals", "feedbackId", 15);
        ArriveListActivity pages = Robolectric.buildActivity(ArriveListActivity.class, arrivals.getIntent()).setup().get();
        RecyclerView pagedList = pages.findViewById(R.id.list);
        TestServer.idleUntil(() -> pagedList.getAdapter() != null && pagedList.getAdapter().getItemCount() > 0);
        TestServer.settle();   // both first loads (create and resume) have answered
        RecycleViewFragment fragment = (RecycleViewFragment) pages.getSupportFragmentManager().getFragments().get(0);
        // All arrivals sit in one list inside the first card. The same list object is kept, so the
        // check after paging shows that the next page was added to it.
        List<?> rows = ((ArriveModel) ((RecycleAdapter) pagedList.getAdapter()).getData().get(0)).arrayList;
        assertEquals(15, rows.size());
        // Load more returns true while another page may exist and false once the page of 1 has
        // brought the total to 16.
        assertTrue(fragment.onBGARefreshLayoutBeginLoadingMore(null));
        TestServer.settle();
        assertEquals(16, rows.size());
        assertFalse(fragment.onBGARefreshLayoutBeginLoadingMore(null));
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(Activity map) throws Exception {
        // Reads the map view as the first child of R.id.map_layout, then takes AMap's private
        // markers field, because the library exposes no getter for it.
        TextureMapView view = (TextureMapView) ((ViewGroup) map.findViewById(R.id.map_layout)).getChildAt(0);
        Field f = AMap.class.getDeclaredField("markers");
        f.setAccessible(true);
        return (List<Marker>) f.get(view.getMap());
    }

    @Test public void navigateOffersTheInstalledMapApp() throws Exception {
        OrderDetailActivity detail = open("engineer", "107");
        detail.findViewById(R.id.order_detail_navigate).performClick();    // the address is found in the place table
        // Navigation starts the map screen only after an address lookup answers, so the test waits
        // for the started intent.
        TestServer.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals(39.976, markers(map).get(0).getPosition().latitude, 1e-4);

        map.findViewById(R.id.start_nav).performClick();
        // With neither map app installed, tapping navigate shows this toast, and after idling no
        // dialog is showing.
        assertEquals("您未安装百度或高德地图", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Installing only the package "com.autonavi.minimap" makes the dialog show the gaode
        // choice and hide the baidu one.
        shadowOf(map.getPackageManager()).installPackage(gaode);
        map.findViewById(R.id.start_nav).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_baidu).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_gaode).getVisibility());
        dialog.findViewById(R.id.dialog_gaode).performClick();
        assertFalse(dialog.isShowing());
        // The navigation intent is started from the application, so it is read from the
        // application's shadow, not the activity's.
        Intent nav = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("androidamap", nav.getData().getScheme());
        assertTrue(nav.getDataString().contains("poiname=北京市朝阳区安定路9号&"));
        // The URI must use the androidamap scheme, carry the address as poiname and give lon as
        // 116.404.
        assertEquals(116.404, Double.parseDouble(nav.getData().getQueryParameter("lon")), 1e-4);
    }

    @Test public void textTheCustomerIsNotReadyYet() throws Exception {
        OrderDetailActivity detail = open("engineer", "109");
        detail.findViewById(R.id.order_detail_sms).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is filled with the order's phone number, 13900000009.
        assertEquals("13900000009", ((TextView) dialog.findViewById(R.id.send_sms_num)).getText().toString());
        dialog.findViewById(R.id.send_sms_submit).performClick();
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
        // Sending only shows the "功能开发中" toast and leaves the dialog open, and cancel then closes
        // it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.send_sms_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test public void cannotFinishReportCarriesThePhoto() throws Exception {
        giveLocation();
        OrderDetailActivity detail = open("engineer", "109");
        menu(detail, R.id.pop_un_finish);
        CanNotFinishActivity report = Robolectric.buildActivity(CanNotFinishActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        addPhoto(report, "broken.png");
        ((TextView) report.findViewById(R.id.can_not_finish_msg)).setText("用户不在家");
        report.findViewById(R.id.can_not_finish_submit).performClick();
        TestServer.idleUntil(report::isFinishing);
        assertTrue(ShadowToast.showedToast("反馈成功"));
        // The name stored with the comment is "timg0.png", not the picked file's name
        // "broken.png".
        assertEquals("timg0.png", storedPhoto("用户不在家"));
    }

    @Test public void goodReviewCarriesThePhoto() throws Exception {
        giveLocation();
        OrderDetailActivity detail = open("engineer", "111");
        menu(detail, R.id.pop_praise);
        FavourableCommentActivity review = Robolectric.buildActivity(FavourableCommentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        addPhoto(review, "praise.png");
        review.findViewById(R.id.add_business_submit).performClick();
        TestServer.idleUntil(review::isFinishing);
        assertTrue(ShadowToast.showedToast("评价成功"));
        // A good review is stored with feedback "好评" and with the same stored file name.
        assertEquals("timg0.png", storedPhoto("好评"));
    }

    /** Taps the grid's add tile, picks "from album" and answers with the picker's result: one real PNG in the device's media store. */
    private static void addPhoto(LifecycleActivity screen, String name) throws Exception {
        // Permissions are granted first, because the add tile asks for them before the dialog
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = screen.findViewById(R.id.add_image_list);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 200);
        grid.getChildAt(0).findViewById(R.id.item_image_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zennolor.commons.R.id.tv_dialog_select_photo).performClick();
        // Takes the for-result record so that receiveResult answers the same request the screen
        // made.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserts a media store row and asks it for its DATA path, then writes a real 8×8 PNG
        // there with ImageIO. The directory is created first because the path may not exist yet.
        Uri uri = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor row = screen.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(uri);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        // Lays the grid out again and expects two items: the add tile and the new photo.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 200);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /** The file name of the one image the stand-in stored with the comment row (its feedback: the report's text, or 好评 for a good review). */
    @SuppressWarnings("unchecked")
    private String storedPhoto(String feedback) throws Exception {
        Field db = server.server.getClass().getDeclaredField("db");
        db.setAccessible(true);
        Object store = db.get(server.server);
        Field comments = store.getClass().getDeclaredField("comments");
        comments.setAccessible(true);
        synchronized (store) {
            // Expects exactly one comment row with the given feedback and one resource of nonzero
            // size, and returns that resource's tpmc field.
            List<Map<String, Object>> rows = (List<Map<String, Object>>) comments.get(store);
            assertEquals(1, rows.size());
            Map<String, Object> row = rows.get(0);
            assertEquals(feedback, row.get("feedback"));
            List<Map<String, Object>> resources = (List<Map<String, Object>>) row.get("resources");
            assertEquals(1, resources.size());
            assertTrue((int) resources.get(0).get("size") > 0);
            return (String) resources.get(0).get("tpmc");
        }
    }
}

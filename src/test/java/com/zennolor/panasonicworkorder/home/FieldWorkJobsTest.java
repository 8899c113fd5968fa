/*
 * Drives the field-work screens end to end against a WorkOrderServer that the TestServer rule
 * starts fresh for each test, so every test begins with empty lists. The static helpers pass
 * control from screen to screen: fromHome logs in and taps a tile, next builds whichever activity
 * was started last, and submit, pickDate, addPhoto, takePhoto and check fill in forms. Results
 * from child screens are handed back with receiveResult, because activities built one by one are
 * not linked. Lists are reloaded by building the activity again from its own intent, and rows and
 * idle wait for the server's answers to reach the main looper.
 */
package com.zennolor.panasonicworkorder.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.StartTest;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.home.business.AddBusinessActivity;
import com.zennolor.panasonicworkorder.home.business.BusinessLiveData;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.view.RecycleAdapter;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FieldWorkJobsTest {
    /**
     * The rule clears the app's singletons and starts the server before each test, then cancels
     * pending HTTP calls and stops the server afterwards.
     */
    @Rule public TestServer server = new TestServer();

    /** Opens the screen a home tile starts. */
    static Activity fromHome(int tile) throws Exception {
        // Logging in yields the home screen, and the tile's click only records a started intent
        // that next turns into an activity.
        MainActivity main = StartTest.logIn("engineer", "123456");
        main.findViewById(tile).performClick();
        return next(main);
    }

    static Activity next(Activity from) {
        // Takes the pending intent off the queue, so every call consumes one started activity. If
        // nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start and resume, so any load the screen begins in those steps
            // is already queued when this returns.
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static RecycleAdapter rows(Activity list) throws Exception {
        // Polls for up to the 20 seconds of idleUntil until the list view exists and has its
        // adapter. If neither appears in time, the cast below gets a null adapter or view.
        TestServer.idleUntil(() -> list.findViewById(R.id.list) != null && ((RecyclerView) list.findViewById(R.id.list)).getAdapter() != null);
        return (RecycleAdapter) ((RecyclerView) list.findViewById(R.id.list)).getAdapter();
    }

    /** Lets the stand-in answer and the main looper deliver it. */
    static void idle() throws Exception {
        // Waits until the app's OkHttp dispatcher has nothing running or queued, and repeats when
        // an answer starts another call, for at most five rounds.
        TestServer.settle();
    }

    /** Clicks and returns the toast that answers it (the last one when none comes). */
    static String submit(Activity a, int id) throws Exception {
        // The count is taken before the click, so only a toast raised after it ends the wait. If
        // no toast comes, idleUntil runs for its full 20-second deadline and the previous toast is
        // returned.
        int shown = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        TestServer.idleUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses 确定 on the latest TimeSelector dialog (its first day). */
    static void pickDate(Activity a, int field) {
        a.findViewById(field).performClick();
        // Searches the dialog's whole view tree for the button text, so it does not depend on the
        // selector's view ids.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    static boolean click(View v, String text) {
        // Depth-first search for a TextView whose text equals the given text. A match whose
        // performClick returns false, because it has no listener, does not stop the search, and
        // the following siblings are still tried.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps the form's add-photo cell and picks a real image through the Matisse stand-in. */
    static void addPhoto(Activity a) throws Exception {
        // Permissions are granted first, since the add cell asks for camera and storage before
        // offering the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = a.findViewById(R.id.add_image_list);
        images.findViewById(R.id.item_image_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zennolor.commons.R.id.tv_dialog_select_photo).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        // nanoTime gives each call its own file, so two photos in one test never overwrite each
        // other.
        File file = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 8×8 PNG, because the form decodes the picked file into a bitmap.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(file));
        // Answers the picker request with a list of Uris under the extra "extra_result_selection",
        // which is the key the form reads the selection from.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
    }

    static void confirmDelete(Activity a, int del) throws Exception {
        // The delete button must be visible before it is used, which also checks that the screen
        // opened an existing record.
        assertTrue(a.findViewById(del).isShown());
        a.findViewById(del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The screen finishes only after the server has confirmed the delete, so this wait also
        // covers the request.
        TestServer.idleUntil(a::isFinishing);
    }

    @Test public void businessTripAddListSearchViewDelete() throws Exception {
        Activity list = fromHome(R.id.home_work_out_layout);
        // Zero rows, because the server started empty for this test.
        assertEquals(0, rows(list).getData().size());
        list.findViewById(R.id.add_business).performClick();
        Activity add = next(list);
        // A new record hides both the delete button and the sign-in entry until it has been saved.
        assertEquals(View.GONE, add.findViewById(R.id.business_del).getVisibility());   // nothing to delete yet
        assertEquals(View.GONE, add.findViewById(R.id.add_business_address_add_layout).getVisibility());
        // Each submit with a missing field returns that field's toast, and the fields are then
        // filled one at a time in the order the form checks them.
        assertEquals("请输入地址", submit(add, R.id.add_business_submit));
        ((TextView) add.findViewById(R.id.add_business_address)).setText("广州");
        assertEquals("请选择开始时间", submit(add, R.id.add_business_submit));
        pickDate(add, R.id.add_business_start_time);
        assertEquals("请选择结束时间", submit(add, R.id.add_business_submit));
        pickDate(add, R.id.add_business_end_time);
        // Both dates were picked the same way, and the form shows a day count of 1 for that range.
        assertEquals("1", ((TextView) add.findViewById(R.id.add_business_day_count)).getText().toString());
        assertEquals("请输入出差事由", submit(add, R.id.add_business_submit));
        ((TextView) add.findViewById(R.id.add_business_reason)).setText("巡检");
        addPhoto(add);
        // After a successful add the same screen stays open with delete now visible, which shows
        // it holds the saved record.
        assertEquals("添加成功", submit(add, R.id.add_business_submit));
        assertEquals(View.VISIBLE, add.findViewById(R.id.business_del).getVisibility());

        // Building the list again from its own intent makes it fetch from the server, so the new
        // row appears.
        list = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup().get();
        assertEquals(1, rows(list).getData().size());
        ((SearchView) list.findViewById(R.id.business_search)).setQuery("巡检", true);
        idle();
        assertEquals(1, rows(list).getData().size());
        ((SearchView) list.findViewById(R.id.business_search)).setQuery("北京", true);
        idle();
        assertEquals(0, rows(list).getData().size());
        list.findViewById(R.id.business_search_cancel).performClick();
        idle();
        assertEquals(1, rows(list).getData().size());

        firstRow(list).performClick();
        Activity view = next(list);
        // The detail screen loads the record after it is created, so the address is read only
        // after the calls have settled.
        idle();
        assertEquals("广州", ((TextView) view.findViewById(R.id.add_business_address)).getText().toString());
        confirmDelete(view, R.id.business_del);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test public void businessExchangeAddListViewDelete() throws Exception {
        Activity list = fromHome(R.id.home_business_communication_layout);
        list.findViewById(R.id.add_business).performClick();
        Activity add = next(list);
        assertEquals("请输入地址", submit(add, R.id.add_exchange_submit));
        ((TextView) add.findViewById(R.id.add_exchange_address)).setText("广州门店");
        assertEquals("请输入交流事项", submit(add, R.id.add_exchange_submit));
        add.findViewById(R.id.add_exchange_type).performClick();
        android.widget.ListView types = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks item 1 of the type dialog, whose label the next line expects to be "用户沟通".
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        assertEquals("用户沟通", ((TextView) add.findViewById(R.id.add_exchange_type)).getText().toString());
        assertEquals("请选择时间", submit(add, R.id.add_exchange_submit));
        pickDate(add, R.id.add_exchange_end_time);
        assertEquals("请输入沟通内容", submit(add, R.id.add_exchange_submit));
        ((TextView) add.findViewById(R.id.add_exchange_reason)).setText("售后政策");
        addPhoto(add);
        // A successful exchange add raises no toast of its own, so submit waits its full deadline
        // and returns the last validation toast again.
        assertEquals("请输入沟通内容", submit(add, R.id.add_exchange_submit));   // the add answers without a toast

        list = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup().get();
        assertEquals(1, rows(list).getData().size());
        ((SearchView) list.findViewById(R.id.business_search)).setQuery("政策", true);
        idle();
        assertEquals(1, rows(list).getData().size());
        firstRow(list).performClick();
        Activity view = next(list);
        idle();
        assertEquals("售后政策", ((TextView) view.findViewById(R.id.add_exchange_reason)).getText().toString());
        confirmDelete(view, R.id.exchange_del);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    static View firstRow(Activity list) throws Exception {
        // Waits for the adapter, then lays the list out so that child 0 exists to be clicked.
        rows(list);
        return laidOut(list, R.id.list).getChildAt(0);
    }

    @Test public void tripSignInWithLocationThenMap() throws Exception {
        Activity list = fromHome(R.id.home_work_out_layout);
        list.findViewById(R.id.add_business).performClick();
        Activity add = next(list);
        ((TextView) add.findViewById(R.id.add_business_address)).setText("广州");
        pickDate(add, R.id.add_business_start_time);
        pickDate(add, R.id.add_business_end_time);
        ((TextView) add.findViewById(R.id.add_business_reason)).setText("巡检");
        assertEquals("添加成功", submit(add, R.id.add_business_submit));
        list = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup().get();
        firstRow(list).performClick();
        Activity trip = next(list);
        idle();
        trip.findViewById(R.id.add_business_address_add_layout).performClick();
        Activity signs = next(trip);

        // Sign-in needs location, so the permissions, an enabled GPS provider and a last known fix
        // are set up before submitting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) signs.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.106414);
        fix.setLongitude(113.324520);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        assertEquals("签到成功", submit(signs, R.id.add_business_submit_layout));

        // One saved sign-in plus 15 copies makes 16 rows, one more than the 15 that the first page
        // holds.
        server.copyFirstRow("signs", "signId", 15);   // sixteen sign-ins: more than a page
        // Rebuilt so that the list fetches the sixteen rows.
        signs = Robolectric.buildActivity(signs.getClass(), signs.getIntent()).setup().get();
        View row = firstRow(signs);
        // The row is expected to show an address containing "阅江西路222号", and its map button opens
        // the location map screen.
        assertTrue(((TextView) row.findViewById(R.id.item_Location_address)).getText().toString().contains("阅江西路222号"));
        row.findViewById(R.id.item_Location_map).performClick();
        Activity map = next(signs);
        assertEquals("com.zennolor.panasonicworkorder.map.LocationMapActivity", map.getClass().getName());

        // the next page follows the first one, and paging then ends
        RecycleViewFragment pages = (RecycleViewFragment) ((AppCompatActivity) signs).getSupportFragmentManager().findFragmentById(R.id.location_list);
        RecycleAdapter loaded = rows(signs);
        // Create and resume each start a first load, so both must answer before the size is
        // checked. Otherwise a late answer could overwrite the list after paging.
        idle();   // both first loads (create and resume) have answered
        assertEquals(15, loaded.getData().size());
        // Returns true while a further page may exist. The second call returns false after the
        // page of 1 row brought the total to 16, so paging stops.
        assertTrue(pages.onBGARefreshLayoutBeginLoadingMore(null));
        idle();
        assertEquals(16, loaded.getData().size());
        assertFalse(pages.onBGARefreshLayoutBeginLoadingMore(null));
    }

    @Test public void shopInspectionAreaShopCountsAndFormChecks() throws Exception {
        Activity list = fromHome(R.id.home_shop_layout);
        list.findViewById(R.id.add_business).performClick();
        Activity add = next(list);
        idle();
        // The address field is filled without user input once the looper has idled after the
        // screen opened.
        assertTrue(((TextView) add.findViewById(R.id.add_inspect_address)).getText().length() > 0);
        assertEquals("请选择服务店", submit(add, R.id.add_inspect_submit));

        add.findViewById(R.id.add_inspect_shop_name).performClick();
        idle();
        Activity shops = next(add);
        assertEquals("请选择门店", submit(shops, R.id.course_submit));
        RecyclerView shopList = shops.findViewById(R.id.select_course_recycle);
        // A RecyclerView creates no child views until it is measured and laid out, and without
        // this getChildAt(0) is null.
        shopList.measure(0, 0); shopList.layout(0, 0, 1000, 2000);
        shopList.getChildAt(0).performClick();
        shops.findViewById(R.id.course_submit).performClick();
        // Passes the shop picker's result to the form by hand, using the started intent as the
        // request it answers.
        shadowOf(add).receiveResult(shops.getIntent(), Activity.RESULT_OK, shadowOf(shops).getResultIntent());
        idle();
        assertTrue(((TextView) add.findViewById(R.id.add_inspect_shop_name)).getText().length() > 0);
        assertTrue(((TextView) add.findViewById(R.id.inspect_engineer_count)).getText().length() > 0);

        add.findViewById(R.id.inspect_check_title).performClick();
        Activity check = next(add);
        ((TextView) check.findViewById(R.id.add_engineer_count)).setText("2");
        ((TextView) check.findViewById(R.id.add_engineer_check_count)).setText("3");
        // Typing a checked count of 3 above an engineer count of 2 raises the toast with no click,
        // so the latest toast is read directly.
        assertEquals("点检人数：不能大于工程师总数：", ShadowToast.getTextOfLatestToast());
        assertEquals("请添加照片", submit(check, R.id.add_business_submit_layout));

        add.findViewById(R.id.inspect_training_course_title).performClick();
        assertEquals("请选择培训课程", submit(next(add), R.id.course_submit));
    }

    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Width 1000 and height 2000 are large enough for the first few rows of each picker to be
        // bound.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    static void image(OutputStream out, int size) throws Exception {
        // The stream is closed here, so callers hand in a fresh stream for every image.
        try (OutputStream o = out) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
    }

    /** Takes a photo through the dialog's camera entry; the camera writes a real picture to the file behind the Uri it was handed. */
    static void takePhoto(Activity a) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((RecyclerView) a.findViewById(R.id.add_image_list)).findViewById(R.id.item_image_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zennolor.commons.R.id.tv_dialog_take_photo).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        // The camera request must be ACTION_IMAGE_CAPTURE with an output Uri.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File named = new File(com.zennolor.commons.utils.PictureFileHelp.getPhotoUrl("user_head"));
        // The output Uri must end in the name of the file that PictureFileHelp gives for
        // "user_head", because the form later reads that file and ignores the result intent.
        assertEquals(named.getName(), shot.getLastPathSegment());
        // The picture is written before the result is sent, since the form decodes the file when
        // the result arrives.
        image(new FileOutputStream(named), 8);
        // Passes a null data intent, as a camera does when it was given an output Uri.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Fills one check section (engineers, others, technology) on its own screen and brings it back. */
    static void check(Activity add, int title, String count, String checked) throws Exception {
        add.findViewById(title).performClick();
        Activity check = next(add);
        ((TextView) check.findViewById(R.id.add_engineer_count)).setText(count);
        ((TextView) check.findViewById(R.id.add_engineer_check_count)).setText(checked);
        // Each section also asks for a photo, so one is added before submitting.
        addPhoto(check);
        check.findViewById(R.id.add_business_submit_layout).performClick();
        shadowOf(add).receiveResult(check.getIntent(), Activity.RESULT_OK, shadowOf(check).getResultIntent());
    }

    @Test public void shopInspectionAddListSearchViewDelete() throws Exception {
        Activity list = fromHome(R.id.home_shop_layout);
        list.findViewById(R.id.add_business).performClick();
        Activity add = next(list);
        idle();
        add.findViewById(R.id.add_inspect_shop_name).performClick();
        idle();
        Activity shops = next(add);
        laidOut(shops, R.id.select_course_recycle).getChildAt(0).performClick();
        shops.findViewById(R.id.course_submit).performClick();
        shadowOf(add).receiveResult(shops.getIntent(), Activity.RESULT_OK, shadowOf(shops).getResultIntent());
        idle();
        String shop = ((TextView) add.findViewById(R.id.add_inspect_shop_name)).getText().toString();
        // After a shop is chosen, the next missing item the form checks for is the shop photo.
        assertEquals("请添加门店照片", submit(add, R.id.add_inspect_submit));

        takePhoto(add);
        // Index 1 holds the first photo, the entry before it being the add cell. Its width of 8
        // shows that the file written in takePhoto is the one decoded.
        ImageModel photo = (ImageModel) rows(add, R.id.add_image_list).getData().get(1);
        assertEquals(8, photo.bitmap.getWidth());
        assertEquals("请添加工程师点检信息", submit(add, R.id.add_inspect_submit));
        check(add, R.id.inspect_check_title, "3", "2");
        // Three engineers with two checked gives 2 / 3 = 66.7%, which the form shows rounded as
        // "67%".
        assertEquals("67%", ((TextView) add.findViewById(R.id.inspect_check_ratio)).getText().toString());
        assertEquals("请添加其他人员点检信息", submit(add, R.id.add_inspect_submit));
        check(add, R.id.inspect_other_check_title, "2", "2");
        assertEquals("请添加技术考核信息", submit(add, R.id.add_inspect_submit));
        check(add, R.id.inspect_technology_check_title, "4", "1");
        assertEquals("请添加培训课程", submit(add, R.id.add_inspect_submit));
        add.findViewById(R.id.inspect_training_course_title).performClick();
        Activity courses = next(add);
        RecyclerView cl = laidOut(courses, R.id.select_course_recycle);
        cl.getChildAt(0).performClick();
        // Picking rows 0 and 2 selects two courses, which the form's course list must then show.
        cl.getChildAt(2).performClick();
        courses.findViewById(R.id.course_submit).performClick();
        shadowOf(add).receiveResult(courses.getIntent(), Activity.RESULT_OK, shadowOf(courses).getResultIntent());
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.add_inspect_course_list)).getAdapter().getItemCount());
        assertEquals("添加成功", submit(add, R.id.add_inspect_submit));

        list = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup().get();
        assertEquals(1, rows(list).getData().size());
        SearchView search = list.findViewById(R.id.business_search);
        // The shop name read from the form is used as the search text, so the query matches the
        // saved record.
        search.setQuery(shop, true);
        idle();
        assertEquals(1, rows(list).getData().size());
        search.setQuery("不存在的门店", true);
        idle();
        assertEquals(0, rows(list).getData().size());
        list.findViewById(R.id.business_search_cancel).performClick();
        idle();
        firstRow(list).performClick();
        Activity view = next(list);
        idle();
        assertEquals(shop, ((TextView) view.findViewById(R.id.add_inspect_shop_name)).getText().toString());
        // The view shows the engineers' checked count of 2 that was entered in the first check
        // section.
        assertEquals("2", ((TextView) view.findViewById(R.id.inspect_check_count)).getText().toString());
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.add_inspect_course_list)).getAdapter().getItemCount());
        confirmDelete(view, R.id.inspect_del);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        list = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup().get();
        // After the delete, a fresh list is empty again.
        assertEquals(0, rows(list).getData().size());
    }

    static RecycleAdapter rows(Activity a, int id) {
        return (RecycleAdapter) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    @Test public void albumPhotoIsCroppedAndCameraPhotoShownInTheForm() throws Exception {
        Activity list = fromHome(R.id.home_work_out_layout);
        list.findViewById(R.id.add_business).performClick();
        Activity add = next(list);
        // Starts the album request from the form with request code 1001, so the result below is
        // handled as an album pick.
        add.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1001);   // the album, answered on 1001
        Intent album = shadowOf(add).getNextStartedActivity();
        File picked = new File(add.getCacheDir(), "album.jpg");
        image(new FileOutputStream(picked), 8);
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // An album result makes the form start a crop of the picked file, and the test answers
        // with a 6-pixel image written to the crop's output Uri.
        Intent crop = shadowOf(add).getNextStartedActivity();
        assertEquals(Uri.fromFile(picked), crop.getData());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        image(new FileOutputStream(out.getPath()), 6);
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
        RecycleAdapter images = rows(add, R.id.add_image_list);
        assertEquals(2, images.getData().size());
        // A width of 6 shows that the cropped image, not the 8-pixel original, was added after the
        // add cell.
        assertEquals(6, ((ImageModel) images.getData().get(1)).bitmap.getWidth());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((RecyclerView) add.findViewById(R.id.add_image_list)).findViewById(R.id.item_image_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zennolor.commons.R.id.tv_dialog_take_photo).performClick();
        Intent camera = shadowOf(add).getNextStartedActivity();   // the camera, answered on 1003
        // The camera result is handled from the file given by PictureFileHelp, so the 4-pixel
        // image is written there before answering.
        image(new FileOutputStream(com.zennolor.commons.utils.PictureFileHelp.getPhotoUrl("user_head")), 4);
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        // The add cell, the cropped photo and the camera photo make three entries.
        assertEquals(3, images.getData().size());
    }

    @Test public void tripListLoadsMoreUntilTheLastPage() throws Exception {
        Activity list = fromHome(R.id.home_work_out_layout);
        BusinessLiveData trips = new BusinessLiveData();
        // Sixteen trips are added through BusinessLiveData, and each is allowed to settle so the
        // server stores them one at a time.
        for (int i = 0; i < 16; i++) {
            trips.add("2026-12-14", "2026-12-15", "巡检" + i, "广州", "2", new ArrayList<>());
            idle();
        }
        list = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup().get();
        idle();
        // The first page holds 15 of the 16 trips. Load more returns true and adds the last one,
        // then returns false, and the count stays at 16.
        assertEquals(15, rows(list).getData().size());
        RecycleViewFragment fragment = (RecycleViewFragment) ((AppCompatActivity) list).getSupportFragmentManager().findFragmentById(R.id.business_list);
        assertTrue(fragment.onBGARefreshLayoutBeginLoadingMore(null));
        idle();
        assertEquals(16, rows(list).getData().size());
        assertFalse(fragment.onBGARefreshLayoutBeginLoadingMore(null));
        idle();
        assertEquals(16, rows(list).getData().size());
    }
}

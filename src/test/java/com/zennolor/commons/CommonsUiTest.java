/*
 * Runs two screen helpers on Robolectric activities. AutoIdentify is started on the application
 * and shows a tip view whose capture button pictures the live activity and writes its view ids to
 * a text file; MapDialog decides which map entries to offer from the installed packages and starts
 * the chosen map app with the place's coordinates.
 */
package com.zennolor.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.jalvinor.map.MapLocation;
import com.zennolor.commons.uiautomator.AutoIdentify;
import com.zennolor.commons.view.dialog.MapDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The shared library's screen helpers on the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class CommonsUiTest {
    /**
     * Each test gets an empty folder for the capture output.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** A screen built from the library's own layout, one entry clickable. */
    public static class LabelActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_map);
            // Only this entry gets a listener, yet the info file lists both entries.
            findViewById(R.id.dialog_gaode).setOnClickListener(v -> { });
        }
    }

    @Test
    public void autoIdentifyLabelsEachActivityAndSavesPictureAndInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(folder.getRoot(), "identify");
        AutoIdentify identify = AutoIdentify.getInstance();
        identify.start(app, dir.getPath(), 40, 20);
        // Lets the main-thread work queued by start run, so the tip view is attached before it is
        // checked.
        ShadowLooper.idleMainLooper();
        // The tip view is private, so it is read by reflection.
        View tip = ReflectionHelpers.getField(identify, "mTipView");
        assertTrue(tip.isAttachedToWindow());
        View capture = tip.findViewById(R.id.pop_tip_view_show_img);

        // Created after start, so this is the activity the capture button pictures.
        ActivityController<LabelActivity> login = Robolectric.buildActivity(LabelActivity.class).setup();
        capture.performClick();
        capture.performClick(); // a second capture rewrites the same entries
        assertEquals("测试截图成功！", ShadowToast.getTextOfLatestToast());

        // The picture is named by the activity's full class name; its width matching the decor
        // view shows the whole window was drawn.
        Bitmap picture = BitmapFactory.decodeFile(new File(dir, LabelActivity.class.getName() + ".png").getPath());
        View decor = login.get().getWindow().getDecorView();
        assertEquals(decor.getWidth(), picture.getWidth());
        String info = new String(Files.readAllBytes(new File(dir, app.getPackageName() + ".txt").toPath()),
                StandardCharsets.UTF_8);
        // The first line names the activity, then ids numbered from 101, each line ending in CRLF;
        // after two captures the content appears once, so entries are rewritten, not appended.
        assertEquals("CommonsUiTest$LabelActivity\r\n101=CommonsUiTest$LabelActivity\r\n102=dialog_baidu\r\n"
                + "103=dialog_gaode\r\n", info);

        login.pause().stop().destroy();
        int toasts = ShadowToast.shownToastCount();
        capture.performClick(); // nothing tracked once the activity is gone
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * The Bd pair goes to one map app and the plain pair to the other, as the two started URIs
     * show.
     */
    private static final MapLocation PLACE = new MapLocation() {
        public double getLatitude() { return 31.2; }
        public double getLongitude() { return 121.4; }
        public double getBdLatitude() { return 31.3; }
        public double getBdLongitude() { return 121.5; }
        public String getName() { return "Depot"; }
    };

    /**
     * Registers the package with Robolectric's package manager, so MapDialog finds it installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static MapDialog showMap(Activity activity) {
        MapDialog dialog = new MapDialog(activity, PLACE);
        dialog.show();
        // Idling runs the work the dialog posted, so its toast and visibility are settled before
        // the caller asserts.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void mapDialogOffersInstalledMapsOrSaysNoneIs() {
        Activity activity = Robolectric.buildActivity(LabelActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();

        MapDialog none = showMap(activity);
        // With neither map app installed the dialog is not left showing and a toast explains why.
        assertEquals("您未安装百度或高德地图", ShadowToast.getTextOfLatestToast());
        assertFalse(none.isShowing());

        install("com.autonavi.minimap");
        MapDialog gaode = showMap(activity);
        assertTrue(gaode.isShowing());
        // With one app installed the other entry is hidden, and clicking opens a URI with the
        // place name and the plain coordinates.
        assertEquals(View.GONE, gaode.findViewById(R.id.dialog_baidu).getVisibility());
        gaode.findViewById(R.id.dialog_gaode).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("androidamap://viewMap?sourceApplication=XX&poiname=Depot&lat=31.2&lon=121.4&dev=0",
                started.getDataString());

        install("com.baidu.BaiduMap");
        MapDialog both = showMap(activity);
        assertEquals(View.VISIBLE, both.findViewById(R.id.dialog_gaode).getVisibility());
        // With both installed both entries show; this one targets its package, puts the Bd
        // coordinates in destination and sets only FLAG_ACTIVITY_NEW_TASK.
        both.findViewById(R.id.dialog_baidu).performClick();
        started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", started.getPackage());
        assertTrue(started.getDataString(), started.getDataString().contains("destination=latlng:31.3,121.5|name:Depot"));
        assertFalse(started.getDataString().contains("origin"));   // the route starts where the user is
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        // Each click starts exactly one activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

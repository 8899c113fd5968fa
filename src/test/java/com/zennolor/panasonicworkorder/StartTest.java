package com.zennolor.panasonicworkorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.panasonicworkorder.home.HomeFragment;
import com.zennolor.panasonicworkorder.login.LoginActivity;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public TestServer server = new TestServer();

    /** The launcher activity as the manifest names it. */
    public static Activity launch() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Whatever the intent names, the activity built is LoginActivity; the intent supplies its
        // action and categories.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    public static MainActivity logIn(String user, String password) throws Exception {
        // Stored before launch, so the login screen reads it when created.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setParam("isAgree", true);
        Activity login = launch();
        ((EditText) login.findViewById(R.id.login_user)).setText(user);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(password);
        login.findViewById(R.id.login_submit).performClick();
        // Waits for the server's answer, at most about 20 seconds.
        TestServer.idleUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        shadowOf(login).clearNextStartedActivities(); // it stays in the started-for-result list too
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built with the started intent so the main screen gets whatever login put in it.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test public void launcherLogsInAndShowsFourTabs() throws Exception {
        // An empty token means no stored login, so the form is shown.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setParam("token", "");
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MainActivity main = logIn("engineer", "123456");
        assertNotNull(SingleInstanceModel.getInstance().getLoginResponseModel().getData());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        for (int id : new int[]{R.id.main_tab_sort, R.id.main_tab_statistical, R.id.main_tab_my}) {
            main.findViewById(id).performClick();
        }
        // Home plus the three clicked tabs make four fragments.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());

        // turned: the restored tabs are shown again, none added twice
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        turned.get().findViewById(R.id.main_tab_my).performClick();
        turned.recreate();
        // Home and the one clicked tab come back: two.
        assertEquals(2, turned.get().getSupportFragmentManager().getFragments().size());
    }

    @Test public void storedLoginSkipsLoginScreen() throws Exception {
        logIn("engineer", "123456");
        Activity login = launch();
        // After a login, launching again finishes at once and goes straight to MainActivity.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}

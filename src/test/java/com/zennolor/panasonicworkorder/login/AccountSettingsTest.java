package com.zennolor.panasonicworkorder.login;

import static com.zennolor.panasonicworkorder.login.AccountJobsTest.click;
import static com.zennolor.panasonicworkorder.login.AccountJobsTest.loginScreen;
import static com.zennolor.panasonicworkorder.login.AccountJobsTest.nextScreen;
import static com.zennolor.panasonicworkorder.login.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.commons.service.ApiServiceImpl;
import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.my.LoginRecordActivity;
import com.zennolor.panasonicworkorder.my.LoginSetActivity;
import com.zennolor.panasonicworkorder.my.MatterActivity;
import com.zennolor.panasonicworkorder.my.SettingActivity;
import com.zennolor.panasonicworkorder.view.PrivateMatterDialog;

import java.lang.reflect.Method;
import java.time.Duration;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** Agreements, login methods, log out, login record and session expiry [B6 B7 B8 F4 H7]. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    @Rule public TestServer server = new TestServer();

    static SharedPreferencesUtils prefs() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    static void logIn(String user) throws InterruptedException {
        Activity login = loginScreen();
        type(login, R.id.login_user, user);
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.login_submit);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }

    @Test public void agreements() throws Exception {   // [B6]
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivateMatterDialog && dialog.isShowing());
        dialog.findViewById(R.id.private_matter_disagree).performClick();
        assertTrue(login.isFinishing());

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.private_matter_content)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("PanaPro隐私政策", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(dialog.findViewById(R.id.private_matter_content));
        assertEquals("https://service.example/sys/userPrivacy", shadowOf(login).getNextStartedActivity().getStringExtra("url"));
        dialog.findViewById(R.id.private_matter_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
        assertTrue((Boolean) prefs().getParam("isAgree", false));
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        Activity matter = Robolectric.buildActivity(MatterActivity.class).setup().get();
        matter.findViewById(R.id.matter_user_rights).performClick();
        Intent page = shadowOf(matter).getNextStartedActivity();
        Activity agree = Robolectric.buildActivity(AgreeOnActivity.class, page).setup().get();
        assertEquals("https://workorder.example/sys/userRights", shadowOf((WebView) agree.findViewById(R.id.agree_web)).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) agree.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test public void loginMethodsAndFingerprint() throws Exception {   // [B7]
        logIn("engineer");
        Activity set = Robolectric.buildActivity(LoginSetActivity.class).setup().get();
        assertEquals("138****0002", ((TextView) set.findViewById(R.id.login_set_name)).getText().toString());
        ((SwitchCompat) set.findViewById(R.id.login_set_pwd_switch)).setChecked(false);
        assertFalse((Boolean) prefs().getParam("login_set_pwd_switch", true));
        ApiServiceImpl.getInstance().setToken("");
        Activity login = loginScreen();
        assertEquals(View.GONE, login.findViewById(R.id.login_switch).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_get_sms).getVisibility());

        // no sensor: the fingerprint switch does not stay on
        SwitchCompat finger = set.findViewById(R.id.login_set_fingerprint_switch);
        finger.setChecked(true);
        assertFalse(finger.isChecked());
        assertFalse((Boolean) prefs().getParam("login_set_fingerprint_switch", true));

        // a sensor with a finger: the switch reaches the keystore step, but AndroidKeyStore does not
        // exist under Robolectric, so the dialog is then shown the way LoginSetActivity shows it,
        // with a software key in the cipher
        ShadowFingerprintManager sensor = Shadow.extract(set.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyGenerator.getInstance("AES").generateKey());
        Method show = LoginSetActivity.class.getDeclaredMethod("showFingerPrintDialog", Cipher.class);
        show.setAccessible(true);

        assertThrows(RuntimeException.class, () -> finger.setChecked(true));
        show.invoke(set, cipher);
        shadowOf(Looper.getMainLooper()).idle();
        sensor.authenticationFails();
        View dialogView = set.getFragmentManager().findFragmentByTag("fingerprint").getView();
        assertEquals("指纹认证失败，请再试一次", ((TextView) dialogView.findViewById(R.id.fingerprint_error_msg)).getText().toString());
        dialogView.findViewById(R.id.fingerprint_cancel).performClick();
        assertFalse(finger.isChecked());
        assertFalse((Boolean) prefs().getParam("login_set_fingerprint_switch", true));

        show.invoke(set, cipher);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        sensor.authenticationSucceeds();
        assertTrue((Boolean) prefs().getParam("login_set_fingerprint_switch", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("指纹登录设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((SwitchCompat) Robolectric.buildActivity(LoginSetActivity.class).setup().get()
                .findViewById(R.id.login_set_fingerprint_switch)).isChecked());
    }

    @Test public void logOut() throws Exception {   // [B8]
        logIn("engineer");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_logout).performClick();
        assertEquals("", ApiServiceImpl.getInstance().getToken());
        Intent next = shadowOf(setting).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        assertFalse(loginScreen().isFinishing());
    }

    @Test public void loginRecord() throws Exception {   // [F4]
        logIn("lisi");
        Activity record = Robolectric.buildActivity(LoginRecordActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.login_record_list);
        TestServer.idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView type = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.login_record_type);
        assertTrue(type.getText().toString().startsWith("密码登录"));
    }

    @Test public void expiredSessionGoesToMainThenLogin() throws Exception {   // [H7]
        logIn("engineer");
        prefs().setParam("token", "expired");
        Activity record = Robolectric.buildActivity(LoginRecordActivity.class).setup().get();
        TestServer.idleUntil(record::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(record));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
    }
}

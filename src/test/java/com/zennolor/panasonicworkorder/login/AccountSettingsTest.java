/*
 * Covers account settings around the login flow: the privacy agreement gate on first start, which
 * login methods are enabled, fingerprint enrolment, log out, the login record list, and what
 * happens when the server refuses an expired token. It reuses AccountJobsTest's helpers and adds
 * prefs, which reads the app's shared preferences, and logIn, which completes a password login as
 * a given user. The fingerprint test swaps the JVM's AndroidKeyStore provider for SoftKeyStore and
 * drives the sensor through ShadowFingerprintManager. Screens read their settings from preferences
 * when built, so tests change a preference and then build a fresh screen to see it.
 */
package com.zennolor.panasonicworkorder.login;

import static com.zennolor.panasonicworkorder.login.AccountJobsTest.click;
import static com.zennolor.panasonicworkorder.login.AccountJobsTest.loginScreen;
import static com.zennolor.panasonicworkorder.login.AccountJobsTest.nextScreen;
import static com.zennolor.panasonicworkorder.login.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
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

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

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
import org.robolectric.util.ReflectionHelpers;

/** Agreements, login methods, log out, login record and session expiry. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    @Rule public TestServer server = new TestServer();

    /**
     * The same preference store the screens read and write, so a test can check what a switch
     * saved or seed a value before building a screen.
     */
    static SharedPreferencesUtils prefs() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Logs in as the given user with the shared password 123456 and fails the test unless
     * MainActivity is started; later steps rely on the session this leaves.
     */
    static void logIn(String user) throws InterruptedException {
        Activity login = loginScreen();
        type(login, R.id.login_user, user);
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.login_submit);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }

    @Test public void agreements() throws Exception {
        // Built without the agreement preset, the login screen opens the privacy dialog on start;
        // refusing it finishes the screen.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivateMatterDialog && dialog.isShowing());
        dialog.findViewById(R.id.private_matter_disagree).performClick();
        assertTrue(login.isFinishing());

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        // The dialog text carries clickable spans; the first covers the privacy-policy title and,
        // when clicked, starts a page whose address travels in the url extra.
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.private_matter_content)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("PanaPro隐私政策", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(dialog.findViewById(R.id.private_matter_content));
        assertEquals("https://service.example/sys/userPrivacy", shadowOf(login).getNextStartedActivity().getStringExtra("url"));
        // Agreeing closes the dialog, keeps the login screen open and saves isAgree, which later
        // starts check.
        dialog.findViewById(R.id.private_matter_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
        assertTrue((Boolean) prefs().getParam("isAgree", false));
        // Without this reset the earlier dialog would still count as the latest one, so the null
        // check below could not pass.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // The user-rights entry on the matter screen opens AgreeOnActivity, which loads the page
        // named in its intent into a WebView and sets the toolbar title.
        Activity matter = Robolectric.buildActivity(MatterActivity.class).setup().get();
        matter.findViewById(R.id.matter_user_rights).performClick();
        Intent page = shadowOf(matter).getNextStartedActivity();
        Activity agree = Robolectric.buildActivity(AgreeOnActivity.class, page).setup().get();
        assertEquals("https://workorder.example/sys/userRights", shadowOf((WebView) agree.findViewById(R.id.agree_web)).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) agree.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test public void loginMethodsAndFingerprint() throws Exception {
        logIn("engineer");
        Activity set = Robolectric.buildActivity(LoginSetActivity.class).setup().get();
        // The settings screen shows the account's phone masked: the first three and last four of
        // its eleven digits, with four asterisks between.
        assertEquals("138****0002", ((TextView) set.findViewById(R.id.login_set_name)).getText().toString());
        ((SwitchCompat) set.findViewById(R.id.login_set_pwd_switch)).setChecked(false);
        // Each toggle is saved at once under a preference key named after its switch.
        assertFalse((Boolean) prefs().getParam("login_set_pwd_switch", true));
        ((SwitchCompat) set.findViewById(R.id.login_set_face_switch)).setChecked(true);
        assertTrue((Boolean) prefs().getParam("login_set_face_switch", false));
        // Clearing the token lets the next login screen start without a session; it reads the
        // saved switches, so with password login off the mode switch is hidden and the SMS code
        // button shown.
        ApiServiceImpl.getInstance().setToken("");
        Activity login = loginScreen();
        assertEquals(View.GONE, login.findViewById(R.id.login_switch).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_get_sms).getVisibility());

        // no sensor: the fingerprint switch does not stay on
        SwitchCompat finger = set.findViewById(R.id.login_set_fingerprint_switch);
        // With no hardware detected the screen turns the switch straight back off and saves false.
        finger.setChecked(true);
        assertFalse(finger.isChecked());
        assertFalse((Boolean) prefs().getParam("login_set_fingerprint_switch", true));

        // a sensor with a finger: the switch builds the keystore cipher and shows the dialog
        Security.removeProvider("AndroidKeyStore");
        // SoftKeyStore registers under the AndroidKeyStore name, so keystore and key-generator
        // lookups by that provider name reach it on the JVM.
        Security.addProvider(new SoftKeyStore());
        // One detected sensor with one enrolled fingerprint lets the switch go on to
        // authentication.
        ShadowFingerprintManager sensor = Shadow.extract(set.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        finger.setChecked(true);
        // Idling lets the dialog fragment tagged fingerprint attach before the sensor is driven.
        shadowOf(Looper.getMainLooper()).idle();
        // A single failed match keeps the dialog open with a retry message; only cancel closes it,
        // after which the switch and its preference are back to off.
        sensor.authenticationFails();
        View dialogView = set.getFragmentManager().findFragmentByTag("fingerprint").getView();
        assertEquals("指纹认证失败，请再试一次", ((TextView) dialogView.findViewById(R.id.fingerprint_error_msg)).getText().toString());
        dialogView.findViewById(R.id.fingerprint_cancel).performClick();
        assertFalse(finger.isChecked());
        assertFalse((Boolean) prefs().getParam("login_set_fingerprint_switch", true));

        // the sensor gives up with an error: toast, dialog closed, switch off
        finger.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow keeps the callback of the pending authenticate call in a static field;
        // calling it directly delivers a lockout error.
        FingerprintManager.AuthenticationCallback callback =
                ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
        callback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "尝试次数过多");
        shadowOf(Looper.getMainLooper()).idle();
        // An error shows the sensor's message as a toast, removes the dialog and leaves the switch
        // off.
        assertEquals("尝试次数过多", ShadowToast.getTextOfLatestToast());
        assertNull(set.getFragmentManager().findFragmentByTag("fingerprint"));
        assertFalse(finger.isChecked());
        assertFalse((Boolean) prefs().getParam("login_set_fingerprint_switch", true));

        finger.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Toasts are cleared here so the toast read after success can only come from this round.
        ShadowToast.reset();
        // Success turns the switch on and saves true at once; the success toast comes later, so
        // the looper is advanced 1.5 seconds before it is checked.
        sensor.authenticationSucceeds();
        assertTrue(finger.isChecked());
        assertTrue((Boolean) prefs().getParam("login_set_fingerprint_switch", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("指纹登录设置成功", ShadowToast.getTextOfLatestToast());
        // A freshly built settings screen reads the saved preference and shows fingerprint login
        // on.
        assertTrue(((SwitchCompat) Robolectric.buildActivity(LoginSetActivity.class).setup().get()
                .findViewById(R.id.login_set_fingerprint_switch)).isChecked());
    }

    /** Plays the device's AndroidKeyStore: AES keys generated in software and held in memory. */
    static class SoftKeyStore extends Provider {
        /**
         * Holds every key by alias for both services below, so a key made by Generator is found by
         * Store.engineGetKey; the map lives as long as this provider instance.
         */
        final Map<String, Key> keys = new HashMap<>();

        SoftKeyStore() {
            super("AndroidKeyStore", "1", "AndroidKeyStore played in memory");
            // newInstance is overridden so each service builds its inner class itself, since an
            // inner class needs this provider as its outer instance and cannot be made from the
            // class name alone.
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
                @Override public Object newInstance(Object param) { return new Store(); }
            });
            putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
                @Override public Object newInstance(Object param) { return new Generator(); }
            });
        }

        /**
         * In-memory KeyStoreSpi that holds only secret keys: certificate queries answer null or
         * false, raw-byte and certificate entries throw UnsupportedOperationException, and load
         * and store do nothing, so every keystore load succeeds with the map as it is.
         */
        class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
            @Override public int engineSize() { return keys.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }

        /**
         * AES generator that records the alias from the KeyGenParameterSpec given at init and
         * stores each key it makes under that alias, as the device keystore would.
         */
        class Generator extends KeyGeneratorSpi {
            private String alias;

            /**
             * Init without a spec leaves alias as it was, null on a new instance, so a key
             * generated then is stored under a null alias.
             */
            @Override protected void engineInit(SecureRandom random) { }
            @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // Only the keystore alias is taken from the spec; key size and purposes are
                // ignored.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }
            @Override protected void engineInit(int keysize, SecureRandom random) { }
            @Override protected SecretKey engineGenerateKey() {
                // Sixteen random bytes make a 128-bit AES key.
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                keys.put(alias, key);
                return key;
            }
        }
    }

    @Test public void logOut() throws Exception {
        // Logging out clears the token and restarts MainActivity, which finds no session, finishes
        // and starts LoginActivity.
        logIn("engineer");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_logout).performClick();
        assertEquals("", ApiServiceImpl.getInstance().getToken());
        Intent next = shadowOf(setting).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        shadowOf(main).clearNextStartedActivities();   // one login screen for each refused call
        // After the extra intents are dropped, a new login screen stays open rather than
        // finishing.
        assertFalse(loginScreen().isFinishing());
    }

    @Test public void loginRecord() throws Exception {
        // One password login leaves exactly one record, whose type text begins with the
        // password-login label.
        logIn("lisi");
        Activity record = Robolectric.buildActivity(LoginRecordActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.login_record_list);
        // The adapter is set once the record list arrives, so the wait ends on that rather than on
        // a fixed time.
        TestServer.idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out before the first row is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView type = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.login_record_type);
        assertTrue(type.getText().toString().startsWith("密码登录"));
    }

    @Test public void expiredSessionGoesToMainThenLogin() throws Exception {
        logIn("engineer");
        // Replacing the saved token makes the next call be refused as an expired session.
        prefs().setParam("token", "expired");
        Activity record = Robolectric.buildActivity(LoginRecordActivity.class).setup().get();
        // A refused call closes the record screen and starts MainActivity, which in turn finishes
        // and starts the login screen.
        TestServer.idleUntil(record::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(record));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(main::isFinishing);
        TestServer.settle();   // the main screen's other calls are refused too
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        shadowOf(main).clearNextStartedActivities();   // one login screen for each refused call
        assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
        // Logging in again afterwards works, so the expiry left nothing that blocks a new session.
        logIn("engineer");
    }
}

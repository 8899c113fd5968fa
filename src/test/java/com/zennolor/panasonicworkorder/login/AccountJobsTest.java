/*
 * Drives the login, forgot-password and set-new-password screens end to end against the TestServer
 * rule, asserting the toast each step shows, which screen starts next and what session state is
 * left behind. Static helpers build a login screen with the agreement preset, type into fields,
 * click and wait for an answer, and read the next started screen; AccountSettingsTest imports
 * them. Each test walks a screen's input checks in the order the screen applies them. It then
 * completes the job and proves the result through the server, for example by logging in with the
 * changed password.
 */
package com.zennolor.panasonicworkorder.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolor.commons.service.ApiServiceImpl;
import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;
import com.zennolor.panasonicworkorder.login.livedata.LoginLiveData;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account jobs on the login, forgot-password and new-password screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The rule supplies the server the screens talk to; its inner server hands back the last SMS
     * code sent to a number, which tests type in as the code a phone would have received.
     */
    @Rule public TestServer server = new TestServer();

    static Activity loginScreen() {
        // Presets the agreement flag so the privacy dialog, which AccountSettingsTest.agreements
        // shows on a first start, stays away and clicks reach the form.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setParam("isAgree", true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * setText fires the field's text watchers, so the screen's own validation sees the text on the
     * next click.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks, waits for the screen's answer (a toast, a screen started or the screen finishing) and returns the latest toast. */
    static String click(Activity a, int id) throws InterruptedException {
        // Clearing toasts first keeps a toast left by an earlier click from ending the wait at
        // once or being returned as this click's answer.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // peekNextStartedActivity leaves the intent queued, so nextScreen or
        // getNextStartedActivity can still take it afterwards.
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null || a.isFinishing() || shadowOf(a).peekNextStartedActivity() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static String nextScreen(Activity a) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row report two
        // different screens, and null means none was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static boolean logsIn(String user, String pwd) throws InterruptedException {
        // A fresh LoginLiveData outside any screen reads only what the server answers for these
        // credentials; a UserInfoResponse means accepted, and anything else, such as the
        // ErrorModel seen in LoginLiveDataTest, counts as refused.
        LoginLiveData liveData = new LoginLiveData();
        liveData.loginByPassWord(user, pwd);
        return TestServer.await(liveData) instanceof UserInfoResponse;
    }

    @Test public void passwordLogin() throws Exception {
        Activity login = loginScreen();
        // Checks come in order: an empty user name is reported before the empty password, and only
        // with both filled does the wrong password reach the server.
        assertEquals("请输入用户名", click(login, R.id.login_submit));
        type(login, R.id.login_user, "engineer");
        assertEquals("请输入密码", click(login, R.id.login_submit));
        type(login, R.id.login_pwd, "wrong");
        assertEquals("用户名或密码错误", click(login, R.id.login_submit));
        // A refused login keeps the screen open so the user can retry.
        assertFalse(login.isFinishing());
        type(login, R.id.login_pwd, "123456");
        // A successful login finishes the login screen, starts MainActivity, stores the user in
        // SingleInstanceModel and sets a non-empty token.
        click(login, R.id.login_submit);
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertEquals("engineer", SingleInstanceModel.getInstance().getLoginResponseModel().getData().getUserName());
        assertFalse(ApiServiceImpl.getInstance().getToken().isEmpty());
    }

    @Test public void smsLogin() throws Exception {
        Activity login = loginScreen();
        // The switch puts the form in SMS mode, showing the get-code button; from then on the
        // password field takes the code.
        login.findViewById(R.id.login_switch).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_get_sms).getVisibility());
        assertEquals("手机号码不能为空", click(login, R.id.login_get_sms));
        // A 7-digit number is refused as malformed, while the 11-digit one below is accepted and a
        // code is sent to it.
        type(login, R.id.login_user, "1380000");
        assertEquals("请输入正确的手机号", click(login, R.id.login_get_sms));
        type(login, R.id.login_user, "13800000002");
        assertEquals("验证码已发送", click(login, R.id.login_get_sms));
        String code = server.server.lastCode("13800000002");
        assertNotNull(code);
        assertEquals("请输入验证码", click(login, R.id.login_submit));
        // Picks a code sure to differ from the real one: if the server sent 000000 the test types
        // 111111, otherwise it types 000000.
        type(login, R.id.login_pwd, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", click(login, R.id.login_submit));
        type(login, R.id.login_pwd, code);
        click(login, R.id.login_submit);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertEquals("13800000002", SingleInstanceModel.getInstance().getLoginResponseModel().getData().getPhone());
    }

    @Test public void forgottenPasswordIsReplaced() throws Exception {
        Activity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // The phone is checked first for empty and then for format, before anything else is asked
        // for.
        assertEquals("手机号码不能为空", click(forget, R.id.forget_get_sms));
        type(forget, R.id.forget_phone, "12345");
        assertEquals("请输入正确的手机号", click(forget, R.id.forget_get_sms));
        type(forget, R.id.forget_phone, "13800000003");
        // A valid phone without the image code is refused and reveals the image-code field, which
        // must be filled before a code is sent.
        assertEquals("请输入图形验证码", click(forget, R.id.forget_get_sms));
        assertEquals(View.VISIBLE, forget.findViewById(R.id.forget_image_code_layout).getVisibility());
        type(forget, R.id.forget_image_code_text, "ab12");
        assertEquals("验证码已发送", click(forget, R.id.forget_get_sms));
        TextView getSms = forget.findViewById(R.id.forget_get_sms);
        // After sending, the button counts down once per second: 59 right away, 58 after one
        // second, and after 60 more seconds it shows its original label again, ready for a new
        // request.
        assertEquals("重新获取 59秒", getSms.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取 58秒", getSms.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getSms.getText().toString());
        // With the countdown over, pressing next without a code is still refused.
        assertEquals("请输入验证码", click(forget, R.id.forget_next_btn));
        type(forget, R.id.forget_verify, server.server.lastCode("13800000003"));
        // The right code finishes this screen and starts SetNewPwdActivity; that intent is passed
        // into the built screen so its extras, such as the phone and code, reach it.
        forget.findViewById(R.id.forget_next_btn).performClick();
        assertTrue(forget.isFinishing());
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(SetNewPwdActivity.class.getName(), next.getComponent().getClassName());

        Activity setNew = Robolectric.buildActivity(SetNewPwdActivity.class, next).setup().get();
        type(setNew, R.id.set_new, "12345");
        // A five-character password is refused and a six-character one is accepted.
        assertEquals("新密码不得少于6位", click(setNew, R.id.set_new_btn));
        type(setNew, R.id.set_new, "654321");
        assertEquals("新密码设置成功", click(setNew, R.id.set_new_btn));
        assertTrue(setNew.isFinishing());
        // The password changed on the server: the new one logs in and the previous one no longer
        // does.
        assertTrue(logsIn("lisi", "654321"));
        assertFalse(logsIn("lisi", "123456"));
    }

    @Test public void invalidSmsCodeLeadsBackToForgetPwd() throws Exception {   // code 11
        // Builds the set-password screen directly with a phone and a code the server will not
        // accept, skipping the forgot-password steps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetNewPwdActivity.class)
                .putExtra("phone", "13800000003").putExtra("code", "999999");
        Activity setNew = Robolectric.buildActivity(SetNewPwdActivity.class, intent).setup().get();
        type(setNew, R.id.set_new, "654321");
        assertEquals("验证码错误或已失效，请重新获取", click(setNew, R.id.set_new_btn));
        // The refusal closes this screen and reopens ForgetPwdActivity so a new code can be
        // requested; the old password still logs in, proving nothing was changed.
        assertTrue(setNew.isFinishing());
        assertEquals(ForgetPwdActivity.class.getName(), nextScreen(setNew));
        assertTrue(logsIn("lisi", "123456"));
    }

    @Test public void initialPasswordMustBeSet() throws Exception {
        Activity login = loginScreen();
        // This user's password is an initial one: logging in with it opens SetNewPwdActivity with
        // an empty code extra instead of MainActivity, and the login screen stays open.
        type(login, R.id.login_user, "wangwu");
        type(login, R.id.login_pwd, "888888");
        click(login, R.id.login_submit);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SetNewPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("code"));
        assertFalse(login.isFinishing());
        // Backing out of the set-password screen leaves no session behind, so a login screen built
        // afterwards stays open rather than finishing.
        Robolectric.buildActivity(SetNewPwdActivity.class, next).setup().get().onBackPressed();
        assertFalse(loginScreen().isFinishing());   // started again: the initial password is no login

        // The first login screen still holds both fields, so one click repeats the login and
        // yields a fresh set-password intent.
        click(login, R.id.login_submit);
        Activity setNew = Robolectric.buildActivity(SetNewPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("设置密码", ((TextView) setNew.findViewById(R.id.set_check_success)).getText().toString());
        type(setNew, R.id.set_new, "888888");
        // The new password may not equal the initial one; a different accepted password finishes
        // the screen.
        assertEquals("新密码不能与初始密码相同", click(setNew, R.id.set_new_btn));
        type(setNew, R.id.set_new, "wangwu2024");
        assertEquals("新密码设置成功", click(setNew, R.id.set_new_btn));
        assertTrue(setNew.isFinishing());

        // The login screen stayed open throughout, so the user logs in on it with the new password
        // and reaches MainActivity.
        assertFalse(login.isFinishing());
        type(login, R.id.login_pwd, "wangwu2024");
        click(login, R.id.login_submit);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }
}

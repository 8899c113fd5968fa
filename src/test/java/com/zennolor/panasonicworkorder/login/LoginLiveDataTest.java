/*
 * Tests LoginLiveData alone, without a screen, for three outcomes of a password login: a
 * UserInfoResponse with a stored token, an ErrorModel carrying the server's own message, and an
 * ErrorModel with the generic network-error text when no server answers. TestServer.await hands
 * back the value the live data delivers.
 */
package com.zennolor.panasonicworkorder.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennolor.commons.service.ApiServiceImpl;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;
import com.zennolor.panasonicworkorder.login.livedata.LoginLiveData;
import com.zennolor.panasonicworkorder.model.ErrorModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginLiveDataTest {
    @Rule public TestServer server = new TestServer();

    @Test public void passwordLoginDeliversUserAndStoresToken() throws Exception {
        // Emptying the token first makes the non-empty check after login prove that the login
        // stored one.
        ApiServiceImpl.getInstance().setToken("");
        LoginLiveData liveData = new LoginLiveData();
        liveData.loginByPassWord("engineer", "123456");
        Object value = TestServer.await(liveData);
        assertTrue(String.valueOf(value), value instanceof UserInfoResponse);
        assertFalse(ApiServiceImpl.getInstance().getToken().isEmpty());
    }

    @Test public void wrongPasswordDeliversServerMessage() throws Exception {
        LoginLiveData liveData = new LoginLiveData();
        liveData.loginByPassWord("engineer", "wrong");
        Object value = TestServer.await(liveData);
        assertTrue(value instanceof ErrorModel);
        assertTrue(((ErrorModel) value).getToast().length() > 0);
        // The message must come from the server, so it has to differ from the generic text used
        // when the request itself fails.
        assertFalse(((ErrorModel) value).getToast().equals("网络请求错误"));
    }

    @Test public void silentServerDeliversNetworkError() throws Exception {
        // Stopping the inner server makes the request fail, so the live data falls back to its
        // generic network-error message.
        server.server.stop();
        LoginLiveData liveData = new LoginLiveData();
        liveData.loginByPassWord("engineer", "123456");
        assertEquals("网络请求错误", ((ErrorModel) TestServer.await(liveData)).getToast());
    }
}

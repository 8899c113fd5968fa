/*
 * Callbacks that report fingerprint login as success, error or cancellation.
 */
package com.zennolor.panasonicworkorder.login;

/**
 * 指纹登录接口
 *
 */

public interface IFingerPrint {
    void onAuthenticated();

    void onError();

    void onCancel();
}

/*
 * Carries the username, password and device identifier of a login request as public fields set in
 * the constructor.
 */
package com.zennolor.panasonicworkorder.api.request;

public class LoginRequestModel {

    public String username;
    public String password;
    public String deviceId;

    public LoginRequestModel(String username, String password, String deviceId) {
        this.username = username;
        this.password = password;
        this.deviceId = deviceId;
    }
}

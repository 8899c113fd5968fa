/*
 * Common fields shared by API responses, readable directly or through getters.
 */
package com.zennolor.commons.service;

/**
 * 接口返回的公共部分：resultCode 为 0 表示成功，否则 message 为错误信息
 */
public class ApiResponse {

    public String message;
    public int resultCode;

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }
}

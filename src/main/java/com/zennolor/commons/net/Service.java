/*
 * Creates the API service by calling ApiServiceImpl.getInstance and dropping the result.
 */
package com.zennolor.commons.net;

import com.zennolor.commons.service.ApiServiceImpl;

public class Service {

    /**
     * 在 AppConfig、ApiConfig 初始化之后创建接口实例
     */
    public static void init() {
        ApiServiceImpl.getInstance();
    }
}

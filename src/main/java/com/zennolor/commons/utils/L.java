/*
 * Static logging shortcuts that hand each message unchanged to the matching Logger method.
 */
package com.zennolor.commons.utils;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

/**
 * 日志，经 Logger 输出；init() 返回其设置，用于开关日志级别
 */
public class L {

    public static Settings init() {
        return Logger.init();
    }

    public static void d(String msg) {
        Logger.d(msg);
    }

    public static void i(String msg) {
        Logger.i(msg);
    }

    public static void e(String msg) {
        Logger.e(msg);
    }
}

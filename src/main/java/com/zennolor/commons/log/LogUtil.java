/*
 * Thin wrapper over the Logger library under the tag "LogHttpInfo". init must be called first: a
 * debug flag of true logs at full level, false logs nothing.
 */
package com.zennolor.commons.log;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

public class LogUtil {


    public static void init(boolean isDebug) {

        Settings options =
        Logger.init("LogHttpInfo");

        options.hideThreadInfo();
        options.logLevel(isDebug?LogLevel.FULL:LogLevel.NONE);
        options.methodOffset(2);
    }


    public  static  void w(String msg, Throwable throwable) {
        // The throwable's text follows a full-width colon, and a null throwable is written as
        // "null".
        msg=msg+"："+((throwable!=null)?throwable.toString():"null");
        Logger.w(msg);
    }

    public static void e(String msg, Throwable throwable) {

        // Unlike w, the throwable goes to Logger itself rather than into the message text.
        Logger.e(throwable,msg);
    }

    public static void d(String msg) {
        Logger.d(msg);
    }

    public static void i(String msg) {
        Logger.i(msg);
    }

    public static void json(String msg) {
        Logger.json(msg);
    }


}

package com.zennolor.commons.log;

import d.d.a.a;
import d.d.a.b;
import d.d.a.e_2;

public class LogUtil {


    public static void init(boolean isDebug) {

        // Configures the logging library under the tag "LogHttpInfo"; debug mode logs fully,
        // otherwise logging is off.
        e_2 options =
        b.e("LogHttpInfo");

        options.c();
        options.e(isDebug?a.FULL:a.NONE);
        options.f(2);
    }


    public  static  void w(String msg, Throwable throwable) {
        // The throwable text is appended to the message, or "null" when none is given.
        msg=msg+"："+((throwable!=null)?throwable.toString():"null");
        b.j(msg);
    }

    public static void e(String msg, Throwable throwable) {

        b.b(throwable,msg);
    }

    public static void d(String msg) {
        b.a(msg);
    }

    public static void i(String msg) {
        b.c(msg);
    }

    public static void json(String msg) {
        b.f(msg);
    }


}

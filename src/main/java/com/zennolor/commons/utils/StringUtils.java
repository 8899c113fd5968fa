/*
 * Tests for exactly eleven digits beginning with 1, rejecting empty or null input.
 */
package com.zennolor.commons.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1\\d{10}$");
    }
}

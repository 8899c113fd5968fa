/*
 * Maps a work order's dispatch source name to its display text and to an icon resource id.
 */
package com.zennolor.panasonicworkorder.util;

import android.text.TextUtils;

import com.zennolor.panasonicworkorder.R;

/**
 * 派工来源的名称与图标
 */
public class StrUtil {

    public static String getSourceName(String pgly) {
        // Null becomes "", so the switch in getSourceIcon never gets null, which would throw.
        return TextUtils.isEmpty(pgly) ? "" : pgly;
    }

    public static int getSourceIcon(String pgly) {
        switch (getSourceName(pgly)) {
            case "微信":
                return R.mipmap.source_wx;
            case "自接":
                return R.mipmap.source_self;
            case "400":
                return R.mipmap.source_400;
            case "天猫":
                return R.mipmap.source_tm;
            case "京东":
                return R.mipmap.source_jd;
            case "苏宁":
                return R.mipmap.source_sn;
            // Empty, null and unlisted sources all get the generic icon.
            default:
                return R.mipmap.source_other;
        }
    }
}

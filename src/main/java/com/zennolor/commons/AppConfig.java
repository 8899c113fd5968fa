/*
 * Holds app-wide settings in a singleton that init creates once from a Builder. Later init calls
 * are ignored, and getInstance returns null until init has run. The constructor reads the
 * installed version name through OSUtils with the context from ContextUtils, so the application
 * instance must already be stored. It rejects a version that does not contain dot-separated
 * numbers.
 */
package com.zennolor.commons;

import android.os.Build;

import com.zennolor.commons.utils.OSUtils;

import java.util.regex.Pattern;

public class AppConfig {

    /**
     * 必须为 0.0.0 格式
     */
    public static final Pattern VERSION_PATTERN = Pattern.compile("\\d+(\\.\\d+){2,}");

    private static AppConfig sInstance;
    private Builder mBuilder;
    private String mAppVersion;

    private AppConfig(Builder builder) {
        mBuilder = builder;
        mAppVersion = OSUtils.getVersionName(ContextUtils.getInstance().getContext())[0].toString();
        if (!VERSION_PATTERN.matcher(mAppVersion).find()) {
            throw new IllegalArgumentException("version format must be 0.0.0");
        }
    }

    public static AppConfig getInstance() {
        return sInstance;
    }

    public static void init(Builder builder) {
        if (sInstance == null) {
            sInstance = new AppConfig(builder);
        }
    }

    public String getAppType() {
        return mBuilder.mAppType;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getUserAgent() {
        return String.format("%s/%s (android; Android %s; Scale/2.00)", mBuilder.mAppName, mAppVersion, Build.VERSION
                .RELEASE);
    }

    public boolean isDebug() {
        return mBuilder.mIsDebug;
    }

    public static class Builder {
        protected boolean mIsDebug;
        protected String mAppName;
        protected String mAppType;

        public Builder() {
            mAppName = "acmepay";
            mAppType = "x-mobile-verification-android";
            mIsDebug = true;
        }

        /**
         * App 名称，用于拼装 UA
         */
        public Builder appName(String appName) {
            mAppName = appName;
            return this;
        }

        public Builder appType(String appType) {
            this.mAppType = appType;
            return this;
        }

        public Builder debug(boolean debug) {
            this.mIsDebug = debug;
            return this;
        }
    }
}

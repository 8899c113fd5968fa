/*
 * Holds the app-wide API settings. A Builder collects them and build wraps it. init installs the
 * first instance, and getInstance returns it to every caller. Each getter reads straight from the
 * kept Builder.
 */
package com.zennolor.commons;

/**
 * 接口配置，与 AppConfig 相同的 init/getInstance 方式
 */
public class ApiConfig {

    /**
     * Null until init is called, so getInstance before then returns null.
     */
    private static ApiConfig sInstance;
    /**
     * The Builder itself is kept, not copied, so setters called on it after build() still change
     * what the getters return.
     */
    private Builder mBuilder;

    private ApiConfig(Builder builder) {
        mBuilder = builder;
    }

    public static ApiConfig getInstance() {
        return sInstance;
    }

    public static void init(ApiConfig apiConfig) {
        // Only the first non-null config is kept. Later init calls are ignored, and init(null)
        // leaves it unset.
        if (sInstance == null) {
            sInstance = apiConfig;
        }
    }

    public String getBaseUrl() {
        return mBuilder.mBaseUrl;
    }

    public String getAppId() {
        return mBuilder.mAppId;
    }

    public String getAppSecret() {
        return mBuilder.mAppSecret;
    }

    public long getConnectTimeout() {
        return mBuilder.mConnectTimeout;
    }

    public long getReadTimeout() {
        return mBuilder.mReadTimeout;
    }

    public long getWriteTimeout() {
        return mBuilder.mWriteTimeout;
    }

    public boolean isRetryOnConnectionFailure() {
        return mBuilder.mRetryOnConnectionFailure;
    }

    public static class Builder {
        protected String mBaseUrl;
        protected String mAppId;
        protected String mAppSecret;
        /**
         * The timeouts default to 15000 and retry defaults to true when the Builder does not
         * change them.
         */
        protected long mConnectTimeout = 15000;
        protected long mReadTimeout = 15000;
        protected long mWriteTimeout = 15000;
        protected boolean mRetryOnConnectionFailure = true;

        public Builder baseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        public Builder appSecret(String appSecret) {
            mAppSecret = appSecret;
            return this;
        }

        public Builder retryOnConnectionFailure(boolean retryOnConnectionFailure) {
            mRetryOnConnectionFailure = retryOnConnectionFailure;
            return this;
        }

        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }
}

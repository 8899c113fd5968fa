/*
 * Builds one OkHttp client and Retrofit instance from an ApiConfig and hands out Retrofit proxies
 * for service interfaces. getInstance keeps a lazily created shared instance, while
 * createApiServiceImpl makes independent ones. Every request passes through CookiesInterceptor,
 * which sends the stored token, replaces it when a response carries a new one, and reads each
 * response body to check its resultCode. The token lives in shared preferences, with the last
 * value set in memory as the fallback.
 */
package com.zennolor.commons.service;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.zennolor.commons.ApiConfig;
import com.zennolor.commons.AppConfig;
import com.zennolor.commons.ApplicationBase;
import com.zennolor.commons.ContextUtils;
import com.zennolor.commons.utils.SharedPreferencesUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceImpl {

    private ApiConfig mApiConfig;
    private Retrofit mRetrofit;
    private OkHttpClient mOkHttpClient;
    private static ApiServiceImpl s_Instance;
    private SharedPreferencesUtils sharedPreferencesUtils;
    private String tempToken = "";

    private ApiServiceImpl(ApiConfig apiConfig) {
        mApiConfig = apiConfig;
        String baseUrl = apiConfig.getBaseUrl();
        // An empty base URL passes this check; any other must end in a slash, so a base ending in
        // api is rejected while one ending in api/ is accepted.
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            throw new IllegalArgumentException("base url must be '/' ");
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        // Config timeouts are read as milliseconds, so a value of 15000 means 15 seconds.
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(apiConfig.getConnectTimeout(), timeUnit);
        builder.readTimeout(apiConfig.getReadTimeout(), timeUnit);
        builder.writeTimeout(apiConfig.getWriteTimeout(), timeUnit);
        builder.retryOnConnectionFailure(apiConfig.isRetryOnConnectionFailure());
        builder.addInterceptor(new CookiesInterceptor());

        // In debug builds, Stetho is set up as a network interceptor, so it sees requests after
        // CookiesInterceptor has rewritten them.
        if (AppConfig.getInstance().isDebug()) {
            Stetho.initializeWithDefaults(ContextUtils.getInstance().getContext());
            builder.addNetworkInterceptor(new StethoInterceptor());
        }
        mOkHttpClient = builder.build();
        mRetrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();

    }

    /**
     * The result is not stored as the shared instance; pass it to the ApiServiceBase constructor
     * that takes an ApiServiceImpl.
     */
    public static ApiServiceImpl createApiServiceImpl(ApiConfig apiConfig) {
        return new ApiServiceImpl(apiConfig);
    }


    private String encryptMD5(String s) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(s.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuffer md5 = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                int d = digest[i] & 0XFF;
                if (d < 0x10) {
                    md5.append("0");
                }
                md5.append(Integer.toHexString(d));
            }
            return md5.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ApiServiceImpl getInstance() {
        if (s_Instance == null) {
            synchronized (ApiServiceImpl.class) {
                if (s_Instance == null) {
                    s_Instance = new ApiServiceImpl(ApiConfig.getInstance());
                }
            }
        }
        return s_Instance;
    }

    private void log(String tag, String content) {
        content = content.trim();
        final int max_size = 4000;
        for (int i = 0; i < content.length(); i += max_size) {
            String out;
            if (content.length() <= i + max_size) {
                out = content.substring(i);
            } else {
                out = content.substring(i, i + max_size);
            }
            Logger.getLogger(tag).info(out.trim());
        }
    }

    public <T> T getService(Class<T> clazz) {
        Retrofit mRetrofit = this.mRetrofit;
        if (mRetrofit != null) {
            return mRetrofit.create(clazz);
        }
        return null;
    }

    /**
     * The preferences helper is fetched lazily on first use; when no token is saved, the in-memory
     * tempToken is returned.
     */
    public String getToken() {
        if (sharedPreferencesUtils == null) {
            sharedPreferencesUtils = SharedPreferencesUtils.getInstance(ApplicationBase.getInstanceApplication());
        }
        return (String) sharedPreferencesUtils.getParam("token", tempToken);

    }

    /**
     * Updates both the in-memory fallback and the saved value. An empty string clears the token
     * for later requests, since empty tokens are not sent.
     */
    public void setToken(String token) {
        this.tempToken = token;
        if (sharedPreferencesUtils == null) {
            sharedPreferencesUtils = SharedPreferencesUtils.getInstance(ApplicationBase.getInstanceApplication());
        }
        sharedPreferencesUtils.setParam("token", token);
    }

    /**
     * Inner, not static, so it reads and writes the token through the enclosing instance.
     */
    public class CookiesInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            // Removing the headers first ensures the request leaves with a single JSON
            // Content-Type, since addHeader would append beside an existing one.
            requestBuilder.removeHeader("Content-Type");
            requestBuilder.removeHeader("Content-Length");

            requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
            // With an empty token, no Authorization header is added.
            if (!TextUtils.isEmpty(getToken())) {
                requestBuilder.addHeader("Authorization", getToken());
            }
            Request request = requestBuilder.build();
            Response response = chain.proceed(request);

            // OkHttp matches header names case-insensitively, so an Authorization response header
            // replaces the stored token.
            String newToken = response.header("authorization");
            if (!TextUtils.isEmpty(newToken)) {
                setToken(newToken);
            }
            if (response.body() != null) {
                // string() reads the whole body into memory and consumes it, so a new body is
                // built from that text; returning the original would hand callers an already
                // drained stream.
                String content = response.body().string();
                Response.Builder builder = response.newBuilder();
                builder.body(ResponseBody.create(response.body().contentType(), content));
                Response newFormatResp = builder.build();
                checkResponse(content);
                return newFormatResp;
            }
            return chain.proceed(request);
        }
    }

    /**
     * Non-JSON bodies or a missing resultCode throw inside the try and are only printed, leaving
     * the response untouched. When resultCode is 7, the token is cleared. From any screen other
     * than the getMainClass class the app opens that class, from that class it opens the login
     * class, and it finishes the current activity either way.
     */
    private void checkResponse(String result) {
        try {
            JSONObject responseObject = new JSONObject(result);
            int resultCode = responseObject.getInt("resultCode");
            if (resultCode == 7) {
                setToken("");
                Activity activity = ApplicationBase.getInstanceApplication().getCurrentActivity();
                Class homeClass = ApplicationBase.getInstanceApplication().getMainClass();
                if (activity.getClass() != homeClass) {
                    activity.startActivity(new Intent(activity, homeClass));
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity, ApplicationBase.getInstanceApplication().getLoginClass()));
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

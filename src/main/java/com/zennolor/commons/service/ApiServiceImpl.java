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

import i.a0;
import i.d0;
import i.f0;
import i.g0;
import i.x;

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
    private a0 mOkHttpClient;
    private static ApiServiceImpl s_Instance;
    private SharedPreferencesUtils sharedPreferencesUtils;
    private String tempToken = "";

    private ApiServiceImpl(ApiConfig apiConfig) {
        mApiConfig = apiConfig;
        String baseUrl = apiConfig.getBaseUrl();
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            throw new IllegalArgumentException("base url must be '/' ");
        }
        a0.a builder = new a0.a();
        new i.k0.a().c(i.k0.a.a_2.BODY);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        builder.d(apiConfig.getConnectTimeout(), timeUnit);
        builder.F(apiConfig.getReadTimeout(), timeUnit);
        builder.H(apiConfig.getWriteTimeout(), timeUnit);
        builder.G(apiConfig.isRetryOnConnectionFailure());
        builder.a(new CookiesInterceptor());

        if (AppConfig.getInstance().isDebug()) {
            Stetho.initializeWithDefaults(ContextUtils.getInstance().getContext());
            builder.b(new StethoInterceptor());
        }
        mOkHttpClient = builder.c();
        mRetrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();

    }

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

    public String getToken() {
        if (sharedPreferencesUtils == null) {
            sharedPreferencesUtils = SharedPreferencesUtils.getInstance(ApplicationBase.getInstanceApplication());
        }
        return (String) sharedPreferencesUtils.getParam("token", tempToken);

    }

    public void setToken(String token) {
        this.tempToken = token;
        if (sharedPreferencesUtils == null) {
            sharedPreferencesUtils = SharedPreferencesUtils.getInstance(ApplicationBase.getInstanceApplication());
        }
        sharedPreferencesUtils.setParam("token", token);
    }

    public class CookiesInterceptor implements x {
        @Override
        public f0 intercept(x.a chain) throws IOException {
            d0 original = chain.request();
            d0.a requestBuilder = original.h();
            requestBuilder.f("Content-Type");
            requestBuilder.f("Content-Length");

            requestBuilder.a("Content-Type", "application/json;charset=UTF-8");
            if (!TextUtils.isEmpty(getToken())) {
                requestBuilder.a("Authorization", getToken());
            }
            d0 request = requestBuilder.b();
            f0 response = chain.d(request);

            String newToken = response.i("authorization");
            if (!TextUtils.isEmpty(newToken)) {
                setToken(newToken);
            }
            if (response.a() != null) {
                String content = response.a().string();
                f0.a builder = response.N();
                builder.b(g0.create(response.a().contentType(), content));
                f0 newFormatResp = builder.c();
                checkResponse(content);
                return newFormatResp;
            }
            return chain.d(request);
        }
    }

    private void checkResponse(String result) {
        try {
            JSONObject responseObject = new JSONObject(result);
            int resultCode = responseObject.getInt("resultCode");
            if (resultCode == 7) {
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

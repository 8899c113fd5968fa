/*
 * Base Application that a subclass configures by supplying an ApiConfig and an AppConfig.Builder.
 * onCreate starts network monitoring, initialises both configs and sets logging from the debug
 * flag. It then starts tracking the foreground activity and finally calls Service.init. The
 * createTest helpers build test configurations that a subclass can return from the abstract
 * getters.
 */
package com.zennolor.commons;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zennolor.commons.net.NetWorkConnectManager;
import com.zennolor.commons.net.Service;
import com.zennolor.commons.utils.L;

import com.orhanobut.logger.LogLevel;

public abstract class ApplicationBase extends Application {

    public Class loginClass;
    private Class mainClass;
    private Activity currentActivity;
    private static ApplicationBase s_InstanceApplication;

    public static ApplicationBase getInstanceApplication() {
        return s_InstanceApplication;
    }

    protected ApiConfig createTestApiConfig() {
        return new ApiConfig.Builder()
                .baseUrl("http://vip.test.acmepay.example:8082/")
                .appId("YOUR_APP_ID")
                .appSecret("YOUR_APP_SECRET")
                .build();
    }

    /**
     * Only the name and the debug flag change here, so the app type keeps the Builder's default.
     */
    protected AppConfig.Builder createTestAppCofigBuilder() {
        return new AppConfig.Builder()
                .appName("XTest")
                .debug(true);
    }

    protected ApiConfig createTestNewApiConfig(boolean retryOnConnectionFailure) {
        return new ApiConfig.Builder()
                .baseUrl("http://api.test.acmepay.example:8082/")
                .appId("YOUR_APP_ID")
                .appSecret("YOUR_APP_SECRET")
                .retryOnConnectionFailure(retryOnConnectionFailure)
                .build();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Class getLoginClass() {
        return loginClass;
    }

    public Class getMainClass() {
        return mainClass;
    }

    protected abstract ApiConfig getApiConfig();

    protected abstract AppConfig.Builder getAppConfigBuilder();

    @Override
    public void onCreate() {
        super.onCreate();
        // This must precede AppConfig.init, whose constructor reaches this instance through
        // ContextUtils; run later, ContextUtils would capture a null context.
        s_InstanceApplication = this;

        /* 初始化网络监听*/
        NetWorkConnectManager.init(this);
        /* 初始化配置 */
        AppConfig.init(getAppConfigBuilder());
        ApiConfig.init(getApiConfig());

        // 调试模式下打印完整日志
        if (AppConfig.getInstance().isDebug()) {
            L.init().logLevel(LogLevel.FULL);
        } else {
            L.init().logLevel(LogLevel.NONE);
        }

        // currentActivity is set on create and resume and cleared on pause. So after any pause it
        // stays null until another activity is created or resumed, for example between one screen
        // pausing and the next resuming.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                currentActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        Service.init();
    }

    public abstract void goToLogin();

    public void setMainClass(Class mainClass) {
        this.mainClass = mainClass;
    }

    public void setLoginClass(Class loginClass) {
        this.loginClass = loginClass;
    }
}

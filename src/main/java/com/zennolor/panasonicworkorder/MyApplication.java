/*
 * Application subclass that ties the shared base to this app. On start it registers the main and
 * login screens, the dialog builder implementation and the location manager. It also supplies the
 * API and app configuration that the base class requests through the overridden builder methods.
 */
package com.zennolor.panasonicworkorder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.jalvinor.gaodemap.AmapMapView;
import com.jalvinor.map.MapProvider;
import com.zennolor.commons.ApiConfig;
import com.zennolor.commons.AppConfig;
import com.zennolor.commons.ApplicationBase;
import com.zennolor.commons.utils.DeviceUtils;
import com.zennolor.commons.view.dialog.MaterialDialogBuilder;
import com.zennolor.panasonicworkorder.login.LoginActivity;
import com.zennolor.panasonicworkorder.util.GaoDeLocationManager;
import com.zennolor.panasonicworkorder.view.MaterialDialogBuilderImpl;

public class MyApplication extends ApplicationBase {

    public static MyApplication getInstanceApplication() {
        return (MyApplication) ApplicationBase.getInstanceApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setMainClass(MainActivity.class);
        setLoginClass(LoginActivity.class);
        MaterialDialogBuilder.setMaterialDialogBuilder(MaterialDialogBuilderImpl.class);
        // The Kotlin companion singleton is initialised with the application context.
        GaoDeLocationManager.Companion.getInstance().init(this);
    }

    /**
     * 服务器地址取自资源 base_url
     */
    @Override
    protected ApiConfig getApiConfig() {
        // The server base address comes from a string resource, so it can differ per build
        // resource set.
        return new ApiConfig.Builder()
                .baseUrl(getString(R.string.base_url))
                .appId("YOUR_APP_ID")
                .appSecret("YOUR_APP_SECRET")
                .build();
    }

    @Override
    protected AppConfig.Builder getAppConfigBuilder() {
        return new AppConfig.Builder()
                .appName(getString(R.string.app_name))
                .debug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Override
    public void goToLogin() {
        // Started from the application context, which requires NEW_TASK.
        startActivity(new Intent(this, getLoginClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 登录时作为 clientId 上报的设备标识
     */
    public String getDeviceId_2() {
        return DeviceUtils.getDeviceId(this);
    }

    public MapProvider getMap(Context context) {
        // Builds a new map view on each call.
        return new AmapMapView(context, 0, R.mipmap.location);
    }
}

/*
 * Process-wide network watcher. init creates the single instance, which registers a receiver for
 * connectivity broadcasts. Each broadcast is passed to the registered listeners, either as
 * onConnected with a classified network type or as onDisconnected. Listeners are held weakly, so
 * one is dropped once nothing else references it. The same classification is available on demand
 * through getNetWorkType, alongside checks on the active network and shortcuts to system settings
 * screens; dispose unregisters the receiver and empties the listener set.
 */
package com.zennolor.commons.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zennolor.commons.utils.CollectionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class NetWorkConnectManager {

    /**
     * Source-only marker for int values limited to the NETWORKTYPE constants below; it has no
     * runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface  NetWorkType{}
    public static final int NETWORKTYPE_INVALID = 0;

    public static final int NETWORKTYPE_WAP = 1;

    public static final int NETWORKTYPE_2G = 2;

    public static final int NETWORKTYPE_3G_UP = 3;

    public static final int NETWORKTYPE_WIFI = 4;

    private static NetWorkConnectManager sNetWorkConnectManager;
    private Context mContext;
    private ConnectivityManager mConnectivityManager;
    /**
     * Keys are weak, so a listener added without another strong reference may vanish from the set
     * after garbage collection; callers must keep their own reference.
     */
    private final Set<INetWorkConnectListener> mNetWorkConnectListeners = Collections.newSetFromMap(new WeakHashMap<INetWorkConnectListener, Boolean>());

    public interface INetWorkConnectListener {
        void onConnected(NetworkInfo activeNetworkInfo, @NetWorkType int intNetworkType);

        void onDisconnected();
    }

    /**
     * Field initializers run before this body, so mBroadcastReceiver is already built when it is
     * registered here.
     */
    private NetWorkConnectManager(Context context) {
        mContext = context;
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * Does nothing before init. The static instance stays set afterward, so getInstance keeps
     * returning it and a later init does not register the receiver again.
     */
    public static void dispose() {
        if (sNetWorkConnectManager != null) {
            sNetWorkConnectManager.internalDispose();
        }
    }

    /**
     * Returns null until init has run.
     */
    public static NetWorkConnectManager getInstance() {
        return sNetWorkConnectManager;
    }

    /**
     * Only the first call creates the instance; later calls do nothing, and the context passed
     * first is kept for the life of the instance.
     */
    public static void init(Context context) {
        if (null == sNetWorkConnectManager) {
            synchronized (NetWorkConnectManager.class) {
                if (sNetWorkConnectManager == null) {
                    sNetWorkConnectManager = new NetWorkConnectManager(context);
                }
            }
        }
    }

    /**
     * Maps the telephony network type code to fast or slow by a fixed table; codes not listed fall
     * to the default and count as slow.
     */
    private static boolean isFastMobileNetwork(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        switch(telephonyManager.getNetworkType()) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return false;
            case 5:
                return true;
            case 6:
                return true;
            case 7:
                return false;
            case 8:
                return true;
            case 9:
                return true;
            case 10:
                return true;
            case 11:
                return false;
            case 12:
                return true;
            case 13:
                return true;
            case 14:
                return true;
            case 15:
                return true;
            default:
                return false;
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // A missing extra reads as false, so a broadcast without it is treated as a
                // connection.
                boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                if (!noConnectivity) {
                    // The network info comes from the broadcast itself, not from a fresh query; if
                    // it is absent, getNetWorkType yields NETWORKTYPE_INVALID.
                    NetworkInfo activeNetworkInfo = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
                    for (INetWorkConnectListener item : CollectionUtils.getSnapshot(mNetWorkConnectListeners)) {
                        item.onConnected(activeNetworkInfo, getNetWorkType(activeNetworkInfo));
                    }
                } else {
                    for (INetWorkConnectListener item : CollectionUtils.getSnapshot(mNetWorkConnectListeners)) {
                        item.onDisconnected();
                    }
                }
            }
        }
    };

    public void addNetWorkConnectListener(INetWorkConnectListener listener) {
        mNetWorkConnectListeners.add(listener);
    }

    /**
     * 获取当前网络类型
     */
    @NetWorkType
    private int getNetWorkType(NetworkInfo networkInfo) {
        // Example: a connected info with type name MOBILE, no default proxy host and a fast mobile
        // code gives NETWORKTYPE_3G_UP, while the same info with a proxy host set gives
        // NETWORKTYPE_WAP. Null, not connected, or any other type name gives NETWORKTYPE_INVALID.
        if (networkInfo != null && networkInfo.isConnected()) {
            String type = networkInfo.getTypeName();
            if (type.equalsIgnoreCase("WIFI")) {
                return NETWORKTYPE_WIFI;
            } else if (type.equalsIgnoreCase("MOBILE")) {
                return TextUtils.isEmpty(Proxy.getDefaultHost()) ? (
                        isFastMobileNetwork(mContext) ? NETWORKTYPE_3G_UP : NETWORKTYPE_2G)
                        : NETWORKTYPE_WAP;
            } else {
                return NETWORKTYPE_INVALID;
            }
        }
        return NETWORKTYPE_INVALID;
    }

    /**
     * Classifies the currently active network, so it returns NETWORKTYPE_INVALID when there is
     * none.
     */
    @NetWorkType
    public int getNetWorkType() {
        ConnectivityManager conn =  (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return getNetWorkType(conn.getActiveNetworkInfo());
    }


    /**
     * 注销
     */
    public void internalDispose() {
        mContext.unregisterReceiver(mBroadcastReceiver);
        mNetWorkConnectListeners.clear();
    }

    /**
     * Unlike isNetworkConnected, this is also true while a connection is still being set up.
     */
    public boolean isConnectedOrConnecting() {
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * 获取网络连接
     */
    public boolean isNetworkConnected() {
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void removeNetWorkConnectListener(INetWorkConnectListener listener) {
        mNetWorkConnectListeners.remove(listener);
    }

    public void startWifiSetings() {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        mContext.startActivity(intent);
    }

    public void startWirelessSettings() {
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        mContext.startActivity(intent);
    }

}

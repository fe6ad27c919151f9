/*
 * Reports the connectivity of the active network and supplies fixed campaign tags plus a channel
 * value read from app meta-data. Both network checks go through getActiveNetworkInfo, which
 * returns null for a null context or a missing ConnectivityManager, so they report no network
 * rather than throwing.
 */
package cn.raldadex.apps.citymanager.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * 网络状态与渠道信息
 */
public class NetworkUtil {

    public static final String NETWORK_NONE = "NONE";
    public static final String NETWORK_WIFI = "WIFI";
    public static final String NETWORK_MOBILE = "MOBILE";

    // 渠道号 meta-data
    private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";
    private static final String DEFAULT_CHANNEL = "official";

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型：WIFI / MOBILE / NONE
     */
    public static String getNetworkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any connected network type other than Wi-Fi, ethernet included, is reported as MOBILE.
        return NETWORK_MOBILE;
    }

    /**
     * 推广来源：应用渠道
     */
    public static String getUtmSource(Context context) {
        String channel = Utils.getMetaValue(context, CHANNEL_META_KEY);
        // Falls back to "official" when the meta-data value is missing or empty.
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    public static String getUtmMedium() {
        return "app";
    }

    public static String getUtmCampaign() {
        return "hunter";
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}

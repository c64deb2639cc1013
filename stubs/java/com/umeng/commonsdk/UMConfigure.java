// Plain stand-in for the UMeng analytics SDK; analytics are not rebuilt. It keeps what the app
// hands it, so a later init is checked against the pre-init.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        Log.i("UMConfigure", "preInit " + key + " / " + channelName);
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        if (appKey == null) {
            preInit(context, key, channelName);
        }
        Log.i("UMConfigure", "init " + appKey + " / " + channel + " device " + deviceType);
    }
}

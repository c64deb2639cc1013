// Plain stand-in for the CSJ (Pangle) ad SDK, which no public registry serves; ad services are not
// rebuilt. Init succeeds, and every ad request answers "no ad", so the app's own fallbacks run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static TTAdManager manager;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static boolean isInitSuccess() {
        return manager != null;
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        manager = new TTAdManager();
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    /** The manager once init has run, else null. */
    public static TTAdManager getAdManager() {
        return manager;
    }
}

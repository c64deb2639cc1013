// Plain stand-in for the CSJ ad SDK's manager (see TTAdSdk.java).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}

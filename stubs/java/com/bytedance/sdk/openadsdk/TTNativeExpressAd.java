// Plain stand-in for the CSJ ad SDK's banner ad (see TTAdSdk.java); the stand-in never fills one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}

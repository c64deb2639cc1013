package magic.lkopiq.dashi.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import magic.lkopiq.dashi.base.BaseActivity;

/**
 * Activity with ads: interstitials paced by the statics below, and banners.
 */
public abstract class AdBaseActivity extends BaseActivity {
    /** When the last interstitial showed. */
    public static long lastShowTime = 0L;
    /** When the last interstitial was requested. */
    public static long lastLoadTime = 0L;
    /** True until the first interstitial request of a launch, which only starts the clock. */
    public static boolean firstShow = true;
    /** Least time between two interstitials, in ms. */
    public static int adDelay = 60 * 1000;

    /** Whether an interstitial may show now: ads are on and adDelay has passed since the last one. */
    public static boolean isAdDue(long now) {
        return !AdConfig.adDisabled && !AdConfig.closeAd && !firstShow && now - lastShowTime >= adDelay;
    }

    /** Shows an interstitial when one is due, then runs next (at once when none is due). */
    static void showInterstitial(Activity activity, Runnable next) {
        long now = System.currentTimeMillis();
        if (firstShow) {
            firstShow = false;
            lastShowTime = now;
        }
        if (!isAdDue(now)) {
            next.run();
            return;
        }
        AdManager manager = AdManager.getInstance();
        manager.setActivity(activity);
        manager.show(next);
    }

    /** Shows an interstitial when due, then onLayoutReady(). */
    protected void showAd() {
        showInterstitial(this, this::onLayoutReady);
    }

    protected void onLayoutReady() {
    }

    /** Shows an interstitial when due, then onInterstitialAdClosed(). */
    protected void showInterstitialAd() {
        showInterstitial(this, this::onInterstitialAdClosed);
    }

    protected void onInterstitialAdClosed() {
    }

    /** Loads a banner into each container that holds none yet. */
    protected void showBannerAd(ViewGroup... containers) {
        for (ViewGroup container : containers) {
            if (container != null && container.getChildCount() == 0) {
                loadBannerAd(container);
            }
        }
    }

    /** Loads a banner into each container, replacing what it holds. */
    protected void loadBannerAd(ViewGroup... containers) {
        if (AdConfig.adDisabled || AdConfig.closeAd || AdPrefs.getAdManager() == null) {
            return;
        }
        for (ViewGroup container : containers) {
            if (container == null) {
                continue;
            }
            AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.bannerCodeId)
                    .setExpressViewAcceptedSize(AdScreenUtils.getScreenWidthDp(this), 0).build();
            AdPrefs.getAdManager().createAdNative(this).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i("广告TAG", "banner: " + code + " " + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (!ads.isEmpty() && !isFinishing()) {
                        container.removeAllViews();
                        container.addView(ads.get(0).getExpressAdView());
                        ads.get(0).render();
                    }
                }
            });
        }
    }
}

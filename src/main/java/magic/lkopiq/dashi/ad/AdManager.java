package magic.lkopiq.dashi.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Loads and shows the interstitial (full-screen) ad for the activity it was last pointed at.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    /** How long a preloaded interstitial may wait to be shown. */
    private static final long LOADED_AD_TTL = 30 * 60 * 1000L;
    private Activity activity;
    private TTFullScreenVideoAd loadedAd;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Requests an interstitial; shows it at once when show is true, else keeps it for show(). */
    public void loadAd(boolean show) {
        load(show, null);
    }

    /** Shows the kept interstitial, or a freshly loaded one, then runs next once it closes or none came. */
    void show(Runnable next) {
        TTFullScreenVideoAd ad = loadedAd;
        if (ad != null && System.currentTimeMillis() - AdBaseActivity.lastLoadTime < LOADED_AD_TTL) {
            present(ad, next);
        } else {
            load(true, next);
        }
    }

    private void load(boolean show, Runnable next) {
        loadedAd = null;
        if (AdPrefs.getAdManager() == null) {
            if (next != null) {
                next.run();
            }
            return;
        }
        AdBaseActivity.lastLoadTime = System.currentTimeMillis();
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.interstitialCodeId).build();
        AdPrefs.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "interstitial: " + code + " " + message);
                if (next != null) {
                    next.run();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (show) {
                    present(ad, next);
                } else {
                    loadedAd = ad;
                }
            }
        });
    }

    private void present(TTFullScreenVideoAd ad, Runnable next) {
        loadedAd = null;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdBaseActivity.lastShowTime = System.currentTimeMillis();
            }

            @Override
            public void onAdClose() {
                if (next != null) {
                    next.run();
                }
            }
        });
        ad.showFullScreenVideoAd(activity);
    }
}

package magic.lkopiq.dashi.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.azsmuzp.iohnida.huishe.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import magic.lkopiq.dashi.App;

/**
 * The stored personalised-recommendation switch, and the ad SDK's start-up.
 */
public class AdPrefs {
    private static final String FILE = "ad_prefs";
    private static final String PERSONAL_RECOMMEND = "personal_recommend";

    /** On until the user turns it off. */
    public static boolean isPersonalRecommendEnabled() {
        return prefs().getBoolean(PERSONAL_RECOMMEND, true);
    }

    public static void setPersonalRecommendEnabled(boolean enabled) {
        prefs().edit().putBoolean(PERSONAL_RECOMMEND, enabled).apply();
    }

    /** Starts the ad SDK with this build's app id; the personalised-ads switch goes with it. */
    public static void init(TTAdSdk.InitCallback callback) {
        Context context = App.getInstance();
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.csjAppId)
                .appName(context.getString(R.string.app_name))
                .data("[{\"name\":\"personal_ads_type\",\"value\":\"" + (isPersonalRecommendEnabled() ? 1 : 0) + "\"}]")
                .build();
        TTAdSdk.init(context, config, callback);
    }

    /** The SDK's manager, or null before init has run. */
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}

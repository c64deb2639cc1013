package magic.lkopiq.dashi.ad;

import android.text.TextUtils;

import com.azsmuzp.iohnida.huishe.R;

import java.util.HashMap;
import java.util.Map;

import magic.lkopiq.dashi.App;

/**
 * Ad settings: this build's fixed ids, and the switches that LauncherActivity sets from the
 * config server.
 */
public class AdConfig {
    /** UMeng app key of this app. */
    public static String umengAppKey = "65a1f0c2a7208a5af19d3e41";
    /** CSJ app id; the config server keys this build's ad settings by it. Empty: a build without ads. */
    public static String csjAppId = "5461203";
    public static String splashCodeId = "888517036";
    public static String interstitialCodeId = "953302418";
    public static String bannerCodeId = "953302420";

    /** Build switch: true leaves every ad out. */
    public static boolean adDisabled = false;
    /** Set from the config: true closes ads for this run. */
    public static boolean closeAd = false;
    /** Ad mode from the config, 1 to 5; 2 also preloads an interstitial on the main screen. */
    public static int adMode = 0;
    public static boolean showSplash = true;

    private static String appName;
    /** The app config's entry for each store channel. */
    private static final Map<String, String> storeEntries = new HashMap<>();

    /** The key of this build's ad config, or "1" when the build has no ads to configure. */
    public static String getConfigKey() {
        return TextUtils.isEmpty(csjAppId) ? "1" : csjAppId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    /**
     * Whether the app config has an entry for this build's store channel; only such a channel lets
     * "zol" or ad mode 3 turn the splash off.
     */
    public static boolean isChannelEnabled() {
        return !TextUtils.isEmpty(storeEntries.get(App.getInstance().getString(R.string.channel)));
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuawei(String value) {
        storeEntries.put("huawei", value);
    }

    public static void setVivo(String value) {
        storeEntries.put("vivo", value);
    }

    public static void setXiaomi(String value) {
        storeEntries.put("xiaomi", value);
    }

    public static void setOppo(String value) {
        storeEntries.put("oppo", value);
    }

    public static void setThree(String value) {
        storeEntries.put("three", value);
    }
}

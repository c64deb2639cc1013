/*
 * Sets up process-wide state for the app. attachBaseContext installs MultiDex before any other
 * code runs, and onCreate publishes the singleton, then starts permissions, database, navigation,
 * network, asset database and analytics setup in a fixed order.
 */
package magic.lkopiq.dashi;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.azsmuzp.iohnida.huishe.R;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import magic.lkopiq.dashi.ad.AdConfig;
import magic.lkopiq.dashi.startup.AssetDatabaseLoader;
import magic.lkopiq.dashi.startup.HttpInitializer;

import org.litepal.LitePal;

public class App extends Application {
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Null until onCreate runs, so getInstance returns null if it is called earlier.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the loader call below, which receives this reference.
        instance = this;
        XXPermissions.setDebugMode(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpInitializer.initNetwork(this);
        new AssetDatabaseLoader().openOrCopyDatabase(instance);
        // Only pre-initializes analytics, with the channel read from string resources.
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }
}

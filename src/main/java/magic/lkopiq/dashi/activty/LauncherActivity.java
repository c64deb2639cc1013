/*
 * Runs the launch sequence after the privacy step: it fetches remote configuration, writes the
 * results into static fields of AdConfig and AdBaseActivity, then decides whether to show a
 * full-screen splash ad before opening MainActivity. initData picks one of two config requests.
 * Both requests parse the same response shape, retry on error through the shared retryCount, and
 * end in checkAndProceed. checkAndProceed waits 500 ms and calls initAdAndLaunch, which sets up
 * analytics and the ad SDK when ads are on and then either loads the splash ad or goes straight to
 * goToMain. The SDK init failure, ad load and render failures, the ad close and the ads-off path
 * all end in goToMain, which finishes this activity.
 */
package magic.lkopiq.dashi.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.azsmuzp.iohnida.huishe.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import magic.lkopiq.dashi.MainActivity;
import magic.lkopiq.dashi.ad.AdBaseActivity;
import magic.lkopiq.dashi.ad.AdConfig;
import magic.lkopiq.dashi.ad.AdPrefs;
import magic.lkopiq.dashi.ad.AdScreenUtils;
import magic.lkopiq.dashi.base.BaseActivity;
import magic.lkopiq.dashi.entity.AdConfigModel;

import rxhttp.wrapper.param.RxHttp;

/**
 * Des:闪屏
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Holds the splash ad view. LauncherActivity_ViewBinding fills it, and it is made visible once
     * an ad has rendered.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Starts the launch flow. When the config key is anything other than "1" and a splash code id
     * is present, queryAdConfig runs with that key. Otherwise queryAppConfig runs with a fixed key
     * and also copies appName, huawei, vivo, xiaomi, oppo and three from the response into
     * AdConfig.
     */
    @Override
    protected void initData() {
        // Activity被带到前台时直接结束，不再启动任何业务逻辑
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // These statics outlive the activity within the same process, so they are reset here. The
        // ad timing of this launch starts from zero with firstShow set again.
        AdBaseActivity.lastShowTime = 0L;
        AdBaseActivity.lastLoadTime = 0L;
        AdBaseActivity.firstShow = true;

        if (!"1".equals(AdConfig.getConfigKey()) && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdConfig();
        } else {
            queryAppConfig();
        }
    }

    /**
     * Starts MainActivity, empties the container so the ad view is detached, then finishes. The
     * SDK init callbacks reach it through runOnUiThread, while the splash listener calls it
     * directly.
     */
    private void goToMain() {
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Overridden so every exit, whether from goToMain or from the brought-to-front check in
     * initData, skips the transition. overridePendingTransition has to follow finish to take
     * effect.
     */
    @Override
    public void finish() {
        super.finish();
        //禁用activity切换动画
        overridePendingTransition(0, 0);
    }

    /**
     * Attempt counter shared by queryAdConfig and queryAppConfig, of which initData starts only
     * one. Starting at 1, the first two errors bump it to 2 and 3 and retry. The third error sees
     * 3 > 2 and proceeds, so a request is tried at most three times.
     */
    private int retryCount = 1;

    /**
     * Requests the config for AdConfig.getConfigKey() and maps it onto the static ad settings.
     * RxLife.toMain delivers the callbacks on the main thread and disposes the subscription with
     * the activity lifecycle.
     */
    private void queryAdConfig() {
        RxHttp request = RxHttp.get("api/queryConfigByKey");
        request.addQuery("key", AdConfig.getConfigKey());
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfig) {
                        // A code other than 200, or a 200 with no obj map, sets closeAd from
                        // getCloseAd() alone, which can also turn it back to false. With a map
                        // present, this method only switches closeAd on.
                        if (adConfig.getCode() == 200) {
                            Map<String, String> obj = adConfig.getObj();
                            if (obj != null) {
                                // Both conditions must hold: status equals "0", and the value
                                // stored under this build's channel string matches "1.2" ignoring
                                // case.
                                if ("0".equals(obj.get("status")) && "1.2".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.closeAd = true;
                                }

                                if (adConfig.getCloseAd() == 1) {
                                    AdConfig.closeAd = true;
                                }

                                // getVacation() supplies the default mode. An adMode entry of "1"
                                // to "5" overrides it, and any other value, or a missing one,
                                // keeps the default.
                                AdConfig.adMode = adConfig.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }
                                // adDelay arrives in minutes and is stored in milliseconds, e.g.
                                // "5" gives 5 * 60 * 1000 = 300000. The product is int arithmetic,
                                // so a value above 35791 wraps. An unparseable value is only
                                // logged, and the previous adDelay stays.
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdBaseActivity.adDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Java binds && tighter than ||, so this reads as (zol empty and
                                // adMode not 3) or channel disabled. For example, zol empty with
                                // adMode 2 gives true, and zol set with the channel enabled gives
                                // false. A disabled channel gives true whatever zol and adMode
                                // are.
                                if (TextUtils.isEmpty(obj.get("zol")) && (AdConfig.adMode != 3) || !AdConfig.isChannelEnabled()) {
                                    AdConfig.showSplash = true;
                                } else {
                                    AdConfig.showSplash = false;
                                }
                            } else {
                                AdConfig.closeAd = adConfig.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.closeAd = adConfig.getCloseAd() == 1;
                        }
                        // Called after every response, whatever it contained, so the launch moves
                        // on even when the config is unusable.
                        checkAndProceed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A retry calls the whole method again, which builds a fresh request and
                        // observer.
                        if (retryCount > 2) {
                            checkAndProceed();
                        } else {
                            retryCount += 1;
                            queryAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Initializes the analytics SDK with the app key from AdConfig and the channel string, then
     * turns on automatic page tracking. Only initAdAndLaunch calls it, and only when ads are not
     * closed.
     */
    private void initAnalytics() {
        //初始化友盟
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");

        // 开启自动页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Chooses the launch path from closeAd and showSplash. With ads closed it goes straight to
     * goToMain. Otherwise it sets up analytics, then either initializes the ad SDK first or, if
     * the SDK is already ready, shows the splash ad or falls through to goToMain. The return after
     * starting the init keeps the code below from running before the callback.
     */
    private void initAdAndLaunch() {
        if (!AdConfig.closeAd) {
            //初始化友盟统计
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            if (!TTAdSdk.isInitSuccess()) {
                AdPrefs.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String message) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed init turns ads off in AdConfig. Navigation then goes through
                        // runOnUiThread because startActivity and the view changes in goToMain
                        // belong on the UI thread.
                        AdConfig.closeAd = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        if (AdConfig.showSplash) {
                            showSplashAd();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMain();
                                }
                            });
                        }
                    }
                });
                return;
            }
            Log.i("广告TAG", "初始化成功1");
            // Reached when the SDK was initialized earlier in the process. With showSplash off, it
            // falls through to goToMain below.
            if (AdConfig.showSplash) {
                showSplashAd();
                return;
            }
        }
        goToMain();
    }

    /**
     * 穿山甲 开屏
     */
    private void showSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        // The image size is given in pixels and the template size in dp. The dp height is
        // converted from the pixel height, while the dp width comes straight from the helper.
        int width = AdScreenUtils.getScreenWidth(this);

        int height = AdScreenUtils.getScreenHeight(this);

        float expressWidth = AdScreenUtils.getScreenWidthDp(this);

        float expressHeight = AdScreenUtils.pxToDp(this, height);

        // The code id from AdConfig selects the splash slot. checkAndProceed turns ads off when
        // that id is empty, which keeps this request from going out with an empty id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight) // 期望模板渲染view的大小，单位dp
                .setImageAcceptedSize(width, height)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        AdPrefs.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A null ad returns without showing anything or calling goToMain.
                if (ad == null) {
                    return;
                }
                // The container is made visible before the SDK puts the splash view into it.
                mSplashContainer.setVisibility(View.VISIBLE);
                ad.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        goToMain();
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");

                    }

                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                goToMain();
            }
        }, 3500);

    }

    /**
     * Follows the same flow as queryAdConfig but with a fixed key, and it has no status and
     * channel check. Here closeAd depends only on getCloseAd() == 1.
     */
    private void queryAppConfig() {
        RxHttp request = RxHttp.get("api/queryConfigByKey");
        request.addQuery("key", "com.azsmuzp.iohnida.huishe");
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfig) {
                        if (adConfig.getCode() == 200) {
                            Map<String, String> obj = adConfig.getObj();
                            if (obj != null) {
                                // Values are passed as read, so a missing key hands null to the
                                // setter.
                                AdConfig.setAppName(obj.get("appName"));
                                AdConfig.setHuawei(obj.get("huawei"));
                                AdConfig.setVivo(obj.get("vivo"));
                                AdConfig.setXiaomi(obj.get("xiaomi"));
                                AdConfig.setOppo(obj.get("oppo"));
                                AdConfig.setThree(obj.get("three"));
                                //设置广告是否关闭
                                if (adConfig.getCloseAd() == 1) {
                                    AdConfig.closeAd = true;
                                }
                                AdConfig.adMode = adConfig.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdBaseActivity.adDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (TextUtils.isEmpty(obj.get("zol")) && (AdConfig.adMode != 3) || !AdConfig.isChannelEnabled()) {
                                    AdConfig.showSplash = true;
                                } else {
                                    AdConfig.showSplash = false;
                                }
                            } else {
                                AdConfig.closeAd = adConfig.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.closeAd = adConfig.getCloseAd() == 1;
                        }
                        checkAndProceed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            checkAndProceed();
                        } else {
                            retryCount += 1;
                            queryAppConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Last gate before the launch: a missing splash code id forces ads off whatever the server
     * said, then initAdAndLaunch runs 500 ms later. The no-argument Handler binds to the calling
     * thread's Looper. That is the main thread, because both callers run in observers switched by
     * RxLife.toMain.
     */
    private void checkAndProceed() {
        //本地广告Id为空
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.closeAd = true;
        }
        new Handler().postDelayed(() -> initAdAndLaunch(), 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content view is set, so both window calls sit
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

}

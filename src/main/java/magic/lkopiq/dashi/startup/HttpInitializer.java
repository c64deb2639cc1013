package magic.lkopiq.dashi.startup;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class HttpInitializer {
  private static final OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

  /**
   * Builds the client with 10-second connect, read and write timeouts and file-backed cookies,
   * then hands it to RxHttp.init.
   */
  public static void initNetwork(Application mContext) {
    // Cookies and the response cache both live under the external cache directory, so clearing the
    // app cache drops them.
    File cachePath = new File(mContext.getExternalCacheDir(), "RxHttpCookie");
    OkHttpClient okClient = new OkHttpClient.Builder().cookieJar(new CookieStore(cachePath))//设置Cookie管理
        .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时
        .readTimeout(10, TimeUnit.SECONDS)//设置读取超时
        .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时
        .build();
    RxHttp.init(okClient);
    RxHttp.setDebug(true, true);
    //以下设置缓存策略
    RxHttpPlugins.setCache(new File(mContext.getExternalCacheDir(), "RxHttpCache"),100000L,
        CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
    RxHttpPlugins.setExcludeCacheKeys("time");
  }
}

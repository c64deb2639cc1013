package magic.lkopiq.dashi.startup;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.f.b.b;
import k.f.i.p;

import okhttp3.OkHttpClient;

public class HttpInitializer {
  private static final OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

  /**
   * Builds the client with 10-second connect, read and write timeouts and file-backed cookies,
   * then hands it to p.m.
   */
  public static void initNetwork(Application mContext) {
    // Cookies and the response cache both live under the external cache directory, so clearing the
    // app cache drops them.
    File cachePath = new File(mContext.getExternalCacheDir(), "RxHttpCookie");
    OkHttpClient okClient = new OkHttpClient.Builder().cookieJar(new k.f.e.a(cachePath))//设置Cookie管理
        .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时
        .readTimeout(10, TimeUnit.SECONDS)//设置读取超时
        .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时
        .build();
    p.m(okClient);
    p.p(true, true);
    //以下设置缓存策略
    k.e_2.h(new File(mContext.getExternalCacheDir(), "RxHttpCache"),100000L,
        b.REQUEST_NETWORK_FAILED_READ_CACHE);
    k.e_2.j("time");
  }
}

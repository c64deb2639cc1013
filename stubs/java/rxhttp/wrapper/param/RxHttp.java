// Stand-in for RxHttp's generated RxHttp class, which no public registry serves: a GET to the base
// URL + path with the added query values, through the OkHttp client handed to init(). The base
// URL is ApiConfig.baseUrl unless the system property api.baseUrl points it elsewhere (tests and
// the start command point it at this machine).
package rxhttp.wrapper.param;

import android.util.Log;

import magic.lkopiq.dashi.entity.ApiConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class RxHttp extends BaseRxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;

    private RxHttp(HttpUrl.Builder url) {
        super(url);
    }

    /** A GET request to the base URL + path. */
    public static RxHttp get(String path) {
        String base = System.getProperty("api.baseUrl", ApiConfig.baseUrl);
        return new RxHttp(HttpUrl.get(base).newBuilder(path));
    }

    public RxHttp addQuery(String key, Object value) {
        url.addQueryParameter(key, value == null ? null : String.valueOf(value));
        return this;
    }

    /** The client every request goes through. */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs every request and answer when on. */
    public static void setDebug(boolean debugMode, boolean segmentPrint) {
        debug = debugMode;
    }

    static OkHttpClient client() {
        return client;
    }

    static void log(String message) {
        if (debug) {
            Log.d("RxHttp", message);
        }
    }
}

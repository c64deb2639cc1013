// Stand-in for RxHttp's generated RxHttp class (short names as the app calls them), which no public
// registry serves: a GET to the base URL + path with the added query values, through the OkHttp
// client handed to m(). The base URL is ApiConfig.baseUrl unless the system property api.baseUrl
// points it elsewhere (tests and the start command point it at this machine).
package k.f.i;

import android.util.Log;

import magic.lkopiq.dashi.entity.ApiConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class p extends r {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;

    private p(HttpUrl.Builder url) {
        super(url);
    }

    /** get: a GET request to the base URL + path. */
    public static p n(String path) {
        String base = System.getProperty("api.baseUrl", ApiConfig.baseUrl);
        return new p(HttpUrl.get(base).newBuilder(path));
    }

    /** addQuery */
    public p d(String key, Object value) {
        url.addQueryParameter(key, value == null ? null : String.valueOf(value));
        return this;
    }

    /** init: the client every request goes through. */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** setDebug: logs every request and answer when on. */
    public static void p(boolean debugMode, boolean segmentPrint) {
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

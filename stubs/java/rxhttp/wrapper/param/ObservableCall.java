// Stand-in for RxHttp's call object (see RxHttp.java): runs the GET through the OkHttp client with the
// cache mode set in RxHttpPlugins, and reads the JSON answer with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.Function;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;

public class ObservableCall<T> {
    private final HttpUrl url;
    private final Class<T> type;

    ObservableCall(HttpUrl url, Class<T> type) {
        this.url = url;
        this.type = type;
    }

    /** Hands this call to a converter, such as RxLife's. */
    public <R> R to(Function<ObservableCall<T>, R> converter) {
        return converter.apply(this);
    }

    /**
     * Blocking: the parsed answer. Network first; with REQUEST_NETWORK_FAILED_READ_CACHE a failed
     * request falls back to the last stored answer of the same URL.
     */
    public T execute() throws IOException {
        String key = RxHttpPlugins.cacheKey(url);
        String body;
        try (Response response = RxHttp.client().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            body = response.body().string();
            RxHttp.log(url + " -> " + body);
        } catch (IOException e) {
            String cached = RxHttpPlugins.cacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE ? RxHttpPlugins.readCache(key) : null;
            if (cached == null) {
                throw e;
            }
            RxHttp.log(url + " failed (" + e.getMessage() + "), cached -> " + cached);
            return new Gson().fromJson(cached, type);
        }
        T value = new Gson().fromJson(body, type);
        RxHttpPlugins.writeCache(key, body);
        return value;
    }
}

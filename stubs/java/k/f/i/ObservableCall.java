// Stand-in for RxHttp's call object (see p.java): runs the GET through the OkHttp client with the
// cache mode set in k.e_2, and reads the JSON answer with Gson.
package k.f.i;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.Function;

import k.e_2;
import k.f.b.b;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class ObservableCall<T> {
    private final HttpUrl url;
    private final Class<T> type;

    ObservableCall(HttpUrl url, Class<T> type) {
        this.url = url;
        this.type = type;
    }

    /** to: hands this call to a converter, such as RxLife's. */
    public <R> R g(Function<ObservableCall<T>, R> converter) {
        return converter.apply(this);
    }

    /**
     * Blocking: the parsed answer. Network first; with REQUEST_NETWORK_FAILED_READ_CACHE a failed
     * request falls back to the last stored answer of the same URL.
     */
    public T execute() throws IOException {
        String key = e_2.cacheKey(url);
        String body;
        try (Response response = p.client().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            body = response.body().string();
            p.log(url + " -> " + body);
        } catch (IOException e) {
            String cached = e_2.cacheMode() == b.REQUEST_NETWORK_FAILED_READ_CACHE ? e_2.readCache(key) : null;
            if (cached == null) {
                throw e;
            }
            p.log(url + " failed (" + e.getMessage() + "), cached -> " + cached);
            return new Gson().fromJson(cached, type);
        }
        T value = new Gson().fromJson(body, type);
        e_2.writeCache(key, body);
        return value;
    }
}

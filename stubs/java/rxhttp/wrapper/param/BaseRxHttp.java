// Stand-in for RxHttp's request base (see RxHttp.java): turns a request into a call parsed to a class.
package rxhttp.wrapper.param;

import okhttp3.HttpUrl;

public abstract class BaseRxHttp {
    protected final HttpUrl.Builder url;

    protected BaseRxHttp(HttpUrl.Builder url) {
        this.url = url;
    }

    /** The answer's JSON read into the given class with Gson. */
    public <T> ObservableCall<T> asClass(Class<T> type) {
        return new ObservableCall<>(url.build(), type);
    }
}

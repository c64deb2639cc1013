// Stand-in for RxHttp's request base (see p.java): turns a request into a call parsed to a class.
package k.f.i;

import okhttp3.HttpUrl;

public abstract class r {
    protected final HttpUrl.Builder url;

    protected r(HttpUrl.Builder url) {
        this.url = url;
    }

    /** asClass: the answer's JSON read into the given class with Gson. */
    public <T> ObservableCall<T> b(Class<T> type) {
        return new ObservableCall<>(url.build(), type);
    }
}

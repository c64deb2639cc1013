// Stand-in for RxHttp's CacheMode (see ../param/RxHttp.java).
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK,
    /** Network first; when it fails, the stored answer. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}

// Stand-in for RxHttp's CacheMode (see k/f/i/p.java).
package k.f.b;

public enum b {
    ONLY_NETWORK,
    /** Network first; when it fails, the stored answer. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}

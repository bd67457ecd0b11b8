// Stand-in for RxHttp's CacheMode (rxhttp.wrapper.cahce.CacheMode), written from this app's callers.
package h.f.b;

public enum b {
    ONLY_NETWORK,
    /** Request the network; when that fails, use the stored reply. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}

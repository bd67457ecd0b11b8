// Stand-in for RxHttp's CacheMode (rxhttp.wrapper.cahce), written from this app's callers.
package rxhttp.wrapper.cahce;

/**
 * RxHttp also has ONLY_CACHE and other read or write modes; this stub keeps only two of them.
 */
public enum CacheMode {
    ONLY_NETWORK,
    /** Request the network; when that fails, use the stored reply. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}

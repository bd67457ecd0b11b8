/*
 * Sets up RxHttp's networking from the Application, before any requests are made. Cookies are
 * stored on disk, each timeout is 10 seconds, and requests and responses are logged. Responses are
 * cached to disk and read from the cache only when the network request fails.
 */
package chong.insect.assistant.util;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpConfig {

    private static OkHttpClient client = new OkHttpClient.Builder()
            .build();

    public static void initNetwork(Application application) {
        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        RxHttp.init(new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        RxHttp.setDebug(true, true);
        // The cache is limited to 1000*100 = 100,000 bytes, in RxHttpCache under the external
        // cache folder.
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 1000 * 100, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Leaves the "time" parameter out of cache keys, so requests that differ only in time
        // share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }

}

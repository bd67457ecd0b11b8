package chong.insect.assistant.util;

import android.app.Application;

import h.e_2;
import h.f.i.p;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpConfig {

    /**
     * Built with default settings and not used by initNetwork, which installs its own client.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .build();

    public static void initNetwork(Application application) {
        // Cookies and the response cache are both stored under the external cache directory.
        File cookieStore = new File(application.getExternalCacheDir(), "RxHttpCookie");
        p.m(new OkHttpClient.Builder()
                .cookieJar(new h.f.e.a(cookieStore))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        p.p(true, true);
        // The cache size is 1000 * 100 = 100000 bytes; responses are read from the cache when the
        // network request fails.
        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 1000 * 100, h.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }

}

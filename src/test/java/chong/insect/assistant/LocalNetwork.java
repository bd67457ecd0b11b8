package chong.insect.assistant;

import rxhttp.wrapper.param.RxHttp;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The setting that points the app at this machine: installs, through the client setter that
 * HttpConfig uses, an OkHttpClient that sends every request to a local server instead of the
 * hosts the code names.
 */
public final class LocalNetwork {

    private LocalNetwork() {
    }

    /**
     * Only scheme, host and port change; path and query stay. The client is replaced for the whole
     * process, so call before the requests that should go local.
     */
    public static void pointAt(HttpUrl local) {
        RxHttp.init(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme(local.scheme())
                                .host(local.host())
                                .port(local.port())
                                .build())
                        .build()))
                .build());
    }
}

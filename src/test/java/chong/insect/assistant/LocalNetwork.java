package chong.insect.assistant;

import h.f.i.p;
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

    public static void pointAt(HttpUrl local) {
        p.m(new OkHttpClient.Builder()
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

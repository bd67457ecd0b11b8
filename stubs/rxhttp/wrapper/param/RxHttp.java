// Stand-in for RxHttp's generated request class (rxhttp.wrapper.param.RxHttp),
// written from this app's callers: form POSTs through OkHttp, replies parsed into a class with Gson.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rxhttp.RxHttpPlugins;

public class RxHttp {
    private static OkHttpClient client;
    private static boolean debug;
    private static String domain;

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    protected RxHttp(String url) {
        this.url = url;
    }

    /** A form POST to url; a relative url is joined to the default domain. */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** Adds a form field; null is sent as an empty value. */
    public RxHttp add(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    /** The request as an Observable of the parsed reply, run on Schedulers.io(). */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.<T>create(emitter -> {
            T result;
            try {
                result = execute(type);
            } catch (Exception e) {
                // tryOnError: a failure after disposal is dropped, not sent to RxJavaPlugins.
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    /** Installs the client used by every later request. */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs each request and reply under the tag "RxHttp". */
    public static void setDebug(boolean debugLog, boolean segmentPrint) {
        // segmentPrint is ignored here; RxHttp uses it to split long log output into pieces.
        debug = debugLog;
    }

    /** The default domain (base URL) for relative request URLs. */
    public static void setDomain(String baseUrl) {
        domain = baseUrl;
    }

    private String fullUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (domain == null) {
            throw new IllegalStateException("No default domain for " + url + " (RxHttp.setDomain)");
        }
        String base = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
        return base + "/" + (url.startsWith("/") ? url.substring(1) : url);
    }

    private <T> T execute(Class<T> type) throws IOException {
        String fullUrl = fullUrl();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(fullUrl).post(form.build()).build();
        String cacheKey = RxHttpPlugins.cacheKey(fullUrl, params);
        OkHttpClient current = client;
        if (current == null) {
            current = client = new OkHttpClient();
        }
        if (debug) {
            Log.d("RxHttp", "POST " + fullUrl + " " + params);
        }
        Response response;
        try {
            response = current.newCall(request).execute();
        } catch (IOException e) {
            // REQUEST_NETWORK_FAILED_READ_CACHE: the stored reply stands in for the failed request.
            String cached = RxHttpPlugins.read(cacheKey);
            if (cached == null) {
                throw e;
            }
            return parse(cached, type);
        }
        try (ResponseBody responseBody = response.body()) {
            String body = responseBody == null ? "" : responseBody.string();
            if (debug) {
                Log.d("RxHttp", response.code() + " " + fullUrl + " " + body);
            }
            // RxHttp throws HttpStatusCodeException for a non-2xx reply; this stub throws a plain
            // IOException instead.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + fullUrl);
            }
            T result = parse(body, type);
            RxHttpPlugins.write(cacheKey, body);
            return result;
        }
    }

    private static <T> T parse(String body, Class<T> type) {
        T result = new Gson().fromJson(body, type);
        if (result == null) {
            throw new JsonParseException("Empty reply");
        }
        return result;
    }
}

// Stand-in for RxHttp's RxHttpPlugins (rxhttp), written from this app's callers: cache settings.
// Replies are kept as files in the cache dir and read back only when the network request fails.
package rxhttp;

import rxhttp.wrapper.cahce.CacheMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okio.ByteString;

public class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode mode = CacheMode.ONLY_NETWORK;
    private static final Set<String> excludedKeys = new HashSet<>();

    /** The dir and size limit (per reply) of the stored replies, and when they are read. */
    public static void setCache(File dir, long size, CacheMode cacheMode) {
        cacheDir = dir;
        maxSize = size;
        mode = cacheMode;
    }

    /** Params left out of the cache key. */
    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys.clear();
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static String cacheKey(String url, Map<String, String> params) {
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!excludedKeys.contains(e.getKey())) {
                key.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return key.toString();
    }

    private static File file(String key) {
        if (mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || cacheDir == null) {
            return null;
        }
        return new File(cacheDir, ByteString.encodeUtf8(key).md5().hex());
    }

    /** The stored reply for key, or null. */
    public static String read(String key) {
        File f = file(key);
        try {
            return f != null && f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void write(String key, String body) {
        File f = file(key);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Each reply is checked against maxSize on its own, and old files are never removed; in
        // RxHttp the size limits the whole cache.
        if (f == null || bytes.length > maxSize) {
            return;
        }
        try {
            cacheDir.mkdirs();
            Files.write(f.toPath(), bytes);
        } catch (IOException e) {
            // not stored; the request itself succeeded
        }
    }
}

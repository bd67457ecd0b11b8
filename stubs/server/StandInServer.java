// Stand-in for the servers this app calls (ad config api/queryConfigByKey, policy page
// api/getPolicyInfo, filing lookup api/icp), written from the app's callers. Every reply is built
// from the request and the data file (stubs/server/standin-data.json, read on each request).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInServer {
    /** The data file, relative to the working directory (the project root). */
    public static final String DATA_FILE = "stubs/server/standin-data.json";

    private final HttpServer http;
    private final File data;

    private StandInServer(HttpServer http, File data) {
        this.http = http;
        this.data = data;
    }

    /** Starts on a free local port with the default data file. */
    public static StandInServer start() throws IOException {
        return start(new File(DATA_FILE), 0);
    }

    public static StandInServer start(File data, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Args: [port (0 = free)] [data file]. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(new File(args.length > 1 ? args[1] : DATA_FILE),
                args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StandInServer listening on " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            addParams(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                byte[] body = exchange.getRequestBody().readAllBytes();
                addParams(new String(body, StandardCharsets.UTF_8), params);
            }
            String path = exchange.getRequestURI().getPath();
            System.out.println("StandInServer: " + exchange.getRequestMethod() + " " + path + " " + params);
            JsonObject store;
            try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
                store = JsonParser.parseReader(reader).getAsJsonObject();
            }
            if (path.endsWith("/api/queryConfigByKey")) {
                reply = config(store, params.get("key")).toString();
            } else if (path.endsWith("/api/getPolicyInfo")) {
                reply = policy(store, params.get("umengid"), params.get("channelId")).toString();
            } else if (path.endsWith("/api/icp")) {
                reply = filings(store, params.get("name")).toString();
            } else {
                status = 404;
                reply = "{\"code\":404,\"msg\":\"no such path: " + path + "\"}";
            }
        } catch (RuntimeException | IOException e) {
            status = 500;
            reply = "{\"code\":500,\"msg\":\"stand-in server error\"}";
            e.printStackTrace();
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void addParams(String encoded, Map<String, String> params) {
        if (encoded == null) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** The stored entry store[section][key], or null. */
    private static JsonObject entry(JsonObject store, String section, String key) {
        JsonObject map = store.getAsJsonObject(section);
        JsonElement e = map == null || key == null ? null : map.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonObject result(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** {code, msg, vacation, closeAd, obj} for the ad key. */
    private static JsonObject config(JsonObject store, String key) {
        JsonObject entry = entry(store, "configs", key);
        if (entry == null) {
            JsonObject reply = result(404, "no config for key " + key);
            reply.addProperty("vacation", 0);
            reply.addProperty("closeAd", 0);
            return reply;
        }
        JsonObject reply = result(200, "ok");
        reply.addProperty("vacation", entry.has("vacation") ? entry.get("vacation").getAsInt() : 0);
        reply.addProperty("closeAd", entry.has("closeAd") ? entry.get("closeAd").getAsInt() : 0);
        reply.add("obj", entry.get("obj"));
        return reply;
    }

    /** {code, msg, obj:{pageUrl, ..., channelId}} for the policy id (umengid). */
    private static JsonObject policy(JsonObject store, String umengid, String channelId) {
        JsonObject entry = entry(store, "policies", umengid);
        if (entry == null) {
            return result(404, "no policy for umengid " + umengid);
        }
        JsonObject obj = entry.deepCopy();
        obj.addProperty("channelId", channelId == null ? "" : channelId);
        JsonObject reply = result(200, "ok");
        reply.add("obj", obj);
        return reply;
    }

    /** {code, msg, data:{list:"[...]"}}: the filing records whose app name or licence contains name. */
    private static JsonObject filings(JsonObject store, String name) {
        JsonArray matches = new JsonArray();
        JsonArray all = store.getAsJsonArray("filings");
        if (name != null && !name.isEmpty() && all != null) {
            for (JsonElement e : all) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("serviceName").getAsString().contains(name)
                        || f.get("serviceLicence").getAsString().contains(name)) {
                    matches.add(f);
                }
            }
        }
        if (matches.size() == 0) {
            return result(404, "no filing record for " + name);
        }
        JsonObject list = new JsonObject();
        list.addProperty("list", matches.toString());
        JsonObject reply = result(200, "ok");
        reply.add("data", list);
        return reply;
    }
}

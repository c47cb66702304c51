/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that answers
 * the app's calls with the envelope {"code":"N00000","data":...} (any other code with a "message"
 * on failure), doing the work on its own store and on the data files of stubs/server/data.
 * Start: mvn -q -f stubs/server/pom.xml compile exec:java (port: -Dstub.port, default 8088).
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class StubServer {
    /** Answers one call: a Map or list is sent as JSON, a Raw as it is. */
    public interface Route {
        Object handle(Request request) throws IOException;
    }

    /** A reply sent as it is. */
    public static final class Raw {
        final byte[] body;
        final String type;

        public Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    public static final String OK = "N00000";
    static final Gson GSON = new Gson();

    public final Store store;
    public final Data data;
    private final HttpServer http;
    /** path prefix to route, longest prefix found first */
    private final TreeMap<String, Route> routes = new TreeMap<>((a, b) -> a.length() != b.length() ? b.length() - a.length() : a.compareTo(b));

    private StubServer(int port, File dataDir) throws IOException {
        data = new Data(dataDir);
        store = new Store();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(Executors.newFixedThreadPool(4));
        AppRoutes.register(this);
        UserRoutes.register(this);
        OldRoutes.register(this);
        LiveRoutes.register(this);
        NewsRoutes.register(this);
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer server = new StubServer(port, dataDir);
        server.http.start();
        log("stub server on http://127.0.0.1:" + server.http.getAddress().getPort() + " with " + dataDir);
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(System.getProperty("stub.port", "8088")), new File(args.length > 0 ? args[0] : "stubs/server/data"));
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    void route(String prefix, Route route) {
        routes.put(prefix, route);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", OK);
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> error(String code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    /** The error reply when key is not one this server issued, else null. */
    Map<String, Object> checkKey(String key) {
        return store.isKey(key) ? null : error("N00401", "api key 无效");
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Object reply;
        try {
            Request request = new Request(exchange);
            Route route = null;
            for (Map.Entry<String, Route> entry : routes.entrySet()) {
                if (request.path.startsWith(entry.getKey())) {
                    request.prefix = entry.getKey();
                    route = entry.getValue();
                    break;
                }
            }
            reply = route == null ? error("N00404", "no such call: " + request.path) : route.handle(request);
            log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> "
                    + (reply instanceof Map && ((Map<?, ?>) reply).get("code") != null ? ((Map<?, ?>) reply).get("code") : "200"));
        } catch (RuntimeException e) {
            log(exchange.getRequestURI() + " failed: " + e);
            reply = error("N00500", String.valueOf(e.getMessage()));
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw(GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        exchange.sendResponseHeaders(raw.body == null ? 404 : 200, raw.body == null ? -1 : raw.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (raw.body != null) {
                out.write(raw.body);
            }
        }
    }
}

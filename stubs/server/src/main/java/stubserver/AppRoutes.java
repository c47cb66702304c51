/*
 * Part of the stand-in for the app's backend (see StubServer): the calls of the app's start (splash
 * with its theme and ad, the api key, the update check) and the server's files and pages.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLConnection;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

final class AppRoutes {
    private AppRoutes() {
    }

    static void register(StubServer server) {
        server.route("/app/getSplashNews", request -> splash(server, request));
        server.route("/app/checkService/", request -> checkService(server, request));
        server.route("/appversion/", request -> newestVersion(server, request));
        server.route("/files/", request -> file(server, "files/", request));
        server.route("/page/", request -> file(server, "pages/", request));
    }

    /**
     * The theme whose month-day range holds today ("0" when none) and the first ad running today:
     * with one, expect is true and the ad's fields come along.
     */
    static Object splash(StubServer server, Request request) {
        JsonObject splash = server.data.json("splash").getAsJsonObject();
        LocalDate today = server.store.today();
        String md = today.toString().substring(5);
        String themeCode = "0";
        for (JsonElement element : splash.getAsJsonArray("themes")) {
            JsonObject theme = element.getAsJsonObject();
            String from = theme.get("from").getAsString();
            String to = theme.get("to").getAsString();
            boolean in = from.compareTo(to) <= 0 ? md.compareTo(from) >= 0 && md.compareTo(to) <= 0
                    : md.compareTo(from) >= 0 || md.compareTo(to) <= 0;
            if (in) {
                themeCode = theme.get("theme_code").getAsString();
                break;
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, String> theme = new LinkedHashMap<>();
        theme.put("theme_code", themeCode);
        reply.put("theme", theme);
        reply.put("expect", false);
        for (JsonElement element : splash.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject().deepCopy();
            if (today.isBefore(LocalDate.parse(ad.remove("from").getAsString()))
                    || today.isAfter(LocalDate.parse(ad.remove("to").getAsString()))) {
                continue;
            }
            for (Map.Entry<String, JsonElement> field : ad.entrySet()) {
                reply.put(field.getKey(), absolute(request, field.getValue()));
            }
            reply.put("expect", true);
            break;
        }
        return StubServer.ok(reply);
    }

    /** A key for the device the path names; the form says what it runs. */
    static Object checkService(StubServer server, Request request) {
        String device = Request.decode(request.path.substring(request.prefix.length())).trim();
        if (device.isEmpty() || request.param("dev_os").isEmpty()) {
            return StubServer.error("N00400", "缺少设备信息");
        }
        Map<String, String> key = new LinkedHashMap<>();
        key.put("apiKey", server.store.issueKey(device));
        StubServer.log("device " + device + " (" + request.param("dev_os") + " " + request.param("version")
                + ", app " + request.param("apk_version") + ") has key " + key.get("apiKey"));
        return StubServer.ok(key);
    }

    /** The release of app ?id= with the highest build, as it is (no envelope). */
    static Object newestVersion(StubServer server, Request request) {
        JsonElement releases = server.data.json("apps").getAsJsonObject().get(request.param("id"));
        if (releases == null) {
            return StubServer.error("N00404", "no such app");
        }
        JsonObject newest = null;
        for (JsonElement release : releases.getAsJsonArray()) {
            if (newest == null || release.getAsJsonObject().get("appbuild").getAsInt() > newest.get("appbuild").getAsInt()) {
                newest = release.getAsJsonObject();
            }
        }
        JsonObject reply = newest.deepCopy();
        reply.add("appurl", absolute(request, reply.get("appurl")));
        return reply;
    }

    static Object file(StubServer server, String dir, Request request) throws IOException {
        String name = Request.decode(request.path.substring(request.prefix.length()));
        byte[] bytes = server.data.file(dir + name);
        String type = name.endsWith(".html") ? "text/html; charset=utf-8" : URLConnection.guessContentTypeFromName(name);
        return new StubServer.Raw(bytes, type == null ? "application/octet-stream" : type);
    }

    /** A path of this server ("/files/...") becomes an address the app can open. */
    static JsonElement absolute(Request request, JsonElement value) {
        if (value != null && value.isJsonPrimitive() && value.getAsString().startsWith("/")) {
            return new com.google.gson.JsonPrimitive(request.base + value.getAsString());
        }
        return value;
    }
}

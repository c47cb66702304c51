/*
 * Part of the stand-in for the app's backend (see StubServer): the calls of the older version
 * (cn.privilin.chinaradio): channel indexes in GBK, its user and comment scripts, feedback, the
 * day's schedule and the live stream.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OldRoutes {
    /** the salt of the version's form hashes */
    static final String SALT = "FORMHASH_SALT";
    static final Charset GBK = Charset.forName("GBK");
    private static final Pattern INDEX = Pattern.compile("index(?:_(\\d+))?\\.json");

    private OldRoutes() {
    }

    static void register(StubServer server) {
        for (String channel : server.data.json("old/news").getAsJsonObject().getAsJsonObject("channels").keySet()) {
            server.route("/" + channel + "/", request -> index(server, channel, request));
        }
        server.route("/oldnews/", request -> article(server, request));
        server.route("/webserver/user.php", request -> user(server, request));
        server.route("/webserver/comment.php", request -> comment(server, request));
        server.route("/feedback/savemessage.php", request -> feedback(server, request));
        server.route("/mms4/videoPlayInterface/mobileGetSchedules.jspa", request -> schedule(server, request));
        server.route("/live/zgzs/playlist.m3u8", OldRoutes::live);
    }

    /** The live stream: a window of three segments, each the same 10.08 s of tone, numbered by the clock. */
    static StubServer.Raw live(Request request) {
        // Unlike a station's live playlist, which lists distinct segments of the broadcast, this
        // one never carries real audio. The media sequence is the clock in 10.08 s steps, and
        // every one of the three entries points to the same tone file. The discontinuity tags let
        // a player restart decoding at each repeat, and the discontinuity sequence advances with
        // the media sequence.
        long sequence = System.currentTimeMillis() / 10080;
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:"
                + sequence + "\n#EXT-X-DISCONTINUITY-SEQUENCE:" + sequence + "\n");
        for (int i = 0; i < 3; i++) {
            playlist.append(i > 0 ? "#EXT-X-DISCONTINUITY\n" : "").append("#EXTINF:10.08,\n")
                    .append(request.base).append("/files/radio-live.ts\n");
        }
        return new StubServer.Raw(playlist.toString().getBytes(StandardCharsets.UTF_8), "application/vnd.apple.mpegurl");
    }

    static StubServer.Raw gbk(Object reply) {
        return new StubServer.Raw(StubServer.GSON.toJson(reply).getBytes(GBK), "application/json; charset=GBK");
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> status(String status, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    static JsonArray items(StubServer server, String channel) {
        return server.data.json("old/news").getAsJsonObject().getAsJsonObject("channels").getAsJsonArray(channel);
    }

    /** index.json is page 0, index_n.json page n; a page past the end is an empty array. */
    static Object index(StubServer server, String channel, Request request) {
        Matcher m = INDEX.matcher(request.segment(0));
        if (!m.matches()) {
            return new StubServer.Raw(null, "text/plain");
        }
        int page = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
        int size = server.data.json("old/news").getAsJsonObject().get("pageSize").getAsInt();
        JsonArray all = items(server, channel);
        JsonArray reply = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            JsonObject item = all.get(i).getAsJsonObject().deepCopy();
            item.remove("body");
            item.add("image", AppRoutes.absolute(request, item.get("image")));
            item.addProperty("content", request.base + "/oldnews/" + item.get("pushid").getAsString() + ".html");
            reply.add(item);
        }
        return new StubServer.Raw(reply.toString().getBytes(GBK), "application/json; charset=GBK");
    }

    /** The article page of an item: /oldnews/<pushid>.html */
    static Object article(StubServer server, Request request) {
        String pushid = request.segment(0).replace(".html", "");
        for (String channel : server.data.json("old/news").getAsJsonObject().getAsJsonObject("channels").keySet()) {
            for (JsonElement element : items(server, channel)) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("pushid").getAsString().equals(pushid)) {
                    StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                            .append(item.get("tittle").getAsString()).append("</title></head><body><h2>")
                            .append(item.get("tittle").getAsString()).append("</h2><p>").append(item.get("edittime").getAsString())
                            .append(" ").append(item.get("resourcefrom").getAsString()).append("</p>");
                    for (JsonElement paragraph : item.getAsJsonArray("body")) {
                        html.append("<p>").append(paragraph.getAsString()).append("</p>");
                    }
                    return new StubServer.Raw(html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                }
            }
        }
        return new StubServer.Raw(null, "text/html");
    }

    /** action=checkuser (username, password) or register (email, password), each with its form hash. */
    static Object user(StubServer server, Request request) {
        String action = request.param("action");
        String account = request.param("register".equals(action) ? "email" : "username");
        String password = request.param("password");
        if (!md5(account + password + SALT).equals(request.param("formhash"))) {
            return gbk(status("0", "校验失败", ""));
        }
        if ("register".equals(action)) {
            if (!account.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                return gbk(status("0", "邮箱格式不正确", ""));
            }
            if (password.length() < 6) {
                return gbk(status("0", "密码至少6位", ""));
            }
            return server.store.addOldUser(account, password) ? gbk(status("1", "注册成功", ""))
                    : gbk(status("0", "该邮箱已注册", ""));
        }
        if ("checkuser".equals(action)) {
            String uid = server.store.checkOldUser(account, password);
            if (uid == null) {
                return gbk(status("0", "用户名或密码错误", ""));
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("uid", uid);
            data.put("email", account);
            data.put("groupid", "1");
            data.put("grouptitle", "听众");
            return gbk(status("1", "登录成功", data));
        }
        return gbk(status("0", "未知操作", ""));
    }

    /** action=count (message is the count), list (page, num, newest first) or comment (a logged-in uid). */
    static Object comment(StubServer server, Request request) {
        String newsid = request.param("newsid");
        switch (request.param("action")) {
            case "count":
                return new StubServer.Raw(StubServer.GSON.toJson(status("1", String.valueOf(server.store.oldComments(newsid).size()), ""))
                        .getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            case "list":
                List<Map<String, String>> all = server.store.oldComments(newsid);
                int page = Math.max(1, request.intParam("page", 1));
                int num = Math.max(1, request.intParam("num", 10));
                List<Map<String, String>> rows = new ArrayList<>();
                for (int i = all.size() - 1 - (page - 1) * num; i >= 0 && rows.size() < num; i--) {
                    rows.add(all.get(i));
                }
                return gbk(status("1", "", rows));
            case "comment":
                String uid = request.param("uid");
                if (!server.store.isOldUid(uid) || !md5(uid + newsid + SALT).equals(request.param("formhash"))) {
                    return gbk(status("0", "请先登录", ""));
                }
                if (request.param("message").trim().isEmpty()) {
                    return gbk(status("0", "请输入内容", ""));
                }
                server.store.addOldComment(newsid, request.param("username"), request.param("message"));
                return gbk(status("1", "发表成功", ""));
            default:
                return gbk(status("0", "未知操作", ""));
        }
    }

    /** name, message and the fixed key md5("4" + salt). */
    static Object feedback(StubServer server, Request request) {
        if (!md5("4" + SALT).equals(request.param("key")) || request.param("message").trim().isEmpty()) {
            return status("0", "提交失败", "");
        }
        server.store.addFeedback(request.param("name"), request.param("message"));
        return status("1", "提交成功", "");
    }

    /** The programmes of channel ?id on ?time=Y-M-D, each with its live and its replay stream. */
    static Object schedule(StubServer server, Request request) {
        // Programmes are looked up by channel id alone, so every valid date returns the same list.
        // Each programme's live and replay url is the one tone playlist, and only the replay's
        // load path carries the channel, the ISO date and the start time; a start of 08:30 gives
        // /replay/<id>/<date>/0830.m3u8.
        JsonElement programs = server.data.json("old/schedule").getAsJsonObject().get(request.param("id"));
        LocalDate day;
        try {
            String[] ymd = request.param("time").split("-");
            day = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        } catch (RuntimeException e) {
            return status("001", "日期错误", "");
        }
        if (programs == null) {
            return status("002", "没有该频道", "");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : programs.getAsJsonArray()) {
            JsonObject program = element.getAsJsonObject().deepCopy();
            JsonArray streams = new JsonArray();
            JsonObject live = new JsonObject();
            live.addProperty("url", request.base + "/live/zgzs/playlist.m3u8");
            live.addProperty("load", "");
            JsonObject replay = new JsonObject();
            replay.addProperty("url", request.base + "/live/zgzs/playlist.m3u8");
            replay.addProperty("load", request.base + "/replay/" + request.param("id") + "/" + day + "/"
                    + program.get("start").getAsString().replace(":", "") + ".m3u8");
            streams.add(live);
            streams.add(replay);
            program.add("streams", streams);
            list.add(program);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "000");
        reply.put("date", day.toString());
        reply.put("programs", list);
        return reply;
    }
}

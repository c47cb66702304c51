/*
 * Part of the stand-in for the app's backend (see StubServer): the lives' calls on data/live.json,
 * reports sent to a live, the voice wall, the live chat's history and the voice red packets.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register(StubServer server) {
        UserRoutes.loggedIn(server, "/inquire/sendReport/", (request, user) -> report(server, request, user, false));
        UserRoutes.loggedIn(server, "/inquire/sendComment/", (request, user) -> report(server, request, user, true));
        server.route("/live/getHomeLive", request -> StubServer.ok(lives(server, request, true)));
        server.route("/live/getMoreLive/", request -> StubServer.ok(UserRoutes.page(lives(server, request, false),
                UserRoutes.parse(request.segment(1), 1), UserRoutes.parse(request.segment(2), 10))));
        server.route("/live/getLiveDetailTop/", request -> top(server, request));
        server.route("/inquire/getInterviewInquire/", request -> top(server, request));
        server.route("/inquire/getInquireVoiceInfo/", request -> top(server, request));
        server.route("/inquire/getInquireRedPacketInfo/", request -> top(server, request));
        server.route("/live/getLiveDetail/", request -> reports(server, request));
        server.route("/voice/selMsgUserAndOther/", request -> wall(server, request));
        server.route("/voice/getUserMessage/", request -> userMessages(server, request));
        server.route("/voice/selLeaveMsg/", request -> mayLeave(server, request));
        server.route("/voice_message/messageTbl/voiceInfo", request -> leaveMessage(server, request));
        server.route("/", request -> chat(server, request));
        server.route("/time.html", request -> status(1, new JsonPrimitive(System.currentTimeMillis() / 1000)));
        server.route("/wxbonus_lists.html", request -> redPacketList(server, request));
        server.route("/wxbonus_winbonus.html", request -> drawRedPacket(server, request));
        server.route("/wxbonus.html", request -> redPacketPage(server, request));
    }

    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** the key that red packet calls are signed with: md5("timetemp=<t>&key=<key>") */
    static final String SIGN_KEY = System.getProperty("stub.signKey", "YOUR_SIGN_KEY");

    /** The lives of data/live.json, newest first, their server paths made addresses. */
    static List<JsonObject> lives(StubServer server, Request request, boolean homeOnly) {
        List<JsonObject> lives = new ArrayList<>();
        for (JsonElement live : server.data.json("live").getAsJsonObject().getAsJsonArray("lives")) {
            if (!homeOnly || live.getAsJsonObject().get("home").getAsBoolean()) {
                lives.add(absolute(request, live).getAsJsonObject());
            }
        }
        lives.sort(Comparator.comparingLong((JsonObject live) -> live.get("create_time").getAsLong()).reversed());
        return lives;
    }

    static JsonObject live(StubServer server, Request request, String id) {
        for (JsonObject live : lives(server, request, false)) {
            if (live.get("inquireId").getAsString().equals(id)) {
                return live;
            }
        }
        return null;
    }

    /** Every string that is a path of this server, at any depth, becomes an address. */
    static JsonElement absolute(Request request, JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(e -> copy.add(e.getKey(), absolute(request, e.getValue())));
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(e -> copy.add(absolute(request, e)));
            return copy;
        }
        return AppRoutes.absolute(request, element);
    }

    /** a live's head (id in the path), as a list of one */
    static Object top(StubServer server, Request request) {
        JsonObject live = live(server, request, request.segment(0));
        if (live == null) {
            return StubServer.error("N00404", "直播不存在");
        }
        live.addProperty("id", live.get("inquireId").getAsInt());
        live.remove("reports");
        live.remove("chat");
        live.remove("messages");
        return StubServer.ok(Arrays.asList(live));
    }

    /** /id/page/size: the live's reports and those that users sent, newest first, each shared as the live's page */
    static Object reports(StubServer server, Request request) {
        JsonObject live = live(server, request, request.segment(0));
        if (live == null) {
            return StubServer.error("N00404", "直播不存在");
        }
        List<JsonObject> all = new ArrayList<>();
        Map<Integer, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement report : live.getAsJsonArray("reports")) {
            all.add(report.getAsJsonObject());
            byId.put(report.getAsJsonObject().get("reportId").getAsInt(), report.getAsJsonObject());
        }
        for (Store.Report report : server.store.reports()) {
            if (report.inquireId == live.get("inquireId").getAsInt()) {
                JsonObject item = new JsonObject();
                item.addProperty("reportId", report.reportId + 10000);
                item.addProperty("nick_name", report.nick_name);
                item.addProperty("address", report.address);
                item.addProperty("content", report.content);
                item.addProperty("create_time", report.create_time);
                item.addProperty("url_type", report.fileType);
                if (report.fileType == 0) {
                    item.add("pic_urls", StubServer.GSON.toJsonTree(report.urls));
                } else if (!report.urls.isEmpty()) {
                    item.addProperty("audio_video_url", report.urls.get(0));
                    if (report.fileType == 1) {
                        item.addProperty("video_pic_url", request.base + "/files/splash-ad.png");
                    }
                }
                if (byId.containsKey(report.parentId)) {
                    item.add("parent", byId.get(report.parentId));
                }
                byId.put(report.reportId + 10000, item);
                all.add(item);
            }
        }
        all.sort(Comparator.comparingLong((JsonObject report) -> report.get("create_time").getAsLong()).reversed());
        all.forEach(report -> report.add("share_url", live.get("share_url")));
        return StubServer.ok(UserRoutes.page(all, UserRoutes.parse(request.segment(1), 1), UserRoutes.parse(request.segment(2), 10)));
    }

    /** /type/liveId/time: the wall's audited messages; type 2 only those after time */
    static Object wall(StubServer server, Request request) {
        JsonObject live = live(server, request, request.segment(1));
        List<JsonElement> wall = new ArrayList<>();
        if (live != null && live.has("messages")) {
            live.getAsJsonArray("messages").forEach(wall::add);
        }
        for (Store.VoiceMessage message : server.store.voiceMessages()) {
            if (message.is_audit_pass == 1 && String.valueOf(message.inquiries_id).equals(request.segment(1))) {
                wall.add(StubServer.GSON.toJsonTree(message));
            }
        }
        if ("2".equals(request.segment(0))) {
            wall.removeIf(m -> m.getAsJsonObject().get("message_time").getAsString().compareTo(request.segment(2)) <= 0);
        }
        return StubServer.ok(wall);
    }

    /** /userId/liveId/time: the user's messages on the live, audited or not */
    static Object userMessages(StubServer server, Request request) {
        List<Store.VoiceMessage> mine = new ArrayList<>();
        for (Store.VoiceMessage message : server.store.voiceMessages()) {
            if (String.valueOf(message.userId).equals(request.segment(0)) && String.valueOf(message.inquiries_id).equals(request.segment(1))) {
                mine.add(0, message);
            }
        }
        return StubServer.ok(mine);
    }

    /** /userId/liveId/time: whether the user may leave a message */
    static Object mayLeave(StubServer server, Request request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean known = server.store.user(UserRoutes.parse(request.segment(0), -1)) != null;
        answer.put("is_leave", known);
        answer.put("msg", known ? "" : "请先登录");
        return StubServer.ok(answer);
    }

    /** a recording (audio_video_url) with its duration in seconds, up to 60, from a known user */
    static Object leaveMessage(StubServer server, Request request) {
        Store.User user = server.store.user(request.intParam("user_id", -1));
        Request.Upload file = request.files.get("audio_video_url");
        int seconds = request.intParam("duration", 0);
        if (user == null || file == null || seconds < 1 || seconds > 60) {
            return StubServer.error("N00400", user == null ? "请先登录" : "语音不正确");
        }
        Store.VoiceMessage message = new Store.VoiceMessage();
        message.userId = user.id;
        message.user_name = request.param("user_name");
        message.audio_url = request.base + "/uploads/" + server.store.addUpload(file.fileName, file.bytes);
        message.audio_time_length = seconds;
        message.message_time = new SimpleDateFormat(TIME).format(new Date());
        message.inquiries_id = request.intParam("inquiries_id", 0);
        message.inquiries_name = request.param("inquiries_name");
        server.store.addVoiceMessage(message);
        return StubServer.ok("待审核");
    }

    /** ?a=passwy&index&size&roomid&idcard: a room's chat before the message index, newest first */
    static Object chat(StubServer server, Request request) {
        if (!request.path.equals("/") || !"passwy".equals(request.param("a"))) {
            return StubServer.error("N00404", "no such call: " + request.path);
        }
        List<String> kinds = Arrays.asList(request.param("idcard").split(","));
        int before = request.intParam("index", Integer.MAX_VALUE);
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject live : lives(server, request, false)) {
            if (live.has("chat") && live.get("live_roomid").getAsString().equals(request.param("roomid"))) {
                live.getAsJsonArray("chat").forEach(m -> messages.add(m.getAsJsonObject()));
            }
        }
        messages.removeIf(m -> m.get("id").getAsInt() >= before || !kinds.contains(m.get("idcard").getAsString()));
        messages.sort(Comparator.comparingInt((JsonObject m) -> m.get("id").getAsInt()).reversed());
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "1");
        reply.put("sum", messages.size());
        reply.put("data", messages.subList(0, Math.min(messages.size(), request.intParam("size", 10))));
        return reply;
    }

    static Map<String, Object> status(int status, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("data", data);
        return reply;
    }

    /** The error reply when timetemp is not a recent time signed with the key, else null. */
    static Map<String, Object> checkSign(Request request) {
        long time = UserRoutes.parse(request.param("timetemp"), 0);
        if (Math.abs(System.currentTimeMillis() / 1000 - time) > 300
                || !OldRoutes.md5("timetemp=" + request.param("timetemp") + "&key=" + SIGN_KEY).equals(request.param("sign"))) {
            Map<String, Object> reply = status(0, null);
            reply.put("message", "签名错误");
            return reply;
        }
        return null;
    }

    static JsonObject redPacketData(StubServer server) {
        return server.data.json("live").getAsJsonObject().getAsJsonObject("redpacket");
    }

    /** the winners (money in fen): those of the data file, then the packets drawn */
    static Object redPacketList(StubServer server, Request request) {
        Map<String, Object> refused = checkSign(request);
        if (refused != null) {
            return refused;
        }
        List<Object> winners = new ArrayList<>();
        redPacketData(server).getAsJsonArray("winners").forEach(winners::add);
        int n = 0;
        for (String money : server.store.redPackets().values()) {
            Map<String, String> winner = new LinkedHashMap<>();
            winner.put("uname", "网友" + (++n));
            winner.put("money", money);
            winners.add(winner);
        }
        return status(1, winners);
    }

    /** Draws a packet: its token with characters 17 to 25 reversed, which the app turns back. */
    static Object drawRedPacket(StubServer server, Request request) {
        Map<String, Object> refused = checkSign(request);
        if (refused != null) {
            return refused;
        }
        List<String> amounts = new ArrayList<>();
        redPacketData(server).getAsJsonArray("amounts").forEach(a -> amounts.add(a.getAsString()));
        String token = server.store.drawRedPacket(amounts);
        if (token == null) {
            Map<String, Object> reply = status(0, null);
            reply.put("message", "红包已经抢完了");
            return reply;
        }
        String part = new StringBuilder(token.substring(17, 26)).reverse().toString();
        return status(1, token.substring(0, 17) + part + token.substring(26));
    }

    /** ?id=token: the page that tells a drawn packet's amount */
    static Object redPacketPage(StubServer server, Request request) {
        String money = server.store.redPackets().get(request.param("id"));
        String html = "<html><head><meta charset=\"utf-8\"></head><body><h2>"
                + (money == null ? "红包不存在" : String.format("恭喜获得红包 %.2f 元", Integer.parseInt(money) / 100.0)) + "</h2></body></html>";
        return new StubServer.Raw(money == null ? null : html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /**
     * A report: /key/inquireId/fileType[/commentId], content, place and the files (disclose_picN for
     * pictures, audio_video_url with audio_video_times for a video or a recording).
     */
    static Object report(StubServer server, Request request, Store.User user, boolean comment) {
        Store.Report report = new Store.Report();
        report.inquireId = UserRoutes.parse(request.segment(1), -1);
        report.fileType = UserRoutes.parse(request.segment(2), -1);
        report.parentId = comment ? UserRoutes.parse(request.segment(3), 0) : 0;
        report.content = request.param("content").trim();
        if (report.content.isEmpty()) {
            return StubServer.error("N00400", "爆料内容不能为空");
        }
        if (report.fileType < 0 || report.fileType > 2 || report.inquireId < 0) {
            return StubServer.error("N00400", "参数不正确");
        }
        for (Map.Entry<String, Request.Upload> file : request.files.entrySet()) {
            boolean fits = report.fileType == 0 ? file.getKey().startsWith("disclose_pic") : file.getKey().equals("audio_video_url");
            if (!fits) {
                return StubServer.error("N00400", "文件与类型不符: " + file.getKey());
            }
            report.urls.add(request.base + "/uploads/" + server.store.addUpload(file.getValue().fileName, file.getValue().bytes));
        }
        if (report.fileType > 0 && !report.urls.isEmpty()) {
            report.seconds = request.intParam("audio_video_times", 0);
        }
        report.userId = user.id;
        report.nick_name = user.nick_name;
        report.address = request.param("address");
        report.latitude = parseDouble(request.param("latitude"));
        report.longitude = parseDouble(request.param("longitude"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("reportId", server.store.addReport(report).reportId);
        return StubServer.ok(data);
    }

    static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

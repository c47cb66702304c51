/*
 * Part of the stand-in for the app's backend (see StubServer): news items, their details, article
 * pages, topics and focus pictures from data/news.json, the comments on them (those of the data
 * file and those users send) and the users' collected items.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(StubServer server) {
        server.route("/news/getChannelList", request -> channels(server, request));
        server.route("/news/getCities", request -> StubServer.ok(cities(server)));
        server.route("/news/getLocalNewsList/", request -> StubServer.ok(UserRoutes.page(channel(server, request, request.segment(2)),
                UserRoutes.parse(request.segment(0), 1), UserRoutes.parse(request.segment(1), 10))));
        server.route("/news/getFocusNews/", request -> {
            List<JsonElement> focus = new ArrayList<>();
            for (JsonElement element : data(server).getAsJsonArray("focus")) {
                if (request.segment(0).equals(element.getAsJsonObject().get("channel").getAsString())) {
                    focus.add(LiveRoutes.absolute(request, element));
                }
            }
            return StubServer.ok(focus);
        });
        server.route("/news/searchNews/", request -> search(server, request));
        server.route("/live/getAudioLive", request -> StubServer.ok(LiveRoutes.absolute(request, data(server).get("audio"))));
        server.route("/news/getNewsList/", request -> StubServer.ok(UserRoutes.page(channel(server, request, request.segment(2)),
                UserRoutes.parse(request.segment(0), 1), UserRoutes.parse(request.segment(1), 10))));
        UserRoutes.keyed(server, "/news/getNewsInfo/", (request, key) -> details(server, request, key, false));
        UserRoutes.keyed(server, "/news/getSpecialNewsInfo/", (request, key) -> details(server, request, key, true));
        UserRoutes.keyed(server, "/news/getNewsDetails/", (request, key) -> gallery(server, request, request.segment(1)));
        UserRoutes.keyed(server, "/news/getSpecialNewsDetails/", (request, key) -> gallery(server, request, request.segment(1)));
        server.route("/news/getFocusNewsDetails/", request -> focus(server, request, request.segment(0)));
        server.route("/news/getTopicNewsList/", request -> topic(server, request));
        server.route("/news/page/", request -> page(server, request));
        server.route("/comment/getNewNewsComment/", request -> newest(server, request, "news"));
        server.route("/comment/getNewSpecialNewsComment/", request -> newest(server, request, "special"));
        server.route("/comment/getFocusNewsComment/", request -> newest(server, request, "focus"));
        server.route("/comment/getHotNewsComment/", request -> hot(server, request, "news"));
        server.route("/comment/getHotSpecialNewsComment/", request -> hot(server, request, "special"));
        server.route("/comment/getHotFocusNewsComment/", request -> hot(server, request, "focus"));
        server.route("/comment/praiseNewsComment/", request -> StubServer.ok(server.store.praise(UserRoutes.parse(request.segment(0), 0))));
        UserRoutes.loggedIn(server, "/comment/commentNews/", (request, user) -> comment(server, request, user));
        UserRoutes.loggedIn(server, "/user/collectNews/", (request, user) -> collect(server, request, user, "news"));
        UserRoutes.loggedIn(server, "/user/collectSpecialNews/", (request, user) -> collect(server, request, user, "special"));
        UserRoutes.loggedIn(server, "/user/collectFocusNews/", (request, user) -> collect(server, request, user, "focus"));
        UserRoutes.loggedIn(server, "/user/cancelCollect/", (request, user) ->
                uncollected(server.store.uncollect(user.id, Arrays.asList(UserRoutes.parse(request.segment(1), -1)))));
        UserRoutes.loggedIn(server, "/user/cancelCollects/", (request, user) -> {
            List<Integer> ids = new ArrayList<>();
            for (String id : request.param("newsId").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(UserRoutes.parse(id.trim(), -1));
                }
            }
            return uncollected(server.store.uncollect(user.id, ids));
        });
        UserRoutes.loggedIn(server, "/user/getCollectList/", (request, user) -> StubServer.ok(UserRoutes.page(server.store.collects(user.id),
                UserRoutes.parse(request.segment(1), 1), UserRoutes.parse(request.segment(2), 10))));
    }

    static JsonObject data(StubServer server) {
        return server.data.json("news").getAsJsonObject();
    }

    /** An item as a list row: its server paths made addresses, the body and pictures left out. */
    static JsonObject row(Request request, JsonObject item) {
        JsonObject row = LiveRoutes.absolute(request, item).getAsJsonObject();
        for (String inner : new String[]{"body", "pictures", "gallery", "related", "info", "channel", "special"}) {
            row.remove(inner);
        }
        return row;
    }

    static List<JsonObject> cities(StubServer server) {
        List<JsonObject> cities = new ArrayList<>();
        data(server).getAsJsonArray("cities").forEach(city -> cities.add(city.getAsJsonObject()));
        return cities;
    }

    /**
     * ?longitude&latitude[&storedAreaCode]: the channels, then the local one of the stored city, or
     * else of the city nearest the position (none at 0,0).
     */
    static Object channels(StubServer server, Request request) {
        List<JsonElement> channels = new ArrayList<>();
        data(server).getAsJsonArray("channels").forEach(channel -> channels.add(LiveRoutes.absolute(request, channel)));
        double longitude = LiveRoutes.parseDouble(request.param("longitude"));
        double latitude = LiveRoutes.parseDouble(request.param("latitude"));
        JsonObject local = null;
        for (JsonObject city : cities(server)) {
            if (request.param("storedAreaCode").isEmpty() ? (longitude != 0 || latitude != 0) && (local == null
                    || distance(city, longitude, latitude) < distance(local, longitude, latitude))
                    : city.get("area_code").getAsString().equals(request.param("storedAreaCode"))) {
                local = city;
            }
        }
        if (local != null) {
            JsonObject channel = new JsonObject();
            channel.addProperty("chnId", local.get("area_code").getAsString());
            channel.addProperty("chan_name", local.get("area_name").getAsString());
            channel.addProperty("area_code", local.get("area_code").getAsString());
            channel.addProperty("is_focus", "0");
            channels.add(channel);
        }
        return StubServer.ok(channels);
    }

    static double distance(JsonObject city, double longitude, double latitude) {
        return Math.hypot(city.get("lng").getAsDouble() - longitude, city.get("lat").getAsDouble() - latitude);
    }

    /** /page/size?keywords: the channels' items whose title holds the words, newest first */
    static Object search(StubServer server, Request request) {
        String words = request.param("keywords").trim();
        if (words.isEmpty()) {
            return StubServer.error("N00400", "请输入关键字");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : data(server).getAsJsonArray("items")) {
            if (!item.getAsJsonObject().has("special") && item.getAsJsonObject().get("title").getAsString().contains(words)) {
                found.add(row(request, item.getAsJsonObject()));
            }
        }
        found.sort(Comparator.comparingLong((JsonObject row) -> row.get("create_time").getAsLong()).reversed());
        return StubServer.ok(UserRoutes.page(found, UserRoutes.parse(request.segment(0), 1), UserRoutes.parse(request.segment(1), 10)));
    }

    /** A channel's items, newest first. */
    static List<JsonObject> channel(StubServer server, Request request, String channel) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement item : data(server).getAsJsonArray("items")) {
            if (channel.equals(item.getAsJsonObject().get("channel").getAsString())) {
                rows.add(row(request, item.getAsJsonObject()));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("create_time").getAsLong()).reversed());
        return rows;
    }

    /** An article's details: its page (an H5 item's own page), hot comments, related items, the live it promotes, collect state. */
    static Object details(StubServer server, Request request, String key, boolean special) {
        JsonObject item = NewsData.item(server, request.segment(1));
        if (item == null) {
            return StubServer.error("N00404", "新闻不存在");
        }
        String id = item.get("id").getAsString();
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("newsdetailurl", request.base + (item.has("h5_url") ? item.get("h5_url").getAsString() : "/news/page/" + id + ".html"));
        details.put("share_url", request.base + item.get("share_url").getAsString());
        details.put("shareImgUrl", request.base + item.get("poster_url").getAsString());
        StringBuilder text = new StringBuilder(item.get("title").getAsString());
        if (item.has("body")) {
            item.getAsJsonArray("body").forEach(paragraph -> text.append('\n').append(paragraph.getAsString()));
        }
        details.put("contentCharacters", text.toString());
        details.put("commdata", hotRows(server, special ? "special" : "news", id));
        List<JsonObject> related = new ArrayList<>();
        if (item.has("related")) {
            item.getAsJsonArray("related").forEach(other -> related.add(row(request, NewsData.item(server, other.getAsString()))));
        }
        details.put("relateNewslist", related);
        if (item.has("info")) {
            details.put("info", LiveRoutes.live(server, request, item.get("info").getAsString()));
        }
        Store.User user = server.store.session(key);
        boolean collected = false;
        if (user != null) {
            for (Store.Collect collect : server.store.collects(user.id)) {
                collected |= String.valueOf(collect.news_id).equals(id);
            }
        }
        details.put("iscollect", collected ? "1" : "0");
        return StubServer.ok(details);
    }

    /** A picture item's gallery. */
    static Object gallery(StubServer server, Request request, String id) {
        JsonObject item = NewsData.item(server, id);
        if (item == null || !item.has("gallery")) {
            return StubServer.error("N00404", "图集不存在");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("focusNewsId", item.get("id").getAsInt());
        detail.addProperty("title", item.get("title").getAsString());
        detail.addProperty("share_url", request.base + item.get("share_url").getAsString());
        detail.add("list", item.get("gallery"));
        return StubServer.ok(LiveRoutes.absolute(request, detail));
    }

    static Object focus(StubServer server, Request request, String id) {
        for (JsonElement focus : data(server).getAsJsonArray("focus")) {
            if (focus.getAsJsonObject().get("focusNewsId").getAsString().equals(id)) {
                return StubServer.ok(LiveRoutes.absolute(request, focus));
            }
        }
        return StubServer.error("N00404", "焦点不存在");
    }

    /** /topicId/page/size: the topic's head and a page of its items */
    static Object topic(StubServer server, Request request) {
        for (JsonElement element : data(server).getAsJsonArray("topics")) {
            JsonObject topic = LiveRoutes.absolute(request, element).getAsJsonObject();
            if (topic.get("id").getAsString().equals(request.segment(0))) {
                List<JsonObject> rows = new ArrayList<>();
                topic.getAsJsonArray("items").forEach(id -> rows.add(row(request, NewsData.item(server, id.getAsString()))));
                topic.remove("items");
                topic.add("specialNews", StubServer.GSON.toJsonTree(UserRoutes.page(rows,
                        UserRoutes.parse(request.segment(1), 1), UserRoutes.parse(request.segment(2), 15))));
                return StubServer.ok(topic);
            }
        }
        return StubServer.error("N00404", "专题不存在");
    }

    /** /id.html: the article page; a tap on a picture hands the pictures to the app's bridge. */
    static Object page(StubServer server, Request request) {
        JsonObject item = NewsData.item(server, request.segment(0).replace(".html", ""));
        if (item == null) {
            return new StubServer.Raw(null, "text/html");
        }
        JsonArray pictures = new JsonArray();
        if (item.has("pictures")) {
            item.getAsJsonArray("pictures").forEach(picture -> pictures.add(request.base + picture.getAsString()));
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><script>var pics = ")
                .append(pictures).append(";function show(i){window.android.openPicDetail(JSON.stringify({src: pics, index: i}));}</script></head><body><h2>")
                .append(item.get("title").getAsString()).append("</h2>");
        if (item.has("body")) {
            item.getAsJsonArray("body").forEach(paragraph -> html.append("<p>").append(paragraph.getAsString()).append("</p>"));
        }
        for (int i = 0; i < pictures.size(); i++) {
            html.append("<img width=\"100%\" onclick=\"show(").append(i).append(")\" src=\"").append(pictures.get(i).getAsString()).append("\">");
        }
        return new StubServer.Raw(html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** Every comment on an item, the data file's and the users', oldest first. */
    static List<Store.Comment> comments(StubServer server, String kind, String newsId) {
        List<Store.Comment> all = new ArrayList<>();
        for (JsonElement element : data(server).getAsJsonArray("comments")) {
            Store.Comment comment = StubServer.GSON.fromJson(element, Store.Comment.class);
            comment.time = element.getAsJsonObject().get("dateline").getAsLong() * 1000;
            all.add(comment);
        }
        for (Store.Comment comment : server.store.comments()) {
            all.add(StubServer.GSON.fromJson(StubServer.GSON.toJson(comment), Store.Comment.class));
        }
        all.removeIf(comment -> !kind.equals(comment.kind) || !newsId.equals(comment.newsId));
        for (Store.Comment comment : all) {
            comment.ding += server.store.praises(comment.id);
        }
        all.sort(Comparator.comparingLong(comment -> comment.time));
        return all;
    }

    static Map<String, Object> commentRow(Store.Comment comment) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(comment.id));
        row.put("ding", String.valueOf(comment.ding));
        row.put("message", comment.message);
        row.put("username", comment.username);
        // Every comment gets the fixed status 1 and an empty avatar, address and IP, so the app
        // never receives these values from this stub.
        row.put("userstatus", "1");
        row.put("userimg", "");
        row.put("addr", "");
        row.put("uip", "");
        row.put("dateline", String.valueOf(comment.time / 1000));
        return row;
    }

    /** /id/page/size: the newest first; a reply carries the chain it answers (parentcomids, floors, oldest first). */
    static Object newest(StubServer server, Request request, String kind) {
        List<Store.Comment> all = comments(server, kind, request.segment(0));
        Map<Integer, Store.Comment> byId = new LinkedHashMap<>();
        all.forEach(comment -> byId.put(comment.id, comment));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Comment comment : all) {
            Map<String, Object> row = commentRow(comment);
            row.put("title", NewsData.title(server, comment.newsId));
            row.put("url", "");
            List<Map<String, Object>> floors = new ArrayList<>();
            List<String> chain = new ArrayList<>();
            for (Store.Comment up = byId.get(comment.parentId); up != null; up = byId.get(up.parentId)) {
                Map<String, Object> floor = commentRow(up);
                floor.put("aid", request.segment(0));
                floors.add(0, floor);
                chain.add(0, String.valueOf(up.id));
            }
            row.put("parentcomids", String.join(",", chain));
            row.put("floors", floors);
            rows.add(0, row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commdata", UserRoutes.page(rows, UserRoutes.parse(request.segment(1), 1), UserRoutes.parse(request.segment(2), 10)));
        return StubServer.ok(data);
    }

    /** the praised comments, most praised first, at most ten */
    static List<Map<String, Object>> hotRows(StubServer server, String kind, String newsId) {
        List<Store.Comment> all = comments(server, kind, newsId);
        all.removeIf(comment -> comment.ding == 0);
        all.sort(Comparator.comparingInt((Store.Comment comment) -> comment.ding).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Comment comment : all.subList(0, Math.min(10, all.size()))) {
            Map<String, Object> row = commentRow(comment);
            row.put("dateline2", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(comment.time)));
            rows.add(row);
        }
        return rows;
    }

    static Object hot(StubServer server, Request request, String kind) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commdata", hotRows(server, kind, request.segment(0)));
        return StubServer.ok(data);
    }

    /** type (news, special, focus), newsId, parentId (0 for none), content */
    static Object comment(StubServer server, Request request, Store.User user) {
        String content = request.param("content").trim();
        String kind = request.param("type");
        if (content.isEmpty() || !Arrays.asList("news", "special", "focus").contains(kind) || request.param("newsId").isEmpty()) {
            return StubServer.error("N00400", content.isEmpty() ? "评论内容不能为空" : "参数不正确");
        }
        Store.Comment comment = server.store.addComment(request.param("newsId"), user, content, UserRoutes.parse(request.param("parentId"), 0));
        comment.kind = kind;
        return StubServer.ok(comment.id);
    }

    static Object collect(StubServer server, Request request, Store.User user, String kind) {
        String id = request.segment(1);
        Store.Collect item = new Store.Collect();
        item.news_id = UserRoutes.parse(id, -1);
        item.kind = kind;
        item.news_type = "4";
        JsonObject news = NewsData.item(server, id);
        if ("focus".equals(kind)) {
            for (JsonElement focus : data(server).getAsJsonArray("focus")) {
                if (focus.getAsJsonObject().get("focusNewsId").getAsString().equals(id)) {
                    item.title = focus.getAsJsonObject().get("title").getAsString();
                    item.news_sub_type = -2;
                    item.news_type = "1";
                }
            }
        } else if (news != null) {
            item.title = news.get("title").getAsString();
            item.news_sub_type = news.get("news_sub_type").getAsInt();
            item.news_type = news.has("gallery") ? "1" : news.has("pictures") ? "2" : "4";
            item.view_url = request.base + "/news/page/" + id + ".html";
        }
        if (item.title == null) {
            return StubServer.error("N00404", "新闻不存在");
        }
        return server.store.collect(user.id, item) ? StubServer.ok(item.news_id) : StubServer.error("N00409", "已经收藏了");
    }

    static Object uncollected(int removed) {
        return removed > 0 ? StubServer.ok(removed) : StubServer.error("N00404", "没有这条收藏");
    }
}

/*
 * Part of the stand-in for the app's backend (see StubServer): the user centre's calls. Passwords
 * are kept as MD5 (registration sends it hashed, login and reset send it plain); a phone must pass
 * its SMS code before it registers or resets; a login ties the user to the device's key.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the user-centre handlers on the server. Every handler except the comment list and the
 * upload download first goes through keyed, which returns the refusal from checkKey for a rejected
 * key. loggedIn also needs a session that login, thirdLogin or register bound to that key.
 * Handlers read request parameters and path segments and change Store users or lists in place.
 * Most answer with StubServer.ok or an error code. page slices a list by a 1-based page number and
 * size, clamped to the list's bounds: page 2 of size 10 on 15 rows gives rows 10 to 14.
 */
final class UserRoutes {
    private UserRoutes() {
    }

    interface KeyedRoute {
        Object handle(Request request, String key);
    }

    interface UserRoute {
        Object handle(Request request, Store.User user);
    }

    static void register(StubServer server) {
        keyed(server, "/user/login/", (request, key) -> login(server, request, key));
        keyed(server, "/user/thirdLogin/", (request, key) -> thirdLogin(server, request, key));
        keyed(server, "/user/sendSms/", (request, key) -> sendSms(server, request));
        keyed(server, "/user/verifyCode/", (request, key) -> server.store.verify(request.param("phonenum"), request.param("verifycode"))
                ? StubServer.ok("验证成功") : StubServer.error("N00402", "验证码错误"));
        keyed(server, "/user/register/", (request, key) -> register(server, request, key));
        keyed(server, "/user/findPwdByPhone/", (request, key) -> resetPassword(server, request));
        keyed(server, "/user/feedback/", (request, key) -> feedback(server, request, key));
        loggedIn(server, "/user/updateHeadPic/", (request, user) -> headPic(server, request, user));
        loggedIn(server, "/user/alterNickName/", (request, user) -> change(user, "nick_name", request.param("nickName")));
        loggedIn(server, "/user/alterEmail/", (request, user) -> change(user, "email", request.param("email")));
        loggedIn(server, "/user/alterSex/", (request, user) -> change(user, "sex", request.segment(1)));
        loggedIn(server, "/user/getLetterList/", (request, user) -> StubServer.ok(page(server.store.letters(user.id),
                request.intParam("page", 1), request.intParam("size", 10))));
        loggedIn(server, "/user/delLetters/", (request, user) -> server.store.deleteLetters(user.id, request.intParam("friendId", -1)) > 0
                ? StubServer.ok("删除成功") : StubServer.error("N00404", "没有该消息"));
        server.route("/comment/getCommentByUserId/", request -> commentsOf(server, request));
        server.route("/uploads/", request -> new StubServer.Raw(server.store.upload(request.segment(0)), "application/octet-stream"));
    }

    /** A call whose first path segment is an api key the server issued. */
    static void keyed(StubServer server, String prefix, KeyedRoute route) {
        server.route(prefix, request -> {
            String key = request.segment(0);
            Object refused = server.checkKey(key);
            return refused != null ? refused : route.handle(request, key);
        });
    }

    /** A keyed call made by a logged-in user. */
    static void loggedIn(StubServer server, String prefix, UserRoute route) {
        keyed(server, prefix, (request, key) -> {
            Store.User user = server.store.session(key);
            return user == null ? StubServer.error("N00403", "请先登录") : route.handle(request, user);
        });
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    static Object login(StubServer server, Request request, String key) {
        Store.User user = server.store.userByPhone(request.param("username"));
        if (user == null || !server.store.checkPassword(user, OldRoutes.md5(request.param("password")))) {
            return StubServer.error("N00401", "用户名或密码错误");
        }
        server.store.login(key, user);
        return StubServer.ok(user);
    }

    static Object thirdLogin(StubServer server, Request request, String key) {
        if (request.param("openId").isEmpty()) {
            return StubServer.error("N00400", "缺少第三方账号");
        }
        Store.User user = server.store.thirdUser(request.param("type") + ":" + request.param("openId"),
                request.param("nickname"), request.param("headPic"), "0".equals(request.param("sex")) ? 0 : 1);
        server.store.login(key, user);
        return StubServer.ok(user);
    }

    static Object sendSms(StubServer server, Request request) {
        String phone = request.param("phonenum");
        if (!phone.matches("1[3-9]\\d{9}")) {
            return StubServer.error("N00400", "手机号不正确");
        }
        StubServer.log("SMS to " + phone + ": 验证码 " + server.store.sendSms(phone));
        return StubServer.ok("已发送");
    }

    static Object register(StubServer server, Request request, String key) {
        String phone = request.param("username");
        if (server.store.userByPhone(phone) != null) {
            return StubServer.error("N00409", "该手机号已注册");
        }
        if (request.param("nickname").trim().isEmpty() || request.param("password").isEmpty()) {
            return StubServer.error("N00400", "信息不完整");
        }
        if (!server.store.takeVerified(phone)) {
            return StubServer.error("N00402", "请先验证手机号");
        }
        Store.User user = server.store.addUser(phone, request.param("password"), request.param("nickname").trim());
        user.idcard = request.param("idcard");
        server.store.login(key, user);
        return StubServer.ok(user);
    }

    static Object resetPassword(StubServer server, Request request) {
        Store.User user = server.store.userByPhone(request.param("phonenum"));
        String password = request.param("newpwd");
        if (user == null) {
            return StubServer.error("N00404", "该手机号未注册");
        }
        if (password.length() < 6 || password.length() > 12) {
            return StubServer.error("N00400", "密码为6-12位");
        }
        if (!server.store.takeVerified(user.phone)) {
            return StubServer.error("N00402", "请先验证手机号");
        }
        server.store.setPassword(user, OldRoutes.md5(password));
        return StubServer.ok("修改成功");
    }

    static Object feedback(StubServer server, Request request, String key) {
        String content = request.param("content").trim();
        if (content.isEmpty()) {
            return StubServer.error("N00400", "反馈内容为空");
        }
        return StubServer.ok(server.store.addFeedback(key, content));
    }

    /** POST head_pic: the picture becomes the user's; data is its address. */
    static Object headPic(StubServer server, Request request, Store.User user) {
        Request.Upload picture = request.files.get("head_pic");
        if (picture == null || picture.bytes.length == 0) {
            return StubServer.error("N00400", "没有图片");
        }
        user.head_pic = request.base + "/uploads/" + server.store.addUpload(picture.fileName, picture.bytes);
        return StubServer.ok(user.head_pic);
    }

    static Object change(Store.User user, String field, String value) {
        value = value.trim();
        switch (field) {
            case "nick_name":
                if (value.isEmpty()) {
                    return StubServer.error("N00400", "昵称不能为空");
                }
                user.nick_name = value;
                break;
            case "email":
                if (!value.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                    return StubServer.error("N00400", "邮箱格式不正确");
                }
                user.email = value;
                break;
            default:
                if (!value.equals("0") && !value.equals("1")) {
                    return StubServer.error("N00400", "性别不正确");
                }
                user.sex = Integer.parseInt(value);
        }
        return StubServer.ok("修改成功");
    }

    /** The user's comments, newest first, as {"commdata": [...]} with dateline in seconds. */
    static Object commentsOf(StubServer server, Request request) {
        int userId;
        try {
            userId = Integer.parseInt(request.segment(0));
        } catch (NumberFormatException e) {
            return StubServer.error("N00400", "用户不正确");
        }
        Store.User user = server.store.user(userId);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Store.Comment> all = server.store.comments();
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Comment comment = all.get(i);
            if (comment.userId == userId) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("message", comment.message);
                row.put("title", NewsData.title(server, comment.newsId));
                row.put("username", comment.username);
                row.put("userstatus", "1");
                row.put("userimg", user == null || user.head_pic == null ? "" : user.head_pic);
                row.put("dateline", String.valueOf(comment.time / 1000));
                row.put("aid", comment.newsId);
                row.put("url", request.base + "/news/page/" + comment.newsId + ".html");
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commdata", page(rows, parse(request.segment(1), 1), parse(request.segment(2), 20)));
        return StubServer.ok(data);
    }

    static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}

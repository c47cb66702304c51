/*
 * Part of the stand-in for the app's backend (see StubServer): the user centre's calls.
 */
package stubserver;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register(StubServer server) {
        server.route("/user/feedback/", request -> feedback(server, request));
    }

    /** POST content: kept with the device's key. */
    static Object feedback(StubServer server, Request request) {
        String key = request.segment(0);
        Object refused = server.checkKey(key);
        if (refused != null) {
            return refused;
        }
        String content = request.param("content").trim();
        if (content.isEmpty()) {
            return StubServer.error("N00400", "反馈内容为空");
        }
        return StubServer.ok(server.store.addFeedback(key, content));
    }
}

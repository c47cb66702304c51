/*
 * Part of the stand-in for the app's backend (see StubServer): the lives' calls, reports sent to a
 * live among them.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register(StubServer server) {
        UserRoutes.loggedIn(server, "/inquire/sendReport/", (request, user) -> report(server, request, user, false));
        UserRoutes.loggedIn(server, "/inquire/sendComment/", (request, user) -> report(server, request, user, true));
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

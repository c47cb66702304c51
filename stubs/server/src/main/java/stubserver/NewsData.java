/*
 * Part of the stand-in for the app's backend (see StubServer): the news items of
 * stubs/server/data/news.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NewsData {
    private NewsData() {
    }

    /** The item with this id, or null. */
    static JsonObject item(StubServer server, String id) {
        for (JsonElement element : server.data.json("news").getAsJsonObject().getAsJsonArray("items")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static String title(StubServer server, String id) {
        JsonObject item = item(server, id);
        return item == null ? "" : item.get("title").getAsString();
    }
}

// Backend stand-in: the media endpoints (menu, TV/FM channels, media lists, e-paper catalog and articles).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.NewsServer.Failure;
import stubserver.NewsServer.Handler;

import static stubserver.NewsServer.ok;

final class MediaEndpoints {

    static void register(NewsServer s) {
        JsonObject media = NewsServer.load("media.json");
        JsonArray menu = media.getAsJsonArray("menu");

        s.handle("v5/media/menu", r -> ok(menu));
        // the items of a menu entry of the asked type: TV and FM channels, media-list items
        Handler channel = r -> {
            JsonObject entry = entry(menu, r.num("channelId", 0));
            if (entry.get("type").getAsInt() != r.num("type", 0)) throw new Failure(1, "频道不存在");
            JsonElement items = media.getAsJsonObject("channels").get(entry.get("id").getAsString());
            return ok(items != null ? items : new JsonArray());
        };
        s.handle("v5/media/tvList", channel);
        s.handle("v5/media/list", channel);
        // the pages of an issue (0 = newest) with their titles, each title naming its issue
        s.handle("v5/media/paperCatalog", r -> {
            JsonArray issues = media.getAsJsonObject("papers").getAsJsonArray(String.valueOf(r.num("channelId", 0)));
            if (issues == null) throw new Failure(1, "报刊不存在");
            int paperId = r.num("paperId", 0);
            for (JsonElement e : issues) {
                JsonObject issue = e.getAsJsonObject();
                if (paperId != 0 && issue.get("id").getAsInt() != paperId) continue;
                JsonArray pages = issue.getAsJsonArray("pages").deepCopy();
                for (JsonElement page : pages)
                    for (JsonElement title : page.getAsJsonObject().getAsJsonArray("newstitle"))
                        title.getAsJsonObject().add("paper_id", issue.get("id"));
                return ok(pages);
            }
            throw new Failure(1, "该期报纸不存在");
        });
        s.handle("v5/media/paperDetails", r -> {
            for (JsonElement e : media.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("paper_id").getAsInt() == r.num("paperId", 0) && a.get("contentid").getAsInt() == r.num("contentId", 0)) return ok(a);
            }
            throw new Failure(1, "文章不存在");
        });
    }

    private static JsonObject entry(JsonArray menu, int id) {
        for (JsonElement e : menu) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Failure(1, "频道不存在");
    }
}

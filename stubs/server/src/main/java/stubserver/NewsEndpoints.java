// Backend stand-in: the news list endpoints (columns per model, a column's items of every type by page, 24 hours, topics, records, collections).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import stubserver.NewsServer.Request;

import static stubserver.NewsServer.fail;
import static stubserver.NewsServer.ok;
import static stubserver.NewsServer.page;

final class NewsEndpoints {

    static void register(NewsServer s) {
        JsonObject d = NewsServer.load("news.json");
        Map<Integer, JsonObject> items = new HashMap<>();
        for (JsonElement e : d.getAsJsonArray("items")) {
            JsonObject n = e.getAsJsonObject();
            // the items came a quarter of an hour apart, in the order of their ids
            n.addProperty("addTime", 1717300000L + n.get("id").getAsInt() * 900);
            items.put(n.get("id").getAsInt(), n);
        }
        // the data names news items by id (here or in data.json): put each item in its place
        Function<JsonArray, List<JsonObject>> news = ids -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : ids) out.add(items.containsKey(id.getAsInt()) ? items.get(id.getAsInt()) : s.news(id.getAsInt()));
            return out;
        };
        // a banner row names its news by id too
        List<JsonElement> rows = new ArrayList<>(d.getAsJsonObject("headers").asMap().values());
        d.getAsJsonObject("lists").asMap().values().forEach(l -> rows.addAll(l.getAsJsonObject().has("top") ? l.getAsJsonObject().getAsJsonArray("top").asList() : List.of()));
        for (JsonElement row : rows) {
            JsonArray ids = row.getAsJsonObject().getAsJsonArray("falshList"), banner = new JsonArray();
            if (ids == null) continue;
            news.apply(ids).forEach(banner::add);
            row.getAsJsonObject().add("falshList", banner);
        }

        s.handle("v5/news/columnCats", r -> ok(d.get("categories")));
        s.handle("v5/news/columns", r -> {
            JsonElement columns = d.getAsJsonObject("columns").get(r.get("modelId", ""));
            return columns == null ? fail(1, "模块不存在") : ok(columns);
        });
        s.handle("v5/news/header", r -> ok(d.getAsJsonObject("headers").get(r.get("modelId", ""))));
        // page 1 of a column starts with its own rows (banner, buttons…); a sub-column brings its items
        s.handle("v5/news/list", r -> {
            JsonObject lists = d.getAsJsonObject("lists");
            JsonObject column = lists.getAsJsonObject(r.get("channelId", ""));
            JsonObject list = r.get("subColumnId") == null ? column : lists.getAsJsonObject(r.get("subColumnId"));
            if (column == null || list == null) return fail(1, "栏目不存在");
            List<JsonElement> out = new ArrayList<>();
            if (r.num("page", 1) == 1 && column.has("top")) column.getAsJsonArray("top").forEach(out::add);
            out.addAll(pageOf(r, news.apply(list.getAsJsonArray("ids"))));
            return ok(out);
        });
        s.handle("v5/news/hours24", r -> ok(pageOf(r, items.values().stream()
            .sorted(Comparator.comparingLong((JsonObject n) -> n.get("addTime").getAsLong()).reversed()).collect(Collectors.toList()))));
        s.handle("v5/news/specialList", r -> {
            JsonArray ids = d.getAsJsonObject("specials").getAsJsonArray(r.get("categoryId", ""));
            return ok(pageOf(r, ids == null ? List.of() : news.apply(ids)));
        });
        s.handle("v5/news/record", r -> ok(pageOf(r, ofType(news.apply(d.getAsJsonArray("records")), r.num("type", 1)))));
        s.handle("v5/news/topicRecord", r -> ok(pageOf(r, ofType(news.apply(d.getAsJsonArray("records")), 3))));
        // collections are the data's less those the user took out ("uncollected")
        s.handle("v5/news/collect", r -> ok(pageOf(r, ofType(news.apply(d.getAsJsonArray("collects")), r.num("type", 1)).stream()
            .filter(n -> !s.stored("uncollected").contains(n.get("id").getAsInt())).collect(Collectors.toList()))));
        s.handle("v5/news/collectCancel", r -> {
            int id = r.num("id", 0);
            boolean collected = d.getAsJsonArray("collects").contains(new JsonPrimitive(id));
            if (!collected || s.stored("uncollected").contains(id)) return fail(1, "未收藏该内容");
            s.store("uncollected", id);
            return ok(null);
        });
    }

    private static <T> List<T> pageOf(Request r, List<T> list) {
        return page(list, r.num("page", 1), r.num("pageSize", 10));
    }

    /** Type 1 news, 2 videos, 3 topics, by the items' content types. */
    private static List<JsonObject> ofType(List<JsonObject> list, int type) {
        return list.stream().filter(n -> {
            int c = n.get("contentType").getAsInt();
            return type == 2 ? c == 4 : type == 3 ? c == 5 : c != 4 && c != 5;
        }).collect(Collectors.toList());
    }
}

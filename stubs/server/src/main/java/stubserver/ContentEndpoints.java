// Backend stand-in: the content endpoints (item details and article page, topics with their classes, comments, reports, share reports, events).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import stubserver.NewsServer.Failure;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.NewsServer.fail;
import static stubserver.NewsServer.map;
import static stubserver.NewsServer.ok;
import static stubserver.NewsServer.page;

final class ContentEndpoints {

    static void register(NewsServer s) {
        JsonObject content = NewsServer.load("content.json"), news = NewsServer.load("news.json");
        Map<Integer, JsonObject> items = new HashMap<>();
        for (JsonElement n : s.data.getAsJsonArray("news")) items.put(n.getAsJsonObject().get("id").getAsInt(), n.getAsJsonObject());
        for (JsonElement n : news.getAsJsonArray("items")) items.put(n.getAsJsonObject().get("id").getAsInt(), n.getAsJsonObject());

        // an item with its article text, audio, video, pictures, the column that lists it and its page on this server
        Function<Integer, JsonObject> details = id -> {
            JsonObject n = items.get(id);
            if (n == null) throw new Failure(1, "内容不存在");
            JsonObject d = n.deepCopy(), article = content.getAsJsonObject("articles").getAsJsonObject(String.valueOf(id));
            if (article != null) article.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            if (!d.has("content")) d.addProperty("content", "<p>" + n.get("title").getAsString() + "</p>");
            news.getAsJsonObject("lists").entrySet().stream()
                .filter(e -> e.getValue().getAsJsonObject().getAsJsonArray("ids").contains(new JsonPrimitive(id)))
                .findFirst().ifPresent(e -> d.addProperty("channelId", Integer.parseInt(e.getKey())));
            if (n.get("contentType").getAsInt() == 4) d.add("video", n.get("url"));
            d.add("images", n.has("imageList") ? n.get("imageList") : n.get("titlePics"));
            d.addProperty("url", s.url() + "smapp/article?contentid=" + id);
            return d;
        };
        s.handle("v5/news/details", r -> ok(details.apply(r.num("id", 0))));
        s.handle("smapp/article", r -> {
            JsonObject d = details.apply(r.num("contentid", 0));
            String title = d.get("title").getAsString();
            return new NewsServer.Raw("text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + d.get("content").getAsString() + "</body></html>").getBytes(UTF_8));
        });
        // a page of the topic's news: of one class when asked, else of all its classes
        s.handle("v5/news/specialDetails", r -> {
            int id = r.num("topicId", 0);
            JsonObject topic = content.getAsJsonObject("specials").getAsJsonObject(String.valueOf(id));
            if (topic == null) return fail(1, "专题不存在");
            String classId = r.get("classfiyId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : topic.getAsJsonArray("classes"))
                if (classId == null || classId.equals(e.getAsJsonObject().get("channelId").getAsString()))
                    e.getAsJsonObject().getAsJsonArray("ids").forEach(i -> list.add(items.get(i.getAsInt())));
            return ok(map("id", id, "title", items.get(id).get("title"), "description", topic.get("description"),
                "classes", topic.get("classes"), "newsList", page(list, r.num("page", 1), r.num("pageSize", 10))));
        });
        s.handle("v5/news/comment", r -> {
            int uid = r.user().uid;
            if (r.get("content", "").isBlank()) return fail(1, "评论内容不能为空");
            details.apply(r.num("contentid", 0));
            r.form.put("uid", String.valueOf(uid));
            s.store("comment", r.form);
            return ok(map("id", s.stored("comment").size()));
        });
        s.handle("v5/news/report", r -> {
            if (r.get("content", "").isBlank()) return fail(1, "请选择举报原因");
            details.apply(r.num("contentid", 0));
            s.store("report", r.form);
            return ok(null);
        });
        s.handle("v5/news/shareReport", r -> {
            s.store("share", r.form);
            return ok(null);
        });
        s.handle("v5/event/post", r -> {
            s.store("event", r.form);
            return ok(null);
        });
    }
}

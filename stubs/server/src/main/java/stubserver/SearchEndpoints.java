// Backend stand-in: search, a model's cities and locating among them, leaders, 订号 accounts and their subscribers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import stubserver.NewsServer.Failure;
import stubserver.NewsServer.Request;

import static java.util.stream.Collectors.toList;
import static stubserver.NewsServer.map;
import static stubserver.NewsServer.ok;
import static stubserver.NewsServer.page;

final class SearchEndpoints {

    static void register(NewsServer s) {
        JsonObject d = NewsServer.load("search.json");
        Map<Integer, JsonObject> items = new HashMap<>();
        for (JsonElement e : s.list("news")) items.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : NewsServer.load("news.json").getAsJsonArray("items")) items.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        Map<String, Set<Integer>> subscribed = new HashMap<>();

        s.handle("v5/news/searchHots", r -> ok(d.get("hots")));
        // news of the type (1 news, 2 videos, 3 topics) whose title holds the keyword
        s.handle("v5/news/search", r -> ok(pageOf(r, items.values().stream()
            .filter(n -> n.get("title").getAsString().contains(r.get("keyword", ""))).filter(n -> {
                int c = n.get("contentType").getAsInt(), type = r.num("type", 1);
                return type == 2 ? c == 4 : type == 3 ? c == 5 : c != 4 && c != 5;
            }).sorted(Comparator.comparingInt(n -> n.get("id").getAsInt())).collect(toList()))));

        s.handle("v5/news/cities", r -> ok(cities(d, r)));
        s.handle("v5/news/locationCity", r -> {
            double lat = Double.parseDouble(r.get("latitude", "0")), lng = Double.parseDouble(r.get("longitude", "0"));
            return ok(cities(d, r).stream().min(Comparator.comparingDouble(c ->
                Math.pow(c.get("lat").getAsDouble() - lat, 2) + Math.pow(c.get("lng").getAsDouble() - lng, 2))).get().get("channelName"));
        });
        s.handle("v5/news/switchCity", r -> ok(find(cities(d, r), "channelId", r.num("channelId", 0), "城市不存在")));

        s.handle("v5/leader/list", r -> ok(pageOf(r, all(d, "leaders")).stream().map(l -> map("id", l.get("id"), "name", l.get("name"),
            "logo", logo("leader", l), "current_job", l.get("current_job"), "newList", news(items, l).subList(0, Math.min(2, l.getAsJsonArray("news").size()))))
            .collect(toList())));
        s.handle("v5/leader/info", r -> {
            JsonObject l = find(all(d, "leaders"), "id", r.num("id", 0), "领导不存在"), info = l.has("info") ? l.getAsJsonObject("info").deepCopy() : new JsonObject();
            info.add("name", l.get("name"));
            info.addProperty("logo", logo("leader", l));
            return ok(info);
        });
        s.handle("v5/leader/details", r -> {
            JsonObject l = find(all(d, "leaders"), "id", r.num("id", 0), "领导不存在");
            List<Object> resumes = new ArrayList<>();
            if (l.has("resumes")) for (JsonElement e : l.getAsJsonArray("resumes"))
                resumes.add(map("start_at_formated", e.getAsJsonArray().get(0), "post", e.getAsJsonArray().get(1)));
            return ok(map("name", l.get("name"), "logo", logo("leader", l), "current_job", l.get("current_job"),
                "newList", pageOf(r, news(items, l)), "resumesList", resumes));
        });

        // the accounts, each saying whether the user (uid) subscribed to it
        s.handle("v5/header/channels", r -> ok(accounts(d, mine(subscribed, r), a -> true)));
        s.handle("v5/header/mine", r -> ok(pageOf(r, accounts(d, mine(subscribed, r), a -> mine(subscribed, r).contains(a.get("id").getAsInt())))));
        s.handle("v5/header/search", r -> ok(pageOf(r, accounts(d, mine(subscribed, r), a -> a.get("name").getAsString().contains(r.get("keyword", ""))))));
        s.handle("v5/header/add", r -> {
            if (!mine(subscribed, r).add(find(all(d, "headers"), "id", r.num("dingid", 0), "订号不存在").get("id").getAsInt())) throw new Failure(1, "已订阅");
            return ok(null);
        });
        s.handle("v5/header/remove", r -> {
            if (!mine(subscribed, r).remove(r.num("dingid", 0))) throw new Failure(1, "未订阅");
            return ok(null);
        });
        s.handle("v5/header/news", r -> ok(pageOf(r, news(items, find(all(d, "headers"), "id", r.num("ddhId", 0), "订号不存在")))));
    }

    private static <T> List<T> pageOf(Request r, List<T> list) {
        return page(list, r.num("page", 1), r.num("pageSize", 10));
    }

    private static List<JsonObject> all(JsonObject d, String name) {
        return d.getAsJsonArray(name).asList().stream().map(JsonElement::getAsJsonObject).collect(toList());
    }

    private static List<JsonObject> cities(JsonObject d, Request r) {
        JsonArray cities = d.getAsJsonObject("cities").getAsJsonArray(r.get("modelId", ""));
        if (cities == null) throw new Failure(1, "模块不存在");
        return cities.asList().stream().map(JsonElement::getAsJsonObject).collect(toList());
    }

    private static JsonObject find(List<JsonObject> list, String key, int id, String missing) {
        return list.stream().filter(o -> o.get(key).getAsInt() == id).findFirst().orElseThrow(() -> new Failure(1, missing));
    }

    private static String logo(String kind, JsonObject o) {
        return "https://img.example.com/" + kind + "/" + o.get("id").getAsInt() + ".jpg";
    }

    private static List<JsonObject> news(Map<Integer, JsonObject> items, JsonObject o) {
        return o.getAsJsonArray("news").asList().stream().map(id -> items.get(id.getAsInt())).collect(toList());
    }

    private static Set<Integer> mine(Map<String, Set<Integer>> subscribed, Request r) {
        return subscribed.computeIfAbsent(r.get("uid", ""), k -> new LinkedHashSet<>());
    }

    private static List<Object> accounts(JsonObject d, Set<Integer> mine, Predicate<JsonObject> keep) {
        return all(d, "headers").stream().filter(keep).map(a -> map("id", a.get("id"), "name", a.get("name"), "description", a.get("description"),
            "logo", logo("header", a), "qrcode", logo("header/qr", a), "subscribed", mine.contains(a.get("id").getAsInt()))).collect(toList());
    }
}

// Backend stand-in: the app's API server (JDK HttpServer + Gson), answering its Retrofit endpoints from data.json and what it stored.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class NewsServer {

    /** Answers one path; returns ok(...) or fail(...), or throws {@link Failure}. */
    public interface Handler { Object answer(Request r); }

    /** Thrown by a handler (or {@link Request#user()}) to answer fail(code, msg). */
    public static final class Failure extends RuntimeException {
        final int code;
        public Failure(int code, String msg) { super(msg); this.code = code; }
    }

    public static final class User {
        public int uid, points;
        public String phone = "", nickname, img, code;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, List<Object>> stored = new HashMap<>();
    private final Map<Integer, JsonObject> news = new HashMap<>();
    /** Users by key ("phone:<phone>", "<platform>:<openid>") and by the tokens issued to them. */
    public final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>();
    public final JsonObject data;

    private NewsServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(NewsServer.class.getResourceAsStream("/data.json"), UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement n : data.getAsJsonArray("news")) news.put(n.getAsJsonObject().get("id").getAsInt(), n.getAsJsonObject());
        // items name their news item by id in the data file; put the item in its place
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                JsonElement id = x.isJsonObject() ? x.getAsJsonObject().get("newsEntity") : null;
                if (id != null && id.isJsonPrimitive()) x.getAsJsonObject().add("newsEntity", news(id.getAsInt()));
            }
        }
        // each area's endpoints stand in a class of their own: <Area>Endpoints.register(NewsServer)
        for (String area : new String[]{"User", "Media", "News", "Content", "Search", "Volunteer", "App"}) {
            try {
                Class.forName("stubserver." + area + "Endpoints").getDeclaredMethod("register", NewsServer.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                // area not served yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static NewsServer start(int port) {
        try {
            return new NewsServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws InterruptedException {
        NewsServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    /** Registers the handler of a path given without its leading slash, e.g. "v5/user/login". */
    public NewsServer handle(String path, Handler h) {
        handlers.put(path, h);
        return this;
    }

    // ---- answers

    public static Map<String, Object> ok(Object data) { return map("code", 0, "msg", "success", "data", data); }

    /** An answer sent as it is (an image, a page) instead of the JSON envelope. */
    public static final class Raw {
        final String type;
        final byte[] bytes;
        public Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    public static Map<String, Object> fail(int code, String msg) { return map("code", code, "msg", msg, "data", null); }

    /** Page 1 is the first; a page past the end is empty. */
    public static <T> List<T> page(List<T> list, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        return from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + pageSize));
    }

    /** ok(the requested page of the data list `name`), from the query's page and pageSize (default 10). */
    public Object pageOf(Request r, String name) { return ok(page(list(name), r.num("page", 1), r.num("pageSize", 10))); }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- data and state

    /** Another data file of this server's resources, e.g. an area's "media.json". */
    public static JsonObject load(String resource) {
        try (Reader in = new InputStreamReader(NewsServer.class.getResourceAsStream("/" + resource), UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<JsonElement> list(String name) { return data.getAsJsonArray(name).asList(); }

    public JsonObject news(int id) { return news.get(id); }

    /** The "sent" messages (login codes, …), oldest first. */
    public List<String> log() { return new ArrayList<>(log); }

    public void send(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    public synchronized void store(String kind, Object thing) { stored.computeIfAbsent(kind, k -> new ArrayList<>()).add(thing); }

    /** What the handlers stored under `kind` (e.g. "feedback", "newsBroke"), oldest first. */
    public synchronized List<Object> stored(String kind) { return new ArrayList<>(stored.getOrDefault(kind, List.of())); }

    /** The user under `key`, created on first use. */
    public User user(String key, String phone, String nickname, String img) {
        return users.computeIfAbsent(key, k -> {
            User u = new User();
            u.uid = 1000 + users.size() + 1;
            u.points = data.getAsJsonObject("user").get("points").getAsInt();
            u.phone = phone;
            u.nickname = nickname;
            u.img = img != null && !img.isEmpty() ? img : data.getAsJsonObject("user").get("img").getAsString();
            return u;
        });
    }

    /** Issues a new token for the user; answers a LoginEntity. */
    public Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return map("uid", u.uid, "token", token, "phone", u.phone, "nickname", u.nickname, "img", u.img);
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Handler h = path.startsWith("files/") || path.startsWith("h5/") ? NewsServer::file : handlers.get(path);
        int status = 200;
        String out = null;
        Raw raw = null;
        if (h == null) {
            status = 404;
            out = GSON.toJson(fail(404, "no such path: " + path));
        } else {
            try {
                Request r = new Request(ex, path);
                synchronized (this) {
                    Object answer = h.answer(r);
                    if (answer instanceof Raw) raw = (Raw) answer;
                    else out = GSON.toJson(answer);
                }
            } catch (Failure f) {
                out = GSON.toJson(fail(f.code, f.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = GSON.toJson(fail(500, String.valueOf(e)));
            }
        }
        // the data names outside hosts; every link it hands out points back here instead
        if (out != null) out = out.replaceAll("https?://([a-z]+)\\.example\\.com/", url() + "files/$1/");
        byte[] b = raw != null ? raw.bytes : out.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw != null ? raw.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    /** What the data's links name: a plain grey picture for images, a short page for the rest. */
    private static Object file(Request r) {
        if (!r.path.startsWith("files/img/")) {
            return new Raw("text/html; charset=utf-8", ("<html><body>" + r.path + "</body></html>").getBytes(UTF_8));
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, 0xDDDDDD);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Raw("image/png", png.toByteArray());
    }

    private static Map<String, String> parse(String s, Map<String, String> into) {
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return into;
    }

    public final class Request {
        public final String path, method, token, contentType;
        public final Map<String, String> query, form = new LinkedHashMap<>();
        public final byte[] body;

        Request(HttpExchange ex, String path) throws IOException {
            this.path = path;
            method = ex.getRequestMethod();
            token = ex.getRequestHeaders().getFirst("token");
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            query = parse(ex.getRequestURI().getRawQuery(), new LinkedHashMap<>());
            body = ex.getRequestBody().readAllBytes();
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (contentType.contains("x-www-form-urlencoded")) parse(text(), form);
            else if (contentType.startsWith("multipart/") && boundary.find()) multipart(boundary.group(1));
            else if (contentType.contains("json") || text().trim().startsWith("{")) try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text()).getAsJsonObject().entrySet())
                    form.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } catch (RuntimeException notAnObject) { /* a raw body; text() still has it */ }
        }

        /** Text parts become fields; a file part becomes its file name. */
        private void multipart(String boundary) {
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int i = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
                if (i < 0 || !name.find() || name.start() > i) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, i));
                String value = new String(part.substring(i + 4).replaceFirst("\r\n$", "").getBytes(ISO_8859_1), UTF_8);
                form.put(name.group(1), file.find() ? file.group(1) : value);
            }
        }

        /** A form field, else a query parameter. */
        public String get(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        public String get(String name, String def) {
            String v = get(name);
            return v != null ? v : def;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** A value the app sent through Crypto.encrypt (Base64 of its UTF-8 bytes), decoded; "" when it is not Base64. */
        public String decoded(String name) {
            try {
                return new String(Base64.getMimeDecoder().decode(get(name, "")), UTF_8);
            } catch (IllegalArgumentException e) {
                return "";
            }
        }

        public String text() { return new String(body, UTF_8); }

        /** The user of the token header, else fail(401, "请先登录"). */
        public User user() {
            User u = token == null ? null : tokens.get(token);
            if (u == null) throw new Failure(401, "请先登录");
            return u;
        }
    }
}

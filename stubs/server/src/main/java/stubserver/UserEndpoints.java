// Backend stand-in: the endpoints of the app's UserService (login, captcha, agreement, messages, feedback, robot chat, streets, app update).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.imageio.ImageIO;
import stubserver.NewsServer.Request;
import stubserver.NewsServer.User;

import static stubserver.NewsServer.fail;
import static stubserver.NewsServer.map;
import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.NewsServer.ok;

final class UserEndpoints {
    private static final Random RANDOM = new SecureRandom();

    static void register(NewsServer s) {
        Map<String, String> loginCodes = new HashMap<>(), bindCodes = new HashMap<>();
        Map<String, Set<String>> read = new HashMap<>(); // reader -> message kinds read

        s.handle("v5/user/sendLoginCode", r -> sendCode(s, loginCodes, r.get("phone", "")));
        s.handle("v5/user/sendVerificationCode", r -> sendCode(s, bindCodes, r.decoded("phone")));
        s.handle("v5/user/login", r -> {
            String phone = r.get("phone", "");
            if (!r.get("code", "").equals(loginCodes.get(phone))) return fail(1, "验证码错误");
            return ok(s.login(s.user("phone:" + phone, phone, "用户" + phone.substring(7), null)));
        });
        s.handle("v5/user/otherPlateformLogin", r -> {
            String openid = r.get("openid", "");
            if (openid.isBlank()) return fail(1, "授权失败");
            return ok(s.login(s.user(r.get("platform") + ":" + openid, "", r.get("nickname", "用户"), r.get("img"))));
        });
        s.handle("v5/user/updateUserPhone", r -> {
            User u = r.user();
            String phone = r.decoded("phone");
            if (!r.decoded("code").equals(bindCodes.get(phone))) return fail(1, "验证码错误");
            u.phone = phone;
            s.users.put("phone:" + phone, u);
            return ok(null);
        });
        s.handle("v5/user/getIntegral", r -> ok(r.user().points));
        s.handle("v5/user/updateNickName", r -> {
            r.user().code = r.get("identiCode");
            return ok(null);
        });
        s.handle("v5/user/unreadMessage", r -> {
            Set<String> done = read.getOrDefault(reader(s, r), Set.of());
            return ok((done.contains("system") ? 0 : s.list("systemMessages").size()) + (done.contains("push") ? 0 : s.list("pushMessages").size()));
        });
        s.handle("v5/user/getReCommentList", r -> s.pageOf(r, "replies"));
        s.handle("v5/user/getMfCommentList", r -> s.pageOf(r, "comments"));
        s.handle("v5/user/getMfMessageList", r -> {
            if (r.num("page", 1) == 1) read.computeIfAbsent(reader(s, r), k -> new HashSet<>()).add("system");
            return s.pageOf(r, "systemMessages");
        });
        s.handle("v5/user/getPushMessageList", r -> {
            if (r.num("page", 1) == 1) read.computeIfAbsent(reader(s, r), k -> new HashSet<>()).add("push");
            return s.pageOf(r, "pushMessages");
        });
        s.handle("v5/user/newsBroke", r -> {
            Map<String, Object> broke = map("uid", r.user().uid, "length", r.text().length());
            broke.putAll(r.form);
            s.store("newsBroke", broke);
            return ok(null);
        });
        s.handle("v5/user/getNewestActivity", r -> ok(s.data.get("activity")));
        s.handle("v5/user/addUserFeedback", r -> {
            User u = r.user();
            if (r.get("content", "").isBlank()) return fail(1, "请输入反馈内容");
            s.store("feedback", map("uid", u.uid, "content", r.get("content"), "contact", r.get("contact", "")));
            u.points += 5;
            return ok(null);
        });
        s.handle("v5/user/updateInfo", r -> {
            User u = r.user();
            if (!r.get("nickname", "").isBlank()) u.nickname = r.get("nickname");
            if (!r.get("img", "").isBlank()) u.img = r.get("img");
            return ok(u.nickname);
        });
        s.handle("robot/robotchat", r -> {
            String question = r.get("question", "");
            String answer = "已收到您的问题：" + question;
            for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("robot").entrySet()) {
                if (question.contains(e.getKey())) {
                    answer = e.getValue().getAsString();
                    break;
                }
            }
            return ok(map("answer", answer, "time", System.currentTimeMillis()));
        });
        s.handle("smapp/captcha", r -> new NewsServer.Raw("image/png", captcha(r.get("temp", ""))));
        s.handle("smapp/agreement", r -> new NewsServer.Raw("text/html; charset=utf-8",
                ("<html><body><h3>用户协议</h3><p>" + s.data.get("agreement").getAsString() + "</p></body></html>").getBytes(UTF_8)));
        s.handle("v5/user/getUserCode", r -> ok("19".equals(r.get("siteid")) ? s.list("streets") : List.of()));
        s.handle("app/update", r -> {
            JsonObject update = s.data.getAsJsonObject("update");
            return ok(r.num("version", 0) >= update.get("versionCode").getAsInt() ? null : update);
        });
    }

    /** Issues a 6-digit code for the phone into `codes` and "sends" it (the log). */
    private static Object sendCode(NewsServer s, Map<String, String> codes, String phone) {
        if (!phone.matches("\\d{11}")) return fail(1, "手机号格式错误");
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        codes.put(phone, code);
        s.send("code " + code + " to " + phone);
        return ok(null);
    }

    /** A 96x40 PNG of noise drawn from the request's timestamp. */
    private static byte[] captcha(String seed) {
        BufferedImage image = new BufferedImage(96, 40, BufferedImage.TYPE_INT_RGB);
        Random noise = new Random(seed.hashCode());
        for (int x = 0; x < 96; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, 0xC0C0C0 | noise.nextInt(0x404040));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Whose messages are read: the token's user, else the token, else anybody without one. */
    private static String reader(NewsServer s, Request r) {
        User u = r.token == null ? null : s.tokens.get(r.token);
        return u != null ? "uid:" + u.uid : String.valueOf(r.token);
    }
}

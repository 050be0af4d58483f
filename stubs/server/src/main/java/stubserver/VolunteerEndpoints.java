// Backend stand-in: the endpoints of the app's VolunteerService (volunteer login ids, projects, info, team, punch).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubserver.NewsServer.User;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.NewsServer.fail;
import static stubserver.NewsServer.map;
import static stubserver.NewsServer.ok;

final class VolunteerEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(NewsServer s) {
        JsonObject data = NewsServer.load("volunteer.json");
        List<JsonElement> projects = data.getAsJsonArray("projects").asList(), teams = data.getAsJsonArray("teams").asList();
        Map<String, User> volunteers = new HashMap<>(); // thirdUid -> app user
        Map<String, String> signIns = new HashMap<>(); // "uid:pid" -> open sign-in time

        // the app user's login with the volunteer-system ids issued to them (team by uid)
        s.handle("volunteer/login", r -> {
            User u = r.user();
            String thirdUid = String.valueOf(8000 + u.uid);
            volunteers.put(thirdUid, u);
            JsonObject team = team(teams, u);
            Map<String, Object> login = map("uid", u.uid, "token", r.token, "phone", u.phone, "nickname", u.nickname, "img", u.img, "thirdUid", thirdUid);
            for (String id : new String[]{"z_id", "a_id", "c_id"}) login.put(id, team.get(id).getAsString());
            return ok(login);
        });
        s.handle("volunteer/projects", r -> ok(NewsServer.page(projects, r.num("page", 1), r.num("pagesize", 10))));
        s.handle("volunteer/project", r -> {
            JsonObject p = project(projects, r.get("pid", ""));
            return p == null ? fail(1, "项目不存在") : ok(p);
        });
        s.handle("volunteer/info", r -> {
            String uid = r.get("uid", "");
            User u = volunteer(volunteers, uid);
            long seconds = s.stored("punch").stream().map(p -> (Map<?, ?>) p)
                .filter(p -> uid.equals(p.get("uid"))).mapToLong(p -> (Long) p.get("seconds")).sum();
            return ok(map("uid", Integer.parseInt(uid), "name", u.nickname, "pic", u.img,
                "team", team(teams, u).get("name").getAsString(), "hours", String.format(Locale.ROOT, "%.1f", seconds / 3600.0)));
        });
        s.handle("volunteer/team", r -> ok(team(teams, volunteer(volunteers, r.get("uid", ""))).get("members")));
        // answered as is, not in the envelope; bj 1 signs in, 2 signs out of an open sign-in
        s.handle("volunteer/punch", r -> {
            String pid = r.get("pid", ""), uid = r.get("uid", ""), zid = r.get("zid", ""), bj = r.get("bj", "");
            if (!md5(md5(pid + "+" + uid + "+" + zid + "+" + bj)).equals(r.get("cm"))) return fail(1, "签名错误");
            User u = volunteers.get(uid);
            JsonObject team = u == null ? null : team(teams, u);
            if (team == null || !zid.equals(team.get("z_id").getAsString()) || !r.get("aid", "").equals(team.get("a_id").getAsString())
                || !r.get("cid", "").equals(team.get("c_id").getAsString())) return fail(2, "志愿者信息有误");
            if (project(projects, pid) == null) return fail(3, "项目不存在");
            String now = LocalDateTime.now().format(TIME), key = uid + ":" + pid, start;
            if ("1".equals(bj)) {
                start = now;
                signIns.put(key, now);
            } else if ("2".equals(bj)) {
                start = signIns.remove(key);
                if (start == null) return fail(4, "请先签到");
            } else {
                return fail(5, "打卡类型错误");
            }
            long seconds = Duration.between(LocalDateTime.parse(start, TIME), LocalDateTime.parse(now, TIME)).getSeconds();
            s.store("punch", map("pid", pid, "uid", uid, "bj", bj, "lat", r.get("lat"), "lng", r.get("lng"), "time", now, "seconds", seconds));
            return map("code", 0, "msg", "1".equals(bj) ? "签到成功" : "签退成功", "starttime", start, "endtime", "1".equals(bj) ? null : now);
        });
    }

    private static JsonObject team(List<JsonElement> teams, User u) { return teams.get(u.uid % teams.size()).getAsJsonObject(); }

    private static JsonObject project(List<JsonElement> projects, String pid) {
        for (JsonElement p : projects) if (p.getAsJsonObject().get("project_id").getAsString().equals(pid)) return p.getAsJsonObject();
        return null;
    }

    private static User volunteer(Map<String, User> volunteers, String uid) {
        User u = volunteers.get(uid);
        if (u == null) throw new NewsServer.Failure(1, "志愿者不存在");
        return u;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

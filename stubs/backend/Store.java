// Stand-in for the app's REST backend (its server is not here): the backend's state, held in memory, seeded from
// stubs/backend/seed.json, with the helpers the route classes share (sessions, SMS codes, files, paging, toggles, views).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {

    static final String SEED = "stubs/backend/seed.json";

    static class User {
        public int id;
        public String mobile, nickName, headImageUrl, introduce = "", location = "", audioNumber, cid, password,
                wxOpenid;
        public int birthDay, points, totalPoints, personType, createTime;
        public BigDecimal totalMoney = BigDecimal.ZERO, leftMoney = BigDecimal.ZERO, frozenMoney = BigDecimal.ZERO;
        public Map<String, String> config = new HashMap<>();
        public List<JSONObject> bills = new ArrayList<>(), pointsLog = new ArrayList<>(), profits = new ArrayList<>(),
                cashes = new ArrayList<>(), sysMsgs = new ArrayList<>(), orders = new ArrayList<>();
        /** Blacklist and "not listen to him" records: {id, userId, createTime}. */
        public List<JSONObject> blacklist = new ArrayList<>(), noLook = new ArrayList<>();
        /** Real-name verification {bizId, verifyToken, trueName, idCardNumber, status 0 pending/1 passed/2 failed, reason}. */
        public JSONObject realName;
        /** Creator certification {personType, status 0 review/1 passed/2 rejected, authField, annexFile, authName, ...}. */
        public JSONObject cert;
        /** The organisation name the user entered for the organisation certification (memberUser/update). */
        public String authName;
        public JSONObject device;
        final Set<String> read = new HashSet<>();
    }

    static class Work {
        public int id, userId, workTypeId, status, privateFlag, duration, playNum, playOverNum, createTime;
        public String title, coverImg, voiceUrl, remark = "";
        public boolean commentOpen = true, commentFollowOpen;
    }

    static class Comment {
        public int id, srcId, userId, createTime;
        public String srcType = "contents", content;
    }

    static class Room {
        public int roomId, roomType = 1, userId, status = 1, rankNumber, createTime;
        public String title, coverImg, introduce = "", liveplayUrl;
        public boolean commentOpen = true;
        public JSONArray msgList = new JSONArray();
        final Set<Integer> audience = new HashSet<>();
    }

    static class Session {
        int userId, exp, refreshExp;
        String token, refresh;
    }

    final String base;
    final JSONObject seed, settings;
    final SecureRandom random = new SecureRandom();
    int seq = 1;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Work> works = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final Map<String, Session> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    /** "type:mobile" → {code, exp}. */
    final Map<String, JSONObject> codes = new HashMap<>();
    /** "type:openid" → userId. */
    final Map<String, Integer> bindings = new HashMap<>();
    /** WeChat stand-in: access token → openid. */
    final Map<String, String> wxTokens = new HashMap<>();
    /** Relations "like:contents:7", "like:comment:3", "collect:contents:7", "follow:1002" → userId → {recordId, time}. */
    final Map<String, LinkedHashMap<Integer, int[]>> relations = new HashMap<>();
    final Map<String, Integer> counters = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Search keyword → {count, first search time}. */
    final Map<String, int[]> keywords = new LinkedHashMap<>();
    final List<JSONObject> reports = new ArrayList<>(), browses = new ArrayList<>();

    Store(String base, JSONObject seed) {
        this.base = base;
        this.seed = seed;
        this.settings = seed.getJSONObject("settings");
        // A setting can be given on the command line, e.g. -Dwtch.backend.tokenSeconds=700 for short-lived tokens.
        for (String key : settings.keySet()) {
            if (System.getProperty("wtch.backend." + key) != null) {
                settings.put(key, System.getProperty("wtch.backend." + key));
            }
        }
        for (Map.Entry<String, Object> file : seed.getJSONObject("files").entrySet()) {
            files.put("files/" + file.getKey(), file.getValue() instanceof Number
                    ? silentMp3(((Number) file.getValue()).intValue()) : decode(file.getValue().toString()));
        }
        // The update package that config ANDROID_VERSION points at: a small zip, served like any file.
        JSONObject version = seed.getJSONObject("configs").getJSONObject("ANDROID_VERSION");
        if (version != null && version.getString("url") != null && !files.containsKey(version.getString("url"))) {
            files.put(version.getString("url"), packageFile(version.getIntValue("version")));
        }
        for (User u : seed.getJSONArray("users").toJavaList(User.class)) {
            u.headImageUrl = url(u.headImageUrl);
            if (u.audioNumber == null) {
                u.audioNumber = String.valueOf(10000000 + u.id);
            }
            users.put(u.id, u);
            if (u.wxOpenid != null) {
                bindings.put("1:" + u.wxOpenid, u.id);
            }
        }
        for (Work w : seed.getJSONArray("works").toJavaList(Work.class)) {
            w.coverImg = url(w.coverImg);
            w.voiceUrl = url(w.voiceUrl);
            w.duration = mp3Duration(file(w.voiceUrl));
            works.put(w.id, w);
        }
        for (Comment c : seed.getJSONArray("comments").toJavaList(Comment.class)) {
            comments.put(c.id, c);
        }
        for (Room r : seed.getJSONArray("rooms").toJavaList(Room.class)) {
            r.coverImg = url(r.coverImg);
            r.liveplayUrl = r.liveplayUrl == null ? null : url(r.liveplayUrl);
            rooms.put(r.roomId, r);
        }
        // [userId, relation key] pairs, e.g. [1002, "like:contents:1"].
        for (Object o : seed.getJSONArray("relations")) {
            JSONArray pair = (JSONArray) o;
            relation(pair.getString(1)).put(pair.getInteger(0), new int[]{seq++, now()});
        }
        for (Object o : seed.getJSONArray("noLook")) {
            JSONArray pair = (JSONArray) o;
            users.get(pair.getInteger(0)).noLook.add(record(pair.getInteger(1)));
        }
        for (Object o : seed.getJSONArray("keywords")) {
            JSONObject k = (JSONObject) o;
            keywords.put(k.getString("title"), new int[]{k.getIntValue("count"), now()});
        }
    }

    static JSONObject loadSeed() throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
    }

    // ---- basics ----

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    String url(String path) {
        return path == null || path.startsWith("http") ? path : base + path;
    }

    int setting(String key) {
        return settings.getIntValue(key);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int nextId(Map<Integer, ?> map) {
        int max = 0;
        for (int id : map.keySet()) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    JSONObject record(int userId) {
        JSONObject r = new JSONObject(true);
        r.put("id", seq++);
        r.put("userId", userId);
        r.put("createTime", now());
        return r;
    }

    // ---- sessions and SMS codes ----

    Session issue(User u) {
        Session s = new Session();
        s.userId = u.id;
        s.token = "t-" + hex(16);
        s.refresh = "r-" + hex(16);
        s.exp = now() + setting("tokenSeconds");
        s.refreshExp = now() + setting("refreshSeconds");
        tokens.put(s.token, s);
        refreshTokens.put(s.refresh, s);
        return s;
    }

    /** The session of a live user token, or null (tourist token, unknown or expired token). */
    Session session(Backend.Request r) {
        Session s = r.token == null ? null : tokens.get(r.token);
        return s != null && s.exp > now() && users.containsKey(s.userId) ? s : null;
    }

    /** The caller when logged in, else null (public endpoints). */
    User viewer(Backend.Request r) {
        Session s = session(r);
        return s == null ? null : users.get(s.userId);
    }

    /** The caller; endpoints that need a user answer 401 without one. */
    User me(Backend.Request r) {
        User u = viewer(r);
        if (u == null) {
            throw Backend.refuse(401, "登录已过期，请重新登录");
        }
        return u;
    }

    String sendCode(int type, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        JSONObject entry = new JSONObject();
        entry.put("code", code);
        entry.put("exp", now() + setting("codeSeconds"));
        codes.put(type + ":" + mobile, entry);
        return code;
    }

    /** Checks and uses up an SMS code; a wrong, missing or stale one is refused with a message. */
    void checkCode(int type, String mobile, String code) {
        JSONObject entry = codes.get(type + ":" + mobile);
        if (entry == null) {
            throw Backend.refuse(1, "请先获取验证码");
        }
        if (entry.getIntValue("exp") <= now()) {
            codes.remove(type + ":" + mobile);
            throw Backend.refuse(1, "验证码已过期，请重新获取");
        }
        if (!entry.getString("code").equals(code)) {
            throw Backend.refuse(1, "验证码错误");
        }
        codes.remove(type + ":" + mobile);
    }

    // ---- users ----

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile != null && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null) {
            throw Backend.refuse(1, "用户不存在");
        }
        return u;
    }

    User createUser(String mobile) {
        User u = new User();
        u.id = nextId(users);
        u.mobile = mobile;
        u.nickName = "用户" + mobile.substring(mobile.length() - 4);
        u.headImageUrl = url(settings.getString("defaultAvatar"));
        u.audioNumber = String.valueOf(10000000 + u.id);
        u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    int fans(int userId) {
        return relation("follow:" + userId).size();
    }

    int follows(int userId) {
        int n = 0;
        for (Map.Entry<String, LinkedHashMap<Integer, int[]>> e : relations.entrySet()) {
            if (e.getKey().startsWith("follow:") && e.getValue().containsKey(userId)) {
                n++;
            }
        }
        return n;
    }

    /** Likes received on the user's works. */
    int likesReceived(int userId) {
        int n = 0;
        for (Work w : works.values()) {
            if (w.userId == userId) {
                n += relation("like:contents:" + w.id).size();
            }
        }
        return n;
    }

    static BigDecimal money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** The user object read strictly as User and UserModel: strings as strings, money as decimals. */
    JSONObject userJson(User u, Session s, boolean own) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.id);
        o.put("nickName", u.nickName);
        o.put("headImageUrl", u.headImageUrl);
        o.put("audioNumber", u.audioNumber);
        o.put("introduce", u.introduce);
        o.put("location", u.location);
        o.put("birthDay", u.birthDay);
        o.put("personType", u.personType);
        o.put("authFlag", realNamed(u) ? "1" : "0");
        o.put("authName", u.cert != null && u.cert.getIntValue("status") == 1 ? u.cert.getString("authName") : u.authName);
        o.put("fansNum", fans(u.id));
        o.put("followNum", follows(u.id));
        o.put("likeNum", likesReceived(u.id));
        if (own) {
            o.put("mobile", u.mobile);
            o.put("username", u.mobile);
            o.put("cid", u.cid);
            o.put("wxOpenid", u.wxOpenid);
            o.put("realName", realNamed(u) ? u.realName.getString("trueName") : null);
            o.put("points", u.points);
            o.put("totalPoints", u.totalPoints);
            o.put("totalMoney", money(u.totalMoney));
            o.put("leftMoney", money(u.leftMoney));
            o.put("frozenMoney", money(u.frozenMoney));
        }
        if (s != null) {
            o.put("token", s.token);
            o.put("tokenExpireTime", s.exp);
            o.put("refreshToken", s.refresh);
            o.put("refreshTokenExpireTime", s.refreshExp);
        }
        return o;
    }

    JSONObject brief(User u) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.id);
        o.put("nickName", u.nickName);
        o.put("headImageUrl", u.headImageUrl);
        o.put("fansNum", fans(u.id));
        return o;
    }

    boolean realNamed(User u) {
        return u.realName != null && u.realName.getIntValue("status") == 1;
    }

    void notify(User u, String title, String contents) {
        JSONObject m = record(u.id);
        m.put("title", title);
        m.put("contents", contents);
        u.sysMsgs.add(m);
    }

    /** Whether the viewer has blacklisted or muted the author (their works and rooms are hidden from the viewer). */
    boolean hidden(User viewer, int authorId) {
        if (viewer == null) {
            return false;
        }
        for (JSONObject r : viewer.blacklist) {
            if (r.getIntValue("userId") == authorId) {
                return true;
            }
        }
        for (JSONObject r : viewer.noLook) {
            if (r.getIntValue("userId") == authorId) {
                return true;
            }
        }
        return false;
    }

    // ---- relations (toggles) ----

    LinkedHashMap<Integer, int[]> relation(String key) {
        LinkedHashMap<Integer, int[]> map = relations.get(key);
        if (map == null) {
            map = new LinkedHashMap<>();
            relations.put(key, map);
        }
        return map;
    }

    /** Flips the user's membership in a relation; returns the new state. */
    boolean toggle(String key, int userId) {
        LinkedHashMap<Integer, int[]> map = relation(key);
        if (map.remove(userId) != null) {
            return false;
        }
        map.put(userId, new int[]{seq++, now()});
        return true;
    }

    boolean has(String key, int userId) {
        return relation(key).containsKey(userId);
    }

    int count(String key) {
        Integer n = counters.get(key);
        return n == null ? 0 : n;
    }

    void bump(String key) {
        counters.put(key, count(key) + 1);
    }

    // ---- works ----

    Work work(int id) {
        Work w = works.get(id);
        if (w == null) {
            throw Backend.refuse(1, "作品不存在");
        }
        return w;
    }

    Work own(User me, int id) {
        Work w = work(id);
        if (w.userId != me.id) {
            throw Backend.refuse(1, "只能操作自己的作品");
        }
        return w;
    }

    /** Published and public. */
    static boolean open(Work w) {
        return w.status == 1 && w.privateFlag == 0;
    }

    /** Whether the viewer may open the work: public ones and the viewer's own. */
    static boolean visible(Work w, User viewer) {
        return viewer != null && w.userId == viewer.id || open(w);
    }

    JSONObject workJson(Work w) {
        User author = users.get(w.userId);
        JSONObject config = new JSONObject(true);
        config.put("commentOpen", w.commentOpen);
        config.put("commentFollowOpen", w.commentFollowOpen);
        JSONObject o = new JSONObject(true);
        o.put("id", w.id);
        o.put("title", w.title);
        o.put("coverImg", w.coverImg);
        o.put("voiceUrl", w.voiceUrl);
        o.put("duration", w.duration);
        o.put("userId", w.userId);
        o.put("nickName", author == null ? null : author.nickName);
        o.put("headImageUrl", author == null ? null : author.headImageUrl);
        o.put("likeNum", relation("like:contents:" + w.id).size());
        int commentNum = 0;
        for (Comment c : comments.values()) {
            if (c.srcId == w.id && "contents".equals(c.srcType)) {
                commentNum++;
            }
        }
        o.put("commentNum", commentNum);
        o.put("shareNum", count("share:contents:" + w.id));
        o.put("playNum", w.playNum);
        o.put("playOverNum", w.playOverNum);
        o.put("workTypeId", w.workTypeId);
        o.put("status", w.status);
        o.put("privateFlag", String.valueOf(w.privateFlag));
        o.put("config", config.toJSONString());
        o.put("createTime", w.createTime);
        o.put("remark", w.remark);
        o.put("checkStatus", 1);
        o.put("contentsType", 1);
        return o;
    }

    List<JSONObject> workList(List<Work> list) {
        List<JSONObject> out = new ArrayList<>();
        for (Work w : list) {
            out.add(workJson(w));
        }
        return out;
    }

    static void newestFirst(List<Work> list) {
        Collections.sort(list, new Comparator<Work>() {
            @Override
            public int compare(Work a, Work b) {
                return a.createTime != b.createTime ? Integer.compare(b.createTime, a.createTime)
                        : Integer.compare(b.id, a.id);
            }
        });
    }

    /** Works the user collected, most recent collection first. */
    List<Work> collected(int userId, User viewer) {
        List<Work> list = new ArrayList<>();
        final Map<Integer, Integer> when = new HashMap<>();
        for (Work w : works.values()) {
            int[] rec = relation("collect:contents:" + w.id).get(userId);
            if (rec != null && visible(w, viewer)) {
                list.add(w);
                when.put(w.id, rec[0]);
            }
        }
        Collections.sort(list, new Comparator<Work>() {
            @Override
            public int compare(Work a, Work b) {
                return Integer.compare(when.get(b.id), when.get(a.id));
            }
        });
        return list;
    }

    static boolean matches(String text, String key) {
        return key == null || key.isEmpty() || text != null && text.contains(key);
    }

    void searched(String key) {
        if (key != null && !key.trim().isEmpty()) {
            int[] k = keywords.get(key.trim());
            if (k == null) {
                keywords.put(key.trim(), new int[]{1, now()});
            } else {
                k[0]++;
            }
        }
    }

    // ---- rooms ----

    Room room(int id) {
        Room r = rooms.get(id);
        if (r == null) {
            throw Backend.refuse(1, "直播间不存在");
        }
        return r;
    }

    static boolean ended(Room r) {
        return r.status == 3 || r.status == 4 || r.status == 7;
    }

    JSONObject roomJson(Room r) {
        User anchor = users.get(r.userId);
        JSONObject config = new JSONObject(true);
        config.put("commentOpen", r.commentOpen);
        JSONObject o = new JSONObject(true);
        o.put("roomId", r.roomId);
        o.put("roomType", r.roomType);
        o.put("userId", r.userId);
        o.put("title", r.title);
        o.put("coverImg", r.coverImg);
        o.put("introduce", r.introduce);
        o.put("status", r.status);
        o.put("rankNumber", r.rankNumber);
        o.put("onlineNum", r.audience.size());
        o.put("config", config.toJSONString());
        o.put("nickName", anchor == null ? null : anchor.nickName);
        o.put("headImageUrl", anchor == null ? null : anchor.headImageUrl);
        o.put("liveplayUrl", r.liveplayUrl);
        o.put("msgList", r.msgList);
        o.put("createTime", r.createTime);
        return o;
    }

    // ---- files ----

    /** Decodes Base64 with or without line breaks and an optional data: prefix. */
    static byte[] decode(String base64) {
        int comma = base64.startsWith("data:") ? base64.indexOf(',') : -1;
        return Base64.getMimeDecoder().decode(base64.substring(comma + 1));
    }

    /** The bytes of a file this server serves, by its URL (null for other URLs). */
    byte[] file(String url) {
        return url == null || !url.startsWith(base) ? null : files.get(url.substring(base.length()));
    }

    String store(byte[] bytes, String ext) {
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P') {
            ext = "png";
        } else if (bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
            ext = "jpg";
        }
        String path = "files/u" + (seq++) + "-" + hex(4) + "." + (ext == null ? "bin" : ext);
        files.put(path, bytes);
        return url(path);
    }

    /** An uploaded field: Base64 content is stored and its URL returned; a URL stays as it is. */
    String storeField(String value, String ext) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        return value.startsWith("http") ? value : store(decode(value), ext);
    }

    private static final int[][] BITRATES = {
            {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448}, // MPEG1 layer I
            {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},    // MPEG1 layer II
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},     // MPEG1 layer III
            {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},    // MPEG2/2.5 layer I
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};        // MPEG2/2.5 layer II, III
    private static final int[] RATES = {44100, 48000, 32000};

    /** Length in ms of MP3 data, summed over its frames (0 when it is not MP3). */
    static int mp3Duration(byte[] b) {
        if (b == null) {
            return 0;
        }
        int i = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            i = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        double ms = 0;
        while (i + 4 <= b.length) {
            int h = (b[i] & 0xff) << 24 | (b[i + 1] & 0xff) << 16 | (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
            int version = h >>> 19 & 3, layer = h >>> 17 & 3, bitrate = h >>> 12 & 15, rate = h >>> 10 & 3;
            if ((h >>> 21 & 0x7ff) != 0x7ff || version == 1 || layer == 0 || bitrate == 0 || bitrate == 15 || rate == 3) {
                i++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int kbps = BITRATES[mpeg1 ? 3 - layer : layer == 3 ? 3 : 4][bitrate];
            int hz = RATES[rate] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int samples = layer == 3 ? 384 : layer == 2 || mpeg1 ? 1152 : 576;
            int padding = h >>> 9 & 1;
            int length = layer == 3 ? (12 * kbps * 1000 / hz + padding) * 4 : samples / 8 * kbps * 1000 / hz + padding;
            ms += samples * 1000.0 / hz;
            i += Math.max(length, 1);
        }
        return (int) ms;
    }

    /** A zip of about 64 KB holding a manifest line with the version, as an update package. */
    static byte[] packageFile(int version) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.setLevel(0);
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(("versionCode=" + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new java.util.zip.ZipEntry("classes.dex"));
            zip.write(new byte[64 * 1024]);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Silent MPEG-1 layer III (32 kbit/s, 32 kHz, mono) of about the given length, for the seed's audio files. */
    static byte[] silentMp3(int ms) {
        int frames = Math.max(1, ms / 36);
        byte[] out = new byte[frames * 144];
        for (int f = 0; f < frames; f++) {
            out[f * 144] = (byte) 0xff;
            out[f * 144 + 1] = (byte) 0xfb;
            out[f * 144 + 2] = (byte) 0x18;
            out[f * 144 + 3] = (byte) 0xc0;
        }
        return out;
    }

    // ---- paging ----

    static int param(Backend.Request r, String name, int fallback) {
        String v = r.query.get(name);
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static <T> List<T> slice(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static int pages(int total, int pageSize) {
        return (total + pageSize - 1) / pageSize;
    }

    /** The standard page {totalCount, totalPage, list} of the request's pageNo/pageSize. */
    static JSONObject page(List<?> all, Backend.Request r) {
        int pageNo = param(r, "pageNo", 1), pageSize = Math.max(1, param(r, "pageSize", 20));
        JSONObject o = new JSONObject(true);
        o.put("totalCount", all.size());
        o.put("totalPage", pages(all.size(), pageSize));
        o.put("list", slice(all, pageNo, pageSize));
        return o;
    }
}

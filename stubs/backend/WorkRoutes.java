// Stand-in for the app's REST backend (its server is not here): works (feeds, details, publishing, my and an author's
// lists), comments, likes, collections, shares, plays, views, follows, search and the message tabs.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.ok;
import static backend.Backend.refuse;
import static backend.Store.param;

class WorkRoutes {

    static void register(Backend b, final Store s) {

        b.route("workType/getWorkTypeList", r -> {
            JSONArray list = new JSONArray();
            for (Object o : s.seed.getJSONArray("workTypes")) {
                JSONObject t = (JSONObject) ((JSONObject) o).clone();
                t.put("imageUrl", s.url(t.getString("imageUrl")));
                list.add(t);
            }
            return ok(list);
        });

        // ---- feeds ----

        // Plate 0 holds the works of the viewer's interest types (all types when none are set or a type is picked),
        // plate 1 the others; when plate 0 runs out the next page starts plate 1.
        b.route("misContents/getRecommendPageList", r -> {
            Store.User viewer = s.viewer(r);
            int pageNo = param(r, "pageNo", 1), pageSize = Math.max(1, param(r, "pageSize", 20));
            int plate = param(r, "plate", 0), type = param(r, "workTypeId", 0);
            Set<String> interests = new HashSet<>();
            if (type == 0 && viewer != null && viewer.config.get("interestConfig") != null) {
                interests.addAll(Arrays.asList(viewer.config.get("interestConfig").split(",")));
                interests.remove("");
            }
            List<Store.Work> first = new ArrayList<>(), rest = new ArrayList<>();
            for (Store.Work w : s.works.values()) {
                if (Store.open(w) && !s.hidden(viewer, w.userId) && (type == 0 || w.workTypeId == type)) {
                    (interests.isEmpty() || interests.contains(String.valueOf(w.workTypeId)) ? first : rest).add(w);
                }
            }
            Store.newestFirst(first);
            Store.newestFirst(rest);
            List<Store.Work> list = Store.slice(plate == 0 ? first : rest, pageNo, pageSize);
            if (list.isEmpty() && plate == 0 && !rest.isEmpty()) {
                plate = 1;
                pageNo = 1;
                list = Store.slice(rest, 1, pageSize);
            }
            return ok(feed(s, list, pageNo, plate, first.size() + rest.size(), pageSize));
        });

        b.route("misContents/getMyFollowContentsPageList", r -> {
            Store.User viewer = s.viewer(r);
            int pageNo = param(r, "pageNo", 1), pageSize = Math.max(1, param(r, "pageSize", 20));
            List<Store.Work> all = new ArrayList<>();
            for (Store.Work w : s.works.values()) {
                if (viewer != null && Store.open(w) && s.has("follow:" + w.userId, viewer.id)
                        && Store.matches(w.title, r.query.get("keyWords"))) {
                    all.add(w);
                }
            }
            Store.newestFirst(all);
            return ok(feed(s, Store.slice(all, pageNo, pageSize), pageNo, param(r, "plate", 0), all.size(), pageSize));
        });

        b.route("misContents/getSearchPageList", r -> {
            Store.User viewer = s.viewer(r);
            String key = r.query.get("keyWords");
            // one search opens all three result tabs, and the works tab loads first: its first page counts the keyword
            if (param(r, "pageNo", 1) == 1) {
                s.searched(key);
            }
            List<Store.Work> all = new ArrayList<>();
            for (Store.Work w : s.works.values()) {
                Store.User author = s.users.get(w.userId);
                if (Store.open(w) && !s.hidden(viewer, w.userId) && (Store.matches(w.title, key)
                        || Store.matches(w.remark, key) || author != null && Store.matches(author.nickName, key))) {
                    all.add(w);
                }
            }
            Store.newestFirst(all);
            return ok(Store.page(s.workList(all), r));
        });

        b.route("misContents/getkeys", r -> {
            List<Map.Entry<String, int[]>> all = new ArrayList<>(s.keywords.entrySet());
            Collections.sort(all, new Comparator<Map.Entry<String, int[]>>() {
                @Override
                public int compare(Map.Entry<String, int[]> a, Map.Entry<String, int[]> b) {
                    return Integer.compare(b.getValue()[0], a.getValue()[0]);
                }
            });
            JSONArray list = new JSONArray();
            for (Map.Entry<String, int[]> e : all.subList(0, Math.min(10, all.size()))) {
                JSONObject k = new JSONObject(true);
                k.put("id", list.size() + 1);
                k.put("title", e.getKey());
                k.put("count", e.getValue()[0]);
                k.put("createTime", e.getValue()[1]);
                k.put("type", 1);
                list.add(k);
            }
            return ok(list);
        });

        // ---- one work ----

        b.route("misContents/getMisContentsDetails", r -> {
            Store.Work w = s.work(param(r, "id", 0));
            if (!Store.visible(w, s.viewer(r))) {
                throw refuse(1, "作品不存在或已设为私密");
            }
            return ok(s.workJson(w));
        });

        b.route("misContents/misContentsRelease", r -> {
            Store.User me = s.me(r);
            if (r.body.getBooleanValue("editFlag")) {
                return ok(s.workJson(edit(s, s.own(me, r.body.getIntValue("id")), r.body, false)));
            }
            Store.Work w = new Store.Work();
            w.userId = me.id;
            w.createTime = Store.now();
            edit(s, w, r.body, true);
            w.id = Store.nextId(s.works);
            s.works.put(w.id, w);
            return ok(s.workJson(w));
        });

        b.route("misContents/updateMisContents",
                r -> ok(s.workJson(edit(s, s.own(s.me(r), r.body.getIntValue("id")), r.body, false))));

        b.route("misContents/misContentsChangeState", r -> {
            Store.Work w = s.own(s.me(r), r.body.getIntValue("id"));
            int status = r.body.getIntValue("status");
            if (status < 0 || status > 2) {
                throw refuse(1, "状态错误");
            }
            w.status = status;
            return ok(null);
        });

        b.route("misContents/misContentsDelete", r -> {
            Store.Work w = s.own(s.me(r), r.body.getIntValue("id"));
            s.works.remove(w.id);
            for (java.util.Iterator<Store.Comment> it = s.comments.values().iterator(); it.hasNext(); ) {
                Store.Comment c = it.next();
                if (c.srcId == w.id && "contents".equals(c.srcType)) {
                    s.relations.remove("like:comment:" + c.id);
                    it.remove();
                }
            }
            s.relations.remove("like:contents:" + w.id);
            s.relations.remove("collect:contents:" + w.id);
            return ok(null);
        });

        b.route("misContents/updatePlayNum", r -> {
            Store.Work w = s.work(r.body.getIntValue("id"));
            w.playNum++;
            if (w.duration > 0 && r.body.getLongValue("duration") >= w.duration * 9L / 10) {
                w.playOverNum++;
            }
            return ok(null);
        });

        b.route("misContents/getMisContentsNum", r -> {
            Store.User me = s.me(r);
            int[] counts = new int[3];
            for (Store.Work w : s.works.values()) {
                if (w.userId == me.id) {
                    counts[w.status]++;
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("worksNum", counts[1]);
            o.put("finishNum", counts[2]);
            o.put("projectNum", counts[0]);
            return ok(o);
        });

        // ---- my lists ----

        b.route("getMyContents", r -> {
            Store.User me = s.me(r);
            int status = param(r, "status", 1);
            List<Store.Work> all = new ArrayList<>();
            for (Store.Work w : s.works.values()) {
                if (w.userId == me.id && w.status == status && Store.matches(w.title, r.query.get("keyWords"))) {
                    all.add(w);
                }
            }
            Store.newestFirst(all);
            return ok(Store.page(s.workList(all), r));
        });

        b.route("getMyPrivateContents", r -> {
            Store.User me = s.me(r);
            List<Store.Work> all = new ArrayList<>();
            for (Store.Work w : s.works.values()) {
                if (w.userId == me.id && w.privateFlag == 1 && Store.matches(w.title, r.query.get("keyWords"))) {
                    all.add(w);
                }
            }
            Store.newestFirst(all);
            return ok(Store.page(s.workList(all), r));
        });

        b.route("getMyCollectionContents", r -> {
            Store.User me = s.me(r);
            return ok(Store.page(s.workList(filter(s.collected(me.id, me), r)), r));
        });

        // ---- an author's page ----

        b.route("author/getUserDetail", r -> {
            Store.User viewer = s.viewer(r);
            Store.User u = s.user(param(r, "userId", 0));
            JSONObject data = new JSONObject(true);
            data.put("user", s.userJson(u, null, u == viewer));
            return ok(data);
        });

        b.route("author/getMisContentsNum", r -> {
            Store.User u = s.user(param(r, "userId", 0));
            int works = 0;
            for (Store.Work w : s.works.values()) {
                if (w.userId == u.id && Store.open(w)) {
                    works++;
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("worksNum", works);
            o.put("likeNum", s.collected(u.id, s.viewer(r)).size());
            return ok(o);
        });

        b.route("author/getMyContents", r -> {
            Store.User u = s.user(param(r, "userId", 0));
            List<Store.Work> all = new ArrayList<>();
            for (Store.Work w : s.works.values()) {
                if (w.userId == u.id && Store.open(w) && Store.matches(w.title, r.query.get("keyWords"))) {
                    all.add(w);
                }
            }
            Store.newestFirst(all);
            return ok(Store.page(s.workList(all), r));
        });

        b.route("author/getMyCollectionContents", r -> {
            Store.User u = s.user(param(r, "userId", 0));
            return ok(Store.page(s.workList(filter(s.collected(u.id, s.viewer(r)), r)), r));
        });

        // ---- likes, collections, shares, views ----

        b.route("giveUp/giveUpAdd", r -> {
            Store.User me = s.me(r);
            return ok(s.toggle("like:" + source(s, me, r.body) , me.id));
        });
        b.route("misGiveUp/isGiveUp", r -> {
            Store.User viewer = s.viewer(r);
            return ok(viewer != null && s.has("like:" + r.query.get("srcType") + ":" + r.query.get("srcId"), viewer.id));
        });

        // data is an object (StarRepository reads it with getJSONObject): the source's new state
        b.route("collection/collectionAdd", r -> {
            Store.User me = s.me(r);
            JSONObject o = new JSONObject(true);
            o.put("srcId", r.body.getIntValue("srcId"));
            o.put("srcType", r.body.getString("srcType"));
            o.put("collected", s.toggle("collect:" + source(s, me, r.body), me.id));
            return ok(o);
        });
        b.route("collection/isCollection", r -> {
            Store.User viewer = s.viewer(r);
            return ok(viewer != null
                    && s.has("collect:" + r.query.get("srcType") + ":" + r.query.get("srcId"), viewer.id));
        });

        b.route("share/shareAdd", r -> {
            Store.User me = s.me(r);
            String key = "live".equals(r.body.getString("srcType"))
                    ? "live:" + s.room(r.body.getIntValue("srcId")).roomId : source(s, me, r.body);
            s.bump("share:" + key);
            return ok(s.count("share:" + key));
        });

        b.route("memberUser/browseAddOrUpdate", r -> {
            Store.User viewer = s.viewer(r);
            int userId = viewer == null ? 0 : viewer.id;
            String type = r.body.getString("srcType");
            int srcId = r.body.getIntValue("srcId"), start = r.body.getIntValue("startTime");
            if ("live".equals(type)) {
                s.room(srcId).audience.remove(userId);
            } else {
                s.work(srcId);
            }
            for (JSONObject rec : s.browses) {
                if (rec.getIntValue("userId") == userId && rec.getIntValue("srcId") == srcId
                        && rec.getString("srcType").equals(type) && rec.getIntValue("startTime") == start) {
                    rec.put("endTime", r.body.getIntValue("endTime"));
                    return ok(rec.getIntValue("id"));
                }
            }
            JSONObject rec = s.record(userId);
            rec.put("srcId", srcId);
            rec.put("srcType", type);
            rec.put("startTime", start);
            rec.put("endTime", r.body.getIntValue("endTime"));
            s.browses.add(rec);
            return ok(rec.getIntValue("id"));
        });

        // ---- comments ----

        b.route("misComment/getCommentListPage", r -> {
            Store.User viewer = s.viewer(r);
            int me = viewer != null ? viewer.id : param(r, "userId", 0);
            String type = r.query.get("srcType") == null ? "contents" : r.query.get("srcType");
            int srcId = param(r, "srcId", 0);
            if (type.equals("contents") && !Store.visible(s.work(srcId), viewer)) {
                throw refuse(1, "作品不存在或已设为私密");
            }
            List<JSONObject> all = new ArrayList<>();
            for (Store.Comment c : s.comments.values()) {
                if (c.srcId == srcId && c.srcType.equals(type)) {
                    Store.User author = s.users.get(c.userId);
                    JSONObject o = new JSONObject(true);
                    o.put("id", c.id);
                    o.put("userId", c.userId);
                    o.put("nickName", author == null ? null : author.nickName);
                    o.put("headImageUrl", author == null ? null : author.headImageUrl);
                    o.put("commentContent", c.content);
                    o.put("commentDate", c.createTime);
                    o.put("clickLikeNum", s.relation("like:comment:" + c.id).size());
                    o.put("isGiveUp", s.has("like:comment:" + c.id, me) ? 1 : 0);
                    all.add(0, o);
                }
            }
            return ok(Store.page(all, r));
        });

        b.route("misComment/commentAdd", r -> {
            Store.User me = s.me(r);
            String content = r.body.getString("commentContent");
            if (content == null || content.trim().isEmpty()) {
                throw refuse(1, "请输入评论内容");
            }
            if (content.length() > 500) {
                throw refuse(1, "评论不能超过500字");
            }
            Store.Work w = s.work(r.body.getIntValue("srcId"));
            if (!Store.visible(w, me)) {
                throw refuse(1, "作品不存在或已设为私密");
            }
            if (w.userId != me.id && !w.commentOpen) {
                throw refuse(1, "作者已关闭评论");
            }
            if (w.userId != me.id && w.commentFollowOpen && !s.has("follow:" + w.userId, me.id)) {
                throw refuse(1, "作者仅允许粉丝评论，关注后再来评论吧");
            }
            Store.Comment c = new Store.Comment();
            c.id = Store.nextId(s.comments);
            c.srcId = w.id;
            c.userId = me.id;
            c.content = content.trim();
            c.createTime = Store.now();
            s.comments.put(c.id, c);
            JSONObject data = new JSONObject();
            data.put("id", c.id);
            return ok(data);
        });

        // ---- follows and people ----

        b.route("memberUser/memberFollow", r -> {
            Store.User me = s.me(r);
            Store.User target = s.user(r.body.getIntValue("srcUserId"));
            if (target == me) {
                throw refuse(1, "不能关注自己");
            }
            return ok(s.toggle("follow:" + target.id, me.id));
        });

        b.route("memberUser/isFollow", r -> {
            Store.User viewer = s.viewer(r);
            return ok(viewer != null && s.has("follow:" + param(r, "anchorUserId", 0), viewer.id));
        });

        b.route("memberUser/getMyFansList", r -> {
            Store.User me = s.me(r);
            List<JSONObject> all = new ArrayList<>();
            for (int fan : s.relation("follow:" + me.id).keySet()) {
                if (s.users.containsKey(fan)) {
                    all.add(0, s.brief(s.users.get(fan)));
                }
            }
            return ok(Store.page(all, r));
        });

        b.route("memberUser/getMyFollowList", r -> {
            final Store.User me = s.me(r);
            List<Store.User> followed = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (s.has("follow:" + u.id, me.id)) {
                    followed.add(u);
                }
            }
            Collections.sort(followed, new Comparator<Store.User>() {
                @Override
                public int compare(Store.User a, Store.User b) {
                    return Integer.compare(s.relation("follow:" + b.id).get(me.id)[0],
                            s.relation("follow:" + a.id).get(me.id)[0]);
                }
            });
            List<JSONObject> all = new ArrayList<>();
            for (Store.User u : followed) {
                all.add(s.brief(u));
            }
            return ok(Store.page(all, r));
        });

        b.route("memberUser/getUserListByKey", r -> {
            String key = r.query.get("keyWords");
            List<JSONObject> all = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (Store.matches(u.nickName, key) || u.audioNumber.equals(key)) {
                    all.add(s.brief(u));
                }
            }
            return ok(Store.page(all, r));
        });

        // ---- message tabs ----

        b.route("msg/getMyGiveUpMsg", r -> {
            Store.User me = s.me(r);
            List<JSONObject> all = new ArrayList<>();
            for (Store.Work w : s.works.values()) {
                if (w.userId != me.id) {
                    continue;
                }
                for (Map.Entry<Integer, int[]> like : s.relation("like:contents:" + w.id).entrySet()) {
                    if (like.getKey() != me.id && s.users.containsKey(like.getKey())) {
                        all.add(message(s, me, "like:", like.getValue()[0], s.users.get(like.getKey()), w,
                                like.getValue()[1]));
                    }
                }
            }
            return ok(readPage(me, all, r));
        });

        b.route("msg/getMyCommentMsg", r -> {
            Store.User me = s.me(r);
            List<JSONObject> all = new ArrayList<>();
            for (Store.Comment c : s.comments.values()) {
                Store.Work w = s.works.get(c.srcId);
                if (w != null && w.userId == me.id && c.userId != me.id && s.users.containsKey(c.userId)) {
                    JSONObject m = message(s, me, "comment:", c.id, s.users.get(c.userId), w, c.createTime);
                    m.put("commentContent", c.content);
                    all.add(m);
                }
            }
            return ok(readPage(me, all, r));
        });

        b.route("msg/getSystemMsg", r -> {
            Store.User me = s.me(r);
            List<JSONObject> all = new ArrayList<>(me.sysMsgs);
            for (Object o : s.seed.getJSONArray("systemMsgs")) {
                all.add((JSONObject) o);
            }
            Collections.sort(all, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Integer.compare(b.getIntValue("createTime"), a.getIntValue("createTime"));
                }
            });
            return ok(Store.page(all, r));
        });
    }

    // ---- helpers ----

    static JSONObject feed(Store s, List<Store.Work> list, int pageNo, int plate, int total, int pageSize) {
        JSONObject o = new JSONObject(true);
        o.put("list", s.workList(list));
        o.put("currPage", pageNo);
        o.put("plate", plate);
        o.put("totalCount", total);
        o.put("totalPage", Store.pages(total, pageSize));
        return o;
    }

    /** Filters a work list by the request's workTypeId (0 = all) and keyWords. */
    static List<Store.Work> filter(List<Store.Work> works, Backend.Request r) {
        int type = param(r, "workTypeId", 0);
        List<Store.Work> out = new ArrayList<>();
        for (Store.Work w : works) {
            if ((type == 0 || w.workTypeId == type) && Store.matches(w.title, r.query.get("keyWords"))) {
                out.add(w);
            }
        }
        return out;
    }

    /** The relation suffix "contents:7" / "comment:3" of a like or collection, after checking the target exists. */
    static String source(Store s, Store.User me, JSONObject body) {
        String type = body.getString("srcType");
        int id = body.getIntValue("srcId");
        if ("contents".equals(type)) {
            if (!Store.visible(s.work(id), me)) {
                throw refuse(1, "作品不存在或已设为私密");
            }
        } else if ("comment".equals(type)) {
            if (!s.comments.containsKey(id)) {
                throw refuse(1, "评论不存在");
            }
        } else {
            throw refuse(1, "不支持的类型: " + type);
        }
        return type + ":" + id;
    }

    /** Applies the fields of a publish/edit body to a work (all required ones when creating). */
    static Store.Work edit(Store s, Store.Work w, JSONObject body, boolean creating) {
        if (creating || body.containsKey("title")) {
            String title = body.getString("title");
            if (title == null || title.trim().isEmpty() || title.length() > 50) {
                throw refuse(1, "标题须为1到50个字符");
            }
            w.title = title.trim();
        }
        if (creating || body.containsKey("workTypeId")) {
            if (AccountRoutes.workType(s, String.valueOf(body.getIntValue("workTypeId"))) == null) {
                throw refuse(1, "请选择作品分类");
            }
            w.workTypeId = body.getIntValue("workTypeId");
        }
        if (body.containsKey("status")) {
            int status = body.getIntValue("status");
            if (status < 0 || status > 2) {
                throw refuse(1, "状态错误");
            }
            w.status = status;
        }
        if (body.containsKey("privateFlag")) {
            w.privateFlag = body.getIntValue("privateFlag") == 1 ? 1 : 0;
        }
        if (body.getString("config") != null) {
            JSONObject config = JSON.parseObject(body.getString("config"));
            w.commentOpen = !config.containsKey("commentOpen") || config.getBooleanValue("commentOpen");
            w.commentFollowOpen = config.getBooleanValue("commentFollowOpen");
        }
        if (body.getString("coverImg") != null && !body.getString("coverImg").isEmpty()) {
            w.coverImg = s.storeField(body.getString("coverImg"), "jpg");
        }
        if (body.getString("voiceUrl") != null && !body.getString("voiceUrl").isEmpty()) {
            String ext = body.getString("fileType");
            w.voiceUrl = s.storeField(body.getString("voiceUrl"), ext == null ? "mp3" : ext);
            w.duration = Store.mp3Duration(s.file(w.voiceUrl));
        } else if (creating) {
            throw refuse(1, "请上传音频文件");
        }
        return w;
    }

    /** A like or comment message row; srcType is numeric (1 = work). */
    static JSONObject message(Store s, Store.User me, String kind, int id, Store.User from, Store.Work w, int time) {
        JSONObject m = new JSONObject(true);
        m.put("id", id);
        m.put("userId", from.id);
        m.put("nickName", from.nickName);
        m.put("headImageUrl", from.headImageUrl);
        m.put("srcId", w.id);
        m.put("srcType", 1);
        m.put("title", w.title);
        m.put("coverImg", w.coverImg);
        m.put("createTime", time);
        m.put("readFlag", me.read.contains(kind + id) ? 1 : 0);
        m.put("kind", kind);
        return m;
    }

    /** Newest first; the rows of the page served count as read from then on. */
    static JSONObject readPage(Store.User me, List<JSONObject> all, Backend.Request r) {
        Collections.sort(all, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Integer.compare(b.getIntValue("createTime"), a.getIntValue("createTime"));
            }
        });
        JSONObject page = Store.page(all, r);
        for (Object o : page.getJSONArray("list")) {
            JSONObject m = (JSONObject) o;
            me.read.add(m.remove("kind") + m.getString("id"));
        }
        return page;
    }
}

// Stand-in for the app's REST backend (its server is not here): the IM endpoints (im/*) and the user's classes. A message
// sent by im/send* is kept, pushed over the IM socket stand-in to each receiver who is online, and kept as offline
// for the others until they fetch im/offlineChat.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.ok;
import static backend.Backend.refuse;
import static backend.Store.param;

/**
 * Keeps every sent message and each receiver's offline queue in lists local to register, so the
 * handlers below share them, always under the Store lock that Backend.serve holds. One handler
 * serves all three send paths and takes toType 1, 2 or 3 from the path suffix. It resolves the
 * receivers with members and queues the message for each one, other than the sender, whose push
 * returns false. Classes come from the seed's classes array, each with classId, className,
 * classImg, userId and members.
 */
class ImRoutes {

    static void register(Backend b, Store s, ImServer im) {
        final List<JSONObject> messages = new ArrayList<>();
        final Map<Integer, List<JSONObject>> offline = new HashMap<>();
        final JSONArray classes = s.seed.containsKey("classes") ? s.seed.getJSONArray("classes") : new JSONArray();

        b.route("im/login", r -> {
            s.me(r);
            JSONObject o = new JSONObject(true);
            o.put("ip", "127.0.0.1");
            o.put("imServerPort", im.port());
            return ok(o);
        });

        Backend.Handler send = r -> {
            Store.User me = s.me(r);
            int toType = r.path.endsWith("sendSingleMsg") ? 1 : r.path.endsWith("sendGroupMsg") ? 2 : 3;
            String text = r.body.getString("msg");
            if (text == null || text.trim().isEmpty()) {
                throw refuse(1, "消息不能为空");
            }
            int toId = toType == 1 ? intOf(r.body.get("toId")) : intOf(r.body.get(toType == 2 ? "groupId" : "classId"));
            Set<Integer> members = members(s, classes, toType, toId);
            if (members == null) {
                throw refuse(1, toType == 1 ? "用户不存在" : toType == 2 ? "群不存在" : "班级不存在");
            }
            if (toType == 1 ? toId == me.id : !members.contains(me.id)) {
                throw refuse(1, toType == 1 ? "不能给自己发消息" : "你不在其中");
            }
            JSONObject m = new JSONObject(true);
            m.put("msgId", String.valueOf(s.seq++));
            m.put("fromId", me.id);
            m.put("fromName", me.nickName);
            m.put("fromAvatar", me.headImageUrl);
            m.put("toType", toType);
            m.put("toTypeId", toId);
            if (toType == 1) {
                m.put("toName", s.users.get(toId).nickName);
                m.put("toAvatar", s.users.get(toId).headImageUrl);
            } else if (toType == 2) {
                m.put("toName", s.rooms.get(toId).title);
                m.put("toAvatar", s.rooms.get(toId).coverImg);
            } else {
                JSONObject c = classOf(classes, toId);
                m.put("toName", c.getString("className"));
                m.put("toAvatar", s.url(c.getString("classImg")));
            }
            m.put("msgType", r.body.getIntValue("msgType"));
            m.put("msg", text);
            m.put("timeStamp", Store.now());
            messages.add(m);
            for (int receiver : members) {
                if (receiver != me.id && !im.push(receiver, m.getString("msgId"), m)) {
                    List<JSONObject> list = offline.get(receiver);
                    if (list == null) {
                        list = new ArrayList<>();
                        offline.put(receiver, list);
                    }
                    list.add(m);
                }
            }
            return ok(m);
        };
        b.route("im/sendSingleMsg", send);
        b.route("im/sendGroupMsg", send);
        b.route("im/sendClassMsg", send);

        // Messages of one chat, the latest first, within [startTime, endTime] when given.
        b.route("im/getHistoryMsg", r -> {
            Store.User me = s.me(r);
            int type = param(r, "type", 1), relationId = param(r, "relationId", 0);
            int start = param(r, "startTime", 0), end = param(r, "endTime", Integer.MAX_VALUE);
            Set<Integer> members = members(s, classes, type, relationId);
            if (type != 1 && (members == null || !members.contains(me.id))) {
                throw refuse(1, "你不在其中");
            }
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject m : messages) {
                int from = m.getIntValue("fromId"), to = m.getIntValue("toTypeId"), t = m.getIntValue("timeStamp");
                boolean ours = m.getIntValue("toType") == type && (type == 1
                        ? (from == me.id && to == relationId) || (from == relationId && to == me.id)
                        : to == relationId);
                if (ours && t >= start && t <= end) {
                    all.add(0, m);
                }
            }
            return ok(Store.page(all, r));
        });

        // The messages that arrived while the user was offline, once.
        b.route("im/offlineChat", r -> {
            List<JSONObject> list = offline.remove(s.me(r).id);
            return ok(list == null ? new ArrayList<>() : list);
        });

        b.route("memberUser/getMyClassList", r -> {
            Store.User me = s.me(r);
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : classes) {
                JSONObject c = (JSONObject) o;
                if (c.getJSONArray("members").contains(me.id)) {
                    JSONObject row = new JSONObject(true);
                    row.put("classId", c.getIntValue("classId"));
                    row.put("className", c.getString("className"));
                    row.put("classImg", s.url(c.getString("classImg")));
                    row.put("userId", c.getIntValue("userId"));
                    row.put("personNum", c.getJSONArray("members").size());
                    mine.add(row);
                }
            }
            return ok(mine);
        });
    }

    private static int intOf(Object value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject classOf(JSONArray classes, int classId) {
        for (Object o : classes) {
            if (((JSONObject) o).getIntValue("classId") == classId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Who takes part: the two users of a private chat, a live room's owner and audience, a class's members; null if none. */
    private static Set<Integer> members(Store s, JSONArray classes, int type, int id) {
        Set<Integer> set = new LinkedHashSet<>();
        if (type == 1) {
            if (!s.users.containsKey(id)) {
                return null;
            }
            set.add(id);
        } else if (type == 2) {
            Store.Room room = s.rooms.get(id);
            if (room == null) {
                return null;
            }
            set.add(room.userId);
            set.addAll(room.audience);
        } else {
            JSONObject c = classOf(classes, id);
            if (c == null) {
                return null;
            }
            for (Object u : c.getJSONArray("members")) {
                set.add(((Number) u).intValue());
            }
        }
        return set;
    }
}

// Stand-in for the app's REST backend (its server is not here): live rooms (list, search, create, enter, dismiss),
// gifts and reports.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.ok;
import static backend.Backend.refuse;
import static backend.Store.param;

class LiveRoutes {

    static void register(Backend b, final Store s) {

        // Plate 0 holds the open rooms of anchors the viewer follows, plate 1 the others; when plate 0 runs out the
        // next page starts plate 1.
        b.route("live/getLiveRecommendList", r -> {
            Store.User viewer = s.viewer(r);
            int pageNo = param(r, "pageNo", 1), pageSize = Math.max(1, param(r, "pageSize", 20));
            int plate = param(r, "plate", 0);
            List<Store.Room> first = new ArrayList<>(), rest = new ArrayList<>();
            for (Store.Room room : newestFirst(s)) {
                if (!Store.ended(room) && room.status != 2 && !s.hidden(viewer, room.userId)) {
                    (viewer != null && s.has("follow:" + room.userId, viewer.id) ? first : rest).add(room);
                }
            }
            List<Store.Room> list = Store.slice(plate == 0 ? first : rest, pageNo, pageSize);
            if (list.isEmpty() && plate == 0 && !rest.isEmpty()) {
                plate = 1;
                pageNo = 1;
                list = Store.slice(rest, 1, pageSize);
            }
            JSONObject o = new JSONObject(true);
            o.put("list", rooms(s, list));
            o.put("pageNo", pageNo);
            o.put("plate", plate);
            return ok(o);
        });

        b.route("live/getLiveList", r -> {
            Store.User viewer = s.viewer(r);
            String key = r.query.get("key");
            List<Store.Room> all = new ArrayList<>();
            for (Store.Room room : newestFirst(s)) {
                Store.User anchor = s.users.get(room.userId);
                if (!Store.ended(room) && !s.hidden(viewer, room.userId) && (Store.matches(room.title, key)
                        || Store.matches(room.introduce, key) || anchor != null && Store.matches(anchor.nickName, key))) {
                    all.add(room);
                }
            }
            return ok(Store.page(rooms(s, all), r));
        });

        b.route("live/getLivingRoom", r -> {
            Store.User me = s.me(r);
            for (Store.Room room : newestFirst(s)) {
                if (room.userId == me.id && !Store.ended(room)) {
                    JSONObject o = new JSONObject(true);
                    o.put("roomId", room.roomId);
                    o.put("status", room.status);
                    o.put("title", room.title);
                    o.put("coverImg", room.coverImg);
                    return ok(o);
                }
            }
            return ok(null);
        });

        // Entering a room: the viewer joins its audience until a view record for the room closes the visit.
        b.route("live/getLiveRoomInfo", r -> {
            Store.User viewer = s.viewer(r);
            Store.Room room = s.room(param(r, "roomId", 0));
            if (Store.ended(room)) {
                throw refuse(1, "直播已结束");
            }
            if (viewer != null && viewer.id != room.userId) {
                room.audience.add(viewer.id);
            }
            return ok(s.roomJson(room));
        });

        b.route("live/createLive", r -> {
            Store.User me = s.me(r);
            String title = r.body.getString("title");
            if (title == null || title.trim().isEmpty() || title.length() > 30) {
                throw refuse(1, "直播标题须为1到30个字符");
            }
            for (Store.Room room : s.rooms.values()) {
                if (room.userId == me.id && !Store.ended(room)) {
                    throw refuse(1, "您有未结束的直播间，请先恢复或解散");
                }
            }
            Store.Room room = new Store.Room();
            room.roomId = Math.max(Store.nextId(s.rooms), 100001);
            room.userId = me.id;
            room.title = title.trim();
            room.introduce = r.body.getString("introduce") == null ? "" : r.body.getString("introduce");
            room.coverImg = s.storeField(r.body.getString("coverImg"), "jpg");
            if (r.body.getString("config") != null) {
                JSONObject config = JSON.parseObject(r.body.getString("config"));
                room.commentOpen = !config.containsKey("commentOpen") || config.getBooleanValue("commentOpen");
            }
            room.createTime = Store.now();
            s.rooms.put(room.roomId, room);
            JSONObject o = new JSONObject(true);
            o.put("roomId", room.roomId);
            o.put("coverImg", room.coverImg);
            return ok(o);
        });

        b.route("live/destroyGroup", r -> {
            Store.User me = s.me(r);
            Store.Room room = s.room(r.body.getIntValue("roomId"));
            if (room.userId != me.id) {
                throw refuse(1, "只能解散自己的直播间");
            }
            room.status = 4;
            room.audience.clear();
            return ok(null);
        });

        b.route("live/liveReport", r -> {
            Store.User me = s.me(r);
            String type = r.body.getString("srcType"), reportType = r.body.getString("reportType");
            if (!Arrays.asList("live", "contents", "chat").contains(type)) {
                throw refuse(1, "不支持的举报类型: " + type);
            }
            if (type.equals("live")) {
                s.room(r.body.getIntValue("srcId"));
            } else if (type.equals("contents")) {
                s.work(r.body.getIntValue("srcId"));
            }
            boolean known = false;
            for (Object o : s.seed.getJSONObject("dicts").getJSONArray("reportType")) {
                known |= ((JSONObject) o).getString("code").equals(reportType);
            }
            if (!known) {
                throw refuse(1, "请选择举报原因");
            }
            JSONArray images = new JSONArray();
            if (r.body.getString("images") != null) {
                for (Object image : JSON.parseArray(r.body.getString("images"))) {
                    images.add(s.storeField(String.valueOf(image), null));
                }
            }
            JSONObject report = s.record(me.id);
            report.put("srcId", r.body.getString("srcId"));
            report.put("srcType", type);
            report.put("reportType", reportType);
            report.put("reason", r.body.getString("reason"));
            report.put("images", images);
            s.reports.add(report);
            Backend.log("report " + report.getIntValue("id") + " by user " + me.id + " on " + type + " "
                    + report.getString("srcId") + " (" + reportType + ")");
            return ok(null);
        });

        // ---- gifts ----

        b.route("gift/getGiftList", r -> {
            JSONArray list = new JSONArray();
            for (Object o : s.seed.getJSONArray("gifts")) {
                JSONObject g = (JSONObject) ((JSONObject) o).clone();
                g.put("imgUrl", s.url(g.getString("imgUrl")));
                list.add(g);
            }
            return ok(list);
        });

        // Debits the sender's coins (refused when too few) and credits the room's ranking with them.
        b.route("gift/giveGift", r -> {
            Store.User me = s.me(r);
            JSONObject gift = null;
            for (Object o : s.seed.getJSONArray("gifts")) {
                if (((JSONObject) o).getString("id").equals(r.body.getString("giftId"))) {
                    gift = (JSONObject) o;
                }
            }
            if (gift == null) {
                throw refuse(1, "礼物不存在");
            }
            Store.Room room = s.room(r.body.getIntValue("roomId"));
            if (Store.ended(room)) {
                throw refuse(1, "直播已结束");
            }
            int num = Math.max(1, r.body.getIntValue("num"));
            int cost = gift.getIntValue("exchangeCoins") * num;
            if (me.points < cost) {
                throw refuse(1, "余额不足，请先充值");
            }
            me.points -= cost;
            room.rankNumber += cost;
            JSONObject log = new JSONObject(true);
            log.put("describeInfo", "赠送礼物 " + gift.getString("name") + " x" + num);
            log.put("pointsNum", -cost);
            log.put("createTime", WalletRoutes.date(Store.now()));
            me.pointsLog.add(0, log);
            JSONObject data = new JSONObject(true);
            data.put("points", me.points);
            data.put("rankNumber", room.rankNumber);
            return ok(data);
        });
    }

    static List<Store.Room> newestFirst(Store s) {
        List<Store.Room> all = new ArrayList<>(s.rooms.values());
        Collections.sort(all, new Comparator<Store.Room>() {
            @Override
            public int compare(Store.Room a, Store.Room b) {
                return Integer.compare(b.createTime, a.createTime);
            }
        });
        return all;
    }

    static List<JSONObject> rooms(Store s, List<Store.Room> list) {
        List<JSONObject> out = new ArrayList<>();
        for (Store.Room room : list) {
            out.add(s.roomJson(room));
        }
        return out;
    }
}

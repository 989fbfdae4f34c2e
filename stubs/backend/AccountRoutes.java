// Stand-in for the app's REST backend (its server is not here): configuration, SMS codes, login and tokens, the
// WeChat OAuth and QQ user-info API stand-ins, the own profile, settings, blacklist and the real-name and creator certifications.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static backend.Backend.ok;
import static backend.Backend.refuse;

/**
 * Registers the account routes on a Backend, each a lambda that reads the request's query, body or
 * raw JSON, reads and changes the shared Store, and either returns an ok(...) answer or throws the
 * refusal built by refuse(code, message). Every route works on the same Store, so users, sessions,
 * third-party bindings and certification records written by one route are what the next one reads.
 * The static helpers validate input (mobile, idCard), build answers (login, wxError, certRecord,
 * people) and run creator certification: apply stores a pending record, and review settles it
 * later, when the profile or certification status is next read.
 */
class AccountRoutes {

    /**
     * The only keys the member config routes accept; any other key, null included, is refused.
     */
    private static final List<String> MEMBER_CONFIGS = Arrays.asList("privacyConfig", "blackConfig", "interestConfig");

    static void register(Backend b, final Store s) {

        // ---- common ----

        b.route("common/getConfig", r -> {
            String key = r.query.get("key");
            // A missing key parameter is refused with the same message as an unknown one, the
            // message then ending in "null".
            if (key == null || !s.seed.getJSONObject("configs").containsKey(key)) {
                throw refuse(1, "配置项不存在: " + key);
            }
            Object value = s.seed.getJSONObject("configs").get(key);
            // A config object carrying a url is copied into a new ordered object before its url
            // goes through s.url, so the seed's own object keeps the stored value and every call
            // starts from it.
            if (value instanceof JSONObject && ((JSONObject) value).containsKey("url")) {
                JSONObject copy = new JSONObject(true);
                copy.putAll((JSONObject) value);
                copy.put("url", s.url(copy.getString("url")));
                value = copy;
            }
            return ok(value);
        });

        b.route("common/getCode", r -> {
            // Type 0 is the code that login and login/thidBind check, type 1 the one resetPassword
            // and changePhone check; the mobile is validated before the type.
            int type = Store.param(r, "type", 0);
            String mobile = mobile(r.query.get("mobile"));
            if (type != 0 && type != 1) {
                throw refuse(1, "验证码类型错误");
            }
            String code = s.sendCode(type, mobile);
            // The code only goes to the log, with its validity taken from the codeSeconds setting;
            // the answer carries no data.
            Backend.log("SMS code " + code + " for " + mobile + " (type " + type + ", valid "
                    + s.setting("codeSeconds") + " s)");
            return ok(null);
        });

        b.route("common/getCategoryList", r -> {
            // An unknown or missing categoryType answers an empty array instead of a refusal;
            // getDicts below does the same for codeType.
            JSONArray tree = s.seed.getJSONObject("categories").getJSONArray(r.query.get("categoryType"));
            return ok(tree == null ? new JSONArray() : tree);
        });

        b.route("common/getDicts", r -> {
            JSONArray dict = s.seed.getJSONObject("dicts").getJSONArray(r.query.get("codeType"));
            return ok(dict == null ? new JSONArray() : dict);
        });

        b.route("common/upload", r -> {
            // The part is read as {file name, bytes}, as the casts show; an absent part or one
            // with no bytes is refused.
            Object[] file = Backend.multipart(r).get("file");
            if (file == null || ((byte[]) file[1]).length == 0) {
                throw refuse(1, "请选择文件");
            }
            String name = (String) file[0];
            // The extension is the text after the last dot, lower-cased, e.g. "Photo.JPG" gives
            // "jpg"; a name without a dot, or no name, passes null.
            String url = s.store((byte[]) file[1], name != null && name.contains(".")
                    ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : null);
            JSONObject data = new JSONObject();
            data.put("url", url);
            // The url is put both inside data and at the top level of the answer.
            JSONObject reply = ok(data);
            reply.put("url", url);
            return reply;
        });

        // ---- login ----

        b.route("login", r -> {
            String mobile = mobile(r.body.getString("mobile"));
            // The mobile is validated and the type-0 code checked before any account is looked up,
            // so one call both registers an unknown number and signs it in; isFirst in the answer
            // tells which happened.
            s.checkCode(0, mobile, r.body.getString("code"));
            Store.User u = s.byMobile(mobile);
            boolean first = u == null;
            if (first) {
                u = s.createUser(mobile);
            }
            // The client id in the body replaces the stored one on every login, even when it is
            // absent.
            u.cid = r.body.getString("cid");
            return ok(login(s, u, first));
        });

        b.route("login/userAccountLogin", r -> {
            Store.User u = s.byMobile(r.body.getString("username"));
            String password = r.body.getString("password");
            // The stored password is compared ignoring case, the form resetPassword stores being
            // 32 lower-case hex digits; an unknown number, an account without a password and a
            // wrong password all get the same refusal.
            if (u == null || u.password == null || password == null || !u.password.equalsIgnoreCase(password)) {
                throw refuse(1, "帐号或密码错误！");
            }
            return ok(login(s, u, false));
        });

        b.route("login/thidLogin", r -> {
            // Bindings are keyed "type:openid", e.g. type 1 and openid "oabc" give "1:oabc"; an
            // unbound account gets code 10022 so the client can move on to login/thidBind.
            Integer userId = s.bindings.get(r.body.getIntValue("type") + ":" + r.body.getString("openid"));
            if (userId == null) {
                throw refuse(10022, "该账号未绑定手机号，请先绑定");
            }
            return ok(login(s, s.user(userId), false));
        });

        b.route("login/thidBind", r -> {
            int type = r.body.getIntValue("type");
            String openid = r.body.getString("openid");
            if (openid == null || openid.isEmpty()) {
                throw refuse(1, "缺少第三方账号");
            }
            String mobile = mobile(r.body.getString("mobile"));
            s.checkCode(0, mobile, r.body.getString("code"));
            Store.User u = s.byMobile(mobile);
            boolean first = u == null;
            if (first) {
                u = s.createUser(mobile);
                if (r.body.getString("nickname") != null) {
                    u.nickName = r.body.getString("nickname");
                }
                if (r.body.getString("avatar") != null) {
                    u.headImageUrl = r.body.getString("avatar");
                }
            }
            // Any earlier binding of the same type to this user is dropped first, so after this
            // route the user holds just this openid for the type; an openid already bound to
            // another user is simply remapped by the put.
            for (Iterator<Map.Entry<String, Integer>> it = s.bindings.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Integer> e = it.next();
                if (e.getKey().startsWith(type + ":") && e.getValue() == u.id) {
                    it.remove();
                }
            }
            s.bindings.put(type + ":" + openid, u.id);
            // Only type 1 also records the openid on the user as wxOpenid.
            if (type == 1) {
                u.wxOpenid = openid;
            }
            return ok(login(s, u, first));
        });

        b.route("login/refreshToken", r -> {
            Store.Session old = s.refreshTokens.get(r.body.getString("refreshToken"));
            // An unknown refresh token, one whose refreshExp is not after now, or one whose user
            // is gone is refused with 401.
            if (old == null || old.refreshExp <= Store.now() || !s.users.containsKey(old.userId)) {
                throw refuse(401, "登录已过期，请重新登录");
            }
            // The refresh token is single-use: the old refresh and access tokens are removed
            // before a new session is issued, so replaying the old refresh token afterwards gets
            // 401.
            s.refreshTokens.remove(old.refresh);
            s.tokens.remove(old.token);
            Store.Session fresh = s.issue(s.users.get(old.userId));
            JSONObject data = new JSONObject(true);
            data.put("token", fresh.token);
            data.put("tokenExpireTime", fresh.exp);
            data.put("refreshToken", fresh.refresh);
            data.put("refreshTokenExpireTime", fresh.refreshExp);
            return ok(data);
        });

        b.route("login/resetPassword", r -> {
            String mobile = mobile(r.body.getString("mobile"));
            String password = r.body.getString("password");
            // The password must arrive as exactly 32 hex digits and is stored lower-cased; the
            // number must be registered before the type-1 code is checked.
            if (password == null || !password.matches("[0-9a-fA-F]{32}")) {
                throw refuse(1, "密码格式错误");
            }
            Store.User u = s.byMobile(mobile);
            if (u == null) {
                throw refuse(1, "该手机号未注册");
            }
            s.checkCode(1, mobile, r.body.getString("code"));
            u.password = password.toLowerCase();
            s.notify(u, "密码已修改", "您的登录密码已于刚才修改，如非本人操作请及时联系客服。");
            return ok(null);
        });

        // ---- WeChat OAuth API stand-in (answers in WeChat's shape, not the app's envelope) ----

        b.route("sns/oauth2/access_token", r -> {
            String code = r.query.get("code");
            if (code == null || code.isEmpty()) {
                return wxError(41008, "missing code");
            }
            if (!"authorization_code".equals(r.query.get("grant_type"))) {
                return wxError(40002, "invalid grant_type");
            }
            // The openid depends only on the code, so the same code always yields the same openid:
            // "o" plus the first 27 characters of Store.md5("openid:" + code), 28 characters in
            // all.
            String openid = "o" + Store.md5("openid:" + code).substring(0, 27);
            String token = "wx-" + s.hex(16);
            // Only the access token is remembered, mapped to its openid, which is what
            // sns/userinfo checks; the refresh token is random and not stored.
            s.wxTokens.put(token, openid);
            JSONObject o = new JSONObject(true);
            o.put("access_token", token);
            o.put("expires_in", 7200);
            o.put("refresh_token", "wxr-" + s.hex(16));
            o.put("openid", openid);
            o.put("scope", "snsapi_userinfo");
            o.put("unionid", unionid(openid));
            return o;
        });

        b.route("sns/userinfo", r -> {
            String openid = s.wxTokens.get(r.query.get("access_token"));
            // The access token must be one issued above, and the openid passed must be the one it
            // was issued for.
            if (openid == null || !openid.equals(r.query.get("openid"))) {
                return wxError(40001, "invalid credential, access_token is invalid or not latest");
            }
            JSONObject o = new JSONObject(true);
            o.put("openid", openid);
            // The nickname ends with the openid's last four characters.
            o.put("nickname", "微信用户" + openid.substring(openid.length() - 4));
            o.put("sex", 0);
            o.put("province", "");
            o.put("city", "");
            o.put("country", "");
            o.put("headimgurl", s.url(s.settings.getString("wxAvatar")));
            o.put("privilege", new JSONArray());
            o.put("unionid", unionid(openid));
            return o;
        });

        // QQ Connect's user-info API stand-in (QQ's sign-in answer itself comes from the QQ app, which is not here).
        b.route("user/get_user_info", r -> {
            String openid = r.query.get("openid");
            JSONObject o = new JSONObject(true);
            if (openid == null || openid.isEmpty() || r.query.get("access_token") == null) {
                o.put("ret", 1002);
                o.put("msg", "openid or access_token missing");
                return o;
            }
            o.put("ret", 0);
            o.put("msg", "");
            // Math.max keeps the substring in range for an openid shorter than four characters,
            // e.g. "ab" is used whole.
            o.put("nickname", "QQ用户" + openid.substring(Math.max(0, openid.length() - 4)));
            // The QQ and Weibo answers reuse the wxAvatar setting for their avatar.
            o.put("figureurl_qq_2", s.url(s.settings.getString("wxAvatar")));
            return o;
        });

        // Weibo's user-info API stand-in (Weibo's sign-in answer itself comes from the Weibo app, which is not here).
        b.route("users/show.json", r -> {
            String uid = r.query.get("uid");
            JSONObject o = new JSONObject(true);
            if (uid == null || uid.isEmpty() || r.query.get("access_token") == null) {
                o.put("error_code", 10016);
                o.put("error", "uid or access_token missing");
                return o;
            }
            o.put("idstr", uid);
            // Same in-range guard as above, applied to the uid.
            o.put("screen_name", "微博用户" + uid.substring(Math.max(0, uid.length() - 4)));
            o.put("avatar_hd", s.url(s.settings.getString("wxAvatar")));
            return o;
        });

        // ---- own profile ----

        b.route("memberUser/getUserDetail", r -> {
            Store.User u = s.me(r);
            // review runs first so that a certification whose waiting time has passed is settled
            // before the profile is built; officialCert is added only for a passed certification.
            review(s, u);
            JSONObject data = new JSONObject(true);
            data.put("user", s.userJson(u, s.session(r), true));
            if (u.cert != null && u.cert.getIntValue("status") == 1) {
                JSONObject cert = new JSONObject(true);
                cert.put("personType", u.cert.getIntValue("personType"));
                cert.put("remark", u.cert.getString("remark"));
                data.put("officialCert", cert);
            }
            return ok(data);
        });

        b.route("memberUser/updateMobile", r -> {
            Store.User u = s.me(r);
            // The whole request body becomes the user's device record, replacing the previous one
            // unchecked.
            u.device = r.body;
            return ok(null);
        });

        b.route("memberUser/update", r -> {
            Store.User u = s.me(r);
            if (r.body.isEmpty()) {
                throw refuse(1, "没有要修改的内容");
            }
            // Keys are applied one by one and an unknown key or invalid value refuses the request,
            // but keys handled before the failing one stay changed.
            for (String key : r.body.keySet()) {
                String value = r.body.getString(key);
                switch (key) {
                    case "nickName":
                        // The 20-character limit is checked on the untrimmed value, which is then
                        // stored trimmed.
                        if (value == null || value.trim().isEmpty() || value.length() > 20) {
                            throw refuse(1, "昵称须为1到20个字符");
                        }
                        u.nickName = value.trim();
                        break;
                    case "introduce":
                        u.introduce = value == null ? "" : value;
                        break;
                    case "birthDay":
                        // getIntValue gives 0 for a missing or null birthDay.
                        u.birthDay = r.body.getIntValue(key);
                        break;
                    case "location":
                        u.location = value == null ? "" : value;
                        break;
                    case "headImageUrl":
                        u.headImageUrl = s.storeField(value, null);
                        break;
                    case "authName":
                        if (value == null || value.trim().isEmpty() || value.length() > 50) {
                            throw refuse(1, "认证名称必须为1到50个字符");
                        }
                        u.authName = value.trim();
                        break;
                    default:
                        throw refuse(1, "不支持修改的字段: " + key);
                }
            }
            return ok(null);
        });

        b.route("memberUser/changePhone", r -> {
            Store.User u = s.me(r);
            String mobile = mobile(r.body.getString("mobile"));
            Store.User other = s.byMobile(mobile);
            // Any existing owner of the new number refuses the change, the caller included, and
            // this runs before the type-1 code is checked.
            if (other != null) {
                throw refuse(1, other == u ? "新手机号与当前手机号相同" : "该手机号已被其他账号使用");
            }
            s.checkCode(1, mobile, r.body.getString("code"));
            u.mobile = mobile;
            return ok(null);
        });

        b.route("memberUser/config/getConfigValue", r -> {
            Store.User u = s.me(r);
            String key = r.query.get("key");
            if (!MEMBER_CONFIGS.contains(key)) {
                throw refuse(1, "配置项不存在: " + key);
            }
            String value = u.config.get(key);
            // Values stored as JSON objects (starting with "{") come back parsed; others, such as
            // "true" or an id list, come back as strings, and a key never set gives null data.
            return ok(value != null && value.startsWith("{") ? JSON.parseObject(value) : value);
        });

        b.route("memberUser/config/saveConfigValue", r -> {
            Store.User u = s.me(r);
            String key = r.body.getString("memberConfigEnum");
            String value = r.body.getString("paramValue");
            if (!MEMBER_CONFIGS.contains(key) || value == null) {
                throw refuse(1, "配置项不存在: " + key);
            }
            // Each key has its own check before storing: every non-blank interest id must name a
            // seed work type (blank entries such as in "3,,5" are skipped), blackConfig must be
            // "true" or "false", and privacyConfig is parsed only so that text that is not a JSON
            // object makes parseObject throw out of the route.
            if (key.equals("interestConfig")) {
                for (String id : value.split(",")) {
                    if (!id.trim().isEmpty() && workType(s, id.trim()) == null) {
                        throw refuse(1, "兴趣分类不存在: " + id);
                    }
                }
            } else if (key.equals("blackConfig") && !value.equals("true") && !value.equals("false")) {
                throw refuse(1, "取值须为 true 或 false");
            } else if (key.equals("privacyConfig")) {
                JSON.parseObject(value);
            }
            u.config.put(key, value);
            return ok(null);
        });

        // ---- blacklist and "not listen to him" ----

        b.route("memberUser/backlist/blacklistAdd", r -> {
            Store.User u = s.me(r);
            // The body is a bare JSON number, the id of the user to block.
            if (!(r.json instanceof Number)) {
                throw refuse(1, "参数错误");
            }
            Store.User target = s.user(((Number) r.json).intValue());
            if (target == u) {
                throw refuse(1, "不能拉黑自己");
            }
            // A user already on the list is refused; new records go to the front, so the list runs
            // newest first.
            for (JSONObject rec : u.blacklist) {
                if (rec.getIntValue("userId") == target.id) {
                    throw refuse(1, "已在黑名单中");
                }
            }
            u.blacklist.add(0, s.record(target.id));
            return ok(null);
        });
        // Rows are built by people, which drops records whose user no longer exists, then paged
        // from the request by Store.page.
        b.route("memberUser/backlist/getMyBlackList", r -> ok(Store.page(people(s, s.me(r).blacklist), r)));
        b.route("memberUser/backlist/delete", r -> {
            // The app reads "data" as an object, so the answer carries none.
            remove(s.me(r).blacklist, r);
            return ok(null);
        });
        b.route("memberUser/noLooklist/getMyNoLookList", r -> ok(Store.page(people(s, s.me(r).noLook), r)));
        b.route("memberUser/noLooklist/noLookDelete", r -> {
            // The app reads "data" as an object, so the answer carries none.
            remove(s.me(r).noLook, r);
            return ok(null);
        });

        // ---- real-name verification (the face check itself runs in the identity SDK on the device) ----

        b.route("memberUser/auth/verifyApply", r -> {
            Store.User u = s.me(r);
            String name = r.body.getString("trueName"), card = r.body.getString("idCardNumber");
            // A user already real-named is refused before the name is even checked.
            if (s.realNamed(u)) {
                throw refuse(1, "您已完成实名认证");
            }
            if (name == null || name.trim().isEmpty()) {
                throw refuse(1, "请输入姓名");
            }
            JSONObject rec = s.record(u.id);
            rec.put("trueName", name.trim());
            rec.put("identityCardNum", card);
            rec.put("mobile", u.mobile);
            // A failing ID number is still stored with status 2 and its reason before the refusal,
            // so getAuthUserInfo then answers that reason with code 40008.
            if (!idCard(card)) {
                rec.put("status", 2);
                rec.put("reason", "身份证号码校验未通过");
                u.realName = rec;
                throw refuse(1, "身份证号码校验未通过");
            }
            // Status 0 is pending; the bizId handed back is what updateAuthUserState later has to
            // match.
            rec.put("status", 0);
            rec.put("bizId", "biz-" + s.hex(8));
            rec.put("verifyToken", "vt-" + s.hex(16));
            u.realName = rec;
            JSONObject data = new JSONObject(true);
            data.put("verifyToken", rec.getString("verifyToken"));
            data.put("bizId", rec.getString("bizId"));
            data.put("isVerify", 0);
            return ok(data);
        });

        b.route("memberUser/auth/updateAuthUserState", r -> {
            Store.User u = s.me(r);
            String bizId = r.body.getString("bizId");
            // Only the bizId of the latest application is accepted; the status becomes 1 and the
            // notice goes out once, so a repeated call changes nothing.
            if (u.realName == null || bizId == null || !bizId.equals(u.realName.getString("bizId"))) {
                throw refuse(1, "认证记录不存在");
            }
            if (u.realName.getIntValue("status") != 1) {
                u.realName.put("status", 1);
                s.notify(u, "实名认证通过", "您的实名认证已通过。");
            }
            return ok(null);
        });

        b.route("memberUser/auth/getAuthUserInfo", r -> {
            Store.User u = s.me(r);
            // A rejected application (status 2) is reported before the not-verified case, so the
            // client sees its reason with 40008; an unverified user otherwise gets 40009.
            if (u.realName != null && u.realName.getIntValue("status") == 2) {
                throw refuse(40008, u.realName.getString("reason"));
            }
            if (!s.realNamed(u)) {
                throw refuse(40009, "未实名认证");
            }
            return ok(certRecord(u, u.realName));
        });

        // ---- creator certification: 1 personal, 2 artist, 3 organisation ----

        b.route("memberAuth/auth/getPersonAuthCondition", r -> ok(condition(s, s.me(r), 1)));
        b.route("memberAuth/auth/getArtistAuthCondition", r -> ok(condition(s, s.me(r), 2)));
        b.route("memberAuth/auth/getCompanyAuthCondition", r -> ok(condition(s, s.me(r), 3)));
        // These routes answer ok(null) on success, since apply only returns null, or the refusal
        // apply throws.
        b.route("memberAuth/auth/personAuthApply", r -> ok(apply(s, s.me(r), 1, r.body)));
        b.route("memberAuth/auth/artistAuthApply", r -> ok(apply(s, s.me(r), 2, r.body)));
        b.route("memberAuth/auth/companyAuthApply", r -> ok(apply(s, s.me(r), 3, r.body)));

        b.route("memberAuth/auth/getMemberUserAuthStatus", r -> {
            Store.User u = s.me(r);
            review(s, u);
            JSONObject data = new JSONObject(true);
            if (u.cert == null) {
                // With no application only personType 0 is answered.
                data.put("personType", 0);
                return ok(data);
            }
            // The real-name record is merged first and the certification after, so a key both
            // carry, such as status, takes the certification's value; createTime then becomes the
            // application time.
            data.putAll(certRecord(u, u.realName));
            data.putAll(u.cert);
            data.put("createTime", u.cert.getIntValue("applyTime"));
            JSONObject reply = ok(data);
            // A rejected application also carries its reason as the answer's msg.
            if (u.cert.getIntValue("status") == 2) {
                reply.put("msg", u.cert.getString("reason"));
            }
            return reply;
        });
    }

    // ---- helpers ----

    static String mobile(String mobile) {
        // Eleven digits starting with 1; null or anything else is refused.
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw refuse(1, "请输入正确的手机号");
        }
        return mobile;
    }

    /**
     * Each call issues a new session; the user JSON is built without a session, and isFirst tells
     * the client whether the account was just created.
     */
    static JSONObject login(Store s, Store.User u, boolean first) {
        Store.Session session = s.issue(u);
        JSONObject data = new JSONObject(true);
        data.put("user", s.userJson(u, null, true));
        data.put("token", session.token);
        data.put("tokenExpireTime", session.exp);
        data.put("refreshToken", session.refresh);
        data.put("refreshTokenExpireTime", session.refreshExp);
        data.put("isFirst", first);
        return data;
    }

    static JSONObject wxError(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("errcode", code);
        o.put("errmsg", msg);
        return o;
    }

    /**
     * Derived the same way as the openid, so one openid always yields the same unionid.
     */
    static String unionid(String openid) {
        return "u" + Store.md5("unionid:" + openid).substring(0, 27);
    }

    /**
     * Linear search of the seed work types by string id; null when none matches.
     */
    static JSONObject workType(Store s, String id) {
        for (Object o : s.seed.getJSONArray("workTypes")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Blacklist/no-look records as list rows {id (record), userId, nickName, headImageUrl}. */
    static List<JSONObject> people(Store s, List<JSONObject> records) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject rec : records) {
            // The row id is the record's id, not the user's, so the client can post it back to
            // remove.
            Store.User other = s.users.get(rec.getIntValue("userId"));
            if (other != null) {
                JSONObject o = s.brief(other);
                o.put("id", rec.getIntValue("id"));
                list.add(o);
            }
        }
        return list;
    }

    /** Removes the records whose record id (or user id) is in the posted int array; answers how many went. */
    static int remove(List<JSONObject> records, Backend.Request r) {
        if (!(r.json instanceof JSONArray) || ((JSONArray) r.json).isEmpty()) {
            throw refuse(1, "请选择要移除的用户");
        }
        List<Integer> ids = ((JSONArray) r.json).toJavaList(Integer.class);
        int before = records.size();
        for (Iterator<JSONObject> it = records.iterator(); it.hasNext(); ) {
            JSONObject rec = it.next();
            // A posted number matches either a record id or a user id, so [7] removes the record
            // with id 7 and any record about user 7.
            if (ids.contains(rec.getInteger("id")) || ids.contains(rec.getInteger("userId"))) {
                it.remove();
            }
        }
        // Removing nothing is refused, so the count returned is at least 1.
        if (before == records.size()) {
            throw refuse(1, "记录不存在");
        }
        return before - records.size();
    }

    /** Mainland ID number: 17 digits and the ISO 7064 check character. */
    static boolean idCard(String card) {
        if (card == null || !card.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its weight and the sum mod 11 picks the
        // expected last character, e.g. a sum of 123 gives 123 % 11 = 2 and so 'X'; toUpperCase
        // lets a lower-case x match.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(card.charAt(17));
    }

    /** The certification record the "certified" screens show; they mask the name and ID number themselves. */
    static JSONObject certRecord(Store.User u, JSONObject realName) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.id);
        o.put("mobile", u.mobile);
        // Name, ID number, status and createTime are added only for a passed real-name record
        // (status 1); otherwise the record holds just userId and mobile.
        if (realName != null && realName.getIntValue("status") == 1) {
            o.put("trueName", realName.getString("trueName"));
            o.put("identityCardNum", realName.getString("identityCardNum"));
            o.put("status", 1);
            o.put("createTime", realName.getIntValue("createTime"));
        }
        return o;
    }

    static JSONObject condition(Store s, Store.User u, int personType) {
        JSONObject need = s.seed.getJSONObject("certConditions").getJSONObject(String.valueOf(personType));
        int works = 0;
        // Counts the user's works that Store.open accepts, scanning every work on each condition,
        // apply and due review.
        for (Store.Work w : s.works.values()) {
            if (w.userId == u.id && Store.open(w)) {
                works++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("isAuthFlag", s.realNamed(u));
        o.put("worksNumCondition", need.getIntValue("worksNumCondition"));
        o.put("fansNumCondition", need.getIntValue("fansNumCondition"));
        // Both flags compare against the seed thresholds for this personType, e.g. 3 works against
        // a worksNumCondition of 5 gives false.
        o.put("isWorks", works >= need.getIntValue("worksNumCondition"));
        o.put("isFans", s.fans(u.id) >= need.getIntValue("fansNumCondition"));
        return o;
    }

    static Object apply(Store s, Store.User u, int personType, JSONObject body) {
        review(s, u);
        // A pending application blocks any new one; a passed one blocks only the same type again,
        // so a user certified as type 1 may still apply for type 2, which replaces the record.
        if (u.cert != null && u.cert.getIntValue("status") == 0) {
            throw refuse(1, "您的认证申请正在审核中");
        }
        if (u.cert != null && u.cert.getIntValue("status") == 1 && u.cert.getIntValue("personType") == personType) {
            throw refuse(1, "您已通过该认证");
        }
        JSONObject need = condition(s, u, personType);
        if (!need.getBooleanValue("isAuthFlag")) {
            throw refuse(1, "请先完成实名认证");
        }
        // Organisations (type 3) need only real-name verification, not the works and fans
        // thresholds.
        if (personType != 3 && (!need.getBooleanValue("isWorks") || !need.getBooleanValue("isFans"))) {
            throw refuse(1, "未达到认证条件");
        }
        // authField and annexFile arrive as JSON-array strings and are parsed here; malformed text
        // makes parseArray throw out of the route.
        JSONArray field = body.getString("authField") == null ? null : JSON.parseArray(body.getString("authField"));
        JSONArray annex = body.getString("annexFile") == null ? null : JSON.parseArray(body.getString("annexFile"));
        if (field == null || field.isEmpty()) {
            throw refuse(1, "请选择认证领域");
        }
        if (annex == null || annex.isEmpty()) {
            throw refuse(1, "请上传认证材料");
        }
        if (personType == 3 && (body.getString("authName") == null || body.getString("authName").trim().isEmpty())) {
            throw refuse(1, "请输入机构名称");
        }
        JSONArray urls = new JSONArray();
        // Each attachment goes through s.storeField, and its result replaces the posted value.
        for (Object file : annex) {
            urls.add(s.storeField(String.valueOf(file), null));
        }
        JSONObject cert = new JSONObject(true);
        cert.put("personType", personType);
        cert.put("status", 0);
        cert.put("authField", field);
        cert.put("annexFile", urls);
        // authName is kept, trimmed, only for organisations; other types store null.
        cert.put("authName", personType == 3 ? body.getString("authName").trim() : null);
        cert.put("remark", fieldLabel(s, personType, field));
        // review compares this time with Store.now() to decide when the application is due.
        cert.put("applyTime", Store.now());
        u.cert = cert;
        return null;
    }

    /** Reviews an application once it has waited certReviewSeconds: passed if the conditions still hold. */
    static void review(Store s, Store.User u) {
        // Nothing happens unless a pending application has waited at least certReviewSeconds, e.g.
        // applied at 1000 with a setting of 60, calls before 1060 leave it pending.
        if (u.cert == null || u.cert.getIntValue("status") != 0
                || Store.now() - u.cert.getIntValue("applyTime") < s.setting("certReviewSeconds")) {
            return;
        }
        int personType = u.cert.getIntValue("personType");
        // The conditions are checked again at review time, so works or fans lost while waiting
        // turn the application down.
        JSONObject need = condition(s, u, personType);
        boolean passed = need.getBooleanValue("isAuthFlag")
                && (personType == 3 || need.getBooleanValue("isWorks") && need.getBooleanValue("isFans"));
        u.cert.put("status", passed ? 1 : 2);
        if (passed) {
            // Only a pass changes the user's personType; a rejection keeps the previous one and
            // stores the reason the status route returns as msg.
            u.personType = personType;
            s.notify(u, "认证审核通过", "您的" + u.cert.getString("remark") + "认证已通过审核。");
        } else {
            u.cert.put("reason", "审核时未满足认证条件");
            s.notify(u, "认证审核未通过", "审核时未满足认证条件，请满足条件后重新申请。");
        }
    }

    /** The label of the chosen field (second level if chosen), e.g. "歌手". */
    static String fieldLabel(Store s, int personType, JSONArray field) {
        // Organisations read category tree "2", every other type tree "1".
        JSONArray tree = s.seed.getJSONObject("categories").getJSONArray(personType == 3 ? "2" : "1");
        // The raw first value stays the label when no top node matches; a matching top node gives
        // its label, and a matching child (when a second value was chosen) overrides it, e.g.
        // ["a", "b"] gives b's label.
        String label = field.getString(0);
        for (Object o : tree) {
            JSONObject top = (JSONObject) o;
            if (top.getString("value").equals(field.getString(0))) {
                label = top.getString("label");
                for (Object c : top.getJSONArray("children")) {
                    JSONObject child = (JSONObject) c;
                    if (field.size() > 1 && child.getString("value").equals(field.getString(1))) {
                        label = child.getString("label");
                    }
                }
            }
        }
        return label;
    }
}

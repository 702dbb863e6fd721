// Routes of the stand-in backend for accounts, users, follows, blacklist, messages and wallet ("/api/" = HTTP_TOURIST_IP, "/mdd/api/" = HTTP_IP).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.page;
import static stubserver.StubServer.page0;
import static stubserver.StubServer.route;
import static stubserver.Views.id;
import static stubserver.Views.o;

class AccountRoutes {
    static final String T = "/api/", M = "/mdd/api/";

    static void register(final Store st) {
        final Views v = new Views(st);

        // ---- verification codes and sign-in
        route(r -> {
            String phone = r.any("username", "phone", "phonenumber", "mobile");
            if (!phone.matches("1\\d{10}")) throw new Fail(0, "手机号格式不正确");
            st.newCode(phone);
            // type 4 is the sign-in code, which registers a number that has no account
            r.msg = r.s("type").equals("4") && st.find("users", "mobile", phone) == null ? "新账号" : "验证码已发送";
            return JsonNull.INSTANCE;
        }, T + "User/getCode");
        // Gives back the code kept for a phone, so sign-in can be tested without a text message,
        // unlike a live SMS service, which delivers the code only to the phone.
        route(r -> StubServer.str(st.codes.containsKey(r.s("phone")) ? st.codes.get(r.s("phone")) : ""), "/debug/code");
        route(r -> {
            String phone = r.s("username");
            JsonObject u = st.find("users", "mobile", phone);
            int isNew = 0;
            if (r.s("type").equals("1")) {
                if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(r.s("password")))
                    throw new Fail(0, "账号或密码错误");
            } else {
                if (!st.useCode(phone, r.s("password"))) throw new Fail(0, "验证码错误");
                if (u == null) {
                    u = st.newUser(phone, "");
                    isNew = 1;
                }
            }
            return o("token", st.newToken(u), "is_new", isNew);
        }, T + "User/login");
        route(r -> {
            String phone = r.any("username", "phonenumber");
            if (st.find("users", "mobile", phone) != null) throw new Fail(0, "该手机号已注册");
            if (!st.useCode(phone, r.s("code"))) throw new Fail(0, "验证码错误");
            JsonObject u = st.newUser(phone, r.s("password"));
            r.msg = "注册成功";
            return r.form ? o("token", st.newToken(u), "user_id", id(u)) : v.user(u, u);
        }, T + "User/register", M + "Login/register");
        route(r -> {
            String phone = r.any("username", "phonenumber");
            JsonObject u = st.find("users", "mobile", phone);
            if (u == null) throw new Fail(0, "该手机号未注册");
            if (!st.useCode(phone, r.s("code"))) throw new Fail(0, "验证码错误");
            u.addProperty("password", r.s("password"));
            r.msg = "密码已重置";
            return JsonNull.INSTANCE;
        }, T + "User/retrievePwd", M + "Login/forgetPwd");
        route(r -> {
            JsonObject u = st.find("users", "mobile", r.s("username"));
            if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(r.s("password")))
                throw new Fail(0, "账号或密码错误");
            return login(st, v, u);
        }, M + "Login/login");
        route(r -> {
            if (!st.useCode(r.s("phone"), r.s("code"))) throw new Fail(0, "验证码错误");
            JsonObject u = st.find("users", "mobile", r.s("phone"));
            return login(st, v, u == null ? st.newUser(r.s("phone"), "") : u);
        }, M + "login/phoneLogin");
        route(r -> {
            JsonObject u = st.find("users", "open_id", r.s("open_id"));
            if (u == null || r.s("open_id").isEmpty()) throw new Fail(1004, "请绑定手机号", o("open_id", r.s("open_id")));
            return r.path.startsWith(M) ? login(st, v, u) : o("token", st.newToken(u), "is_new", 0);
        }, T + "User/wxlogin", M + "Weixinlogin/login");
        route(r -> {
            String phone = r.any("username", "phone");
            if (!st.useCode(phone, r.s("code"))) throw new Fail(0, "验证码错误");
            JsonObject u = st.find("users", "mobile", phone);
            int isNew = u == null ? 1 : 0;
            if (u == null) u = st.newUser(phone, "");
            if (!r.s("open_id").isEmpty()) u.addProperty("open_id", r.s("open_id"));
            if (!r.s("nickname").isEmpty() && isNew == 1) u.addProperty("nickname", r.s("nickname"));
            return r.path.startsWith(M) ? login(st, v, u) : o("token", st.newToken(u), "is_new", isNew);
        }, T + "User/wxregister", M + "Weixinlogin/bingdingPhone");
        route(r -> {
            st.tokens.values().removeIf(x -> x.equals(id(r.me())));
            return JsonNull.INSTANCE;
        }, T + "User/logout");
        route(r -> o("token", "", "user_id", "0"), T + "tour/index/tourist");
        route(r -> o("device_token", r.s("device_token"), "share_site", st.base, "url", st.base, "title", "千途",
                "img_url", st.base + "/img/cover.png", "link_url", st.base), T + "changtour/Index/init", T + "changtour/Index/initInfo");

        // ---- the signed-in user
        route(r -> v.user(r.me(), r.me()), T + "changtour/User/info", M + "user/userinfo");
        route(r -> {
            JsonObject u = r.me();
            for (String k : new String[]{"nickname", "avatar", "birthday", "address", "introduce", "background_image", "realname", "email", "sex"})
                if (r.p.has(k) && !r.p.get(k).isJsonNull()) u.add(k, r.p.get(k));
            r.msg = "保存成功";
            return JsonNull.INSTANCE;
        }, T + "changtour/User/updateUserInfo");
        route(r -> {
            String[] fields = {"", "nickname", "email", "realname", "introduce", "address", "sex"};
            int t = r.i("type", 0);
            if (t < 1 || t >= fields.length) throw new Fail(0, "类型错误");
            r.me().addProperty(fields[t], r.s("text"));
            return v.user(r.me(), r.me());
        }, M + "user/update");
        route(r -> {
            JsonObject u = r.me();
            String url = r.files.isEmpty() ? r.s("image") : st.saveUpload(r.files.values().iterator().next());
            u.addProperty(r.s("type").equals("1") ? "avatar" : "background_image", url);
            return o("url", url, "image", url, "thumb_url", url);
        }, T + "User/uploadImg");
        route(r -> {
            if (!st.useCode(r.s("username"), r.s("code"))) throw new Fail(0, "验证码错误");
            if (st.find("users", "mobile", r.s("username")) != null) throw new Fail(0, "该手机号已被绑定");
            r.me().addProperty("mobile", r.s("username"));
            r.me().addProperty("username", r.s("username"));
            return JsonNull.INSTANCE;
        }, T + "User/changemobile");
        route(r -> {
            if (!str(r.me(), "password").equals(r.s("old_password"))) throw new Fail(0, "原密码错误");
            if (!r.s("password").equals(r.s("confirm_password"))) throw new Fail(0, "两次密码不一致");
            r.me().addProperty("password", r.s("password"));
            return JsonNull.INSTANCE;
        }, T + "User/updatePwd");
        route(r -> {
            r.me().addProperty("password", r.s("password"));
            return JsonNull.INSTANCE;
        }, T + "User/setInitPwd");
        route(r -> {
            r.me().addProperty("open_id", r.s("open_id"));
            return JsonNull.INSTANCE;
        }, T + "changtour/User/bindwx", M + "Weixinlogin/bindingWx");
        route(r -> {
            r.me().remove("open_id");
            return JsonNull.INSTANCE;
        }, M + "Weixinlogin/deletedingdingwx");
        route(r -> {
            if (!st.useCode(r.s("phone"), r.s("code"))) throw new Fail(0, "验证码错误");
            r.me().addProperty("tribe_phone", r.s("phone"));
            r.msg = "验证成功";
            return new com.google.gson.JsonPrimitive(r.msg);
        }, M + "Tribe/bingdingphone");
        route(r -> {
            JsonObject w = st.find("watermarks", "user_id", id(r.me()));
            return w == null ? o("seat", 1, "type", 1, "text", "@" + str(r.me(), "nickname")) : w;
        }, T + "changtour/User/watermark");
        route(r -> {
            JsonObject w = st.find("watermarks", "user_id", id(r.me()));
            if (w == null) w = st.add("watermarks", o("user_id", id(r.me())));
            w.addProperty("seat", r.i("seat", 1));
            w.addProperty("type", r.i("type", 1));
            w.addProperty("text", r.s("text"));
            return JsonNull.INSTANCE;
        }, T + "changtour/User/addWatermark");
        route(r -> {
            st.add("feedback", o("user_id", r.uid(), "content", r.s("content"), "contact", r.s("contact")));
            r.msg = "感谢您的反馈";
            return JsonNull.INSTANCE;
        }, T + "changtour/User/feedback");
        route(r -> {
            // key 1: the user has retouch requests; url: the returned picture of the newest one, else the user's retouch page
            List<JsonObject> mine = st.where("retouch", "user_id", id(r.me()));
            JsonArray imgs = mine.isEmpty() ? new JsonArray() : mine.get(0).getAsJsonArray("img_info");
            return o("key", mine.isEmpty() ? 0 : 1, "url", imgs.size() == 0 ? st.base + "/wap/retouch/user_id/" + id(r.me()) : str(imgs.get(0).getAsJsonObject(), "url"));
        }, T + "changtour/user/has_my_picture");
        route(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : st.where("retouch", "user_id", id(r.me()))) if (str(x, "type").equals(r.s("type"))) l.add(x);
            return page(r, l);
        }, T + "changtour/user/new_my_picture");
        route(r -> {
            // order_param: [{order_id, mid: "[1,2]", type}], the selected images of each order
            for (JsonElement e : new com.google.gson.JsonParser().parse(r.s("order_param", "[]")).getAsJsonArray()) {
                JsonObject x = st.get("retouch", str(e.getAsJsonObject(), "order_id"));
                if (x == null || !str(x, "user_id").equals(id(r.me()))) throw new Fail(0, "修图不存在");
                JsonArray mids = new com.google.gson.JsonParser().parse(str(e.getAsJsonObject(), "mid")).getAsJsonArray();
                JsonArray left = new JsonArray();
                for (JsonElement im : x.getAsJsonArray("img_info")) if (!mids.contains(im.getAsJsonObject().get("mid"))) left.add(im);
                x.add("img_info", left);
                x.addProperty("image_count", left.size());
            }
            return JsonNull.INSTANCE;
        }, T + "changtour/user/user_order_del_image");

        // ---- other users
        route(r -> {
            JsonObject u = st.get("users", r.any("u_id", "id", "b_u_id", "user_id"));
            if (u == null) throw new Fail(0, "用户不存在");
            return v.user(u, r.user);
        }, T + "changtour/User/heInfo", M + "user/getotheruserspace", M + "user/getotheruserinfo");

        // ---- follows
        route(r -> {
            String who = r.any("id", "b_u_id");
            if (st.get("users", who) == null || who.equals(id(r.me()))) throw new Fail(0, "不能关注该用户");
            st.set("follow", id(r.me()), who, true);
            r.msg = "关注成功";
            return JsonNull.INSTANCE;
        }, T + "changtour/Handle/follow");
        route(r -> {
            st.set("follow", id(r.me()), r.any("id", "b_u_id"), false);
            r.msg = "已取消关注";
            return JsonNull.INSTANCE;
        }, T + "changtour/Handle/del_follow");
        route(r -> {
            for (String who : r.s("idsStr").split(","))
                if (st.get("users", who.trim()) != null && !who.trim().equals(id(r.me()))) st.set("follow", id(r.me()), who.trim(), true);
            return JsonNull.INSTANCE;
        }, T + "changtour/Index/indexidsStr");
        // a user_id asks for another user's fans or follows ("TA的粉丝")
        route(r -> page(r, v.map(users(st, st.related("follow", r.s("user_id").isEmpty() ? id(r.me()) : r.s("user_id"), true)), r.user, "user")), T + "changtour/User/fensiList", M + "Follow/myfensi");
        route(r -> page(r, v.map(users(st, st.related("follow", r.s("user_id").isEmpty() ? id(r.me()) : r.s("user_id"), false)), r.user, "user")), T + "changtour/User/followList");
        route(r -> page0(r, recommendUsers(st, v, r)), T + "changtour/Newindex/new_index_recommend", T + "changtour/Index/indexRecommend",
                M + "Index/indexRecommend");
        route(r -> {
            List<JsonObject> l = recommendUsers(st, v, r);
            // a card shows one of the photographer's works: its cover, and p_id and mid open it
            for (JsonObject u : l)
                for (JsonObject w : st.where("works", "user_id", id(u)))
                    if (Store.num(w, "state") == 1 && w.getAsJsonArray("content").size() > 0) {
                        u.addProperty("p_id", id(w));
                        u.addProperty("mid", str(w.getAsJsonArray("content").get(0).getAsJsonObject(), "mid"));
                        u.addProperty("image", str(w, "cover_image"));
                    }
            return arr(l.subList(0, Math.min(6, l.size())));
        }, T + "changtour/Newindex/recommend_follows");
        route(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : recommendUsers(st, v, r)) {
                JsonObject x = u.deepCopy();
                x.add("background_image", o("thumb_url", str(u, "background_image")));
                x.addProperty("m_id", id(u));
                x.addProperty("follownum", str(u, "fensi_num"));
                x.addProperty("association", str(u, "introduce"));
                out.add(x);
            }
            return page0(r, out);
        }, M + "Index/indexUserRecommend");

        // ---- blacklist
        route(r -> {
            List<JsonObject> out = v.map(users(st, st.related("black", id(r.me()), false)), r.user, "user");
            // createtime of a row is when it was blocked
            for (JsonObject u : out) u.addProperty("createtime", str(st.find("black_times", "pair", id(r.me()) + ":" + id(u)), "createtime"));
            return arr(out);
        }, T + "changtour/User/blacklist");
        route(r -> {
            String who = r.any("id", "b_u_id");
            if (st.get("users", who) == null) throw new Fail(0, "用户不存在");
            if (st.set("black", id(r.me()), who, true)) st.add("black_times", o("pair", id(r.me()) + ":" + who));
            st.set("follow", id(r.me()), who, false);
            return JsonNull.INSTANCE;
        }, T + "changtour/User/setBlacklist");
        route(r -> {
            st.set("black", id(r.me()), r.any("b_id", "id"), false);
            return JsonNull.INSTANCE;
        }, T + "changtour/User/delBlacklist");
        route(r -> {
            List<String> black = st.related("black", id(r.me()), false);
            if (black.size() >= 20) throw new Fail(1004, "黑名单已满，是否移除最早拉黑的用户？", o("id", black.get(black.size() - 1)));
            return o("id", r.s("b_u_id"), "status", st.has("black", id(r.me()), r.s("b_u_id")) ? 1 : 0);
        }, T + "changtour/Newindex/is_add_black_list");

        // ---- messages
        // a page of messages carries the unread count of its kind (act_type: 1 comment, 2 reply, 3/4 praise)
        route(r -> unread(v, r, page(r, messages(st, r, "1")), "1"), T + "changtour/Index/travelsMsg", M + "Action/actlist");
        route(r -> unread(v, r, page0(r, messages(st, r, "0")), "0"), T + "changtour/Index/message", M + "system/message");
        route(r -> {
            JsonObject me = r.me();
            int sys = v.unread(id(me), "0"), act = v.unread(id(me), "1");
            if (r.form) return o("count", sys + act, "system_count", sys, "action_count", act);
            return o("data", new JsonArray(), "count", sys + act, "comm_num", act, "system_count", sys, "totalPages", 0);
        }, T + "changtour/Index/countMsg", M + "system/count", M + "user/messagecount");
        route(r -> {
            String mid = r.any("id", "msg_id");
            for (JsonObject m : st.where("messages", "user_id", id(r.me())))
                if (mid.isEmpty() ? (!r.s("type").equals("1") || str(m, "type").equals("0")) : mid.equals(id(m))) m.addProperty("is_read", 1);
            return JsonNull.INSTANCE;
        }, T + "changtour/Handle/readMsg", M + "system/readmsg", M + "system/readyread");
        route(r -> {
            st.col("messages").removeIf(m -> id(m).equals(r.s("id")) && str(m, "user_id").equals(id(r.me())));
            return JsonNull.INSTANCE;
        }, T + "changtour/Handle/deleteMsg", M + "Action/deleteactlist");
        route(r -> st.seed.getAsJsonObject("contact"), M + "system/contactus");

        // ---- wallet, bank cards, points; payments are billing and stay unpaid
        route(r -> o("money", Store.num(r.me(), "money"), "points", (int) Store.num(r.me(), "points")), M + "Account/money");
        route(r -> page0(r, st.where("account_log", "user_id", id(r.me()))), M + "Account/changelist");
        route(r -> page0(r, st.where("coupons", "user_id", id(r.me()))), M + "Coupon/couponList");
        route(r -> arr(st.where("bankcards", "user_id", id(r.me()))), M + "Bankinfo/bankList");
        route(r -> {
            if (!st.useCode(r.s("phone"), r.s("code"))) throw new Fail(0, "验证码错误");
            if (!r.s("bank_no").matches("\\d{12,19}")) throw new Fail(0, "银行卡号不正确");
            r.msg = "绑定成功";
            return st.add("bankcards", o("user_id", id(r.me()), "user_name", r.s("user_name"), "bank_name", r.s("bank_name"),
                    "bank_no", r.s("bank_no"), "phone", r.s("phone")));
        }, M + "Bankinfo/bindingBank");
        route(r -> {
            if (!str(r.me(), "password").equals(r.s("password"))) throw new Fail(0, "密码错误");
            st.col("bankcards").removeIf(c -> id(c).equals(r.s("id")) && str(c, "user_id").equals(id(r.me())));
            return JsonNull.INSTANCE;
        }, M + "Bankinfo/delBank");
        route(r -> {
            // Every withdrawal is refused with code 2 whatever the request holds, so no money ever
            // leaves the wallet here, unlike a working payout service.
            throw new Fail(2, "提现暂不可用");
        }, M + "Withdrawals/withdrawCash");
        route(r -> {
            // All four routes fail with code 2 whatever the request holds, so nothing is charged,
            // rewarded or unlocked here, where a working payment backend would start a payment.
            throw new Fail(2, "支付未完成");
        }, M + "Recharge/index", M + "Reward/reward", M + "Navigation/navict", M + "Navigation/unlock");
        route(r -> o("navigation", 1, "unlock", 2), M + "Navigation/getmoney");
        route(r -> {
            JsonObject me = r.me();
            JsonArray got = new JsonArray(), not = new JsonArray();
            for (JsonObject a : st.col("achievements")) {
                boolean reached = Store.num(me, "points") >= Store.num(a, "need");
                // Achievement fields; only a reached one carries its type
                JsonObject x = o("type_name", str(a, "name"), "remarks", str(a, "intro"), "unlock_url", str(a, "image"), "lock_url", st.base + "/img/lock.png");
                if (reached) x.addProperty("achievement_type", id(a));
                (reached ? got : not).add(x);
            }
            return o("get", got, "notget", not, "points", (int) Store.num(me, "points"));
        }, M + "Achievement/cjlist");
        route(r -> page0(r, st.where("points_log", "user_id", id(r.me()))), M + "Achievement/detailpoint");
        route(r -> {
            JsonObject a = st.find("applies", "user_id", id(r.me()));
            // status: 0 submitted, 1 certified, 2 refused, 3 not applied
            return o("status", a == null ? (Store.num(r.me(), "is_contract") == 1 ? 1 : 3) : (int) Store.num(a, "status"));
        }, M + "Applysign/info");
        route(r -> {
            String url = st.saveUpload(r.files.values().iterator().next());
            return o("imageid", url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.')), "url", url);
        }, M + "Applysign/uploadImage");
        route(r -> {
            r.me();
            st.col("applies").removeIf(a -> str(a, "user_id").equals(r.uid()));
            JsonObject a = r.p.deepCopy();
            a.addProperty("user_id", r.uid());
            a.addProperty("status", 0);
            st.add("applies", a);
            return JsonNull.INSTANCE;
        }, M + "Applysign/apply");

        ContentRoutes.register(st, v);
    }

    static JsonObject login(Store st, Views v, JsonObject u) {
        JsonObject o = v.user(u, u);
        o.addProperty("token", st.newToken(u));
        return o;
    }

    static List<JsonObject> users(Store st, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String i : ids) if (st.get("users", i) != null) out.add(st.get("users", i));
        return out;
    }

    /** Photographers the viewer does not follow yet, most fans first. */
    static List<JsonObject> recommendUsers(Store st, Views v, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.col("users"))
            if (Store.num(u, "is_contract") == 1 && !id(u).equals(r.uid()) && !st.has("follow", r.uid(), id(u))) out.add(v.user(u, r.user));
        return Store.sorted(out, "fensi_num", true);
    }

    /** The messages of a kind sent to me; user_id of a row is its sender, as the app opens the sender's page from it. */
    static List<JsonObject> messages(Store st, Req r, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.where("messages", "user_id", id(r.me())))
            if (type.equals(str(m, "type"))) {
                JsonObject x = m.deepCopy();
                x.addProperty("user_id", str(m, "from_id"));
                out.add(x);
            }
        return out;
    }

    static JsonElement unread(Views v, Req r, JsonElement page, String type) {
        if (page.isJsonObject()) page.getAsJsonObject().addProperty("system_count", v.unread(id(r.me()), type));
        return page;
    }

    /** A message to a user about another user's act (type 1) or from the system (type 0). */
    static void notify(Store st, String to, JsonObject from, int actType, String content, String workId) {
        if (from != null && to.equals(id(from))) return;
        JsonObject w = st.get("works", workId);
        st.add("messages", o("user_id", to, "type", 1, "act_type", actType, "content", content, "remark", content, "is_read", 0,
                "create_time", Store.now(), "add_time", Store.now(), "p_id", workId.isEmpty() ? 0 : Integer.parseInt(workId),
                "cover_image", str(w, "cover_image"), "pic_url", str(w, "cover_image"), "title", str(w, "title"), "classify", (int) Store.num(w, "classify"),
                "username", str(from, "username"), "nickname", str(from, "nickname"), "avatar", str(from, "avatar"), "from_id", id(from)));
    }

    /** Adds points to a user and logs them. */
    static void points(Store st, JsonObject u, int n, String why) {
        Store.inc(u, "points", n);
        st.add("points_log", o("user_id", id(u), "point", n, "points", n, "remark", why, "content", why, "add_time", Store.now()));
    }
}

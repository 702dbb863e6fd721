// Answer shapes of the stand-in backend: store records turned into the fields the app's beans read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.str;

class Views {
    final Store st;

    Views(Store st) {
        this.st = st;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? "" : v.toString());
        }
        return o;
    }

    static String id(JsonObject o) {
        return str(o, "id");
    }

    /** Published works (state 1) of a classify (0 = all), newest first. */
    List<JsonObject> works(int classify) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : st.col("works"))
            if (Store.num(w, "state") == 1 && (classify == 0 || Store.num(w, "classify") == classify)) out.add(w);
        return out;
    }

    List<JsonObject> map(List<JsonObject> in, JsonObject viewer, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : in) {
            if (x == null) continue;
            if (kind.equals("work")) out.add(work(x, viewer));
            else if (kind.equals("user")) out.add(user(x, viewer));
            else if (kind.equals("comment")) out.add(comment(x, viewer, true));
            else if (kind.equals("caifen")) out.add(caifen(x, viewer));
            else out.add(x);
        }
        return out;
    }

    /** UserBean, FocusBean, MineUserInfo and FansEntity fields of a user. */
    JsonObject user(JsonObject u, JsonObject viewer) {
        JsonObject o = u.deepCopy();
        String id = id(u);
        o.remove("password");
        o.remove("open_id");
        int fans = st.count("follow", id, true), follows = st.count("follow", id, false);
        int praise = 0, shoot = 0, travels = 0;
        for (JsonObject w : st.where("works", "user_id", id)) {
            praise += st.count("praise", id(w), true);
            if (Store.num(w, "state") == 1) {
                if (Store.num(w, "classify") == 2) shoot++;
                else travels++;
            }
        }
        int following = viewer != null && st.has("follow", id(viewer), id) ? 1 : 0;
        JsonObject add = o("user_id", id, "fensi_num", fans, "fs_num", fans, "follow_num", follows, "gz_num", follows,
                "praise_num", praise, "shootCount", shoot, "travelsCount", travels, "works_num", shoot + travels,
                "nikename", str(u, "nickname"), "hendimage", str(u, "avatar"), "image", str(u, "avatar"),
                "isfollow", following, "has_follow", following, "is_follow", following,
                "is_black", viewer != null && st.has("black", id(viewer), id) ? 1 : 0,
                "wx_bind", str(u, "open_id").isEmpty() ? 0 : 1, "is_pwd", str(u, "password").isEmpty() ? 0 : 1,
                "foot_num", st.where("footprints", "user_id", id).size(), "message_count", unread(id, ""),
                "gender", (int) Store.num(u, "sex"), "is_contract", (int) Store.num(u, "is_contract"));
        for (String k : add.keySet()) o.add(k, add.get(k));
        return o;
    }

    int unread(String uid, String type) {
        int n = 0;
        for (JsonObject m : st.where("messages", "user_id", uid))
            if (Store.num(m, "is_read") == 0 && (type.isEmpty() || type.equals(str(m, "type")))) n++;
        return n;
    }

    /** CommWorksBean fields with the aliases of the older photography beans. */
    JsonObject work(JsonObject w, JsonObject viewer) {
        JsonObject o = w.deepCopy();
        String id = id(w), vid = viewer == null ? "" : id(viewer);
        JsonObject u = st.get("users", str(w, "user_id"));
        JsonArray content = o.has("content") && o.get("content").isJsonArray() ? o.getAsJsonArray("content") : new JsonArray();
        JsonArray imgs = new JsonArray();
        for (JsonElement e : content) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("praise_num", st.count("praise_img", str(c, "mid"), true));
            c.addProperty("has_praise", st.has("praise_img", vid, str(c, "mid")) ? 1 : 0);
            imgs.add(o("url", str(c, "image"), "thumb_url", str(c, "image"), "mid", (int) Store.num(c, "mid")));
        }
        int praise = st.count("praise", id, true), collect = st.count("collect", id, true), comm = st.where("comments", "w_id", id).size();
        // a like of one of its pictures counts as a like of the work, as the app counts it
        for (JsonElement e : content) praise += (int) Store.num(e.getAsJsonObject(), "praise_num");
        int hasFollow = viewer != null && st.has("follow", vid, str(w, "user_id")) ? 1 : 0;
        String cover = str(w, "cover_image");
        JsonObject add = o("p_id", id, "thumb_url", cover, "image", cover, "photo", cover, "type_id", str(w, "type"),
                "mid", content.size() > 0 ? str(content.get(0).getAsJsonObject(), "mid") : "0", "m_id", content.size() > 0 ? str(content.get(0).getAsJsonObject(), "mid") : "0",
                "remark", str(w, "text"), "introduce", str(w, "text"), "create_date", str(w, "createtime"), "add_time", str(w, "createtime"),
                "nickname", str(u, "nickname"), "nikename", str(u, "nickname"), "author", str(u, "nickname"), "username", str(u, "username"),
                "avatar", str(u, "avatar"), "is_contract", (int) Store.num(u, "is_contract"),
                "fensi_num", st.count("follow", str(w, "user_id"), true), "works_num", st.where("works", "user_id", str(w, "user_id")).size(),
                "praise_num", praise, "all_praise", praise, "collect_num", collect, "comm_num", comm, "all_comm", comm, "commentCount", comm,
                "has_praise", st.has("praise", vid, id) ? 1 : 0, "has_collect", st.has("collect", vid, id) ? 1 : 0,
                "has_follow", hasFollow, "follow", hasFollow, "is_follow", hasFollow,
                "image_num", content.size(), "image_count", content.size(), "img_info", imgs, "content", content,
                "width", (int) Store.num(w, "cover_width"), "height", (int) Store.num(w, "cover_height"),
                "isDrafts", Store.num(w, "state") == 0, "mdd_id", (int) Store.num(w, "city_id"));
        for (String k : add.keySet()) o.add(k, add.get(k));
        // days since it was published, as the app shows it: 今天, 3天前
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(str(w, "createtime").substring(0, 10)), java.time.LocalDate.now());
        o.addProperty("interval_days", days == 0 ? "今天" : days + "天前");
        return o;
    }

    /** CommentBean / Comment fields; top-level comments carry their replies. */
    JsonObject comment(JsonObject c, JsonObject viewer, boolean children) {
        JsonObject o = c.deepCopy();
        String id = id(c), vid = viewer == null ? "" : id(viewer);
        JsonObject u = st.get("users", str(c, "user_id"));
        JsonObject to = st.get("users", str(c, "to_user_id"));
        List<JsonObject> kids = st.where("comments", "top_p_id", id);
        java.util.Collections.reverse(kids);
        JsonArray child = new JsonArray();
        if (children) for (JsonObject k : kids) child.add(comment(k, viewer, false));
        int praise = st.count("cpraise", id, true);
        JsonObject add = o("nickname", str(u, "nickname"), "nikename", str(u, "nickname"), "avatar", str(u, "avatar"),
                "hendimage", str(u, "avatar"), "parentname", str(to, "nickname"), "c_user_id", to == null ? 0 : (int) Store.num(to, "id"),
                "user_id", (int) Store.num(c, "user_id"), "comm_id", id, "praise_num", praise, "has_praise", st.has("cpraise", vid, id) ? 1 : 0,
                "has_belong", vid.equals(str(c, "user_id")) ? 1 : 0, "child_count", kids.size(), "child", child,
                "add_time", str(c, "createtime"), "p_id", str(c, "p_id").isEmpty() ? "0" : str(c, "p_id"),
                "parent_comm_id", str(c, "top_p_id").isEmpty() ? "0" : str(c, "top_p_id"), "father_id", str(c, "p_id").isEmpty() ? "0" : str(c, "p_id"),
                "prise", praise, "prase", praise, "is_prise", st.has("cpraise", vid, id) ? 1 : 0, "count", kids.size(), "thumb_url", str(u, "avatar"), "t_id", str(c, "w_id"));
        for (String k : add.keySet()) o.add(k, add.get(k));
        return o;
    }

    /** CaifengBean / ActivityDetailEntity fields of an activity. */
    JsonObject caifen(JsonObject a, JsonObject viewer) {
        JsonObject o = a.deepCopy();
        JsonObject u = st.get("users", str(a, "user_id"));
        int joined = st.count("join", str(a, "c_id"), true);
        JsonObject add = o("nickname", str(u, "nickname"), "nikename", str(u, "nickname"), "avatar", str(u, "avatar"),
                "cover_image", str(a, "cover"), "thumb_url", str(a, "cover"), "cover_img", str(a, "cover"), "join_num", joined,
                "is_over", str(a, "end_time").compareTo(Store.now()) < 0 ? 1 : 0);
        for (String k : add.keySet()) o.add(k, add.get(k));
        return o;
    }

    /** A footprint with its points in the order they were added (ZuJiBean / ZujiDetailBean). */
    JsonObject footprint(JsonObject f) {
        JsonObject o = f.deepCopy();
        JsonArray pts = new JsonArray();
        List<JsonObject> list = st.where("points", "foot_id", id(f));
        list.sort(Comparator.comparing((JsonObject p) -> str(p, "createtime")).thenComparingLong(p -> Long.parseLong(id(p))));
        for (JsonObject p : list) pts.add(p);
        JsonObject first = pts.size() > 0 ? pts.get(0).getAsJsonObject() : new JsonObject();
        String updated = pts.size() > 0 ? str(pts.get(pts.size() - 1).getAsJsonObject(), "createtime") : str(f, "createtime");
        JsonObject add = o("foot_id", id(f), "detail", pts, "list", pts, "count", pts.size(), "latitude", str(first, "latitude"),
                "longitude", str(first, "longitude"), "thumb_url", str(first, "thumb_url"), "m_id", id(f), "add_time", str(f, "createtime"), "update_time", updated);
        for (String k : add.keySet()) o.add(k, add.get(k));
        return o;
    }
}

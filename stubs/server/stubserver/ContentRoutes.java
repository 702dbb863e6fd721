// Routes of the stand-in backend for works, comments, likes, collections, search, nearby, destinations, activities, groups and footprints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.page;
import static stubserver.StubServer.page0;
import static stubserver.StubServer.route;
import static stubserver.Views.id;
import static stubserver.Views.o;

class ContentRoutes {
    static final String T = "/api/", M = "/mdd/api/", C = "/api/changtour/";

    static void register(final Store st, final Views v) {
        // ---- feeds
        route(r -> page(r, v.map(recommended(v, r.i("classify", 0)), r.user, "work")), C + "Newindex/index", C + "Index/recommendTravels");
        route(r -> page(r, v.map(filter(v.works(0), "type", r.any("key", "type_id", "type")), r.user, "work")), C + "Newindex/index_search");
        route(r -> {
            List<JsonObject> l = filter(recommended(v, r.i("classify", 0)), "is_recommend", "1");
            return arr(v.map(l.subList(0, Math.min(5, l.size())), r.user, "work"));
        }, C + "Newindex/top_index");
        route(r -> o("photo_list", arr(v.map(head(v.works(2), 6), r.user, "work")), "travel_list", arr(v.map(head(v.works(1), 6), r.user, "work"))),
                C + "Newindex/the_new_index");
        route(r -> {
            // type 1 ranks by the likes given today, 2 by those of this month, any other by all likes
            int type = r.i("type", 3);
            String since = Store.now().substring(0, type == 1 ? 10 : 7);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : st.col("users")) {
                JsonObject x = v.user(u, r.user);
                int n = 0;
                for (JsonObject l : st.where("praise_log", "owner", id(u))) if (str(l, "createtime").startsWith(since)) n++;
                if (type == 1 || type == 2) x.addProperty("praise_num", n);
                out.add(x);
            }
            out = Store.sorted(out, "praise_num", true);
            return arr(head(out, 20));
        }, C + "Newindex/get_praise");
        route(r -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> follows = st.related("follow", id(r.me()), false);
            for (JsonObject w : v.works(r.i("classify", 0)))
                if (follows.contains(str(w, "user_id")) && (r.s("type_id").isEmpty() || r.s("type_id").equals(str(w, "type")))) out.add(w);
            return page(r, v.map(out, r.user, "work"));
        }, C + "Index/followList", C + "Newindex/new_follow_list");
        route(r -> arr(st.col("labels")), C + "Index/labelType", M + "Photography/getlabletype");
        route(r -> arr(st.col("hot_comment_words")), C + "Index/getHotCommentWord");
        route(r -> arr(st.col("hot_words")), C + "Newindex/get_hot_word");
        route(r -> arr(st.col("banners")), M + "Login/carouselImage");
        route(r -> {
            // BannerBean reads the activity's or match's id as common_id and the picture as img_url
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.col("banners")) out.add(o("type", (int) num(b, "type"), "common_id", str(b, "c_id"), "img_url", str(b, "image"), "title", str(b, "title")));
            return arr(out);
        }, C + "Caifen/action_flash");
        route(r -> arr(st.col("covers")), M + "Changeuserinfo/getBackGroundImage");

        // ---- works of a user
        route(r -> page(r, v.map(mine(st, id(r.me()), 2, true), r.user, "work")), C + "User/myShoot");
        route(r -> page(r, v.map(mine(st, id(r.me()), 1, true), r.user, "work")), C + "User/myTravels");
        route(r -> page0(r, older(st, v.map(mine(st, r.any("u_id", "user_id", "id"), 2, false), r.user, "work"), r.path.startsWith(M))), C + "User/heShoot", M + "Photography/getuserphotography");
        route(r -> page(r, v.map(mine(st, r.any("user_id", "id"), 1, false), r.user, "work")), C + "User/heTravels");
        route(r -> page0(r, older(st, v.map(mine(st, id(r.me()), 0, false), r.user, "work"), true)), M + "Photography/myPhotography");
        route(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : st.where("works", "user_id", id(r.me()))) if (num(w, "state") == 0) out.add(w);
            return page(r, v.map(out, r.user, "work"));
        }, M + "Photography/drafts");
        route(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String wid : st.related("collect", id(r.me()), false)) {
                JsonObject w = st.get("works", wid);
                if (w != null && (r.i("classify", 0) == 0 || num(w, "classify") == r.i("classify", 0))) out.add(w);
            }
            return page0(r, older(st, v.map(out, r.user, "work"), r.path.startsWith(M)));
        }, C + "User/myCollection", M + "Collect/photographyCollectList");

        // ---- publishing
        route(r -> publish(st, v, r, 2), C + "Handle/addShoot");
        route(r -> publish(st, v, r, 1), C + "Handle/addTravels");
        route(r -> {
            String text = r.s("title") + r.s("text") + r.s("content");
            for (JsonElement word : st.seed.getAsJsonArray("banned_words"))
                if (text.contains(word.getAsString())) throw new Fail(0, "内容包含敏感词：" + word.getAsString());
            return JsonNull.INSTANCE;
        }, C + "Index/verification");
        route(r -> {
            JsonObject me = r.me();
            JsonObject w = st.get("works", r.s("p_id"));
            boolean created = w == null;
            if (created) w = st.add("works", o("user_id", id(me), "classify", 2, "state", 1, "audit_status", 1, "brows_num", 0));
            else if (!str(w, "user_id").equals(id(me))) throw new Fail(0, "无权修改");
            JsonArray contents = r.s("contents").isEmpty() ? new JsonArray() : new JsonParser().parse(r.s("contents")).getAsJsonArray();
            JsonArray images = new JsonArray();
            for (JsonElement e : contents) images.add(image(st, e.getAsJsonObject()));
            w.addProperty("title", r.s("title"));
            w.add("content", images);
            firstImage(w);
            if (created) AccountRoutes.points(st, me, 10, "发布作品");
            return o("p_id", (int) num(w, "id"), "thumb_url", str(w, "cover_image"), "title", str(w, "title"));
        }, M + "Photography/addPhotography");
        route(r -> {
            JsonObject w = st.get("works", r.any("id", "p_id"));
            if (w == null || !str(w, "user_id").equals(id(r.me()))) throw new Fail(0, "作品不存在");
            st.col("works").remove(w);
            st.col("comments").removeIf(c -> str(c, "w_id").equals(id(w)));
            r.msg = "删除成功";
            return JsonNull.INSTANCE;
        }, C + "Handle/del_works", M + "Photography/deletePhotography");
        route(r -> {
            JsonObject me = r.me();
            if (r.files.isEmpty() && st.find("images", "mid", r.s("m_id")) == null) throw new Fail(0, "图片不存在");
            JsonObject img = r.files.isEmpty() ? st.find("images", "mid", r.s("m_id")) : st.add("images", o("mid", st.nextId(), "user_id", id(me),
                    "image", st.saveUpload(r.files.values().iterator().next())));
            for (String k : new String[]{"content", "longitude", "latitude", "tag", "type"}) img.addProperty(k, r.s(k));
            img.addProperty("thumb_url", str(img, "image"));
            return o("m_id", (int) num(img, "mid"), "thumb_url", str(img, "image"));
        }, M + "image/addImage");

        // ---- a work and its images
        route(r -> {
            JsonObject w = work(st, r.any("id", "p_id"));
            Store.inc(w, "brows_num", 1);
            JsonObject out = v.work(w, r.user);
            JsonArray contents = new JsonArray();
            for (JsonElement e : out.getAsJsonArray("content")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("thumb_url", str(c, "image"));
                c.addProperty("m_id", str(c, "mid"));
                if (!c.has("labels")) c.add("labels", new JsonArray());
                contents.add(c);
            }
            out.add("contents", contents);
            older(st, java.util.Collections.singletonList(out), r.path.startsWith(M));
            return out;
        }, C + "Index/worksDetails", M + "Photography/infonew");
        route(r -> {
            JsonObject[] wi = imageOf(st, r.any("m_id", "id", "p_id", "url"));
            JsonObject c = wi[1].deepCopy();
            c.addProperty("comm_num", st.where("comments", "m_id", str(c, "mid")).size());
            c.addProperty("praise_num", st.count("praise_img", str(c, "mid"), true));
            c.addProperty("has_praise", st.has("praise_img", r.uid(), str(c, "mid")) ? 1 : 0);
            c.addProperty("has_follow", st.has("follow", r.uid(), str(wi[0], "user_id")) ? 1 : 0);
            c.addProperty("m_id", (int) num(c, "mid"));
            c.addProperty("p_id", (int) num(wi[0], "id"));
            c.addProperty("thumb_url", str(c, "image"));
            c.addProperty("title", str(wi[0], "title"));
            c.addProperty("author", str(st.get("users", str(wi[0], "user_id")), "nickname"));
            c.addProperty("navigation", 1);
            c.addProperty("unlock", 2);
            // the older ImageInfo bean reads the same camera data under other names
            String[][] alias = {{"aperture", "ApertureFNumber"}, {"delay", "ExposureTime"}, {"focallength", "FocalLength"}, {"sense", "ISOSpeedRatings"}, {"mdd", "address"}};
            for (String[] k : alias) c.addProperty(k[0], str(c, k[1]));
            c.addProperty("flash_lamp", str(c, "Flash").isEmpty() || str(c, "Flash").equals("off") ? "0" : "1");
            c.addProperty("balance", str(c, "WhiteBalance").isEmpty() ? "" : str(c, "WhiteBalance").equals("auto") ? "1" : "2");
            if (!c.has("latitude") || str(c, "latitude").isEmpty()) c.addProperty("latitude", 0);
            if (!c.has("longitude") || str(c, "longitude").isEmpty()) c.addProperty("longitude", 0);
            return c;
        }, C + "Index/getImgDetails", M + "image/detailImage", M + "Image/imageInfo", M + "Image/infoImage");
        route(r -> {
            JsonObject w = st.get("works", r.s("id"));
            if (w == null) { // the photography detail counts an image share under the image id
                JsonObject[] im = imageOf(st, r.s("id"));
                Store.inc(im[1], "share_num", 1);
                w = im[0];
            }
            Store.inc(w, "share_num", 1);
            return JsonNull.INSTANCE;
        }, C + "Handle/share");
        route(r -> {
            JsonObject w = st.get("works", r.s("id"));
            return o("url", st.base + "/share/" + r.s("id"), "link_url", st.base + "/share/" + r.s("id"), "title", w == null ? "千途" : str(w, "title"),
                    "img_url", w == null ? st.base + "/img/cover.png" : str(w, "cover_image"), "share_site", st.base);
        }, C + "Index/sharepage");
        route(r -> {
            st.add("reports", o("user_id", r.uid(), "id", st.nextId(), "target", r.s("id"), "m_id", r.s("m_id"), "b_u_id", r.s("b_u_id"), "type", r.i("type", 0), "content", r.s("content")));
            r.msg = "举报成功";
            return JsonNull.INSTANCE;
        }, C + "Handle/report");

        // ---- likes and collections
        route(r -> {
            JsonObject me = r.me();
            // an m_id likes that image of the work (the work page sends the work's id with it)
            String mid = r.s("m_id");
            JsonObject w = mid.isEmpty() ? work(st, r.any("id", "p_id")) : imageOf(st, mid)[0];
            String rel = mid.isEmpty() ? "praise" : "praise_img", key = mid.isEmpty() ? id(w) : mid;
            boolean on = r.path.contains("delete") ? false : r.path.contains("add_") || !st.has(rel, id(me), key);
            boolean changed = st.set(rel, id(me), key, on);
            if (changed && on) AccountRoutes.notify(st, str(w, "user_id"), me, 3, "赞了你的作品", id(w));
            // when a work was liked, for the rankings of a day and a month
            if (changed && mid.isEmpty() && on) st.add("praise_log", o("user_id", id(me), "w_id", key, "owner", str(w, "user_id")));
            if (changed && mid.isEmpty() && !on) st.col("praise_log").removeIf(x -> str(x, "user_id").equals(id(me)) && str(x, "w_id").equals(key));
            r.msg = on ? "点赞成功" : "已取消点赞";
            return JsonNull.INSTANCE;
        }, C + "Handle/praise", M + "Praise/add_photography_praise", M + "Praise/delete_photography_praise", M + "Praise/add_image_praise", M + "Praise/delete_image_praise");
        route(r -> {
            JsonObject w = work(st, r.any("id", "p_id"));
            boolean on = !r.path.toLowerCase().contains("del");
            st.set("collect", id(r.me()), id(w), on);
            r.msg = on ? "收藏成功" : "已取消收藏";
            return JsonNull.INSTANCE;
        }, C + "Handle/collect", C + "Handle/del_collect", M + "Collect/addPhotographyCollect", M + "Collect/deletePhotographyCollect");

        // ---- comments
        route(r -> {
            List<JsonObject> top = new ArrayList<>();
            String wid = r.any("id", "p_id"), key = st.get("works", wid) == null ? "m_id" : "w_id"; // an image id lists that image's comments
            for (JsonObject c : st.where("comments", key, wid)) if (str(c, "top_p_id").isEmpty()) top.add(c);
            JsonElement pg = page0(r, v.map(top, r.user, "comment"));
            if (pg.isJsonObject()) pg.getAsJsonObject().addProperty("comm_num", st.where("comments", key, wid).size());
            if (r.path.startsWith(M) || key.equals("m_id")) author(pg); // an image's comments are read as Comment
            return pg;
        }, C + "Index/commentList", M + "Comment/photographyComment");
        route(r -> {
            String cid = r.any("comm_id", "id");
            List<JsonObject> kids = st.where("comments", "top_p_id", cid);
            java.util.Collections.reverse(kids);
            JsonElement pg = page0(r, v.map(kids, r.user, "comment"));
            if (r.path.startsWith(M)) author(pg);
            return pg;
        }, C + "Index/childComment", M + "Comment/Comment", M + "Comment/Commentimage");
        route(r -> {
            JsonObject me = r.me();
            if (r.s("content").trim().isEmpty()) throw new Fail(0, "评论内容不能为空");
            String wid = r.any("t_id", "id");
            if (r.path.startsWith(M)) wid = r.s("p_id");
            String mid = r.s("m_id");
            if (st.get("works", wid) == null && !r.path.startsWith(M)) wid = id(imageOf(st, mid = wid)[0]);
            JsonObject w = work(st, wid);
            String parent = r.path.startsWith(M) ? r.s("father_id") : r.s("p_id");
            String top = r.path.startsWith(M) ? r.s("parent_comm_id") : r.s("top_p_id");
            JsonObject pc = st.get("comments", parent);
            if (pc != null && top.isEmpty() || "0".equals(top)) top = pc == null ? "" : (str(pc, "top_p_id").isEmpty() ? id(pc) : str(pc, "top_p_id"));
            JsonObject c = st.add("comments", o("w_id", id(w), "user_id", id(me), "content", r.s("content"),
                    "p_id", pc == null ? "" : id(pc), "top_p_id", top, "to_user_id", pc == null ? "" : str(pc, "user_id"), "m_id", mid));
            AccountRoutes.notify(st, pc == null ? str(w, "user_id") : str(pc, "user_id"), me, pc == null ? 1 : 2, pc == null ? "评论了你的作品：" + r.s("content") : "回复了你：" + r.s("content"), id(w));
            AccountRoutes.points(st, me, 2, "发表评论");
            r.msg = "评论成功";
            JsonObject out = v.comment(c, me, false);
            if (r.path.startsWith(M)) author(out);
            return out;
        }, C + "Handle/addComment", M + "Comment/addPhotographyComment");
        route(r -> {
            String cid = r.any("comm_id", "id");
            if (st.get("comments", cid) == null) throw new Fail(0, "评论不存在");
            boolean on = !r.path.contains("deletePrise");
            if (!st.set("cpraise", id(r.me()), cid, on) && on) throw new Fail(0, "已经赞过了");
            r.msg = on ? "点赞成功" : "已取消点赞";
            return JsonNull.INSTANCE;
        }, C + "Handle/comment_praise", M + "Comment/prisecomment", M + "Comment/priseimgcomment", M + "Comment/deletePrise");
        route(r -> {
            JsonObject c = st.get("comments", r.any("comm_id", "id"));
            if (c == null) throw new Fail(0, "评论不存在");
            JsonObject w = st.get("works", str(c, "w_id"));
            if (!str(c, "user_id").equals(id(r.me())) && !str(w, "user_id").equals(id(r.me()))) throw new Fail(0, "无权删除");
            st.col("comments").removeIf(x -> x == c || str(x, "top_p_id").equals(id(c)));
            r.msg = "删除成功";
            return JsonNull.INSTANCE;
        }, C + "Handle/del_comment", M + "Comment/deleteComment");

        // ---- search
        route(r -> {
            String q = r.any("search", "title");
            int type = r.i("type", 1);
            if (type == 3) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject u : st.col("users")) if (Store.matches(u, q, "nickname", "introduce")) out.add(v.user(u, r.user));
                return page(r, out);
            }
            return page(r, v.map(search(v, type == 2 ? 1 : 2, q, ""), r.user, "work"));
        }, C + "Index/search");
        route(r -> page0(r, older(st, v.map(search(v, 0, r.s("title"), r.s("mdd_id")), r.user, "work"), true)), M + "Search/index", M + "Search/search");
        route(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.col("cities"))
                if (Store.matches(c, r.any("destination", "search"), "name", "province", "pinyin")) out.add(o("name", str(c, "name"), "area", str(c, "province"), "id", id(c)));
            return page(r, out);
        }, C + "Index/searchDestination");

        // ---- nearby by distance from the lat/lng sent
        route(r -> {
            List<JsonObject> near = nearby(st, v, r, 0);
            JsonObject city = nearestCity(st, lat(r), lng(r));
            JsonElement pg = page(r, near);
            // The weather comes from fixed fields of the nearest stored city, not from a weather
            // service, so it stays the same until the store changes.
            return o("brows_num", near.size(), "nearby", pg.isJsonObject() ? pg.getAsJsonObject().get("data") : pg,
                    "weather", o("city", str(city, "name"), "temp", str(city, "temp"), "weather", str(city, "weather"), "img", str(city, "weather_img")),
                    "totalPages", (near.size() + 9) / 10);
        }, C + "Index/nearby");
        route(r -> page(r, nearby(st, v, r, 1)), C + "Index/nearbyTravels");
        route(r -> arr(head(nearby(st, v, r, 0), 6)), C + "Newindex/today_recommend");
        route(r -> {
            double la1 = r.d("latitudefirst", -90), la2 = r.d("latitudesecond", 90), lo1 = r.d("longitudefirst", -180), lo2 = r.d("longitudesecond", 180);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : v.works(0)) {
                double la = num(w, "latitude"), lo = num(w, "longitude");
                if (la >= Math.min(la1, la2) && la <= Math.max(la1, la2) && lo >= Math.min(lo1, lo2) && lo <= Math.max(lo1, lo2)) {
                    JsonArray value = new JsonArray();
                    value.add(o("p_id", id(w), "id", id(w), "latitude", la, "longitude", lo, "thumb_url", str(w, "cover_image"), "title", str(w, "title")));
                    out.add(o("count", 1, "value", value));
                }
            }
            return arr(out);
        }, C + "Nearby/nearPhotography");
        route(r -> {
            // the works of the ids sent as "[4,7,9]", in that order, with the cover image and contents as NearbyPhotographyEntity reads them
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.any("p_id", "id").replaceAll("[\\[\\]\" ]", "").split(",")) {
                if (id.isEmpty()) continue;
                JsonObject x = v.work(work(st, id), r.user);
                x.add("cover_image", o("m_id", Integer.parseInt(str(x, "m_id")), "thumb_url", str(x, "thumb_url")));
                x.addProperty("contents", x.get("content").toString());
                out.add(x);
            }
            return arr(out);
        }, C + "Nearby/nearPhotographyDetail");

        // ---- destinations
        route(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.col("cities")) if (num(c, "hot") == 1) out.add(city(v, c));
            return arr(out);
        }, M + "Index/indexMddRecommend");
        route(r -> {
            List<JsonObject> out = new ArrayList<>();
            String pid = r.s("province_id");
            for (JsonObject c : st.col("cities")) if (pid.isEmpty() || pid.equals(str(c, "province")) || pid.equals(str(c, "province_id"))) out.add(city(v, c));
            return arr(out);
        }, M + "Mdd/city_mdd_all");
        route(r -> {
            // the country, then the provinces of the destinations by their division codes
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.col("cities")) {
                JsonObject p = o("id", (int) num(c, "province_code"), "name", str(c, "province"));
                if (!out.contains(p)) out.add(p);
            }
            out = Store.sorted(out, "id", false);
            out.add(0, o("id", 100000, "name", "中国"));
            return arr(out);
        }, M + "Mdd/province_mdd_all");
        route(r -> {
            JsonObject c = st.find("cities", "name", r.s("mdd_name"));
            if (c == null) c = nearestCity(st, 0, 0);
            return page0(r, older(st, v.map(filter(v.works(0), "city_id", id(c)), r.user, "work"), true));
        }, M + "Nearby/mdd_photography");
        route(r -> {
            List<JsonObject> l = v.map(filter(v.works(0), "city_id", r.s("mdd_id")), r.user, "work");
            if (r.s("act").equals("2") || r.s("act").equals("hot")) l = Store.sorted(l, "praise_num", true);
            return page0(r, older(st, l, true));
        }, M + "mdd/mdd_photography");

        // ---- activities (caifen) and matches
        route(r -> {
            List<JsonObject> out = new ArrayList<>();
            // only approved outings (status 1) are public; their creator sees the others in Caifen/mycaifen
            for (JsonObject a : st.col("activities"))
                if (num(a, "status") == 1 && (r.s("city_id").isEmpty() || r.s("city_id").equals(str(a, "city_id")))) out.add(a);
            return page(r, v.map(out, r.user, "caifen"));
        }, C + "Caifen/cflist");
        route(r -> page(r, v.map(filter(st.col("activities"), "user_id", id(r.me())), r.user, "caifen")), C + "Caifen/mycaifen");
        route(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String cid : st.related("join", id(r.me()), false)) if (st.find("activities", "c_id", cid) != null) out.add(st.find("activities", "c_id", cid));
            return page(r, v.map(out, r.user, "caifen"));
        }, C + "Caifen/myaddcaifen");
        route(r -> {
            JsonObject a = st.find("activities", "c_id", r.s("c_id"));
            if (a == null) throw new Fail(0, "活动不存在");
            return v.caifen(a, r.user);
        }, C + "Caifen/caifen_info_app", M + "Caifen/caifen_info_app");
        route(r -> {
            JsonObject a = st.find("activities", "c_id", r.s("c_id"));
            if (a == null || !str(a, "user_id").equals(id(r.me()))) throw new Fail(0, "活动不存在");
            if (r.path.contains("cancel")) a.addProperty("status", 2);
            else st.col("activities").remove(a);
            return JsonNull.INSTANCE;
        }, C + "Caifen/delete_cf", M + "Caifen/cancel_caifen");
        route(r -> {
            JsonObject me = r.me();
            JsonObject a = st.find("activities", "c_id", r.s("c_id"));
            if (a == null) {
                String cid = st.nextId();
                a = st.add("activities", o("id", cid, "c_id", Integer.parseInt(cid), "user_id", (int) num(me, "id")));
            } else if (!str(a, "user_id").equals(id(me))) throw new Fail(0, "无权修改");
            for (String k : r.p.keySet()) if (!k.equals("c_id") && !k.equals("user_id")) a.add(k, r.p.get(k));
            a.addProperty("status", 0); // a new or re-released outing goes to review
            a.addProperty("cover", r.s("cover_image"));
            a.addProperty("people_num", r.i("people_num", 0));
            a.addProperty("bm_endtime", new java.text.SimpleDateFormat("yyyy-MM-dd").parse(r.s("bm_endtime")).getTime() / 1000);
            a.addProperty("add_time", Store.now());
            r.msg = "发布成功";
            return o("c_id", (int) num(a, "c_id"));
        }, C + "Caifen/add");
        route(r -> {
            JsonArray urls = new JsonArray();
            for (byte[] b : r.files.values()) urls.add(st.saveUpload(b));
            return o("url", urls.size() > 0 ? urls.get(0).getAsString() : "", "urls", urls);
        }, M + "Caifen/uploadImage");
        route(r -> st.seed.get("action_types"), C + "Caifen/action_type");
        route(r -> st.seed.get("money_types"), C + "Caifen/money_type");
        route(r -> page0(r, st.col("matches")), C + "Index/match_list", T + "caifen/match_list");
        route(r -> {
            JsonObject m = st.find("matches", "m_id", r.any("m_id", "id"));
            if (m == null) throw new Fail(0, "比赛不存在");
            JsonObject o = m.deepCopy();
            o.addProperty("cname", str(m, "mname"));
            o.addProperty("cover_img", str(m, "cover"));
            return o;
        }, T + "match/get_match_title");

        // ---- groups (tribes)
        route(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.col("groups")) out.add(group(st, g, r.uid()));
            return page0(r, out);
        }, M + "index/indexTribeRecommend");
        route(r -> {
            JsonArray owner = new JsonArray(), admin = new JsonArray();
            String me = id(r.me());
            boolean manage = r.path.endsWith("Manage");
            Map<JsonObject, String> roles = new LinkedHashMap<>();
            for (JsonObject g : st.col("groups")) {
                String role = "";
                for (JsonElement m : g.getAsJsonArray("members")) {
                    JsonObject mm = m.getAsJsonObject();
                    if (str(mm, "user_id").equals(me)) role = str(mm, "role");
                }
                if (role.isEmpty() || manage && role.equals("member")) continue;
                roles.put(g, role);
            }
            for (JsonElement g : page0(r, new ArrayList<>(roles.keySet())).getAsJsonArray())
                (roles.get(g).equals("owner") ? owner : admin).add(group(st, g.getAsJsonObject(), me));
            return o("stationmaster", owner, "administration", admin);
        }, M + "Tribe/mytribe", M + "Tribe/mytribeManage");

        // ---- footprints
        route(r -> {
            r.p.addProperty("page", r.i("page", 0) + 1); // the footprint list counts pages from 0
            return page(r, footprints(st, v, id(r.me())));
        }, M + "FootPrint/footPrintList");
        route(r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : st.where("footprints", "user_id", id(r.me())))
                for (JsonElement p : v.footprint(f).getAsJsonArray("detail")) {
                    JsonObject m = p.getAsJsonObject().deepCopy();
                    m.addProperty("address", str(m, "mdd_detail"));
                    out.add(m);
                }
            return out;
        }, M + "footprint/myFoot");
        route(r -> {
            if (r.s("title").trim().isEmpty()) throw new Fail(0, "请输入足迹名称");
            JsonObject f = st.add("footprints", o("user_id", id(r.me()), "title", r.s("title")));
            return o("id", id(f));
        }, M + "FootPrint/newName");
        route(r -> {
            JsonObject f = foot(st, r, r.s("id"));
            st.col("footprints").remove(f);
            st.col("points").removeIf(p -> str(p, "foot_id").equals(id(f)));
            return JsonNull.INSTANCE;
        }, M + "FootPrint/delete");
        route(r -> v.footprint(foot(st, r, r.s("id"))), M + "FootPrint/make");
        route(r -> {
            JsonObject f = foot(st, r, r.s("foot_id"));
            JsonObject p = st.add("points", o("foot_id", id(f), "title", str(f, "title"), "type", r.files.isEmpty() ? "1" : "2"));
            p.addProperty("mid", id(p));
            p.addProperty("m_id", id(p));
            p.addProperty("thumb_url", r.files.isEmpty() ? "" : st.saveUpload(r.files.values().iterator().next()));
            point(r, p);
            AccountRoutes.points(st, r.me(), 1, "记录足迹");
            return p;
        }, M + "FootPrint/newFootPrint");
        route(r -> {
            JsonObject p = st.get("points", r.s("id"));
            if (p == null) throw new Fail(0, "足迹点不存在");
            foot(st, r, str(p, "foot_id"));
            if (r.path.endsWith("del")) st.col("points").remove(p);
            else point(r, p);
            return JsonNull.INSTANCE;
        }, M + "FootPrint/del", M + "FootPrint/edit");
    }

    /** The web pages the app opens (shares, match and activity details, retouch), made from the store. */
    static byte[] html(Store st, String path) {
        String[] seg = path.split("/");
        String last = seg[seg.length - 1];
        JsonObject o;
        String title, body;
        if (path.startsWith("/share/")) {
            o = st.get("works", last);
            title = str(o, "title");
            body = "<img src='" + esc(str(o, "cover_image")) + "'><p>" + esc(str(o, "text")) + "</p>";
        } else if (path.contains("/match/")) {
            o = st.find("matches", "m_id", last);
            title = str(o, "mname");
            body = "<p>" + esc(str(o, "zbdw")) + "</p><img src='" + esc(str(o, "cover")) + "'>";
        } else if (path.contains("/retouch/")) {
            o = st.get("users", last);
            title = "修图";
            body = "<p>" + esc(str(o, "nickname")) + "</p>";
        } else {
            int i = java.util.Arrays.asList(seg).indexOf("c_id");
            o = i > 0 && i + 1 < seg.length ? st.find("activities", "c_id", seg[i + 1]) : null;
            title = str(o, "cname");
            String signUp = num(o, "bm_endtime") == 0 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) num(o, "bm_endtime") * 1000));
            body = "<p>" + esc(str(o, "start_time") + " ~ " + str(o, "end_time") + " " + str(o, "end_area")) + "</p><p>" + esc("集合地点：" + str(o, "jihe_area") + " " + str(o, "jihe_time"))
                    + "</p><p>" + esc("报名截止：" + signUp) + "</p><p>" + esc(str(o, "intro")) + "</p><img src='" + esc(str(o, "cover")) + "'>";
            if (!str(o, "intro_img_attr").isEmpty())
                for (JsonElement e : new JsonParser().parse(str(o, "intro_img_attr")).getAsJsonArray()) body += "<img src='" + esc(str(e.getAsJsonObject(), "url")) + "'>";
        }
        if (o == null) {
            title = "页面不存在";
            body = "";
        }
        return ("<html><head><meta charset='utf-8'><title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    /** The older photography beans (PhotoGraphyBean, PhotographyDetailBean) read "author" as the author's id, "thumb_url" as the author's avatar and "image" as the pictures. */
    static List<JsonObject> older(Store st, List<JsonObject> works, boolean old) {
        if (old) for (JsonObject w : works) {
            JsonArray l = new JsonArray();
            for (JsonElement e : w.getAsJsonArray("content")) {
                JsonObject c = e.getAsJsonObject();
                l.add(o("m_id", (int) num(c, "mid"), "thumb_url", str(c, "image"), "width", (int) num(c, "width"), "height", (int) num(c, "height"),
                        "content", str(c, "text"), "praise_num", (int) num(c, "praise_num"), "has_praise", str(c, "has_praise"), "user_id", str(w, "user_id")));
            }
            JsonObject u = st.get("users", str(w, "user_id"));
            w.add("image", l);
            w.addProperty("author", str(w, "user_id"));
            w.addProperty("thumb_url", str(u, "avatar"));
            w.addProperty("is_apply", str(u, "is_contract"));
        }
        return works;
    }

    static JsonObject work(Store st, String id) {
        JsonObject w = st.get("works", id);
        if (w == null) throw new Fail(0, "作品不存在");
        return w;
    }

    /** The work and image record of an image id. */
    static JsonObject[] imageOf(Store st, String mid) {
        for (JsonObject w : st.col("works"))
            for (JsonElement e : w.getAsJsonArray("content"))
                if (str(e.getAsJsonObject(), "mid").equals(mid) || str(e.getAsJsonObject(), "image").equals(mid)) return new JsonObject[]{w, e.getAsJsonObject()};
        JsonObject w = st.get("works", mid);
        if (w != null && w.getAsJsonArray("content").size() > 0) return new JsonObject[]{w, w.getAsJsonArray("content").get(0).getAsJsonObject()};
        JsonObject img = st.find("images", "mid", mid);
        if (img == null) throw new Fail(0, "图片不存在");
        return new JsonObject[]{new JsonObject(), img};
    }

    /** Creates or updates a work from the form the app posts; state 0 keeps it as a server-side draft. */
    static JsonElement publish(Store st, Views v, Req r, int classify) {
        JsonObject me = r.me();
        if (r.s("title").trim().isEmpty()) throw new Fail(0, "请输入标题");
        JsonObject w = st.get("works", r.s("id"));
        boolean created = w == null;
        if (created) w = st.add("works", o("user_id", id(me), "classify", classify, "brows_num", 0, "share_num", 0, "is_recommend", 0));
        else if (!str(w, "user_id").equals(id(me))) throw new Fail(0, "无权修改");
        boolean draft = r.s("state").equals("0") || r.s("is_draft").equals("1");
        w.addProperty("state", draft ? 0 : 1);
        // Each saved work is marked as passed review at once, with no review step run here.
        w.addProperty("audit_status", 1);
        for (String k : new String[]{"title", "type", "cover_image", "termini", "fone_image", "model_type"}) if (r.p.has(k)) w.addProperty(k, r.s(k));
        w.addProperty("text", r.any("abstract", "text", "remark"));
        JsonArray content = new JsonArray();
        JsonElement c = r.p.get("content");
        if (c != null && c.isJsonPrimitive() && !r.s("content").isEmpty()) c = new JsonParser().parse(r.s("content"));
        if (c != null && c.isJsonArray()) for (JsonElement e : c.getAsJsonArray()) content.add(image(st, e.getAsJsonObject()));
        if (content.size() == 0 && !draft) throw new Fail(0, "请至少上传一张图片");
        w.add("content", content);
        firstImage(w);
        if (num(w, "latitude") != 0) {
            JsonObject city = nearestCity(st, num(w, "latitude"), num(w, "longitude"));
            w.addProperty("city_id", id(city));
            w.addProperty("mddname", str(city, "name"));
        }
        if (created && !draft) AccountRoutes.points(st, me, 10, "发布作品");
        r.msg = draft ? "已存为草稿" : "发布成功";
        return o("title", str(w, "title"), "p_id", id(w), "thumb_url", str(w, "cover_image"), "text", str(w, "text"),
                "width", str(w, "cover_width"), "height", str(w, "cover_height"), "bean", v.work(w, me));
    }

    /** An image of a work as CommImageBean fields, with an id of its own. */
    static JsonObject image(Store st, JsonObject in) {
        JsonObject c = in.deepCopy();
        if (str(c, "image").isEmpty()) c.addProperty("image", str(c, "thumb_url").isEmpty() ? str(c, "url") : str(c, "thumb_url"));
        JsonObject up = str(c, "image").isEmpty() ? st.find("images", "mid", str(c, "mid")) : null;
        if (up != null) c.addProperty("image", str(up, "image"));
        // a text block of a find (no picture) keeps its empty mid, as the app tells text from pictures by it
        if ((str(c, "mid").isEmpty() || str(c, "mid").equals("0")) && !str(c, "image").isEmpty()) c.addProperty("mid", st.nextId());
        if (!c.has("width")) c.addProperty("width", 640);
        if (!c.has("height")) c.addProperty("height", 480);
        for (String k : new String[]{"comm_num", "share_num", "praise_num", "has_praise", "has_follow", "position"}) c.remove(k);
        return c;
    }

    /** Cover, size and place of a work taken from its first image (not a text block) where the work has none. */
    static void firstImage(JsonObject w) {
        JsonArray content = w.getAsJsonArray("content");
        if (content.size() == 0) return;
        JsonObject f = content.get(0).getAsJsonObject();
        for (int i = content.size() - 1; i >= 0; i--) if (!str(content.get(i).getAsJsonObject(), "image").isEmpty()) f = content.get(i).getAsJsonObject();
        if (str(w, "cover_image").isEmpty()) w.addProperty("cover_image", str(f, "image"));
        w.addProperty("cover_width", (int) num(f, "width"));
        w.addProperty("cover_height", (int) num(f, "height"));
        for (JsonElement e : content) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "latitude") != 0 && num(w, "latitude") == 0) {
                w.addProperty("latitude", str(c, "latitude"));
                w.addProperty("longitude", str(c, "longitude"));
                w.addProperty("address", str(c, "address"));
            }
        }
    }

    static List<JsonObject> recommended(Views v, int classify) {
        List<JsonObject> l = v.works(classify);
        List<JsonObject> out = filter(l, "is_recommend", "1");
        for (JsonObject w : l) if (!out.contains(w)) out.add(w);
        return out;
    }

    static List<JsonObject> mine(Store st, String uid, int classify, boolean withDrafts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : st.where("works", "user_id", uid))
            if ((classify == 0 || num(w, "classify") == classify) && (withDrafts || num(w, "state") == 1)) out.add(w);
        return out;
    }

    static List<JsonObject> filter(List<JsonObject> in, String field, String value) {
        if (value.isEmpty()) return in;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : in) if (value.equals(str(x, field))) out.add(x);
        return out;
    }

    static List<JsonObject> head(List<JsonObject> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    static List<JsonObject> search(Views v, int classify, String q, String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : filter(v.works(classify), "city_id", city))
            if (Store.matches(w, q, "title", "text", "mddname", "address", "termini")) out.add(w);
        return out;
    }

    static double lat(Req r) {
        return r.d("latitude", r.d("lat", 0));
    }

    static double lng(Req r) {
        return r.d("longitude", r.d("lng", 0));
    }

    /** Works (classify 0 = all) nearest first, as NearbyBean fields with distance in metres. */
    static List<JsonObject> nearby(Store st, Views v, Req r, int classify) {
        double la = lat(r), lo = lng(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : v.works(classify)) {
            if (num(w, "latitude") == 0) continue;
            JsonObject x = v.work(w, r.user);
            int d = (int) Store.distance(la, lo, num(w, "latitude"), num(w, "longitude"));
            x.addProperty("distance", d);
            x.addProperty("distanceText", d < 1000 ? d + "m" : String.format("%.1fkm", d / 1000.0));
            x.addProperty("lat", str(w, "latitude"));
            x.addProperty("lng", str(w, "longitude"));
            x.addProperty("name", str(w, "address"));
            x.addProperty("url", str(w, "cover_image"));
            x.addProperty("status", "1");
            out.add(x);
        }
        return Store.sorted(out, "distance", false);
    }

    static JsonObject nearestCity(Store st, double la, double lo) {
        JsonObject best = null;
        double bd = Double.MAX_VALUE;
        for (JsonObject c : st.col("cities")) {
            double d = Store.distance(la, lo, num(c, "latitude"), num(c, "longitude"));
            if (d < bd) {
                bd = d;
                best = c;
            }
        }
        return best;
    }

    static JsonObject city(Views v, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("image", str(c, "cover"));
        o.addProperty("mdd_id", id(c));
        o.addProperty("works_num", filter(v.works(0), "city_id", id(c)).size());
        return o;
    }

    static JsonObject group(Store st, JsonObject g, String uid) {
        JsonObject o = g.deepCopy();
        boolean in = false;
        for (JsonElement m : g.getAsJsonArray("members")) in |= str(m.getAsJsonObject(), "user_id").equals(uid);
        int members = g.getAsJsonArray("members").size();
        o.addProperty("tribenum", members);
        o.addProperty("tribe_num", members);
        o.addProperty("is_add", in ? 1 : 0);
        o.addProperty("activitynum", st.where("activities", "t_id", id(g)).size());
        o.addProperty("caifen_num", st.where("activities", "t_id", id(g)).size());
        o.addProperty("status", 1);
        return o;
    }

    static List<JsonObject> footprints(Store st, Views v, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : st.where("footprints", "user_id", uid)) out.add(v.footprint(f));
        return out;
    }

    static JsonObject foot(Store st, Req r, String id) {
        JsonObject f = st.get("footprints", id);
        if (f == null || !str(f, "user_id").equals(id(r.me()))) throw new Fail(0, "足迹不存在");
        return f;
    }

    static void point(Req r, JsonObject p) {
        for (String k : new String[]{"longitude", "latitude", "text"}) if (r.p.has(k)) p.addProperty(k, r.s(k));
        Places.Place at = Places.nearest(num(p, "latitude"), num(p, "longitude"));
        p.addProperty("mdd_detail", at == null ? "" : at.name);
    }

    /** The older Comment bean reads c_user_id as the comment's own author (the newer CommentBean as the user replied to). */
    static void author(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) author(x);
        else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("comm_id")) o.add("c_user_id", o.get("user_id"));
            for (String k : new String[]{"data", "child"}) if (o.has(k)) author(o.get(k));
        }
    }
}

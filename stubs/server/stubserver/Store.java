// In-memory data of the stand-in backend: collections of JSON records loaded from seed.json, relations, codes, tokens and files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class Store {

    public static class FileEntry {
        final byte[] bytes;
        final String type;

        FileEntry(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    final String base;
    final Map<String, List<JsonObject>> cols = new HashMap<>();
    final Map<String, Set<String>> rels = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, FileEntry> files = new HashMap<>();
    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    Store(String base) throws IOException {
        this.base = base;
        String text = readSeed().replace("{BASE}", base);
        seed = new JsonParser().parse(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray() || e.getKey().equals("relations")) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) list.add(x.getAsJsonObject());
            cols.put(e.getKey(), list);
        }
        // the seed works' pictures are pictures of the store, as those the app uploads
        for (JsonObject w : col("works")) for (JsonElement c : w.getAsJsonArray("content")) col("images").add(c.getAsJsonObject().deepCopy());
        // relations: [name, a, b]
        for (JsonElement x : seed.getAsJsonArray("relations")) {
            JsonArray t = x.getAsJsonArray();
            rel(t.get(0).getAsString()).add(t.get(1).getAsString() + ":" + t.get(2).getAsString());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet())
            files.put("/img/" + e.getKey() + ".png", new FileEntry(png(e.getValue().getAsString()), "image/png"));
    }

    private static String readSeed() throws IOException {
        String prop = System.getProperty("stub.seed");
        InputStream in = prop != null ? new java.io.FileInputStream(prop) : Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            for (String p : new String[]{"stubs/server/seed.json", "seed.json", "../stubs/server/seed.json"})
                if (new File(p).exists()) {
                    in = new java.io.FileInputStream(p);
                    break;
                }
        }
        if (in == null) throw new IOException("seed.json not found (set -Dstub.seed=PATH)");
        Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[8192];
        for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
        r.close();
        return sb.toString();
    }

    /** A small solid PNG of the given #rrggbb colour. */
    static byte[] png(String colour) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.decode(colour));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    void putFile(String path, byte[] bytes, String type) {
        files.put(path, new FileEntry(bytes, type == null || type.isEmpty() ? "application/octet-stream" : type));
    }

    /** Keeps an uploaded file under /upload/ and returns its URL. */
    String saveUpload(byte[] bytes) {
        String path = "/upload/" + nextId() + ".jpg";
        putFile(path, bytes, bytes.length > 3 && bytes[1] == 'P' ? "image/png" : "image/jpeg");
        return base + path;
    }

    // ---- records

    public List<JsonObject> col(String name) {
        List<JsonObject> l = cols.get(name);
        if (l == null) cols.put(name, l = new ArrayList<>());
        return l;
    }

    Set<String> rel(String name) {
        Set<String> s = rels.get(name);
        if (s == null) rels.put(name, s = new LinkedHashSet<>());
        return s;
    }

    public boolean has(String rel, String a, String b) {
        return rel(rel).contains(a + ":" + b);
    }

    /** Sets or clears a relation; returns true when it changed. */
    boolean set(String rel, String a, String b, boolean on) {
        return on ? rel(rel).add(a + ":" + b) : rel(rel).remove(a + ":" + b);
    }

    /** The b's related to a (or a's related to b when reverse). */
    List<String> related(String rel, String key, boolean reverse) {
        List<String> out = new ArrayList<>();
        for (String s : rel(rel)) {
            String[] t = s.split(":", 2);
            if ((reverse ? t[1] : t[0]).equals(key)) out.add(reverse ? t[0] : t[1]);
        }
        Collections.reverse(out);
        return out;
    }

    public int count(String rel, String key, boolean reverse) {
        return related(rel, key, reverse).size();
    }

    JsonObject find(String col, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : col(col)) if (value.equals(str(o, field))) return o;
        return null;
    }

    public JsonObject get(String col, String id) {
        return find(col, "id", id);
    }

    public List<JsonObject> where(String col, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : col(col)) if (value.equals(str(o, field))) out.add(o);
        return out;
    }

    JsonObject add(String col, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId());
        if (!o.has("createtime")) o.addProperty("createtime", now());
        col(col).add(0, o);
        return o;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void inc(JsonObject o, String k, int by) {
        o.addProperty(k, Math.max(0, (int) num(o, k) + by));
    }

    static List<JsonObject> sorted(List<JsonObject> l, final String key, final boolean desc) {
        List<JsonObject> out = new ArrayList<>(l);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Double.compare(num(a, key), num(b, key));
                return desc ? -c : c;
            }
        });
        return out;
    }

    static boolean matches(JsonObject o, String q, String... fields) {
        if (q.isEmpty()) return true;
        for (String f : fields) if (str(o, f).toLowerCase().contains(q.toLowerCase())) return true;
        return false;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(lat2 - lat1), g = Math.toRadians(lng2 - lng1);
        double a = Math.sin(r / 2) * Math.sin(r / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(g / 2) * Math.sin(g / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- accounts

    JsonObject userOf(String token, String userId) {
        String id = token == null ? null : tokens.get(token);
        if (id == null && userId != null && !userId.isEmpty()) id = userId;
        return id == null ? null : get("users", id);
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("verification code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the code sent to a phone. */
    boolean useCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    String newToken(JsonObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), str(user, "id"));
        return sb.toString();
    }

    JsonObject newUser(String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", phone);
        u.addProperty("username", phone);
        u.addProperty("password", password == null ? "" : password);
        u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("avatar", base + "/img/avatar.png");
        u.addProperty("background_image", base + "/img/cover.png");
        u.addProperty("money", 0);
        u.addProperty("points", 0);
        return add("users", u);
    }

    Set<String> words(String col, String field) {
        Set<String> s = new HashSet<>();
        for (JsonObject o : col(col)) s.add(str(o, field));
        return s;
    }
}

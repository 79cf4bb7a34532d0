// Stands in for the app's content server (which can't be had here): the in-memory state of the
// stand-in, seeded from seed.json, and the JSON views the app's response models read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class State {
    static final String[] COLLECTIONS = {"persons", "subjects", "styles", "years", "formats", "contents", "occasions",
            "languages", "rhythms", "albums", "series", "surahs", "sounds", "videos", "rows", "pages", "playlists",
            "courses", "reportTypes", "provinces", "users", "comments"};

    final JsonObject settings;
    final Map<String, Map<String, JsonObject>> db = new LinkedHashMap<>();
    final Map<String, String> subjectParent = new HashMap<>();
    final Map<String, String> otp = new HashMap<>();
    final Map<String, Set<String>> likes = new HashMap<>();        // user key -> liked sound ids
    final Map<String, Set<String>> follows = new HashMap<>();      // user id -> person ids
    final Map<String, Set<String>> notify = new HashMap<>();       // user id -> person ids with notifications on
    final Map<String, Set<String>> registered = new HashMap<>();   // user id -> course ids (white list)
    final Map<String, JsonObject> notebooks = new LinkedHashMap<>();
    final List<JsonObject> tickets = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> soundSuggestions = new ArrayList<>();
    final List<JsonObject> downloads = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();
    final Map<String, byte[]> media = new LinkedHashMap<>();        // "voices/x.wav" -> bytes
    private int seq = 100;
    String base = "";
    final List<JsonObject> sdkParcels = new ArrayList<>();          // analytics SDK parcels received
    final List<JsonObject> sdkIdentifications = new ArrayList<>();
    final Map<String, String> sdkUsers = new HashMap<>();           // SDK user id -> user id issued
    final JsonObject sdkConfig = new JsonObject();                  // SDK settings served to every app id

    State(JsonObject seed) {
        settings = seed.getAsJsonObject("settings");
        for (String c : COLLECTIONS) {
            Map<String, JsonObject> m = new LinkedHashMap<>();
            JsonArray a = seed.has(c) ? seed.getAsJsonArray(c) : new JsonArray();
            for (JsonElement e : a) {
                JsonObject o = e.getAsJsonObject();
                m.put(s(o, o.has("id") ? "id" : "slug"), o);
            }
            db.put(c, m);
        }
        for (JsonObject sub : all("subjects"))
            for (JsonObject ch : objs(sub, "children")) subjectParent.put(s(ch, "id"), s(sub, "id"));
        generateMedia();
    }

    static JsonObject loadSeed() throws IOException {
        String file = System.getProperty("stubserver.seed");
        if (file == null) {
            try (InputStream in = State.class.getResourceAsStream("/stubserver/seed.json")) {
                if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            for (String f : new String[]{"stubs/stubserver/seed.json", "stubserver/seed.json", "seed.json"})
                if (Files.exists(Path.of(f))) {
                    file = f;
                    break;
                }
        }
        if (file == null) throw new IOException("seed.json not found (classpath /stubserver/seed.json or stubs/stubserver/seed.json)");
        return JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
    }

    private void generateMedia() {
        for (JsonObject s : all("sounds")) media.put("voices/" + s(s, "file"), Media.wav(s(s, "file"), 2.0));
        for (JsonObject p : all("persons")) if (s(p, "stream") != null) media.put("voices/" + s(p, "stream"), Media.wav(s(p, "stream"), 10.0));
        for (JsonObject v : all("videos")) {
            media.put("videos/" + v(v), Media.mp4(s(v, "id"), 160, 120, 10, 5));
            media.put("images/" + s(v, "id") + ".png", Media.png(s(v, "id"), 160, 120));
        }
        Set<String> images = new LinkedHashSet<>();
        for (String c : COLLECTIONS)
            for (JsonObject o : all(c)) {
                String im = s(o, "image");
                if (im != null && !im.isEmpty()) images.add(im);
                if (s(o, "avatar") != null && !s(o, "avatar").isEmpty()) images.add(s(o, "avatar"));
                for (JsonObject x : objs(o, "slides")) images.add(s(x, "image"));
                for (JsonObject x : objs(o, "children")) if (s(x, "image") != null) images.add(s(x, "image"));
                for (JsonObject x : objs(o, "sessions")) if (s(x, "file") != null) images.add(s(x, "file"));
            }
        for (String im : images) media.put("images/" + im, Media.png(im, 96, 96));
    }

    // ---------------------------------------------------------------- small JSON helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    static int n(JsonObject o, String k, int def) {
        try {
            String v = s(o, k);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k));
    }

    static List<String> l(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        } else if (!e.getAsString().isEmpty()) out.add(e.getAsString());
        return out;
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(k)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Builds an object from key/value pairs; Collections become arrays, null becomes JSON null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        throw new IllegalArgumentException("no JSON form for " + v.getClass());
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    List<JsonObject> all(String c) {
        return new ArrayList<>(db.get(c).values());
    }

    JsonObject get(String c, String id) {
        return id == null ? null : db.get(c).get(id);
    }

    JsonObject need(String c, String id) {
        JsonObject o = get(c, id);
        if (o == null) throw new Http(404, "not found: " + id);
        return o;
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A video's ftpDirectory: the host and folder of its files (the app downloads https://DIR/FILE; the media host is served under /dl1/). */
    static final String VIDEO_DIR = "dl1.mediahost.example/videos";

    String mediaUrl(String folder, String file) {
        return file == null || file.isEmpty() ? "" : base + "/dl1/" + folder + "/" + file;
    }

    static String shortCount(int n) {
        return n >= 1_000_000 ? String.format(Locale.ROOT, "%.1fM", n / 1e6)
                : n >= 1000 ? String.format(Locale.ROOT, "%.1fK", n / 1e3) : String.valueOf(n);
    }

    static <T> List<T> slice(List<T> list, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * Math.max(limit, 1));
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(limit, 1))));
    }

    /** Paged list in the common pagination shape (data + counters under the names the models use). */
    static JsonObject paged(List<? extends JsonElement> all, int page, int limit) {
        int pages = Math.max(1, (all.size() + Math.max(limit, 1) - 1) / Math.max(limit, 1));
        List<? extends JsonElement> items = slice(all, page, limit);
        return obj("data", arr(items), "current_page", Math.max(page, 1), "per_page", limit, "total", all.size(),
                "total_items", all.size(), "total_pages", pages, "total_page", pages, "last_page", pages,
                "to", String.valueOf((Math.max(page, 1) - 1) * limit + items.size()));
    }

    // ---------------------------------------------------------------- references / categories

    JsonElement ref(String c, String id) {
        JsonObject o = get(c, id);
        if (o == null) return JsonNull.INSTANCE;
        return obj("_id", id, "id", id, "name", s(o, "name"), "image", s(o, "image", ""), "lang", "fa");
    }

    JsonArray refs(String c, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject o = get(c, id);
            if (o == null && c.equals("subjects")) o = child(id);
            if (o != null) a.add(obj("_id", id, "id", id, "name", s(o, "name"), "image", s(o, "image", "")));
        }
        return a;
    }

    JsonObject child(String childId) {
        JsonObject parent = get("subjects", subjectParent.get(childId));
        for (JsonObject ch : objs(parent, "children")) if (childId.equals(s(ch, "id"))) return ch;
        return null;
    }

    JsonObject personRef(String id) {
        JsonObject p = get("persons", id);
        if (p == null) return null;
        return obj("_id", id, "id", id, "name", s(p, "name"), "avatar", s(p, "image"), "image", s(p, "image"),
                "slug", id, "person_type", s(p, "person_type"));
    }

    JsonObject eulogist(JsonObject p) {
        String id = s(p, "id");
        return obj("_id", id, "id", id, "name", s(p, "name"), "images", s(p, "image"), "avatar", s(p, "image"),
                "studio_image", s(p, "image"), "person_type", s(p, "person_type"), "slug", id,
                "followers_count", String.valueOf(followers(id)));
    }

    JsonObject subject(JsonObject sub) {
        JsonArray ch = new JsonArray();
        for (JsonObject c : objs(sub, "children"))
            ch.add(obj("_id", s(c, "id"), "id", s(c, "id"), "name", s(c, "name"), "image", s(c, "image"), "studio_image", s(c, "image")));
        return obj("_id", s(sub, "id"), "id", s(sub, "id"), "name", s(sub, "name"), "image", s(sub, "image"), "childrens", ch);
    }

    JsonObject category(JsonObject o, String countKey) {
        String id = s(o, "id");
        long count = all("sounds").stream().filter(x -> l(x, countKey).contains(id)).count();
        return obj("_id", id, "id", id, "name", s(o, "name"), "title", s(o, "name"), "image", s(o, "image", ""),
                "number", s(o, "number"), "count", count, "sounds_count", count);
    }

    // ---------------------------------------------------------------- sounds and videos

    int likeCount(JsonObject s) {
        return n(s, "likes", 0);
    }

    boolean liked(String userKey, String id) {
        return userKey != null && likes.getOrDefault(userKey, Set.of()).contains(id);
    }

    /** A sound in the NavaItem / GarteRen / SearchItem shape (they share these keys). */
    JsonObject sound(JsonObject s, String userKey) {
        String id = s(s, "id");
        JsonObject person = personRef(s(s, "person"));
        int seen = n(s, "seen", 0), like = likeCount(s);
        JsonArray styles = refs("styles", l(s, "styles")), subjects = refs("subjects", l(s, "subjects"));
        String year = s(get("years", s(s, "year")), "name", "");
        String description = (styles.size() > 0 ? styles.get(0).getAsJsonObject().get("name").getAsString() : "") + " | "
                + (subjects.size() > 0 ? subjects.get(0).getAsJsonObject().get("name").getAsString() : "") + " | " + year;
        String video = s(s, "video", "");
        return obj("_id", id, "id", id, "name", s(s, "name"), "type", s(s, "type"), "content_type", s(s, "type"),
                "persone_image", person == null ? "" : s(person, "image"), "persone", person,
                "seen", seen, "viewCount", seen, "like", like, "liked", liked(userKey, id),
                "shortenedViewCount", shortCount(seen), "shortenedLikeCount", shortCount(like),
                "sound_id", s(s, "file"), "is_stream", false, "voice_stream", "",
                "sound", obj("channelmode", "mono", "channels", 1, "lossless", true,
                        "playtime_string", s(s, "duration", "00:02"), "address", mediaUrl("voices", s(s, "file"))),
                "content", s(s, "lyrics", ""), "description", description,
                "hijri", s(s, "hijri", ""), "jalali_date", s(s, "jalali", ""), "created_at", s(s, "date", ""),
                "language", ref("languages", s(s, "language")), "occasion", ref("occasions", s(s, "occasion")),
                "rhythm", ref("rhythms", s(s, "rhythm")), "poem_format", ref("formats", s(s, "format")),
                "content_type_ref", ref("contents", s(s, "content")), "album", ref("albums", s(s, "album")),
                "session_series", ref("series", s(s, "series")), "melody", null, "dialect", null,
                "style", styles, "subject", subjects, "year", ref("years", s(s, "year")),
                "video_id", video, "videoId", video, "related_rows", new JsonArray());
    }

    /** Sound detail (user/v1/nava/{id}): the sound plus the rows it appears in. */
    JsonObject soundDetail(String id, String userKey) {
        JsonObject s = need("sounds", id);
        JsonObject o = sound(s, userKey);
        JsonArray related = new JsonArray();
        for (JsonObject row : all("rows"))
            if ("nava".equals(s(row, "kind")) && rowSounds(row).stream().anyMatch(x -> id.equals(s(x, "id"))))
                related.add(obj("_id", s(row, "slug"), "name", s(row, "name"), "slug", s(row, "slug"),
                        "content_type", s(row, "content_type"), "items", new JsonArray()));
        o.add("related_rows", related);
        o.add("content_type", o.get("content_type_ref")); // the detail (GarteRen) reads content_type as an object
        o.addProperty("comments_count", all("comments").stream().filter(c -> id.equals(s(c, "sound"))).count());
        return o;
    }

    /** A video's file: the app plays and downloads videos by an .mp4, .webm or .mov name (VideoStoryUrlKt). */
    static String v(JsonObject video) {
        return s(video, "id") + ".mp4";
    }

    JsonObject videoFile(JsonObject v) {
        String file = v(v);
        boolean horizontal = b(v, "horizontal");
        return obj("_id", s(v, "id"), "videoId", s(v, "id"), "address", mediaUrl("videos", file),
                "firstFrame", mediaUrl("images", s(v, "id") + ".png"), "thumbnail", s(v, "id") + ".png",
                "ftpDirectory", VIDEO_DIR, "length", 2.0, "masterPlaylist", "", "originalName", file,
                "resolutions", List.of(obj("width", horizontal ? 160 : 120, "height", horizontal ? 120 : 160, "filename", file)),
                "servers", List.of(base.replaceFirst("^https?://", "") + "/dl1"),
                "size", media.getOrDefault("videos/" + file, new byte[0]).length, "videoType", "mp4", "link", mediaUrl("videos", file));
    }

    /** VideoStoryItem shape (also carries the NavaItem keys, so mixed search pages parse either way). */
    JsonObject videoItem(JsonObject v, String userKey) {
        String id = s(v, "id");
        JsonObject person = personRef(s(v, "person"));
        return obj("_id", id, "id", id, "name", s(v, "name"), "type", "video", "content", s(v, "description", ""),
                "description", s(v, "description", ""), "is_horizon", b(v, "horizontal") ? 1 : 0,
                "like", n(v, "likes", 0), "liked", liked(userKey, id), "seen", n(v, "seen", 0),
                "persone", person, "persone_image", person == null ? "" : s(person, "image"), "sound", null,
                "video", videoFile(v), "video_id", id, "subject_ids", l(v, "subjects"), "year", ref("years", s(v, "year")),
                "created_at", s(v, "date", ""));
    }

    /** VideoStoryHomeItems shape. */
    JsonObject videoHome(JsonObject v) {
        JsonObject person = personRef(s(v, "person"));
        return obj("_id", s(v, "id"), "is_horizon", b(v, "horizontal") ? 1 : 0, "name", s(v, "name"),
                "persone_image", person == null ? "" : s(person, "image"), "type", "video", "video_id", s(v, "id"),
                "video", videoFile(v), "subject_ids", l(v, "subjects"));
    }

    JsonObject slide(JsonObject sl) {
        JsonObject video = get("videos", s(sl, "video"));
        JsonElement stream = video == null ? JsonNull.INSTANCE : obj("ftpDirectory", VIDEO_DIR, "title", s(video, "name"),
                "_id", s(video, "id"), "videoId", s(video, "id"), "link", mediaUrl("videos", v(video)),
                "resolutions", videoFile(video).get("resolutions"));
        return obj("image", s(sl, "image"), "link", s(sl, "link"), "type", s(sl, "type"), "title", s(sl, "title"),
                "is_vertical", b(sl, "vertical"), "video_stream", stream);
    }

    // ---------------------------------------------------------------- searching

    boolean subjectMatch(List<String> soundSubjects, List<String> wanted) {
        for (String w : wanted)
            for (String have : soundSubjects)
                if (w.equals(have) || w.equals(subjectParent.get(have))) return true;
        return false;
    }

    static boolean anyOf(List<String> have, List<String> wanted) {
        return wanted.stream().anyMatch(have::contains);
    }

    static boolean text(String keyword, String... fields) {
        if (keyword == null || keyword.isBlank()) return true;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String f : fields) if (f != null && f.toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    /** Sounds matching a SearchModelRequest.Filter-like object (keys as the app sends them), minus one skipped key. */
    List<JsonObject> findSounds(JsonObject f, String keyword, String skip) {
        JsonObject filter = f == null ? new JsonObject() : f;
        Predicate<String> use = k -> !k.equals(skip) && s(filter, k) != null && !s(filter, k).isEmpty() && !"[]".equals(s(filter, k));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : all("sounds")) {
            String type = s(filter, "type");
            if (use.test("type") && !"all".equals(type) && !type.equals(s(s, "type"))) continue;
            if (use.test("persone_id") && !s(filter, "persone_id").equals(s(s, "person"))) continue;
            if (use.test("subject_ids") && !subjectMatch(l(s, "subjects"), l(filter, "subject_ids"))) continue;
            if (use.test("style_ids") && !anyOf(l(s, "styles"), l(filter, "style_ids"))) continue;
            if (!match(filter, use, s, "year_id", "year") || !match(filter, use, s, "poem_format_id", "format")
                    || !match(filter, use, s, "content_type_id", "content") || !match(filter, use, s, "album_id", "album")
                    || !match(filter, use, s, "surah_id", "surah") || !match(filter, use, s, "surah_part_id", "surahPart")
                    || !match(filter, use, s, "surah_page_id", "surahPage") || !match(filter, use, s, "hizb_id", "hizb")
                    || !match(filter, use, s, "session_series_id", "series") || !match(filter, use, s, "occasion_id", "occasion"))
                continue;
            if (use.test("jalali_date") && l(filter, "jalali_date").stream().filter(x -> x != null && !x.isEmpty())
                    .noneMatch(d -> s(s, "jalali", "").startsWith(d))) continue;
            JsonObject p = get("persons", s(s, "person"));
            if (!text(keyword, s(s, "name"), s(s, "alias"), s(s, "lyrics"), s(p, "name"), s(p, "alias"))) continue;
            out.add(s);
        }
        return out;
    }

    private static boolean match(JsonObject filter, Predicate<String> use, JsonObject s, String fk, String sk) {
        return !use.test(fk) || s(filter, fk).equals(s(s, sk));
    }

    List<JsonObject> findVideos(JsonObject f, String keyword) {
        JsonObject filter = f == null ? new JsonObject() : f;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : all("videos")) {
            if (!l(filter, "subject_ids").isEmpty() && !subjectMatch(l(v, "subjects"), l(filter, "subject_ids"))) continue;
            if (s(filter, "persone_id") != null && !s(filter, "persone_id").equals(s(v, "person"))) continue;
            if (s(filter, "year_id") != null && !s(filter, "year_id").equals(s(v, "year"))) continue;
            // videos belong to no session series
            if (s(filter, "session_series_id") != null && !s(filter, "session_series_id").isEmpty()) continue;
            JsonObject p = get("persons", s(v, "person"));
            if (!text(keyword, s(v, "name"), s(v, "description"), s(p, "name"), s(p, "alias"))) continue;
            out.add(v);
        }
        return out;
    }

    /** Sorts by a row/request sort key: seen, like(s), created_at / year.name; order asc or desc. */
    static void sort(List<JsonObject> list, String key, String order) {
        if (key == null || key.isEmpty()) return;
        Comparator<JsonObject> c = switch (key) {
            case "seen", "viewCount" -> Comparator.comparingInt(o -> n(o, "seen", 0));
            case "like", "likes" -> Comparator.comparingInt(o -> n(o, "likes", 0));
            case "name", "session.name" -> Comparator.comparing(o -> s(o, "name", ""));
            default -> Comparator.comparing(o -> s(o, "date", ""));
        };
        list.sort("asc".equalsIgnoreCase(order) ? c : c.reversed());
    }

    /** The sort block of SearchModelRequest: the first of seen / like / session.name / created_at / year.name that is set. */
    static void sortByRequest(List<JsonObject> list, JsonObject sort) {
        if (sort == null) return;
        for (String k : new String[]{"seen", "like", "session.name", "created_at", "year.name"})
            if (s(sort, k) != null) {
                sort(list, k, s(sort, k));
                return;
            }
    }

    /** POST {lng}/search: a page of sounds (and videos when no sound type is asked for). */
    JsonObject search(JsonObject req, String userKey) {
        JsonObject filter = req.has("filter") && req.get("filter").isJsonObject() ? req.getAsJsonObject("filter") : new JsonObject();
        String keyword = s(req, "keyword", s(filter, "keyword"));
        String type = s(filter, "type");
        List<JsonElement> items = new ArrayList<>();
        if (!"video".equals(type)) {
            List<JsonObject> sounds = findSounds(filter, keyword, null);
            sortByRequest(sounds, req.has("sort") && req.get("sort").isJsonObject() ? req.getAsJsonObject("sort") : null);
            sounds.forEach(s -> items.add(sound(s, userKey)));
        }
        if (type == null || type.isEmpty() || "video".equals(type) || "all".equals(type))
            findVideos(filter, keyword).forEach(v -> items.add(videoItem(v, userKey)));
        int page = n(req, "page", n(filter, "page", 1));
        // a test may cap the page size (setting searchPageSize), as a server caps a client's limit
        return paged(items, page, Math.min(n(req, "limit", 15), n(settings, "searchPageSize", Integer.MAX_VALUE)));
    }

    JsonArray multipleSearch(JsonObject req, String userKey) {
        JsonArray out = new JsonArray();
        for (JsonObject f : objs(req, "filters")) {
            JsonObject filter = f.has("filter") ? f.getAsJsonObject("filter") : new JsonObject();
            List<JsonObject> sounds = findSounds(filter, null, null);
            sort(sounds, "created_at", "desc");
            out.add(paged(sounds.stream().map(s -> (JsonElement) sound(s, userKey)).collect(Collectors.toList()),
                    n(f, "page", 1), n(f, "limit", 15)));
        }
        return out;
    }

    JsonObject tripleSearch(JsonObject req, String userKey) {
        JsonObject filters = req.has("filters") ? req.getAsJsonObject("filters") : new JsonObject();
        String keyword = s(filters, "keyword");
        String what = s(filters, "type", "all");
        JsonObject soundFilter = filters.has("filter") && filters.get("filter").isJsonObject() ? filters.getAsJsonObject("filter") : new JsonObject();
        JsonObject out = new JsonObject();
        if (what.equals("all") || what.startsWith("sound")) {
            List<JsonObject> sounds = findSounds(soundFilter, keyword, null);
            out.add("sounds", paged(sounds.stream().map(s -> (JsonElement) sound(s, userKey)).collect(Collectors.toList()),
                    n(req, "page", 1), n(req, "limit", 15)));
        }
        if (what.equals("all") || what.startsWith("subject"))
            out.add("subjects", arr(all("subjects").stream().filter(x -> text(keyword, s(x, "name"))
                    || objs(x, "children").stream().anyMatch(c -> text(keyword, s(c, "name")))).map(this::subject).collect(Collectors.toList())));
        if (what.equals("all") || what.startsWith("person"))
            out.add("persons", arr(all("persons").stream().filter(p -> text(keyword, s(p, "name"), s(p, "alias")))
                    .map(this::eulogist).collect(Collectors.toList())));
        return out;
    }

    /** POST user/v1/suggestion: names from sounds, persons and subjects containing the keyword. */
    JsonArray suggestions(String keyword) {
        JsonArray out = new JsonArray();
        if (keyword == null || keyword.isBlank()) return out;
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject s : findSounds(null, keyword, null)) if (seen.add(s(s, "name"))) out.add(obj("_id", s(s, "id"), "name", s(s, "name")));
        for (JsonObject p : all("persons"))
            if (text(keyword, s(p, "name"), s(p, "alias")) && seen.add(s(p, "name"))) out.add(obj("_id", s(p, "id"), "name", s(p, "name")));
        for (JsonObject sub : all("subjects"))
            if (text(keyword, s(sub, "name")) && seen.add(s(sub, "name"))) out.add(obj("_id", s(sub, "id"), "name", s(sub, "name")));
        while (out.size() > 10) out.remove(out.size() - 1);
        return out;
    }

    /** categories/{x}: the entries of a collection that the sounds matching the filter use (all of them with no filter). */
    JsonArray categories(String collection, String soundKey, String filterKey, JsonObject filter) {
        boolean empty = filter == null || filter.entrySet().stream().allMatch(e -> e.getValue().isJsonNull()
                || (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() == 0));
        Set<String> used = new LinkedHashSet<>();
        for (JsonObject s : findSounds(filter, null, filterKey)) {
            for (String id : l(s, soundKey)) {
                used.add(id);
                if (subjectParent.containsKey(id)) used.add(subjectParent.get(id));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : all(collection)) {
            if (!empty && !used.contains(s(o, "id"))) continue;
            switch (collection) {
                case "persons" -> out.add(eulogist(o));
                case "subjects" -> out.add(subject(o));
                default -> out.add(category(o, soundKey));
            }
        }
        return out;
    }

    JsonArray quranList(String kind) {
        String key = switch (kind) {
            case "surahPart", "surah_part" -> "surahPart";
            case "surahPage", "surah_page" -> "surahPage";
            case "hizb" -> "hizb";
            default -> "surah";
        };
        return arr(all("surahs").stream().filter(q -> key.equals(s(q, "kind")))
                .map(q -> category(q, key)).collect(Collectors.toList()));
    }

    JsonObject quran() {
        return obj("surah", quranList("surah"), "surah_part", quranList("surahPart"), "surah_page", quranList("surahPage"), "hizb", quranList("hizb"));
    }

    JsonObject sessionSeries(JsonObject filter) {
        JsonObject f = filter == null ? new JsonObject() : filter;
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject ss : all("series")) {
            if (s(f, "persone_id") != null && !s(f, "persone_id").equals(s(ss, "person"))) continue;
            if (!l(f, "subject_ids").isEmpty() && !subjectMatch(List.of(s(ss, "subject")), l(f, "subject_ids"))) continue;
            if (s(f, "year_id") != null && !s(f, "year_id").equals(s(ss, "year"))) continue;
            List<JsonObject> sounds = all("sounds").stream().filter(x -> s(ss, "id").equals(s(x, "series"))).collect(Collectors.toList());
            int secs = sounds.stream().mapToInt(x -> seconds(s(x, "duration", "0"))).sum();
            int seen = sounds.stream().mapToInt(x -> n(x, "seen", 0)).sum();
            out.add(obj("_id", s(ss, "id"), "name", s(ss, "name"), "time", String.format(Locale.ROOT, "%02d:%02d", secs / 60, secs % 60),
                    "viewCount", String.valueOf(seen), "sounds_count", sounds.size(), "subject", s(get("subjects", s(ss, "subject")), "name", ""),
                    "year", n(get("years", s(ss, "year")), "name", 0), "person", personRef(s(ss, "person")), "total_pages", "1"));
        }
        return paged(out, n(f, "page", 1), 15);
    }

    static int seconds(String t) {
        int total = 0;
        for (String p : t.split(":")) total = total * 60 + (p.matches("\\d+") ? Integer.parseInt(p) : 0);
        return total;
    }

    JsonArray playlists(String parentId, String subjectType) {
        JsonArray out = new JsonArray();
        for (JsonObject p : all("playlists")) {
            String parent = s(p, "parent", "");
            // a sub-list is asked for by its parent's id or by the parent's row (the list's _id)
            JsonObject pp = parent.isEmpty() ? null : get("playlists", parent);
            if (!parent.equals(parentId == null ? "" : parentId) && !(pp != null && s(pp, "row").equals(parentId))) continue;
            if (subjectType != null && !subjectType.isEmpty() && !subjectType.equals(s(p, "subject_type"))) continue;
            boolean children = all("playlists").stream().anyMatch(x -> s(p, "id").equals(s(x, "parent")));
            out.add(obj("_id", s(p, "row"), "id", s(p, "row"), "playlist_id", s(p, "id"), "name", s(p, "name"),
                    "slider", obj("image", s(p, "image"), "link", s(p, "row"), "type", children ? "banner" : "row", "title", s(p, "name")), "image", s(p, "image"), "subject_type", s(p, "subject_type"),
                    "parent_id", s(p, "parent"), "has_children", children));
        }
        return out;
    }

    // ---------------------------------------------------------------- rows and pages

    JsonObject row(String slug) {
        JsonObject r = get("rows", slug);
        if (r != null) return r;
        if (slug.startsWith("album-") && get("albums", slug.substring(6)) != null) {
            JsonObject al = get("albums", slug.substring(6));
            return obj("slug", slug, "name", s(al, "name"), "kind", "nava", "content_type", "nava", "query", obj("album_id", s(al, "id")));
        }
        String[] p = slug.split("-", 3);
        if (p.length == 3 && p[0].equals("person") && get("persons", p[1]) != null)
            return obj("slug", slug, "name", s(get("persons", p[1]), "name"), "kind", "nava", "content_type", p[2],
                    "query", obj("persone_id", p[1], "type", p[2]), "sort", "created_at", "order", "desc");
        throw new Http(404, "no row " + slug);
    }

    List<JsonObject> rowSounds(JsonObject row) {
        List<JsonObject> list;
        if (row.has("items")) list = l(row, "items").stream().map(id -> get("sounds", id)).filter(x -> x != null).collect(Collectors.toList());
        else list = findSounds(row.getAsJsonObject("query"), null, null);
        sort(list, s(row, "sort"), s(row, "order"));
        return list;
    }

    List<JsonObject> rowVideos(JsonObject row) {
        return l(row, "videos").stream().map(id -> get("videos", id)).filter(x -> x != null).collect(Collectors.toList());
    }

    /** A row as a home-page entry (HomeItemRows): children typed by content_type. */
    JsonObject homeRow(JsonObject row, String userKey) {
        int max = n(settings, "rowItems", 10);
        JsonArray items = new JsonArray();
        switch (s(row, "kind")) {
            case "nava" -> slice(rowSounds(row), 1, max).forEach(x -> items.add(sound(x, userKey)));
            case "slider" -> objs(row, "slides").forEach(x -> items.add(slide(x)));
            case "video", "video_list" -> rowVideos(row).forEach(x -> items.add(videoHome(x)));
            default -> {
            }
        }
        List<JsonObject> slides = objs(row, "slides");
        return obj("_id", s(row, "slug"), "content_type", s(row, "content_type"), "name", s(row, "name"),
                "sort", s(row, "sort", ""), "order", s(row, "order", ""), "slug", s(row, "slug"),
                "textColor", "#000000", "backColor", "#FFFFFF", "image", "", "item", slides.isEmpty() ? null : slide(slides.get(0)),
                "items", items);
    }

    JsonObject page(String name, Integer pageNumber, String userKey) {
        JsonObject pg = get("pages", name);
        if (pg == null) throw new Http(404, "no page " + name);
        int per = n(settings, "rowsPerPage", 4), page = pageNumber == null ? 1 : pageNumber;
        List<String> slugs = l(pg, "rows");
        JsonArray rows = new JsonArray();
        for (String slug : slice(slugs, page, per)) rows.add(homeRow(row(slug), userKey));
        Date expire = new Date(System.currentTimeMillis() + 60_000L * n(settings, "pageCacheMinutes", 10));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return obj("rows", rows, "cacheTime", obj("expireTime", f.format(expire), "deletedTime", f.format(new Date(expire.getTime() + 86_400_000L))),
                "page", page, "total_pages", Math.max(1, (slugs.size() + per - 1) / per), "pageName", name);
    }

    /** GET user/v1/row/{slug}: the shape depends on the row's kind (the app picks the matching method per slug). */
    JsonObject rowDetail(String slug, Map<String, String> q, String userKey) {
        JsonObject row = row(slug);
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 15;
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
        // a row may cap its page size (the seed's pageSize), as a server caps a client's limit
        if (row != null && row.has("pageSize")) limit = Math.min(limit, row.get("pageSize").getAsInt());
        JsonObject base = obj("_id", slug, "name", s(row, "name"), "slug", slug, "content_type", s(row, "content_type"));
        switch (s(row, "kind")) {
            case "nava" -> {
                List<JsonObject> sounds = rowSounds(row);
                if (q.get("person_id") != null) sounds.removeIf(x -> !q.get("person_id").equals(s(x, "person")));
                if (q.get("sort") != null) sort(sounds, q.get("sort"), q.getOrDefault("order", "desc"));
                JsonObject p = paged(sounds.stream().map(x -> (JsonElement) sound(x, userKey)).collect(Collectors.toList()), page, limit);
                base.addProperty("automatic", !row.has("items"));
                base.add("items", p.get("data"));
                for (String k : new String[]{"current_page", "total", "last_page", "total_pages"}) base.add(k, p.get(k));
            }
            case "slider" -> base.add("items", arr(objs(row, "slides").stream().map(this::slide).collect(Collectors.toList())));
            case "video" -> {
                List<JsonObject> videos = rowVideos(row);
                sort(videos, q.get("sort"), q.getOrDefault("order", "desc"));
                JsonObject p = paged(videos.stream().map(x -> (JsonElement) videoItem(x, userKey)).collect(Collectors.toList()), page, limit);
                base.add("item", cover(row, videos));
                base.add("items", p.get("data"));
                base.add("total", p.get("total"));
            }
            case "video_list" -> {
                List<JsonObject> videos = rowVideos(row);
                sort(videos, q.get("sort"), q.getOrDefault("order", "desc"));
                Map<String, JsonArray> groups = new LinkedHashMap<>();
                for (JsonObject v : videos) {
                    String sub = l(v, "subjects").isEmpty() ? "" : l(v, "subjects").get(0);
                    JsonObject so = get("subjects", sub) != null ? get("subjects", sub) : child(sub);
                    groups.computeIfAbsent(s(so, "name", ""), k -> new JsonArray()).add(videoItem(v, userKey));
                }
                JsonArray items = new JsonArray();
                groups.forEach((title, list) -> items.add(obj("title", title, "items", list)));
                base.add("item", cover(row, videos));
                base.add("items", items);
            }
            case "video_story" -> {
                JsonArray items = new JsonArray();
                for (String ch : l(row, "children")) {
                    JsonObject c = row(ch);
                    items.add(obj("name", s(c, "name"), "slug", ch, "content_type", s(c, "content_type"), "item", cover(c, rowVideos(c))));
                }
                base.add("item", items.size() > 0 ? items.get(0).getAsJsonObject().get("item") : cover(row, List.of()));
                base.add("items", items);
            }
            case "studio" -> {
                String style = s(row, "style");
                List<JsonObject> sounds = findSounds(obj("style_ids", List.of(style)), null, null);
                JsonArray subjects = new JsonArray();
                for (JsonObject sub : all("subjects")) {
                    List<String> ids = new ArrayList<>(List.of(s(sub, "id")));
                    objs(sub, "children").forEach(c -> ids.add(s(c, "id")));
                    if (sounds.stream().anyMatch(x -> anyOf(l(x, "subjects"), ids)))
                        subjects.add(obj("_id", s(sub, "id"), "name", s(sub, "name"), "image", s(sub, "image"), "subject_ids", ids, "subjectIds", ids));
                }
                Set<String> persons = sounds.stream().map(x -> s(x, "person")).collect(Collectors.toCollection(LinkedHashSet::new));
                base.addProperty("styleId", style);
                base.addProperty("style_id", style);
                base.add("subjects", subjects);
                base.add("persons", arr(persons.stream().map(id -> eulogist(get("persons", id))).collect(Collectors.toList())));
            }
            default -> throw new Http(404, "row kind " + s(row, "kind"));
        }
        return base;
    }

    JsonObject cover(JsonObject row, List<JsonObject> videos) {
        List<JsonObject> slides = objs(row, "slides");
        if (!slides.isEmpty()) return slide(slides.get(0));
        String image = videos.isEmpty() ? "" : s(videos.get(0), "id") + ".png";
        return obj("image", image, "link", "row/" + s(row, "slug"), "type", "row", "title", s(row, "name"), "is_vertical", false, "video_stream", null);
    }

    JsonObject personRows(String personId, int pageNumber, int limit) {
        need("persons", personId);
        List<JsonElement> rows = new ArrayList<>();
        Set<String> types = all("sounds").stream().filter(x -> personId.equals(s(x, "person"))).map(x -> s(x, "type"))
                .collect(Collectors.toCollection(LinkedHashSet::new));
        for (String t : types) rows.add(homeRow(row("person-" + personId + "-" + t), null));
        for (JsonObject al : all("albums")) if (personId.equals(s(al, "person"))) rows.add(homeRow(row("album-" + s(al, "id")), null));
        JsonObject p = paged(rows, pageNumber, limit);
        return obj("rows", obj("current_page", p.get("current_page"), "data", p.get("data"), "total", p.get("total")));
    }

    // ---------------------------------------------------------------- persons

    int followers(String personId) {
        int n = n(get("persons", personId), "followers", 0);
        for (Set<String> f : follows.values()) if (f.contains(personId)) n++;
        return n;
    }

    JsonObject person(String id, String userId) {
        JsonObject p = need("persons", id);
        List<JsonObject> sounds = all("sounds").stream().filter(x -> id.equals(s(x, "person"))).collect(Collectors.toList());
        JsonObject al = all("albums").stream().filter(a -> id.equals(s(a, "person"))).findFirst().orElse(null);
        String type = sounds.isEmpty() ? "nava" : s(sounds.get(0), "type");
        return obj("person", obj("_id", id, "id", id, "avatar", s(p, "image"), "name", s(p, "name"), "person_type", s(p, "person_type"),
                "slug", id, "followers_count", String.valueOf(followers(id)),
                "heardCount", String.valueOf(sounds.stream().mapToInt(x -> n(x, "seen", 0)).sum()), "soundCount", String.valueOf(sounds.size()),
                "is_followed", userId != null && follows.getOrDefault(userId, Set.of()).contains(id),
                "stream_link", s(p, "stream") == null ? null : mediaUrl("voices", s(p, "stream")),
                "radio_nava", "person-" + id + "-" + type, "weekly_occasion", "", "weekly_album", al == null ? "" : "album-" + s(al, "id"),
                "session_image", all("series").stream().filter(x -> id.equals(s(x, "person"))).map(x -> s(x, "id") + ".png").collect(Collectors.toList()),
                "video_stories", all("videos").stream().filter(v -> id.equals(s(v, "person"))).map(this::videoHome).collect(Collectors.toList()),
                "about", s(p, "about", "")));
    }

    JsonObject personVideos(String id) {
        need("persons", id);
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject v : all("videos"))
            if (id.equals(s(v, "person")))
                items.add(obj("cover", s(v, "id") + ".png", "_id", s(v, "id"), "persone_id", id, "video", videoFile(v),
                        // the player asks the load balancer for the link's stream
                        "title", s(v, "name"), "link", base + "/balancer/" + v(v), "is_horizon", b(v, "horizontal")));
        JsonObject p = paged(items, 1, 100);
        return obj("videos", obj("current_page", 1, "data", p.get("data"), "total", items.size()));
    }

    JsonObject personAlbums(String id) {
        need("persons", id);
        List<JsonObject> albums = all("albums").stream().filter(a -> id.equals(s(a, "person"))).collect(Collectors.toList());
        return obj("albums", obj("current_page", 1, "total", albums.size(), "data",
                albums.stream().map(a -> obj("_id", s(a, "id"), "image", s(a, "image"), "name", s(a, "name"), "slug", "album-" + s(a, "id")))
                        .collect(Collectors.toList())));
    }

    JsonObject follow(String userId, String action, String personId) {
        need("persons", personId);
        Set<String> f = follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (action.equals("follow")) f.add(personId);
        else {
            f.remove(personId);
            notify.getOrDefault(userId, new LinkedHashSet<>()).remove(personId);
        }
        return obj("status", true, "is_followed", f.contains(personId), "followers_count", followers(personId));
    }

    JsonObject followings(String userId, String personType) {
        JsonArray out = new JsonArray();
        for (String id : follows.getOrDefault(userId, Set.of())) {
            JsonObject p = get("persons", id);
            if (personType != null && !personType.isEmpty() && !personType.equals(s(p, "person_type")) && !l(p, "types").contains(personType)) continue;
            out.add(obj("_id", id, "avatar", s(p, "image"), "name", s(p, "name"),
                    "is_notification_enabled", notify.getOrDefault(userId, Set.of()).contains(id)));
        }
        return obj("followings", out);
    }

    // ---------------------------------------------------------------- users

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : all("users")) if (mobile.equals(s(u, "mobile"))) return u;
        return null;
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : all("users")) if (email.equalsIgnoreCase(s(u, "email", ""))) return u;
        return null;
    }

    JsonObject createUser(String mobile, String email, String name) {
        JsonObject u = obj("id", newId("u"), "mobile", mobile == null ? "" : mobile, "email", email == null ? "" : email,
                "name", name == null ? "" : name, "avatar", "", "created", now());
        db.get("users").put(s(u, "id"), u);
        return u;
    }

    boolean isAdmin(JsonObject u) {
        return l(settings, "adminMobiles").contains(s(u, "mobile"));
    }

    JsonObject userJson(JsonObject u) {
        List<String> types = l(u, "types");
        return obj("_id", s(u, "id"), "id", s(u, "id"), "name", s(u, "name", ""), "mobile", s(u, "mobile", ""),
                "email", s(u, "email", ""), "province", s(u, "province", ""), "province_id", s(u, "province", ""),
                "city", s(u, "city", ""), "city_id", s(u, "city", ""), "age", u.has("age") ? n(u, "age", 0) : null,
                "gender", s(u, "gender", ""), "type", types, "user_type", types, "avatar", s(u, "avatar", ""),
                "cover", s(u, "avatar", ""), "is_admin", isAdmin(u), "firebase_id", s(u, "firebase_id", ""));
    }

    JsonObject updateUser(JsonObject u, JsonObject body) {
        String[][] map = {{"name", "name"}, {"mobile", "mobile"}, {"email", "email"}, {"province_id", "province"},
                {"city_id", "city"}, {"gender", "gender"}, {"avatar", "avatar"}, {"age", "age"}, {"user_type", "types"}};
        for (String[] m : map) if (body.has(m[0]) && !body.get(m[0]).isJsonNull()) u.add(m[1], body.get(m[0]));
        return obj("result", "success", "error", null, "message", "اطلاعات ذخیره شد", "user", userJson(u));
    }

    JsonArray provinces() {
        return arr(all("provinces").stream().map(p -> obj("_id", s(p, "id"), "id", s(p, "id"), "name", s(p, "name")))
                .collect(Collectors.toList()));
    }

    JsonArray cities(String provinceId) {
        return arr(objs(need("provinces", provinceId), "cities").stream()
                .map(c -> obj("_id", s(c, "id"), "id", s(c, "id"), "name", s(c, "name"), "province_id", provinceId))
                .collect(Collectors.toList()));
    }

    String newOtp(String mobile) {
        int len = n(settings, "otpLength", 5);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < len; i++) code.append(ThreadLocalRandom.current().nextInt(i == 0 ? 1 : 0, 10));
        otp.put(mobile, code.toString());
        return code.toString();
    }

    // ---------------------------------------------------------------- likes, favorites, downloads

    JsonObject like(String userKey, String soundId) {
        JsonObject s = get("sounds", soundId) != null ? get("sounds", soundId) : need("videos", soundId);
        Set<String> set = likes.computeIfAbsent(userKey, k -> new LinkedHashSet<>());
        boolean now = !set.remove(soundId);
        if (now) set.add(soundId);
        s.addProperty("likes", Math.max(0, n(s, "likes", 0) + (now ? 1 : -1)));
        return obj("liked", now, "like", n(s, "likes", 0));
    }

    JsonObject favorites(String userKey, String type, int page, int limit) {
        List<JsonElement> items = new ArrayList<>();
        for (String id : likes.getOrDefault(userKey, Set.of())) {
            JsonObject s = get("sounds", id);
            if (s != null && (type == null || type.isEmpty() || type.equals(s(s, "type")))) items.add(sound(s, userKey));
            JsonObject v = get("videos", id);
            if (v != null && (type == null || type.isEmpty() || type.equals("video"))) items.add(videoItem(v, userKey));
        }
        java.util.Collections.reverse(items);
        return paged(items, page, limit);
    }

    JsonObject saveDownloads(String userId, JsonObject body) {
        String type = s(body, "type", "sound");
        int added = 0;
        for (String id : l(body, "model_ids")) {
            if (downloads.stream().anyMatch(d -> userId.equals(s(d, "user_id")) && id.equals(s(d, "model_id")))) continue;
            if ("row".equals(type)) row(id);
            else need("sounds", id);
            downloads.add(obj("_id", newId("dl"), "model_id", id, "type", type, "user_id", userId, "created_at", now(), "updated_at", now()));
            added++;
        }
        return obj("message", "saved", "added", added);
    }

    JsonObject getDownloads(String userId, String type, int page, int limit, String userKey) {
        List<JsonElement> items = new ArrayList<>();
        for (int i = downloads.size() - 1; i >= 0; i--) {
            JsonObject d = downloads.get(i);
            if (!userId.equals(s(d, "user_id"))) continue;
            // the app asks by sound type (nava, qari, lecture): a sound's type, a row's content type
            String kind = "row".equals(s(d, "type")) ? s(row(s(d, "model_id")), "content_type") : s(need("sounds", s(d, "model_id")), "type");
            if (type != null && !type.isEmpty() && !type.equals(s(d, "type")) && !type.equals(kind)) continue;
            JsonObject o = d.deepCopy();
            if ("row".equals(s(d, "type"))) {
                JsonObject r = row(s(d, "model_id"));
                o.add("row", obj("name", s(r, "name"), "slug", s(r, "slug"), "automatic", !r.has("items"),
                        "content_type", s(r, "content_type"), "items", arr(rowSounds(r).stream().map(x -> sound(x, userKey)).collect(Collectors.toList()))));
                o.add("sound", JsonNull.INSTANCE);
            } else {
                o.add("sound", sound(need("sounds", s(d, "model_id")), userKey));
                o.add("row", JsonNull.INSTANCE);
            }
            items.add(o);
        }
        return paged(items, page, limit);
    }

    JsonObject deleteDownloads(String userId, Collection<String> ids) {
        int before = downloads.size();
        downloads.removeIf(d -> userId.equals(s(d, "user_id")) && ids.contains(s(d, "model_id")));
        return obj("message", "deleted", "deleted", before - downloads.size());
    }

    // ---------------------------------------------------------------- notebooks (user lists)

    JsonObject notebook(JsonObject nb, String userKey, int page) {
        List<String> ids = l(nb, "sounds");
        List<JsonElement> contents = new ArrayList<>();
        for (String id : page > 0 ? slice(ids, page, 15) : ids) {
            JsonObject s = get("sounds", id);
            // a list item carries its sound detail too (the app stores it in Room from there)
            if (s != null) {
                JsonObject item = sound(s, userKey);
                item.add("detail", sound(s, userKey));
                contents.add(item);
            }
        }
        return obj("_id", s(nb, "id"), "id", s(nb, "id"), "name", s(nb, "name"), "type", s(nb, "type"), "scope", s(nb, "scope", "private"),
                "sound_ids", ids, "contents", arr(contents), "total", ids.size(), "created_at", s(nb, "created"));
    }

    JsonObject ownNotebook(String userId, String id) {
        JsonObject nb = notebooks.get(id);
        if (nb == null || !userId.equals(s(nb, "user"))) throw new Http(404, "no list " + id);
        return nb;
    }

    JsonArray notebooks(String userId) {
        return arr(notebooks.values().stream().filter(nb -> userId.equals(s(nb, "user"))).map(nb -> notebook(nb, userId, 0)).collect(Collectors.toList()));
    }

    JsonObject saveNotebook(String userId, String id, JsonObject body) {
        String name = s(body, "name", "");
        if (name.isBlank()) throw new Http(422, "name is required");
        JsonObject nb = id == null ? null : ownNotebook(userId, id);
        if (nb == null) {
            nb = obj("id", newId("nb"), "user", userId, "sounds", new JsonArray(), "scope", "private", "created", now());
            notebooks.put(s(nb, "id"), nb);
        }
        nb.addProperty("name", name);
        nb.addProperty("type", s(body, "type", s(nb, "type", "notebook")));
        return obj("message", "saved", "_id", s(nb, "id"));
    }

    // ---------------------------------------------------------------- comments

    JsonObject comment(JsonObject c, String userId) {
        JsonObject u = get("users", s(c, "user"));
        List<String> likers = l(c, "likers"), dislikers = l(c, "dislikers");
        JsonArray replies = arr(objs(c, "replies").stream().map(r -> comment(r, userId)).collect(Collectors.toList()));
        String date = s(c, "date", "");
        return obj("_id", s(c, "id"), "id", s(c, "id"), "description", s(c, "text"), "created_at", date, "updated_at", date,
                "user", u == null ? null : obj("_id", s(u, "id"), "name", s(u, "name", ""), "avatar", s(u, "avatar", "")),
                "user_id", s(c, "user"), "likeCount", likers.size(), "dislikeCount", dislikers.size(),
                "liked", userId != null && likers.contains(userId), "disliked", userId != null && dislikers.contains(userId),
                "comments", replies);
    }

    JsonObject findComment(String id) {
        for (JsonObject c : all("comments")) {
            if (id.equals(s(c, "id"))) return c;
            for (JsonObject r : objs(c, "replies")) if (id.equals(s(r, "id"))) return r;
        }
        throw new Http(404, "no comment " + id);
    }

    JsonObject likeComment(String userId, String id, boolean like) {
        JsonObject c = findComment(id);
        String mine = like ? "likers" : "dislikers", other = like ? "dislikers" : "likers";
        List<String> set = l(c, mine), opp = l(c, other);
        boolean on = !set.remove(userId);
        if (on) {
            set.add(userId);
            opp.remove(userId);
        }
        c.add(mine, el(set));
        c.add(other, el(opp));
        return obj("name", on ? (like ? "liked" : "disliked") : "none", "user_id", userId,
                "likeCount", l(c, "likers").size(), "dislikeCount", l(c, "dislikers").size());
    }

    // ---------------------------------------------------------------- courses

    boolean isRegistered(String userId, JsonObject course) {
        return "0".equals(s(course, "price")) || (userId != null && registered.getOrDefault(userId, Set.of()).contains(s(course, "id")));
    }

    JsonObject master(String personId) {
        JsonObject p = need("persons", personId);
        List<JsonObject> courses = all("courses").stream().filter(c -> l(c, "authors").contains(personId)).collect(Collectors.toList());
        return obj("_id", personId, "name", s(p, "name"), "person_type", s(p, "person_type"), "course_count", courses.size(),
                "episode_count", courses.stream().mapToInt(c -> objs(c, "sessions").size()).sum(), "followers_count", followers(personId),
                "radio_nava", "person-" + personId + "-" + l(p, "types").stream().findFirst().orElse("nava"),
                "images", List.of(s(p, "image")), "default_image", s(p, "image"), "about", s(p, "about", ""));
    }

    JsonObject course(JsonObject c, String userId) {
        int duration = objs(c, "sessions").size() * 2;
        JsonObject teaser = get("videos", s(c, "teaser"));
        return obj("_id", s(c, "id"), "name", s(c, "name"), "slug", s(c, "slug"), "authors",
                l(c, "authors").stream().map(this::master).collect(Collectors.toList()), "confirmed", 1, "content", s(c, "content", ""),
                "created_at", s(c, "date", ""), "discount_percent", "0", "duration", (double) duration,
                "episode_count", objs(c, "sessions").size(), "has_offer", "0", "isRegistered", isRegistered(userId, c),
                "images", List.of(s(c, "image")), "course_images", List.of(s(c, "image")), "is_offer_expired", true,
                "offer_expires_at", "", "cafebazar_product_name", "course_" + s(c, "id"), "price", s(c, "price", "0"),
                "subject", subject(get("subjects", s(c, "subject"))), "subject_id", s(c, "subject"), "type", s(c, "type"),
                "use_vip", false, "is_suitable_for", s(c, "suitable", ""), "teaser", teaser == null ? "" : mediaUrl("videos", v(teaser)));
    }

    JsonObject courseDetail(String id, String userId) {
        JsonObject c = need("courses", id);
        boolean open = isRegistered(userId, c);
        JsonArray episodes = new JsonArray();
        int number = 0;
        for (JsonObject e : objs(c, "sessions")) {
            boolean locked = "sale".equals(s(e, "type")) && !open;
            JsonObject video = get("videos", s(e, "video")), snd = get("sounds", s(e, "sound"));
            JsonObject vf = video == null ? null : videoFile(video);
            if (vf != null && locked) {
                vf.addProperty("address", "");
                vf.addProperty("link", "");
            }
            JsonObject sound = snd == null ? null : sound(snd, userId).getAsJsonObject("sound");
            if (sound != null && locked) sound.addProperty("address", "");
            String file = s(e, "file");
            episodes.add(obj("_id", s(e, "id"), "name", s(e, "name"), "number", String.valueOf(++number), "slug", s(e, "id"),
                    "confirmed", 1, "content", s(e, "content", ""), "course_id", id, "type", s(e, "type"),
                    "has_file", file == null ? "0" : "1", "file_id", file, "file", file == null || locked ? null : mediaUrl("images", file),
                    "video", vf, "sound_id", snd == null ? null : s(snd, "file"), "sound", sound,
                    "file_type", s(e, "kind"), "locked", locked));
        }
        return obj("course", course(c, userId), "episodes", episodes);
    }

    JsonObject masterDetail(String personId, String userId) {
        List<JsonElement> courses = all("courses").stream().filter(c -> l(c, "authors").contains(personId))
                .map(c -> course(c, userId)).collect(Collectors.toList());
        return obj("person", master(personId), "courses", paged(courses, 1, 100));
    }

    // ---------------------------------------------------------------- tickets

    JsonObject ticketJson(JsonObject t) {
        return obj("_id", s(t, "id"), "parent_id", s(t, "parent"), "user_id", s(t, "user"), "subject", s(t, "subject", ""),
                "description", s(t, "description", ""), "phone_model", s(t, "phone_model", ""), "status", n(t, "status", 0),
                "created_at", s(t, "created"), "updated_at", s(t, "updated", s(t, "created")));
    }

    JsonObject addTicket(String userId, JsonObject body, boolean admin) {
        String parent = s(body, "parent_id");
        if (s(body, "description", "").isBlank()) throw new Http(422, "description is required");
        JsonObject p = null;
        if (parent != null && !parent.isEmpty()) {
            p = tickets.stream().filter(t -> parent.equals(s(t, "id"))).findFirst().orElseThrow(() -> new Http(404, "no ticket " + parent));
            if (!admin && !userId.equals(s(p, "user"))) throw new Http(403, "not your ticket");
            p.addProperty("status", admin ? 1 : 0);
            p.addProperty("updated", now());
        }
        JsonObject t = obj("id", newId("t"), "parent", p == null ? null : parent, "user", userId,
                "subject", s(body, "subject", p == null ? "" : s(p, "subject")), "description", s(body, "description"),
                "phone_model", s(body, "phone_model", ""), "status", 0, "created", now());
        tickets.add(t);
        return obj("message", "تیکت ثبت شد", "_id", s(t, "id"));
    }

    JsonObject ticketList(String userId) {
        List<JsonElement> mine = new ArrayList<>();
        for (int i = tickets.size() - 1; i >= 0; i--)
            if (tickets.get(i).get("parent").isJsonNull() && userId.equals(s(tickets.get(i), "user"))) mine.add(ticketJson(tickets.get(i)));
        JsonObject p = paged(mine, 1, 100);
        return obj("tickets", obj("data", p.get("data"), "_id", userId, "phone_model", "", "current_page", 1, "total", mine.size(), "to", String.valueOf(mine.size())));
    }

    JsonObject ticket(String userId, String id, boolean admin) {
        JsonObject t = tickets.stream().filter(x -> id.equals(s(x, "id"))).findFirst().orElseThrow(() -> new Http(404, "no ticket " + id));
        if (!admin && !userId.equals(s(t, "user"))) throw new Http(403, "not your ticket");
        return obj("ticket", ticketJson(t), "children", arr(tickets.stream().filter(x -> id.equals(s(x, "parent")))
                .map(this::ticketJson).collect(Collectors.toList())));
    }

    // ---------------------------------------------------------------- admin

    JsonObject adminFilters(String subjectType) {
        JsonObject f = new JsonObject();
        String[][] map = {{"albums", "albums"}, {"associations", null}, {"sontentTypes", "contents"}, {"dialects", null}, {"kins", null},
                {"languages", "languages"}, {"melodys", null}, {"occasions", "occasions"}, {"persons", "persons"}, {"poemFormats", "formats"},
                {"rhythms", "rhythms"}, {"sessions", "series"}, {"styles", "styles"}, {"subjects", "subjects"}, {"weights", null}, {"years", "years"}};
        for (String[] m : map) {
            JsonArray a = new JsonArray();
            if (m[1] != null)
                for (JsonObject o : all(m[1])) {
                    if (m[1].equals("persons") && subjectType != null && !subjectType.isEmpty() && !l(o, "types").contains(subjectType)) continue;
                    a.add(obj("_id", s(o, "id"), "name", s(o, "name")));
                }
            f.add(m[0], a);
        }
        return f;
    }

    JsonObject editContent(String type, String id, JsonObject body) {
        JsonObject s = need("sounds", id);
        String[][] map = {{"name", "name"}, {"content", "lyrics"}, {"persone_id", "person"}, {"year_id", "year"}, {"occasion_id", "occasion"},
                {"language_id", "language"}, {"rhythm_id", "rhythm"}, {"poem_format_id", "format"}, {"hijri", "hijri"},
                {"jalali", "jalali"}, {"seen", "seen"}, {"style_ids", "styles"}, {"subject_ids", "subjects"}, {"type", "type"}};
        for (String[] m : map) if (body.has(m[0]) && !body.get(m[0]).isJsonNull()) s.add(m[1], body.get(m[0]));
        return obj("message", "ویرایش شد", "content_type", type, "_id", id);
    }

    JsonObject randomSound() {
        JsonObject s = get("sounds", s(settings, "randomSound"));
        if (s == null) s = all("sounds").get(ThreadLocalRandom.current().nextInt(all("sounds").size()));
        // The app loads the row behind "link" and plays one of its sounds: the seed names that row.
        String link = settings.has("randomSoundRow") ? s(settings, "randomSoundRow") : "nava/" + s(s, "id");
        return obj("type", s(s, "type"), "link", link, "image", s(get("persons", s(s, "person")), "image", ""),
                "play_count", String.valueOf(n(s, "seen", 0)), "_id", s(s, "id"), "name", s(s, "name"));
    }

    /** Thrown by handlers to answer with an HTTP error status and a JSON message. */
    static final class Http extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Http(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}

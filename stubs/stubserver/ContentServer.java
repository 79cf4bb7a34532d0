// Stands in for the app's content server (which can't be had here): a small working HTTP server
// that answers every endpoint the app's Retrofit interfaces call, from in-memory state.
package stubserver;

import static stubserver.State.l;
import static stubserver.State.n;
import static stubserver.State.obj;
import static stubserver.State.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in content server. All hosts the app talks to are served by this one server under path
 * prefixes, so the app is pointed at http://127.0.0.1:PORT/ with the same path suffixes:
 * <pre>
 *   host mediahub.example          -> /          (WebApi base /api/, WebApiSearch /api/user/v1/, RefreshApi /api/, AdminWebApi /)
 *   host balancer.mediahub.example -> /balancer/ (LoadBalancerWebApi, @Url = video id or path)
 *   host stats.mediahub.example    -> /stats/    (LogApi base /stats/api/)
 *   host ha.mediahub.example       -> /ha/       (WebServerApi base; its @Url is absolute, see media.example)
 *   host dl.mediahost.example      -> /dl/       (FileApi base /dl/api/, Constant.baseUrl)
 *   host dl1.mediahost.example     -> /dl1/      (media files: /dl1/voices/, /dl1/images/, /dl1/videos/)
 *   host media.example             -> /media/    (media server look-up /media/v1/lb/{images,videos,voices})
 * </pre>
 * Extra stub-only calls: GET /stub/otp?mobile=... (last OTP code for a mobile or e-mail),
 * GET /stub/logs (log records, reports, suggestions and uploads received).
 * The analytics SDK's entry server is served under /sdk-entry/ (parcels, user ids, settings); what it
 * received is read with GET /stub/sdk.
 * Calls the app makes under names no interface declares: getPlayListResponse = GET /api/v1/list,
 * getFavoritesPage = GET /api/user/v1/favorites, getQuranSurahs = POST /api/user/v1/{lng}/categories/quran,
 * deleteNoteBookOrPlayList = DELETE /api/v1/list/{id}; increaseViewCount and refreshAdminToken have no
 * path anywhere in the app, so POST /api/v1/view-count and GET|POST /api/auth/v1/refresh are chosen here.
 * Run: java -cp gson.jar:out stubserver.ContentServer [port]   (port 0 = any free port; default 8089
 * or -Dstubserver.port). Optional: -Dstubserver.seed=file, -Dstubserver.tokenTtl=seconds,
 * -Dstubserver.host=bind address, -Dstubserver.log=true (log each request).
 */
public final class ContentServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Jwt jwt = new Jwt();
    private final List<Route> routes = new ArrayList<>();
    private final String base;
    private final boolean log = Boolean.getBoolean("stubserver.log");

    private ContentServer(int port) throws IOException {
        state = new State(State.loadSeed());
        String host = System.getProperty("stubserver.host", "127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        base = "http://" + (host.equals("0.0.0.0") ? "127.0.0.1" : host) + ":" + http.getAddress().getPort();
        state.base = base;
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        routes();
        http.start();
    }

    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port);
    }

    public String baseUrl() {
        return base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Changes a served setting (for example "update": the release the server announces). */
    public void setSetting(String name, String json) {
        synchronized (state) {
            state.settings.add(name, JsonParser.parseString(json));
        }
    }

    /** The last OTP code issued for a mobile number (or e-mail), or null. */
    public String otpFor(String mobile) {
        synchronized (state) {
            return state.otp.get(mobile);
        }
    }

    /** The user lists (notebooks and play lists): name -> sound ids, for the tests. */
    public Map<String, List<String>> userLists() {
        synchronized (state) {
            Map<String, List<String>> out = new LinkedHashMap<>();
            state.notebooks.values().forEach(nb -> out.put(s(nb, "name"), l(nb, "sounds")));
            return out;
        }
    }

    /** Takes a media file ("voices/s4.wav") off the media hosts, as an offline device no longer reaches it, for the tests. */
    public void dropMedia(String path) {
        synchronized (state) {
            state.media.remove(path);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 8089);
        ContentServer server = start(port);
        System.out.println("[stubserver] content stand-in listening on " + server.baseUrl()
                + "  (hosts: / /balancer/ /stats/ /ha/ /dl/ /dl1/ /media/; OTP via GET /stub/otp?mobile=...)");
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            done.countDown();
        }));
        done.await();
    }

    // ================================================================ routes

    private void routes() {
        State st = state;
        // ---- stub-only helpers
        on("GET", "/stub/otp", r -> {
            String key = r.param("mobile") != null ? r.param("mobile") : r.param("credential");
            String code = key == null ? null : st.otp.get(key.trim());
            if (code == null) throw new State.Http(404, "no OTP issued for " + key);
            return obj("mobile", key, "code", code);
        });
        on("GET", "/stub/logs", r -> obj("records", State.arr(st.logs), "reports", State.arr(st.reports),
                "sound_suggestions", State.arr(st.soundSuggestions), "uploads", new ArrayList<>(st.media.keySet().stream()
                        .filter(k -> k.startsWith("images/up")).toList())));

        // ---- auth (WebApi, RefreshApi, AdminWebApi)
        on("POST", "/api/auth/v1/otp/login", r -> {
            String cred = first(r.param("credential"), r.param("mobile"), r.param("email"));
            if (cred == null || cred.isBlank()) throw new State.Http(422, "credential is required");
            cred = cred.trim();
            String code = st.newOtp(cred);
            System.out.println("[stubserver] OTP for " + cred + ": " + code);
            boolean isNew = (cred.contains("@") ? st.userByEmail(cred) : st.userByMobile(cred)) == null;
            return obj("message", "کد تایید ارسال شد", "is_new_user", String.valueOf(isNew));
        });
        on("POST", "/api/auth/v1/otp/code", r -> {
            String cred = first(r.param("credential"), r.param("mobile"));
            String mobile = first(r.param("mobile"), cred);
            if (cred == null || r.param("code") == null) throw new State.Http(422, "mobile and code are required");
            String expected = st.otp.get(cred.trim());
            if (expected == null && mobile != null) expected = st.otp.get(cred = mobile.trim());
            if (expected == null || !expected.equals(r.param("code").trim())) throw new State.Http(422, "کد وارد شده صحیح نیست");
            st.otp.remove(cred.trim());
            boolean email = cred.contains("@");
            JsonObject u = email ? st.userByEmail(cred) : st.userByMobile(cred);
            boolean isNew = u == null;
            if (u == null) u = st.createUser(email ? "" : cred, email ? cred : "", "");
            return token(u, isNew);
        });
        on("POST", "/api/auth/v1/google/login", r -> {
            String email = r.param("email");
            if (email == null || email.isBlank()) throw new State.Http(422, "email is required");
            JsonObject u = st.userByEmail(email);
            boolean isNew = u == null;
            if (u == null) u = st.createUser("", email, first(r.param("name"), r.param("givenName"), ""));
            if (r.param("image") != null && s(u, "avatar", "").isEmpty()) u.addProperty("avatar", r.param("image"));
            return token(u, isNew);
        });
        Handler refresh = r -> {
            JsonObject c = jwt.verify(bearer(r), 86_400L * n(st.settings, "refreshWindowDays", 30));
            if (c == null) throw new State.Http(401, "token cannot be refreshed");
            if ("admin".equals(s(c, "sub"))) return adminToken(s(c, "name"));
            JsonObject u = st.get("users", s(c, "sub"));
            if (u == null) throw new State.Http(401, "unknown user");
            return token(u, false);
        };
        on("GET", "/api/auth/v1/refresh", refresh);
        on("POST", "/api/auth/v1/refresh", refresh);
        on("POST", "/api/auth/v1/login", r -> {
            JsonObject a = st.settings.getAsJsonObject("admin");
            if (!s(a, "email").equalsIgnoreCase(first(r.param("email"), "")) || !s(a, "password").equals(r.param("password")))
                throw new State.Http(401, "invalid credentials");
            return adminToken(s(a, "email"));
        });

        // ---- pages, rows, sounds (WebApi under /api/user/v1/)
        on("GET", "/api/user/v1/page/{lng}-{page}/with-expire-time",
                r -> st.page(r.p.get("page"), r.q.containsKey("pageNumber") ? Integer.valueOf(r.q.get("pageNumber")) : null, userKey(r)));
        on("GET", "/api/user/v1/row/{slug}", r -> st.rowDetail(r.p.get("slug"), r.q, userKey(r)));
        // Slider links in the seed keep their web form ("row/new-nava", "nava/s1"); the app sends the link whole as the slug or id.
        on("GET", "/api/user/v1/row/row/{slug}", r -> st.rowDetail(r.p.get("slug"), r.q, userKey(r)));
        on("GET", "/api/user/v1/person/{id}/rows", r -> st.personRows(r.p.get("id"), r.intq("pageNumber", 1), r.intq("limit", 10)));
        on("GET", "/api/user/v1/nava/{id}", r -> st.soundDetail(r.p.get("id"), userKey(r)));
        on("GET", "/api/user/v1/nava/nava/{id}", r -> st.soundDetail(r.p.get("id"), userKey(r)));
        on("POST", "/api/user/v1/nava/{id}/like", r -> {
            String key = userKey(r);
            if (key == null) throw new State.Http(401, "login or device id required");
            return st.like(key, r.p.get("id"));
        });
        on("POST", "/api/user/v1/suggestion", r -> st.suggestions(r.param("keyword")));
        on("GET", "/api/user/v1/favorites", r -> {
            String key = userKey(r);
            if (key == null) throw new State.Http(401, "login required");
            return st.favorites(key, r.q.get("type"), r.intq("page", 1), r.intq("limit", 15));
        });

        // ---- categories
        on("POST", "/api/user/v1/{lng}/categories/playList", r -> {
            // The tabs ask with parent_id play_list_nava / play_list_lecture: the top-level lists of that type;
            // a list's sub-lists are asked with its _id and that kind as subject_type (SubSearchViewModel).
            String parent = r.param("parent_id"), type = r.param("subject_type");
            if (parent != null && parent.startsWith("play_list_")) return st.playlists(null, parent.substring(10));
            return st.playlists(parent, type != null && type.startsWith("play_list_") ? type.substring(10) : type);
        });
        on("POST", "/api/user/v1/{lng}/categories/persons", r -> st.categories("persons", "person", "persone_id", r.body()));
        on("POST", "/api/user/v1/{lng}/categories/content", r -> st.categories("contents", "content", "content_type_id", r.body()));
        on("POST", "/api/user/v1/{lng}/categories/style", r -> st.categories("styles", "styles", "style_ids", r.body()));
        on("POST", "/api/user/v1/{lng}/categories/format", r -> st.categories("formats", "format", "poem_format_id", r.body()));
        on("POST", "/api/user/v1/{lng}/categories/year", r -> st.categories("years", "year", "year_id", r.body()));
        on("POST", "/api/user/v1/{lng}/categories/subjects", r -> st.categories("subjects", "subjects", "subject_ids", r.body()));
        on("POST", "/api/user/v1/{lng}/categories/quran", r -> st.quran());
        on("POST", "/api/user/v1/{lng}/categories/session_series", r -> st.sessionSeries(r.body()));
        on("POST", "/api/user/v1/{lng}/categories/{kind:surah|surahPart|surah_part|hizb|surahPage|surah_page}", r -> st.quranList(r.p.get("kind")));

        // ---- search (WebApiSearch, base /api/user/v1/)
        on("POST", "/api/user/v1/{lng}/search/triple", r -> st.tripleSearch(r.body(), userKey(r)));
        on("POST", "/api/user/v1/{lng}/search", r -> r.body().has("filters") && r.body().get("filters").isJsonArray()
                ? st.multipleSearch(r.body(), userKey(r)) : st.search(r.body(), userKey(r)));

        // ---- user
        on("GET", "/api/v1/user", r -> obj("user", st.userJson(user(r))));
        on("POST", "/api/v1/user/update", r -> st.updateUser(user(r), r.body()));
        on("POST", "/api/v1/user-firebase", r -> {
            user(r).addProperty("firebase_id", r.param("firebase_id"));
            return obj("message", "ok");
        });
        on("GET", "/api/v1/provinces", r -> st.provinces());
        on("GET", "/api/v1/province/{id}/cities", r -> st.cities(r.p.get("id")));
        on("POST", "/api/v1/user/downloads/delete", r -> {
            Set<String> ids = new LinkedHashSet<>(l(r.json, "model_ids"));
            r.f.forEach((k, v) -> {
                if (k.startsWith("model_ids")) ids.add(v);
            });
            return st.deleteDownloads(userId(r), ids);
        });
        on("POST", "/api/v1/user/downloads", r -> st.saveDownloads(userId(r), r.body()));
        on("GET", "/api/v1/user/downloads", r -> st.getDownloads(userId(r), r.q.get("type"), r.intq("page", 1), r.intq("limit", 15), userKey(r)));

        // ---- persons, follows, notifications
        on("GET", "/api/v1/person/{id}", r -> st.person(r.p.get("id"), optionalUser(r)));
        on("GET", "/api/v1/person/{id}/videos", r -> st.personVideos(r.p.get("id")));
        on("GET", "/api/v1/person/{id}/albums", r -> st.personAlbums(r.p.get("id")));
        on("GET", "/api/v1/{action:follow|un-follow}/{id}", r -> st.follow(userId(r), r.p.get("action"), r.p.get("id")));
        on("POST", "/api/v1/followings", r -> st.followings(userId(r), r.param("person_type")));
        on("GET", "/api/v1/notifications/{method:enable|disable}/{personId}", r -> {
            String uid = userId(r), pid = r.p.get("personId");
            st.need("persons", pid);
            Set<String> set = st.notify.computeIfAbsent(uid, k -> new LinkedHashSet<>());
            if (r.p.get("method").equals("enable")) set.add(pid);
            else set.remove(pid);
            return obj("status", true, "enabled", set.contains(pid));
        });

        // ---- user lists (notebooks / playlists)
        on("GET", "/api/v1/list", r -> st.notebooks(userId(r)));
        on("POST", "/api/v1/list", r -> {
            JsonObject b = r.body();
            boolean edit = "false".equals(s(b, "isAddMode")) && !s(b, "id", "").isEmpty();
            return st.saveNotebook(userId(r), edit ? s(b, "id") : null, b);
        });
        on("PUT", "/api/v1/list/{id}", r -> st.saveNotebook(userId(r), r.p.get("id"), r.body()));
        on("DELETE", "/api/v1/list/{id}", r -> {
            st.ownNotebook(userId(r), r.p.get("id"));
            st.notebooks.remove(r.p.get("id"));
            return obj("message", "deleted");
        });
        on("GET", "/api/v1/list/{id}", r -> st.notebook(st.ownNotebook(userId(r), r.p.get("id")), userKey(r), r.intq("page", 1)));
        on("PATCH", "/api/v1/list/add/{id}/sound/{itemId}", r -> {
            JsonObject nb = st.ownNotebook(userId(r), r.p.get("id"));
            st.need("sounds", r.p.get("itemId"));
            List<String> ids = l(nb, "sounds");
            if (!ids.contains(r.p.get("itemId"))) ids.add(r.p.get("itemId"));
            nb.add("sounds", State.el(ids));
            return obj("message", "added");
        });
        on("DELETE", "/api/v1/list/delete/{parentId}/sound/{childId}", r -> {
            JsonObject nb = st.ownNotebook(userId(r), r.p.get("parentId"));
            List<String> ids = l(nb, "sounds");
            if (!ids.remove(r.p.get("childId"))) throw new State.Http(404, "sound not in list");
            nb.add("sounds", State.el(ids));
            return obj("message", "removed");
        });

        // ---- comments
        on("GET", "/api/v1/{id}/comments", r -> {
            String id = r.p.get("id"), uid = optionalUser(r);
            if (st.get("sounds", id) == null && st.get("videos", id) == null) throw new State.Http(404, "no content " + id);
            List<JsonElement> out = new ArrayList<>();
            List<JsonObject> all = st.all("comments");
            for (int i = all.size() - 1; i >= 0; i--) if (id.equals(s(all.get(i), "sound"))) out.add(st.comment(all.get(i), uid));
            return obj("comments", State.arr(out), "total", out.size());
        });
        on("POST", "/api/v1/save-comment", r -> {
            String uid = userId(r), sound = r.param("sound_id"), text = r.param("description");
            if (text == null || text.isBlank()) throw new State.Http(422, "description is required");
            if (st.get("sounds", sound) == null && st.get("videos", sound) == null) throw new State.Http(404, "no content " + sound);
            JsonObject c = obj("id", st.newId("cm"), "sound", sound, "user", uid, "text", text.trim(),
                    "date", State.now().substring(0, 10), "likers", List.of(), "dislikers", List.of(), "replies", List.of());
            st.db.get("comments").put(s(c, "id"), c);
            return obj("message", "نظر شما ثبت شد", "_id", s(c, "id"));
        });
        on("POST", "/api/v1/like/comment/{id}", r -> st.likeComment(userId(r), r.p.get("id"), true));
        on("POST", "/api/v1/like/comment/{id}/dislike", r -> st.likeComment(userId(r), r.p.get("id"), false));

        // ---- reports, suggestions, view counts
        on("GET", "/api/v1/report_types", r -> State.arr(st.all("reportTypes").stream()
                .map(t -> obj("_id", s(t, "id"), "id", s(t, "id"), "name", s(t, "name"), "title", s(t, "name"))).toList()));
        on("POST", "/api/v1/report/store", r -> {
            JsonObject rep = obj("_id", st.newId("rep"), "user_id", optionalUser(r), "body", r.body(), "created_at", State.now());
            st.reports.add(rep);
            return obj("message", "گزارش ثبت شد", "_id", s(rep, "_id"));
        });
        on("POST", "/api/v1/save-sound-suggestion", r -> {
            if (r.param("description") == null || r.param("description").isBlank()) throw new State.Http(422, "description is required");
            JsonObject sug = obj("_id", st.newId("sg"), "user_id", optionalUser(r), "sound_id", r.param("sound_id"),
                    "description", r.param("description"), "created_at", State.now());
            st.soundSuggestions.add(sug);
            return obj("message", "پیشنهاد ثبت شد", "_id", s(sug, "_id"));
        });
        // increaseViewCount is called by the app but declared in no interface: path chosen here.
        on("POST", "/api/v1/view-count", r -> {
            String id = r.param("id");
            JsonObject o = st.get("videos", id) != null ? st.get("videos", id) : st.need("sounds", id);
            o.addProperty("seen", n(o, "seen", 0) + 1);
            return obj("message", "ok", "seen", n(o, "seen", 0));
        });

        // ---- courses
        on("GET", "/api/v1/course/main-page", r -> obj("courses", State.arr(st.all("courses").stream()
                .map(c -> st.course(c, optionalUser(r))).toList())));
        on("POST", "/api/v1/course/{id}/person", r -> st.masterDetail(r.p.get("id"), optionalUser(r)));
        on("POST", "/api/v1/course/{id}", r -> st.courseDetail(r.p.get("id"), optionalUser(r)));
        on("POST", "/api/v1/save-into-white-list", r -> {
            String uid = userId(r);
            JsonObject c = st.need("courses", r.param("course_id"));
            st.registered.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(s(c, "id"));
            return obj("message", "ok", "isRegistered", true);
        });

        // ---- tickets
        on("POST", "/api/v1/ticket/store", r -> st.addTicket(userId(r), r.body(), isAdmin(r)));
        on("POST", "/api/v1/ticket", r -> st.ticketList(userId(r)));
        on("GET", "/api/v1/ticket/{id}/show", r -> st.ticket(userId(r), r.p.get("id"), isAdmin(r)));

        // ---- settings
        on("GET", "/api/admin/v1/setting/get/updateApplication", r -> st.settings.get("update"));
        on("GET", "/api/admin/v1/setting/get/random_sound", r -> st.randomSound());
        on("GET", "/api/v1/latest-release-info", r -> obj("release", st.settings.get("release")));
        on("GET", "/api/setting/get/version", r -> st.settings.get("version"));

        // ---- admin (AdminWebApi, base /)
        on("GET", "/api/admin/v1/filters", r -> {
            needAdmin(r);
            return st.adminFilters(r.q.get("subject_type"));
        });
        on("POST", "/api/admin/v1/content/{type}/{id}", r -> {
            needAdmin(r);
            return st.editContent(r.p.get("type"), r.p.get("id"), r.body());
        });

        // ---- other hosts: uploads, logs, load balancer, media servers, media files
        on("POST", "/dl/api/upload/file", r -> {
            if (r.files.isEmpty()) throw new State.Http(422, "file part is required");
            String part = r.files.containsKey("file") ? "file" : r.files.keySet().iterator().next();
            String name = r.fileNames.getOrDefault(part, "upload.bin");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".bin";
            String id = st.newId("up");
            st.media.put("images/" + id + ext, r.files.get(part));
            // the app asks images as <id>_<size>.webp (FragmentEditProfileBindingImpl: _500)
            st.media.put("images/" + id + "_500.webp", r.files.get(part));
            // the app reads the answer's body as the bare file id (EditProfileAvatarCallback)
            return new Raw(id.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        });
        on("POST", "/stats/api/record", r -> {
            JsonElement records;
            try {
                records = JsonParser.parseString(first(r.param("records"), "[]"));
            } catch (RuntimeException e) {
                throw new State.Http(422, "records must be JSON");
            }
            List<JsonElement> list = new ArrayList<>();
            if (records.isJsonArray()) records.getAsJsonArray().forEach(list::add);
            else list.add(records);
            for (JsonElement e : list)
                st.logs.add(obj("record", e, "user_id", first(r.param("user_id"), r.header("userId"), ""),
                        "imei", first(r.param("imei"), r.header("imei"), ""), "received_at", State.now()));
            return obj("message", "ok", "stored", list.size());
        });
        on("GET", "/balancer/{path:.+}", r -> {
            String path = r.p.get("path"), last = path.substring(path.lastIndexOf('/') + 1);
            String id = last.contains(".") ? last.substring(0, last.indexOf('.')) : last;
            JsonObject v = st.get("videos", id);
            if (v == null) throw new State.Http(404, "no video " + path);
            return obj("url", st.mediaUrl("videos", State.v(v)));
        });
        Handler lb = r -> obj("server", base.replaceFirst("^https?://", "") + "/dl1", "url", base + "/dl1", "reachable", true,
                "name", "stub-" + r.p.get("kind"), "source", "stubserver", "error", null);
        on("GET", "/media/v1/lb/{kind:images|videos|voices}", lb);
        on("GET", "/ha/v1/lb/{kind:images|videos|voices}", lb);
        on("GET", "/{host:dl1|dl|media}/{folder:voices|images|videos}/{file}", r -> {
            byte[] data = st.media.get(r.p.get("folder") + "/" + r.p.get("file"));
            // The image host also serves sized copies, NAME_SIZE.webp (as the app asks for them): here the stored image itself.
            if (data == null && r.p.get("folder").equals("images")) data = st.media.get("images/" + r.p.get("file").replaceFirst("_\\d+\\.webp$", ""));
            // downloads ask the file with ".mp3" added (BaseViewModel.ensureMp3Extension)
            if (data == null && r.p.get("file").endsWith(".mp3"))
                data = st.media.get(r.p.get("folder") + "/" + r.p.get("file").replaceFirst("\\.mp3$", ""));
            if (data == null) throw new State.Http(404, "no file " + r.p.get("file"));
            return new Raw(data, Media.contentType(r.p.get("file")));
        });

        // ---- the analytics SDK's entry server (host entry.analytics.example -> /sdk-entry/)
        on("POST", "/sdk-entry/v3/engagement_event", r -> {
            st.sdkParcels.add(r.body());
            return obj("message", "ok", "stored", State.objs(r.body(), "messages").size());
        });
        on("POST", "/sdk-entry/v3/user/identify", r -> {
            JsonObject b = r.body();
            st.sdkIdentifications.add(b);
            String userId = st.sdkUsers.computeIfAbsent(s(b, "sdkUserId", ""), k -> st.newId("mu"));
            String custom = s(b, "customUserId", "");
            return obj("success", true, "userId", userId, "automationUserId", custom.isEmpty() ? null : userId + "-" + custom);
        });
        on("GET", "/sdk-entry/v3/config/{appId}", r -> st.sdkConfig);
        on("GET", "/stub/sdk", r -> obj("parcels", State.arr(st.sdkParcels), "identifications", State.arr(st.sdkIdentifications)));
    }

    // ================================================================ auth helpers

    private JsonObject token(JsonObject u, boolean isNew) {
        long ttl = Long.getLong("stubserver.tokenTtl", (long) n(state.settings, "tokenTtlSeconds", 3600));
        long now = System.currentTimeMillis() / 1000;
        boolean admin = state.isAdmin(u);
        String name = first(s(u, "name"), s(u, "mobile"), s(u, "email"), "");
        String t = jwt.sign(obj("sub", s(u, "id"), "user_id", s(u, "id"), "name", name, "mobile", s(u, "mobile", ""),
                "is_admin", admin, "iat", now, "exp", now + ttl, "jti", state.newId("j")));
        return obj("access_token", t, "token_type", "bearer", "expires_in", ttl, "is_admin", admin, "is_new_user", isNew,
                "notifiable_person_ids", new ArrayList<>(state.notify.getOrDefault(s(u, "id"), Set.of())),
                "user_info", state.userJson(u));
    }

    private JsonObject adminToken(String email) {
        long ttl = Long.getLong("stubserver.tokenTtl", (long) n(state.settings, "tokenTtlSeconds", 3600));
        long now = System.currentTimeMillis() / 1000;
        String t = jwt.sign(obj("sub", "admin", "name", email, "is_admin", true, "iat", now, "exp", now + ttl, "jti", state.newId("j")));
        return obj("access_token", t, "token_type", "bearer", "expire_in", ttl, "expires_in", ttl, "is_admin", true);
    }

    private static String bearer(Req r) {
        String h = r.header("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String t = h.substring(7).trim();
        return t.chars().filter(c -> c == '.').count() == 2 ? t : null;   // "Bearer " / "Bearer null" = anonymous
    }

    /** Token claims, null when no token is sent; 401 when a token is sent but is bad or expired. */
    private JsonObject claims(Req r) {
        String t = bearer(r);
        if (t == null) return null;
        JsonObject c = jwt.verify(t, 0);
        if (c == null) throw new State.Http(401, "Unauthenticated.");
        return c;
    }

    private String optionalUser(Req r) {
        JsonObject c = claims(r);
        return c == null || state.get("users", s(c, "sub")) == null ? null : s(c, "sub");
    }

    private String userId(Req r) {
        String id = optionalUser(r);
        if (id == null) throw new State.Http(401, "Unauthenticated.");
        return id;
    }

    private JsonObject user(Req r) {
        return state.get("users", userId(r));
    }

    /** Logged-in user id, else a device key from the DeviceID / imei header or body field. */
    private String userKey(Req r) {
        String id = optionalUser(r);
        if (id != null) return id;
        String dev = first(r.header("DeviceID"), r.header("imei"), r.param("imei"));
        return dev == null || dev.isBlank() ? null : "dev:" + dev;
    }

    private boolean isAdmin(Req r) {
        JsonObject c = claims(r);
        return c != null && State.b(c, "is_admin");
    }

    private void needAdmin(Req r) {
        if (claims(r) == null) throw new State.Http(401, "Unauthenticated.");
        if (!isAdmin(r)) throw new State.Http(403, "admin only");
    }

    @SafeVarargs
    private static <T> T first(T... values) {
        for (T v : values) if (v != null && !(v instanceof String && ((String) v).isEmpty())) return v;
        return null;
    }

    // ================================================================ HTTP plumbing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Raw(byte[] data, String type) {
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    private void on(String method, String template, Handler h) {
        Matcher m = Pattern.compile("\\{(\\w+)(?::([^}]+))?}").matcher(template);
        StringBuilder re = new StringBuilder();
        List<String> names = new ArrayList<>();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(template.substring(last, m.start())));
            re.append('(').append(m.group(2) != null ? m.group(2) : "[^/]+?").append(')');
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(template.substring(last))).append("/?");
        routes.add(new Route(method, Pattern.compile(re.toString()), names, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        String path = ex.getRequestURI().getRawPath();
        try {
            Req r = new Req(ex);
            Object result = null;
            boolean pathKnown = false, found = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(r.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(r.method)) continue;
                for (int i = 0; i < route.names.size(); i++) r.p.put(route.names.get(i), m.group(i + 1));
                synchronized (state) {
                    result = route.handler.handle(r);
                }
                found = true;
                break;
            }
            if (!found) throw new State.Http(pathKnown ? 405 : 404, (pathKnown ? "method not allowed: " : "no such endpoint: ") + r.method + " " + r.path);
            if (result instanceof Raw raw) {
                type = raw.type;
                out = raw.data;
                String range = ex.getRequestHeaders().getFirst("Range");
                ex.getResponseHeaders().set("Accept-Ranges", "bytes");
                Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
                if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                    int len = out.length;
                    int from = m.group(1).isEmpty() ? Math.max(0, len - Integer.parseInt(m.group(2))) : Integer.parseInt(m.group(1));
                    int to = m.group(1).isEmpty() || m.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(m.group(2)));
                    if (from >= len) throw new State.Http(416, "range not satisfiable");
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
                    out = java.util.Arrays.copyOfRange(out, from, to + 1);
                    status = 206;
                }
            } else {
                JsonElement json = result == null ? obj("message", "ok")
                        : result instanceof JsonElement e ? e : result instanceof Number num ? new JsonPrimitive(num) : State.el(result);
                out = json.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (State.Http e) {
            status = e.status;
            out = obj("message", e.getMessage(), "status", e.status).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = obj("message", "stub error: " + e).toString().getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        if (log) System.out.println("[stubserver] " + ex.getRequestMethod() + " " + path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One parsed request: path variables, query, form fields (url-encoded or multipart), files, JSON body. */
    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> p = new HashMap<>(), q = new LinkedHashMap<>(), f = new LinkedHashMap<>(), fileNames = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject json = new JsonObject();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8);
            parseForm(ex.getRequestURI().getRawQuery(), q);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            ct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (ct.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
                if (m.find()) parseMultipart(body, m.group(1));
            } else if (ct.contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), f);
            } else if (text.startsWith("{")) {
                try {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new State.Http(400, "malformed JSON body");
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A named value from the path, query, form or JSON body, in that order. */
        String param(String k) {
            if (p.containsKey(k)) return p.get(k);
            if (q.containsKey(k)) return q.get(k);
            if (f.containsKey(k)) return f.get(k);
            return s(json, k);
        }

        int intq(String k, int def) {
            try {
                return q.containsKey(k) ? Integer.parseInt(q.get(k)) : def;
            } catch (NumberFormatException e) {
                throw new State.Http(422, k + " must be a number");
            }
        }

        /** The JSON body, or the form fields as a JSON object when the body was a form. */
        JsonObject body() {
            if (f.isEmpty()) return json;
            JsonObject o = json.deepCopy();
            f.forEach(o::addProperty);
            return o;
        }

        private static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String s = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + boundary;
            int pos = s.indexOf(delim);
            while (pos >= 0) {
                int start = pos + delim.length();
                if (s.startsWith("--", start)) break;
                start = s.indexOf("\r\n", start) + 2;
                int next = s.indexOf("\r\n" + delim, start);
                int split = s.indexOf("\r\n\r\n", start);
                if (next < 0 || split < 0 || split > next) break;
                String headers = s.substring(start, split);
                byte[] data = s.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    if (file.find()) {
                        files.put(name.group(1), data);
                        fileNames.put(name.group(1), file.group(1));
                    } else f.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
                pos = next + 2;
            }
        }
    }
}

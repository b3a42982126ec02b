package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's servers: the nine bases of hidden/ServerList (now, api, billing, web,
 * tvclips, join, join_api, bbs_api, sports_api) served from one port on 127.0.0.1, one path prefix
 * per base, plus the host-root paths that leading-slash calls resolve to. Answers are computed
 * from stubs/data/catalogue.json and from the state kept while it runs (users, devices, playing
 * times, comments, vouchers). The ad servers (AdvertiseUtil's host, VAST/VMAP) are not rebuilt.
 *
 * Start: {@code StubServer.start(port)} (0 = any free port) in a test, or main(port) standalone.
 */
public final class StubServer {

    static final Gson gson = new Gson();
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final HttpServer http;
    final String root;
    final Catalogue data;
    final Map<String, Catalogue.User> users = new ConcurrentHashMap<>();
    /** Vouchers per user id, issued after a purchase. */
    final Map<String, List<JsonObject>> vouchers = new ConcurrentHashMap<>();
    final NowApi now;
    /** Every request received, as "METHOD /path?query", in order. */
    private final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());
    private final byte[] tokenKey = new byte[32];

    private StubServer(int port) throws IOException {
        data = Catalogue.load(Paths.get("stubs", "data", "catalogue.json"));
        for (Catalogue.User user : data.users) {
            users.put(user.user_id, user);
        }
        for (Catalogue.HeldVoucher held : data.heldVouchers) {
            Catalogue.Product product = data.products.stream().filter(p -> p.goodsId.equals(held.goodsId)).findFirst().orElseThrow();
            JsonObject voucher = issueVoucher(user(held.userId, null), product, "", "");
            voucher.addProperty("voucherStatus", "READY");
            voucher.addProperty("allowCollect", held.allowCollect);
            voucher.addProperty("endOn", 0);
        }
        new SecureRandom().nextBytes(tokenKey);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";

        now = new NowApi(this);
        StreamApi stream = new StreamApi(this);
        Bbs bbs = new Bbs(this);
        Pages pages = new Pages(this);
        route("/now/", now::handle);
        route("/api/", stream::handle);
        route("/sports/", stream::handle);
        route("/bbs/", bbs::handle);
        route("/v1/", bbs::handle);
        route("/billing/", pages::billing);
        route("/web/", pages::web);
        route("/join/", pages::join);
        route("/join_api/", pages::joinApi);
        route("/tvclips/", pages::tvclips);
        route("/media/", pages::media);
        route("/img/", pages::image);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The requests received so far, as "METHOD /path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return root;
    }

    /** The ServerList JSON (hidden/ServerList's field names) with every base on this server. */
    public String serverListJson() {
        return serverListJson(root);
    }

    /** The same for a server at rootUrl ("http://host:port/"). */
    public static String serverListJson(String rootUrl) {
        Map<String, String> list = new LinkedHashMap<>();
        list.put("now", rootUrl + "now/");
        list.put("api", rootUrl + "api/");
        list.put("billing", rootUrl + "billing/");
        list.put("web", rootUrl + "web/");
        list.put("tvclips", rootUrl + "tvclips/");
        list.put("join", rootUrl + "join/");
        list.put("join_api", rootUrl + "join_api/");
        list.put("bbs_api", rootUrl + "bbs/");
        list.put("sports_api", rootUrl + "sports/");
        return gson.toJson(list);
    }

    /** The version the app-info answer offers, and its update type ("F" = forced, "" = none). */
    public void setAppVersion(String version, String updateType) {
        data.app.version = version;
        data.app.updateType = updateType;
    }

    /** Adds a service-inspection notice running from an hour ago to two hours from now. */
    public void addServiceNotice(String message) {
        addServiceNotice(message, LocalDateTime.now().minusHours(1));
    }

    /** Adds a service-inspection notice running for three hours from start. */
    public void addServiceNotice(String message, LocalDateTime start) {
        Catalogue.ServiceNotice notice = new Catalogue.ServiceNotice();
        LocalDateTime end = start.plusHours(3);
        notice.noticeMessage = message;
        notice.sDate = start.format(YMD);
        notice.sTime = String.format("%02d", start.getHour());
        notice.sMin = String.format("%02d", start.getMinute());
        notice.eDate = end.format(YMD);
        notice.eTime = String.format("%02d", end.getHour());
        notice.eMin = String.format("%02d", end.getMinute());
        notice.isMainLive = notice.isMainVod = notice.isMainClip = notice.isMainTvclip = true;
        data.serviceNotices.add(notice);
    }

    public void clearServiceNotices() {
        data.serviceNotices.clear();
    }

    /** Turns the special-event menu (sports base service-info) on or off. */
    public void setSpecialEvent(boolean on) {
        data.specialEvent.serviceYn = on ? "Y" : "N";
    }

    /** A field of a registered push device (by its key or its token), or null. */
    public String device(String keyOrToken, String field) {
        return now.device(keyOrToken, field);
    }

    /** A j_token for the user (created as an ordinary member if unknown), as login sets it. */
    public String token(String userId) {
        return token(user(userId, null));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on " + server.root);
        System.out.println("sp_test_server_list = " + server.serverListJson());
        System.out.println("PREF_SETTING_SERVER = true");
    }

    // ---- users and the j_token cookie ----

    Catalogue.User user(String userId, String userName) {
        return users.computeIfAbsent(userId, id -> {
            Catalogue.User user = new Catalogue.User();
            user.user_id = id;
            user.user_name = userName == null || userName.isEmpty() ? id : userName;
            user.user_type = "JTBC";
            user.adult_flag = "0";
            return user;
        });
    }

    /** A JWT: base64url header.payload.signature, signed with this run's key. */
    String token(Catalogue.User user) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(gson.toJson(user).getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + b64.encodeToString(sign(header + "." + payload));
    }

    private byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenKey, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Catalogue.User userOf(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length < 2 || !pair[0].equals("j_token")) {
                    continue;
                }
                String[] parts = pair[1].split("\\.");
                if (parts.length == 3 && Base64.getUrlEncoder().withoutPadding().encodeToString(sign(parts[0] + "." + parts[1])).equals(parts[2])) {
                    JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                    return users.get(payload.get("user_id").getAsString());
                }
            }
        }
        return null;
    }

    /** Sets j_token on the whole host (Path=/), so every base sees it. */
    void signIn(Call call, Catalogue.User user) {
        call.ex.getResponseHeaders().add("Set-Cookie", "j_token=" + token(user) + "; Path=/");
    }

    void signOut(Call call) {
        call.ex.getResponseHeaders().add("Set-Cookie", "j_token=; Path=/; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
    }

    /** An active voucher of the user that covers the VOD (an all-content pass or one for it). */
    JsonObject voucher(Catalogue.User user, String vodFileId) {
        if (user == null) {
            return null;
        }
        for (JsonObject voucher : vouchers.getOrDefault(user.user_id, List.of())) {
            boolean active = voucher.get("endOn").getAsLong() > System.currentTimeMillis();
            if (active && (voucher.get("entireProgram").getAsBoolean() || voucher.get("vod").getAsString().equals(vodFileId))) {
                return voucher;
            }
        }
        return null;
    }

    JsonObject issueVoucher(Catalogue.User user, Catalogue.Product product, String orderId, String vodFileId) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = vouchers.computeIfAbsent(user.user_id, id -> new ArrayList<>());
        JsonObject voucher = obj("packId", "PK" + (1000 + list.size()), "goodsId", product.goodsId, "goodsName", product.goodsName,
                "description", product.description, "voucherStatus", "USE", "goodsType", product.goodsType,
                "startOn", now, "endOn", now + Long.parseLong(product.useDays) * 86_400_000L, "expireOn", now + Long.parseLong(product.useDays) * 86_400_000L,
                "createdOn", now, "autoPaymentKey", product.isSubscription ? orderId : "", "entireProgram", vodFileId.isEmpty(),
                "useDays", product.useDays, "useCount", "0", "orderId", orderId, "vod", vodFileId);
        list.add(voucher);
        return voucher;
    }

    /** The user's vouchers waiting to be started (status READY); none for a guest. */
    List<JsonObject> heldVouchers(Catalogue.User user) {
        return user == null ? List.of() : vouchers.getOrDefault(user.user_id, List.of()).stream()
                .filter(v -> v.get("voucherStatus").getAsString().equals("READY")).collect(Collectors.toList());
    }

    /** Starts a held voucher: in use from now for its days. */
    void openVoucher(JsonObject voucher) {
        long now = System.currentTimeMillis();
        voucher.addProperty("voucherStatus", "USE");
        voucher.addProperty("startOn", now);
        voucher.addProperty("endOn", now + Long.parseLong(voucher.get("useDays").getAsString()) * 86_400_000L);
    }

    // ---- requests and answers ----

    interface Handler {
        void handle(Call call) throws IOException;
    }

    /** One request: its path below the base prefix (no leading "/", "//" folded), query, body, user. */
    static final class Call {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query;
        final String body;
        final Catalogue.User user;

        Call(HttpExchange ex, String path, Catalogue.User user) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.query = form(ex.getRequestURI().getRawQuery());
            this.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            this.user = user;
        }

        String q(String name) {
            return query.getOrDefault(name, "");
        }

        int qi(String name, int otherwise) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        /** A JSON body, or a form body as an object of strings. */
        JsonObject bodyObject() {
            String text = body.trim();
            if (text.startsWith("{")) {
                return JsonParser.parseString(text).getAsJsonObject();
            }
            return gson.toJsonTree(form(text)).getAsJsonObject();
        }

        boolean is(String method, String path) {
            return this.method.equals(method) && this.path.equals(path);
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private void route(String prefix, Handler handler) {
        http.createContext(prefix, ex -> {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            try {
                String path = ex.getRequestURI().getPath().substring(prefix.length()).replaceAll("/+", "/").replaceAll("^/|/$", "");
                // the host-root paths keep their first segment ("/v1/...", "/api/...")
                if (prefix.equals("/v1/")) {
                    path = "v1/" + path;
                }
                handler.handle(new Call(ex, path, userOf(ex)));
            } catch (Exception e) {
                e.printStackTrace();
                ex.getResponseHeaders().set("error-code", "500");
                ex.getResponseHeaders().set("error-message", b64(String.valueOf(e)));
                send(ex, 500, "application/json; charset=UTF-8", "{}".getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            object.add((String) keyValues[i], value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value));
        }
        return object;
    }

    static void json(Call call, Object body) throws IOException {
        json(call, 200, body);
    }

    static void json(Call call, int status, Object body) throws IOException {
        String text = body instanceof JsonElement ? body.toString() : gson.toJson(body);
        send(call.ex, status, "application/json; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** The app's error convention: HTTP 200 with header error-code and a Base64 error-message. */
    static void apiError(Call call, int errorCode, String message) throws IOException {
        call.ex.getResponseHeaders().set("error-code", String.valueOf(errorCode));
        call.ex.getResponseHeaders().set("error-message", b64(message));
        json(call, obj());
    }

    static void unauthorized(Call call) throws IOException {
        call.ex.getResponseHeaders().set("error-message", b64("로그인이 필요합니다."));
        json(call, 401, obj("errorCode", "UNAUTHORIZED", "msg", "로그인이 필요합니다."));
    }

    static void notFound(Call call) throws IOException {
        apiError(call, 404, "요청한 정보를 찾을 수 없습니다.");
    }

    static void html(Call call, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html lang=\"ko\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>";
        send(call.ex, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Rows of a 1-based page. */
    static <T> List<T> page(List<T> list, int pageNum, int rowCount) {
        int from = Math.max(0, (pageNum - 1) * rowCount);
        return from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + rowCount));
    }

    /** Image URLs end in a lower-case file name, as the app's disk cache keys them by it. */
    String image(String key) {
        return root + "img/" + key.toLowerCase(java.util.Locale.ROOT) + ".png";
    }
}

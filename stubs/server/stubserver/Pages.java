package stubserver;

import static stubserver.StubServer.html;
import static stubserver.StubServer.json;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.send;
import static stubserver.StubServer.unauthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import stubserver.Catalogue.Product;
import stubserver.Catalogue.Program;
import stubserver.Catalogue.Vod;

/**
 * The page bases and billing: web (policy, voucher shop and voucher pages), join (sign-in, my page,
 * adult check; it sets and clears the j_token cookie), join_api (member/logout), tvclips (the TV-clips
 * pages), billing (price list, voucher issue after a store purchase, single-VOD payment page), and
 * the small files stream URLs and image URLs point at. Pages are plain HTML; their scripts call
 * the app's "Android" bridge (HYBRIDAPP, callNativeAppPay, callNativeLogin, callNativeAppStore) as the app expects.
 */
final class Pages {

    private final StubServer server;
    private final Catalogue data;
    /** Orders the shop page handed out: order id → user id and goods id. */
    private final Map<String, String[]> orders = new ConcurrentHashMap<>();

    Pages(StubServer server) {
        this.server = server;
        this.data = server.data;
    }

    private static String script(String call) {
        return "<script>if (window.Android) { Android." + call + "; }</script>";
    }

    private static String hybrid(JsonObject message) {
        return script("HYBRIDAPP('" + message.toString().replace("'", "\\'") + "')");
    }

    private static String closeButton() {
        return "<button onclick=\"Android.HYBRIDAPP('{&quot;type&quot;:&quot;close&quot;}')\">닫기</button>";
    }

    private String loginLink() {
        return "<p>로그인이 필요합니다.</p><a href=\"" + server.root + "join/login\">로그인</a>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- join: sign-in ----

    void join(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "login":
                if (c.method.equals("POST")) {
                    Map<String, String> form = StubServer.form(c.body);
                    String id = form.getOrDefault("id", "").trim();
                    if (id.isEmpty()) {
                        html(c, "로그인", "<p>아이디를 입력해 주세요.</p>" + loginForm());
                        return;
                    }
                    Catalogue.User user = server.user(id, form.get("name"));
                    server.signIn(c, user);
                    html(c, "로그인", "<p>" + esc(user.user_name) + "님, 환영합니다.</p>"
                            + hybrid(obj("type", "login", "value", server.token(user), "targetUrl", form.getOrDefault("targetUrl", ""))));
                } else {
                    html(c, "로그인", loginForm());
                }
                return;
            case "logout":
                server.signOut(c);
                html(c, "로그아웃", "<p>로그아웃되었습니다.</p>" + hybrid(obj("type", "logout")));
                return;
            case "mypage":
                if (c.user == null) {
                    html(c, "마이페이지", loginLink());
                } else {
                    html(c, "마이페이지", "<dl><dt>아이디</dt><dd>" + esc(c.user.user_id) + "</dd><dt>이름</dt><dd>" + esc(c.user.user_name)
                            + "</dd><dt>성인 인증</dt><dd>" + ("1".equals(c.user.adult_flag) ? "완료" : "미완료") + "</dd></dl>"
                            + "<a href=\"" + server.root + "join/logout\">로그아웃</a> " + closeButton());
                }
                return;
            case "guidance/checkAdult":
            case "guidance/checkSelf":
                checkAdult(c);
                return;
            default:
                html(c, "페이지를 찾을 수 없습니다", closeButton());
        }
    }

    private String loginForm() {
        return "<form method=\"post\" action=\"" + server.root + "join/login\"><label>아이디 <input name=\"id\"></label>"
                + "<label>이름 <input name=\"name\"></label><button type=\"submit\">로그인</button></form>"
                + "<a href=\"" + server.root + "join/login?channel_url=facebook\">페이스북으로 로그인</a>";
    }

    /** A signed-in user born 19 or more years ago becomes adult (adult_flag "1"); the cookie is set anew. */
    private void checkAdult(StubServer.Call c) throws IOException {
        if (c.user == null) {
            html(c, "성인 인증", loginLink() + closeButton());
            return;
        }
        if (!c.method.equals("POST")) {
            html(c, "성인 인증", "<form method=\"post\"><label>출생 연도 <input name=\"birthYear\" inputmode=\"numeric\"></label>"
                    + "<button type=\"submit\">인증하기</button></form>" + closeButton());
            return;
        }
        int birthYear;
        try {
            birthYear = Integer.parseInt(StubServer.form(c.body).getOrDefault("birthYear", "").trim());
        } catch (NumberFormatException e) {
            html(c, "성인 인증", "<p>출생 연도를 숫자로 입력해 주세요.</p>" + closeButton());
            return;
        }
        if (LocalDate.now().getYear() - birthYear >= 19) {
            c.user.adult_flag = "1";
            server.signIn(c, c.user);
            html(c, "성인 인증", "<p>성인 인증이 완료되었습니다.</p>" + hybrid(obj("type", "close")));
        } else {
            html(c, "성인 인증", "<p>만 19세 이상만 이용할 수 있습니다.</p>" + hybrid(obj("type", "close")));
        }
    }

    void joinApi(StubServer.Call c) throws IOException {
        if (c.path.equals("member/logout")) {
            server.signOut(c);
            json(c, obj("retCd", "0", "retMsg", ""));
        } else {
            notFound(c);
        }
    }

    // ---- billing ----

    void billing(StubServer.Call c) throws IOException {
        if (c.path.equals("voucher/list/google")) {
            JsonArray list = new JsonArray();
            data.products.forEach(p -> list.add(obj("productId", p.productId, "isSubscription", p.isSubscription)));
            json(c, list);
        } else if (c.is("POST", "payment/app/return")) {
            issueAfterPurchase(c);
        } else if (c.path.equals("payment/request")) {
            payOne(c);
        } else {
            notFound(c);
        }
    }

    /**
     * The voucher for a store purchase: the order must be one the shop page gave this user for
     * this product (productId is the goods id, as the app sends it). retCd "0" = issued.
     */
    private void issueAfterPurchase(StubServer.Call c) throws IOException {
        if (c.user == null) {
            unauthorized(c);
            return;
        }
        JsonObject body = c.bodyObject();
        String goodsId = body.has("productId") ? body.get("productId").getAsString() : "";
        String orderId = body.has("orderId") ? body.get("orderId").getAsString() : "";
        Product product = data.products.stream().filter(p -> p.goodsId.equals(goodsId)).findFirst().orElse(null);
        String[] order = orders.get(orderId);
        boolean issued = server.vouchers.getOrDefault(c.user.user_id, List.of()).stream().anyMatch(v -> v.get("orderId").getAsString().equals(orderId));
        if (product == null) {
            json(c, obj("retCd", "9", "retMsg", "상품 정보를 찾을 수 없습니다."));
        } else if (order == null || !order[0].equals(c.user.user_id) || !order[1].equals(goodsId)) {
            json(c, obj("retCd", "9", "retMsg", "주문 정보가 올바르지 않습니다."));
        } else if (!body.has("resultCode") || !body.get("resultCode").getAsString().equals("00")) {
            json(c, obj("retCd", "9", "retMsg", "결제가 완료되지 않았습니다."));
        } else {
            if (!issued) {
                server.issueVoucher(c.user, product, orderId, "");
            }
            json(c, obj("retCd", "0", "retMsg", "이용권이 발급되었습니다."));
        }
    }

    /** Single-VOD payment page; posting it pays and issues a voucher for that VOD. */
    private void payOne(StubServer.Call c) throws IOException {
        String vodFileId = c.method.equals("POST") ? StubServer.form(c.body).getOrDefault("vod", "") : c.q("vod");
        Vod vod = data.vod(vodFileId);
        Product product = data.products.stream().filter(p -> !p.isSubscription).findFirst().orElse(data.products.get(0));
        if (c.user == null) {
            html(c, "단건 결제", loginLink());
        } else if (vod == null) {
            html(c, "단건 결제", "<p>상품 정보를 찾을 수 없습니다.</p>" + closeButton());
        } else if (c.method.equals("POST")) {
            server.issueVoucher(c.user, product, "OD" + System.nanoTime(), vod.vodFileId);
            html(c, "단건 결제", "<p>결제가 완료되었습니다.</p>" + hybrid(obj("type", "close")));
        } else {
            html(c, "단건 결제", "<p>" + esc(data.program(vod.programId).programTitle + " " + vod.ep + "회 " + vod.title) + "</p><p>"
                    + product.price + "원</p><form method=\"post\"><input type=\"hidden\" name=\"vod\" value=\"" + esc(vod.vodFileId)
                    + "\"><button type=\"submit\">결제하기</button></form>" + closeButton());
        }
    }

    // ---- web ----

    void web(StubServer.Call c) throws IOException {
        String[] seg = c.path.split("/");
        switch (c.path) {
            case "help/privacy":
                html(c, "개인정보 처리방침", "<p>서비스는 회원 가입과 이용권 결제에 필요한 최소한의 개인정보만 수집합니다.</p>"
                        + "<p>수집한 정보는 회원 탈퇴 시 지체 없이 파기합니다.</p>");
                return;
            case "pay/app":
                shop(c);
                return;
            case "my/voucher":
                myVouchers(c);
                return;
            case "pay/ready-list":
            case "pay/allow-detail":
                openHeld(c);
                return;
            case "social/live":
                html(c, "소셜 라이브", "<p>" + esc(data.onAir(data.channel("SOCIAL")).program.programTitle) + " 방송 중</p>");
                return;
            default:
        }
        Program program = seg.length == 2 && seg[0].equals("program") ? data.program(seg[1]) : null;
        if (program != null) {
            html(c, esc(program.programTitle), "<p>" + esc(program.subtitle) + "</p><p>" + esc(program.description) + "</p><p>출연: "
                    + esc(program.personNames) + "</p>");
        } else if (seg[0].equals("event")) {
            String url = "web/" + c.path;
            String title = data.events.stream().filter(e -> url.equals(e.moveVal) || url.equals(e.winLinkUrl))
                    .map(e -> url.equals(e.winLinkUrl) ? e.winTitle : e.evtNm).findFirst()
                    .orElse(url.equals(data.specialEvent.menuUrl) ? data.specialEvent.menuTitle : "이벤트");
            html(c, esc(title), "<p>" + esc(title) + " 페이지입니다.</p>" + closeButton());
        } else {
            send(c.ex, 404, "text/html; charset=UTF-8", "<h1>페이지를 찾을 수 없습니다</h1>".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The voucher shop. Prices come from the store when the app sends them (header
     * request-with-app-goods, URL-encoded JSON), else from the catalogue. Buying hands an order id
     * to the app's store purchase; signed-out users are sent to the app's login first.
     */
    private void shop(StubServer.Call c) throws IOException {
        JsonObject storePrices = new JsonObject();
        String goods = c.ex.getRequestHeaders().getFirst("request-with-app-goods");
        if (goods != null) {
            try {
                storePrices = JsonParser.parseString(URLDecoder.decode(goods, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // prices stay the catalogue's
            }
        }
        StringBuilder body = new StringBuilder("<ul>");
        for (Product p : data.products) {
            String price = storePrices.has(p.productId) ? storePrices.get(p.productId).getAsString() : p.price + "원";
            String action;
            if (c.user == null) {
                action = "callNativeLogin('" + obj("RedirctUrl", server.root + "web/pay/app") + "')";
            } else {
                String orderId = "OD" + System.nanoTime();
                orders.put(orderId, new String[]{c.user.user_id, p.goodsId});
                action = "callNativeAppPay('" + obj("GDCODE", p.goodsId, "GDPRICE", p.price, "GDAUTO", p.isSubscription, "ORDERID", orderId) + "')";
            }
            body.append("<li><b>").append(esc(p.goodsName)).append("</b> ").append(esc(price)).append("<p>").append(esc(p.description))
                    .append("</p><button onclick=\"Android.").append(esc(action)).append("\">구매하기</button></li>");
        }
        body.append("</ul>");
        // a member with a running subscription manages it in the store
        if (c.user != null && server.vouchers.getOrDefault(c.user.user_id, List.of()).stream()
                .anyMatch(v -> !v.get("autoPaymentKey").getAsString().isEmpty() && v.get("endOn").getAsLong() > System.currentTimeMillis())) {
            body.append("<button onclick=\"Android.callNativeAppStore()\">구독 관리</button>");
        }
        html(c, "이용권 구매", body.toString());
    }

    private void myVouchers(StubServer.Call c) throws IOException {
        if (c.user == null) {
            html(c, "내 이용권", loginLink());
            return;
        }
        List<JsonObject> list = server.vouchers.getOrDefault(c.user.user_id, List.of());
        StringBuilder body = new StringBuilder(list.isEmpty() ? "<p>보유한 이용권이 없습니다.</p>" : "<ul>");
        for (JsonObject v : list) {
            LocalDate end = Instant.ofEpochMilli(v.get("endOn").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            body.append("<li>").append(esc(v.get("goodsName").getAsString())).append(v.get("voucherStatus").getAsString().equals("READY") ? " (사용 대기)" : " (~" + end + ")").append("</li>");
        }
        html(c, "내 이용권", body.append(list.isEmpty() ? "" : "</ul>").append(closeButton()).toString());
    }

    /**
     * A held voucher's start page (pay/ready-list), or for one that needs consent to data
     * collection its open page (pay/allow-detail). Starting puts it in use; the page then goes to
     * the pseudo-URL the app closes it on: jtbcjavascript:PAY_OPEN_SUCCESS, or PAY_OPEN_CANCEL.
     */
    private void openHeld(StubServer.Call c) throws IOException {
        boolean consent = c.path.equals("pay/allow-detail");
        String title = consent ? "이용권 열기" : "이용권 시작";
        if (c.user == null) {
            html(c, title, loginLink());
            return;
        }
        Map<String, String> form = StubServer.form(c.body);
        List<JsonObject> held = server.heldVouchers(c.user).stream().filter(v -> v.get("allowCollect").getAsBoolean() == consent)
                .filter(v -> !c.method.equals("POST") || v.get("packId").getAsString().equals(form.get("packId"))).collect(Collectors.toList());
        if (c.method.equals("POST") && !held.isEmpty() && (!consent || "Y".equals(form.get("agree")))) {
            server.openVoucher(held.get(0));
            html(c, title, "<p>이용권 사용이 시작되었습니다.</p><script>location.href='jtbcjavascript:PAY_OPEN_SUCCESS';</script>");
            return;
        }
        StringBuilder body = new StringBuilder(held.isEmpty() ? "<p>시작할 이용권이 없습니다.</p>" : "");
        for (JsonObject v : held) {
            body.append("<form method=\"post\"><p>").append(esc(v.get("goodsName").getAsString())).append(" (").append(v.get("useDays").getAsString())
                    .append("일)</p><input type=\"hidden\" name=\"packId\" value=\"").append(v.get("packId").getAsString()).append("\">")
                    .append(consent ? "<label><input type=\"checkbox\" name=\"agree\" value=\"Y\" required> 시청 정보 수집에 동의합니다.</label>" : "")
                    .append("<button type=\"submit\">").append(consent ? "동의하고 열기" : "사용 시작").append("</button></form>");
        }
        html(c, title, body.append("<button onclick=\"location.href='jtbcjavascript:PAY_OPEN_CANCEL'\">취소</button>").toString());
    }

    // ---- tvclips ----

    void tvclips(StubServer.Call c) throws IOException {
        String[] seg = c.path.split("/");
        List<Program> smr = data.programs.stream().filter(p -> p.smr).collect(Collectors.toList());
        if (c.path.isEmpty() || (seg.length == 6 && c.path.startsWith("v1/smr/brand/main/"))) {
            StringBuilder body = new StringBuilder(seg.length == 6 ? "<p>브랜드 " + esc(seg[4]) + " 전체 다시보기</p><ul>" : "<ul>");
            smr.forEach(p -> body.append("<li><a href=\"").append(server.root).append("tvclips/v1/smr/program/info/").append(p.programId)
                    .append("\">").append(esc(p.programTitle)).append("</a></li>"));
            html(c, "TV클립", body.append("</ul><a href=\"").append(server.root).append("tvclips/v1/smr/list/clips_top50\">인기 클립 TOP 50</a>").toString());
        } else if (c.path.equals("v1/smr/list/clips_top50")) {
            List<Vod> top = data.vods(null, "CLIP").stream()
                    .sorted(Comparator.comparingInt((Vod v) -> -data.program(v.programId).popularity).thenComparingInt(v -> v.daysAgo))
                    .limit(50).collect(Collectors.toList());
            html(c, "인기 클립 TOP 50", clipList(top));
        } else if (seg.length == 5 && c.path.startsWith("v1/smr/program/info/") && data.program(seg[4]) != null) {
            Program p = data.program(seg[4]);
            html(c, esc(p.programTitle), "<p>" + esc(p.description) + "</p>" + clipList(data.vods(p.programId, "CLIP")));
        } else {
            send(c.ex, 404, "text/html; charset=UTF-8", "<h1>페이지를 찾을 수 없습니다</h1>".getBytes(StandardCharsets.UTF_8));
        }
    }

    private String clipList(List<Vod> clips) {
        StringBuilder body = new StringBuilder("<ol>");
        clips.forEach(v -> body.append("<li>").append(esc(data.program(v.programId).programTitle)).append(" - ").append(esc(v.title))
                .append(" (").append(v.playTime).append(")</li>"));
        return body.append("</ol>").toString();
    }

    // ---- files behind stream and image URLs ----

    /** media/{vod or channel}/{label}.m3u8: a one-segment playlist; its segment; ko.vtt captions. */
    void media(StubServer.Call c) throws IOException {
        String[] seg = c.path.split("/");
        Vod vod = seg.length == 2 ? data.vod(seg[0]) : null;
        if (seg.length != 2 || (vod == null && data.channel(seg[0]) == null)) {
            notFound(c);
        } else if (seg[1].endsWith(".m3u8")) {
            // a VOD's one segment lasts its play time; a channel's 10 s, again and again
            int seconds = vod != null ? java.time.LocalTime.parse(vod.playTime.length() == 5 ? "00:" + vod.playTime : vod.playTime).toSecondOfDay() : 10;
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:" + seconds + ".0,\nsegment0.ts\n"
                    + (vod != null ? "#EXT-X-ENDLIST\n" : "");
            send(c.ex, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        } else if (seg[1].equals("segment0.ts")) {
            // MPEG-TS: a program table naming no stream, then null packets: a valid stream with nothing in it
            byte[] ts = new byte[188 * 16];
            for (int i = 0; i < ts.length; i += 188) {
                ts[i] = 0x47;
                ts[i + 1] = 0x1F;
                ts[i + 2] = (byte) 0xFF;
                ts[i + 3] = 0x10;
            }
            section(ts, 0, 0x0000, new int[]{0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00});
            section(ts, 188, 0x1000, new int[]{0x02, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x00, 0xF0, 0x00});
            send(c.ex, 200, "video/mp2t", ts);
        } else if (seg[1].equals("ko.vtt") && vod != null) {
            send(c.ex, 200, "text/vtt; charset=UTF-8", ("WEBVTT\n\n00:00.000 --> 00:05.000\n" + vod.title + "\n").getBytes(StandardCharsets.UTF_8));
        } else {
            notFound(c);
        }
    }

    /** One TS packet at offset carrying a PSI section (its CRC-32 appended) on pid. */
    private static void section(byte[] ts, int offset, int pid, int[] section) {
        java.util.Arrays.fill(ts, offset, offset + 188, (byte) 0xFF);
        ts[offset] = 0x47;
        ts[offset + 1] = (byte) (0x40 | pid >> 8);
        ts[offset + 2] = (byte) pid;
        ts[offset + 3] = 0x10;
        ts[offset + 4] = 0;
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < section.length; i++) {
            ts[offset + 5 + i] = (byte) section[i];
            crc ^= section[i] << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            ts[offset + 5 + section.length + i] = (byte) (crc >>> 24 - 8 * i);
        }
    }

    /** img/{key}.png: one small picture for every image URL. */
    void image(StubServer.Call c) throws IOException {
        send(c.ex, 200, "image/png", PNG);
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAFElEQVR4nGOIqtpAEmIY1TAoNAAA2G7aQa6mAwwAAAAASUVORK5CYII=");
}

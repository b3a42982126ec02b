package stubserver;

import static stubserver.StubServer.json;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.page;
import static stubserver.StubServer.unauthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.Catalogue.Vod;

/**
 * The "api" base (ApiConstants.BASE_API): stream info for live channels and VODs (the paths of
 * ICommonApi and the archive's vod/now), on-air episode lists, playing time per VOD and user,
 * play logs (answered, not kept); and the sports base's service-info, which the app asks from the host root.
 */
final class StreamApi {

    private final StubServer server;
    private final Catalogue data;
    /** Saved position in seconds, by user id and VOD id. */
    private final Map<String, String> playingTimes = new ConcurrentHashMap<>();

    StreamApi(StubServer server) {
        this.server = server;
        this.data = server.data;
    }

    void handle(StubServer.Call c) throws IOException {
        String[] seg = c.path.split("/");
        if (c.path.equals("nowapp/service-info") || c.path.equals("api/nowapp/service-info")) {
            Catalogue.SpecialEvent event = data.specialEvent;
            json(c, obj("status", obj("code", "00", "message", "success"),
                    "data", obj("serviceYn", event.serviceYn, "menuTitle", event.menuTitle, "menuUrl", server.root + event.menuUrl)));
        } else if (c.is("POST", "vod/play-on-log")) {
            json(c, obj("retCd", "0"));
        } else if (seg.length == 3 && seg[0].equals("playing") && seg[1].equals("time")) {
            playingTime(c, seg[2]);
        } else if (seg.length == 3 && seg[0].equals("vod") && seg[1].equals("now")) {
            vodInfo(c, data.vod(seg[2]));
        } else if (c.path.equals("v1/onair/replay")) {
            episodes(c);
        } else if (seg.length == 3 && seg[0].equals("v1") && (seg[1].equals("vod") || seg[1].equals("news"))) {
            vodInfo(c, data.vod(seg[2]));
        } else if (seg.length == 2 && seg[0].equals("v1")) {
            liveInfo(c, seg[1]);
        } else if (seg.length == 4 && seg[0].equals("v1") && seg[2].equals("status") && seg[3].equals("check")) {
            liveInfo(c, seg[1]);
        } else {
            notFound(c);
        }
    }

    /** GET answers the saved position ("0" if none); POST saves ?timeOffset. Signed-in users only. */
    private void playingTime(StubServer.Call c, String vodId) throws IOException {
        if (c.user == null) {
            unauthorized(c);
            return;
        }
        String key = c.user.user_id + "/" + vodId;
        if (c.method.equals("POST")) {
            playingTimes.put(key, String.valueOf(c.qi("timeOffset", 0)));
        }
        json(c, obj("message", "success", "vodFileId", vodId, "timeOffset", playingTimes.getOrDefault(key, "0")));
    }

    /** onair, onair2, onair4: the channels LIVE, LIVE2, LIVE4. */
    private void liveInfo(StubServer.Call c, String id) throws IOException {
        Catalogue.Channel channel = data.channel(id.toLowerCase(Locale.ROOT).replace("onair", "LIVE"));
        if (channel == null || channel.socialPage != null || channel.archive) {
            notFound(c);
            return;
        }
        Catalogue.Airing a = data.onAir(channel);
        JsonObject hls = new JsonObject();
        for (String label : new String[]{"AUTO", "ABR_720P", "ABR_480P", "HD", "SD"}) {
            hls.add(label, file(channel.chIdx, label, label.equals("SD"), id));
        }
        json(c, obj("_vod_id", id, "block", false, "pay", true, "adultVerify", true, "oversea", false, "membership", "N",
                "title", a.program.programTitle, "image", server.image(a.program.programId), "playerColor", "", "contentsDiv", a.program.contentsDiv,
                "menu", new JsonArray(), "sources", obj("HLS", hls), "tracks", new JsonArray(),
                "preview", false, "demoYn", false, "login", c.user != null, "adYn", false));
    }

    /**
     * A VOD's stream: free, or covered by the user's voucher; otherwise a preview, whose menu asks
     * to start a held voucher (REQUIRED_OPEN, or REQUIRED_ALLOW_COLLECT_OPEN when it needs consent).
     */
    private void vodInfo(StubServer.Call c, Vod v) throws IOException {
        if (v == null) {
            notFound(c);
            return;
        }
        Catalogue.Program p = data.program(v.programId);
        JsonObject voucher = server.voucher(c.user, v.vodFileId);
        boolean preview = !v.free && voucher == null;
        JsonObject held = preview ? server.heldVouchers(c.user).stream().findFirst().orElse(null) : null;
        JsonArray menu = new JsonArray();
        if (voucher != null) {
            menu.add(obj("code", "AVAILABLE", "parameters", voucher.get("goodsId").getAsString(), "label", voucher.get("goodsName").getAsString()));
        } else if (held != null) {
            menu.add(obj("code", held.get("allowCollect").getAsBoolean() ? "REQUIRED_ALLOW_COLLECT_OPEN" : "REQUIRED_OPEN",
                    "parameters", "packId=" + held.get("packId").getAsString(), "label", held.get("goodsName").getAsString()));
        }
        JsonObject hls = new JsonObject();
        for (String label : new String[]{"ABR_720P", "ABR_480P", "ABR_360P"}) {
            hls.add(label, file(v.vodFileId, label, label.equals("ABR_480P"), v.vodFileId));
        }
        JsonArray tracks = new JsonArray();
        if (v.caption) {
            tracks.add(obj("file", server.root + "media/" + v.vodFileId + "/ko.vtt", "kind", "captions", "label", "KR", "streamDefault", true, "vodFileId", v.vodFileId));
        }
        boolean adult = c.user != null && "1".equals(c.user.adult_flag);
        json(c, obj("_vod_id", v.vodFileId, "block", false, "pay", !preview, "adultVerify", !v.adult || adult, "oversea", false,
                "membership", voucher != null ? "Y" : "N", "alertMsg", preview ? "이용권 구매 후 전체 영상을 보실 수 있습니다." : null,
                "title", p.programTitle + " " + v.ep + "회 " + v.title, "image", server.image(v.vodFileId), "playerColor", "#" + NowApi.color(p.programId),
                "contentsDiv", p.contentsDiv, "menu", menu, "sources", obj("HLS", hls), "tracks", tracks,
                "preview", preview, "demoYn", false, "login", c.user != null, "adYn", v.ad));
    }

    /** A FileType: label ABR_720P → "720p", a playlist on this server. */
    private JsonObject file(String id, String kind, boolean streamDefault, String vodFileId) {
        String label = kind.startsWith("ABR_") ? kind.substring(4).toLowerCase(Locale.ROOT) : kind;
        return obj("resolution", label, "file", server.root + "media/" + id + "/" + label + ".m3u8", "streamDefault", streamDefault,
                "kind", "HLS", "label", label, "vodFileId", vodFileId);
    }

    /** The program's replays, newest first, 10 a page, the given episode marked current. */
    private void episodes(StubServer.Call c) throws IOException {
        List<Vod> replays = data.vods(c.q("program"), "REPLAY");
        int pageNum = c.qi("page", 1);
        JsonArray list = new JsonArray();
        for (Vod v : page(replays, pageNum, 10)) {
            JsonObject item = server.now.vodData(v);
            item.addProperty("currentEpisode", v.episodeId.equals(c.q("episode")) || v.vodFileId.equals(c.q("episode")));
            list.add(item);
        }
        json(c, obj("isNext", pageNum * 10 < replays.size(), "totalCount", replays.size(), "replayEpisodeList", list));
    }
}

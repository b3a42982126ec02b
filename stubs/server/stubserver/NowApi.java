package stubserver;

import static stubserver.StubServer.DATE_TIME;
import static stubserver.StubServer.HM;
import static stubserver.StubServer.YMD;
import static stubserver.StubServer.json;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.Collator;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Catalogue.Airing;
import stubserver.Catalogue.Channel;
import stubserver.Catalogue.Program;
import stubserver.Catalogue.Theme;
import stubserver.Catalogue.Vod;

/**
 * The "now" base (ApiConstants.BASE_NOW_API): app info, home lists, live schedules, VOD and clip
 * lists and details, programs, search, events, pushes, vouchers and push-device registration.
 */
final class NowApi {

    private final StubServer server;
    private final Catalogue data;
    /** Push devices by device key. */
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private String lastDeviceKey;

    NowApi(StubServer server) {
        this.server = server;
        this.data = server.data;
    }

    void handle(StubServer.Call c) throws IOException {
        String[] seg = c.path.split("/");
        if (c.is("POST", "v1/device/add-update")) {
            json(c, device(c.bodyObject()));
            return;
        }
        switch (c.path) {
            case "v1/common/appinfo/android": json(c, appInfo(c.q("app_version"))); return;
            case "v1/main/banner/list": json(c, promotionBanners()); return;
            case "v2/live/home/list": json(c, obj("liveHomeList", liveChannels(false))); return;
            case "v2/live/list": json(c, obj("channelList", liveChannels(false))); return;
            case "v2/vod/main": json(c, obj("vodMain", vodMain())); return;
            case "v2/clip/main/clipPageList": json(c, clipMain()); return;
            case "v1/common/my/voucher": json(c, myVoucher(c)); return;
            case "v2/voucher/info": json(c, voucherInfo()); return;
            case "v2/live/channel/list/info": json(c, channelList()); return;
            case "v1/vodClip/list/allProgramViewList": json(c, programList(c)); return;
            case "v1/vodClip/programHome/programDescription": programDescription(c); return;
            case "v1/vodClip/programHome/programReplayVodList": programReplays(c); return;
            case "v1/vodClip/programHome/programClipVodList": programClips(c); return;
            case "v1/vodClip/programHome/programSchedulesList": programSchedules(c); return;
            case "v1/vod/detail": vodDetail(c); return;
            case "v2/clip/detail": clipDetail(c); return;
            case "v1/vodClip/list/theLatestVodList": vodList(c, "theLatestVodList", v -> !v.isNews()); return;
            case "v1/vodClip/list/newsVodList": vodList(c, "newsVodList", Vod::isNews); return;
            case "v1/vodClip/list/allFreeReplayVodList": pagedVods(c, "allFreeReplayVodList", v -> v.free && !v.isClip() && !v.isNews()); return;
            case "v1/vodClip/list/allNewsClipList": pagedVods(c, "allNewsClipList", v -> v.isClip() && v.isNews()); return;
            case "v1/vod/theme/list": json(c, obj("retCd", "0", "allThemeVodList", page(themes("VOD"), c.qi("pageNum", 1), c.qi("rowCount", 20)))); return;
            case "v1/vodClip/list/allThemeVodList": json(c, obj("retCd", "0", "pageNum", c.q("pageNum"), "rowCount", c.q("rowCount"),
                    "allThemeVodList", page(themes("CLIP"), c.qi("pageNum", 1), c.qi("rowCount", 20)))); return;
            case "v1/search/pop/list": json(c, obj("retCd", "0", "popProgramList", programs(data.programs.stream()
                    .sorted(Comparator.comparingInt((Program p) -> -p.popularity)).limit(10).map(this::programData)))); return;
            case "v1/common/search/text": json(c, obj("retCd", "0", "searchResultList", autocomplete(c.q("searchText")))); return;
            case "v1/search/program/list": json(c, search(c.q("searchText"))); return;
            case "v1/event/home/list": json(c, obj("retCd", "0", "pageNum", c.q("pageNum"), "eventHomeList", events(c, e -> true))); return;
            case "v1/event/winner/list": json(c, obj("retCd", "0", "pageNum", c.q("pageNum"), "eventWinnerList", events(c, e -> e.winTitle != null))); return;
            case "v1/push/latestAppPushList": json(c, obj("latestAppPushList", pushes())); return;
            default:
        }
        if (seg.length == 6 && c.path.startsWith("v1/live/detail/progSchedule/list/")) {
            Channel channel = data.channel(seg[5]);
            if (channel == null) {
                notFound(c);
            } else {
                json(c, obj("retCd", "0", "proSchedulList", channel.archive ? archiveGroups(channel) : airings(data.schedule(channel, LocalDate.now()))));
            }
        } else if (seg.length == 5 && c.path.startsWith("v1/live/detail/info/")) {
            liveDetail(c, data.channel(seg[4]));
        } else if (seg.length == 6 && c.path.startsWith("v2/live/detail/recommend/list/")) {
            JsonArray list = new JsonArray();
            for (Channel channel : data.channels) {
                if (!channel.chIdx.equalsIgnoreCase(seg[5])) {
                    list.add(channelData(channel));
                }
            }
            json(c, obj("retCd", "0", "recommendChannelList", list));
        } else if (seg.length == 7 && c.path.startsWith("v1/live/channel/detail/list/")) {
            Channel channel = data.channel(seg[5]);
            if (channel == null) {
                notFound(c);
            } else {
                LocalDate date = LocalDate.parse(seg[6], YMD);
                json(c, obj("retCd", "0", "resDate", seg[6], "liveChannelDetailList", airings(data.schedule(channel, date))));
            }
        } else {
            notFound(c);
        }
    }

    // ---- app start ----

    private JsonObject appInfo(String appVersion) {
        Catalogue.App app = data.app;
        JsonObject android = obj("NO", app.version, "UPDATE", compareVersions(appVersion, app.version) < 0 ? "Y" : "N",
                "MARKETURL", app.marketUrl, "UPDATE_TYPE", app.updateType, "VER_NOTICE", app.verNotice);
        JsonObject option = obj("PREVIEW_DURATION", app.previewDuration, "ARCHIVE_DURATION", app.archiveDuration,
                "serverType", app.serverType, "TOAST", app.toast, "News_TOAST", app.newsToast);
        JsonArray info = new JsonArray();
        info.add(obj("VERSION", obj("ANDROID", android), "OPTION", option));
        return obj("retCd", "0", "retMsg", "", "ERRORCODE", "", "ERRORMESSAGE", "", "DATA", info, "serverNoticeList", data.serviceNotices);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** Registers a push device or updates one: by its token, or by its key sent in the token's place. */
    private JsonObject device(JsonObject body) {
        String token = body.has("deviceToken") && !body.get("deviceToken").isJsonNull() ? body.get("deviceToken").getAsString() : null;
        String key = lastDeviceKey;
        if (token != null) {
            key = devices.containsKey(token) ? token : devices.entrySet().stream()
                    .filter(e -> token.equals(e.getValue().get("deviceToken").getAsString()))
                    .map(Map.Entry::getKey).findFirst().orElse(null);
            if (key == null) {
                key = "DK" + (100001 + devices.size());
                devices.put(key, obj("deviceToken", token));
            }
        }
        if (key == null) {
            return obj("deviceKey", null);
        }
        for (String field : List.of("alarmUseYn", "etiquetteYn", "etiquetteStartTime", "etiquetteEndTime")) {
            if (body.has(field)) {
                devices.get(key).add(field, body.get(field));
            }
        }
        lastDeviceKey = key;
        return obj("deviceKey", key);
    }

    String device(String keyOrToken, String field) {
        JsonObject device = devices.getOrDefault(keyOrToken, devices.values().stream()
                .filter(d -> keyOrToken.equals(d.get("deviceToken").getAsString())).findFirst().orElse(null));
        return device == null || !device.has(field) ? null : device.get(field).getAsString();
    }

    private JsonObject promotionBanners() {
        JsonArray list = new JsonArray();
        String promoType = "";
        int order = 1;
        for (Catalogue.Banner b : data.banners) {
            if (b.place.equals("MAIN")) {
                list.add(obj("promoTitle", b.title, "promoType", b.promoType, "orderNo", String.valueOf(order++), "section", b.section,
                        "imgUrl", server.image(b.bannerSeq), "moveUrl", link(b.linkUrl), "moveType", b.moveType));
                promoType = promoType.isEmpty() ? b.promoType : promoType;
            }
        }
        return obj("retCd", "0", "mainPromotionBannerList", list, "promoType", promoType);
    }

    /** Web links in the catalogue are paths on this server. */
    private String link(String url) {
        return url.startsWith("web/") ? server.root + url : url;
    }

    // ---- live ----

    /** The on-air entry of each channel (LiveHomeListData / ChannelList), with the next two programs. */
    private JsonArray liveChannels(boolean withArchive) {
        JsonArray list = new JsonArray();
        for (Channel channel : data.channels) {
            if (channel.archive && !withArchive) {
                continue;
            }
            List<Airing> today = new ArrayList<>(data.schedule(channel, LocalDate.now()));
            today.addAll(data.schedule(channel, LocalDate.now().plusDays(1)));
            int now = 0;
            while (now < today.size() && !today.get(now).onAir()) {
                now++;
            }
            JsonObject item = channelData(channel);
            for (int next = 1; next <= 2 && now + next < today.size(); next++) {
                Airing a = today.get(now + next);
                item.addProperty("nextProg" + next, a.program.programTitle);
                item.addProperty("nextTime" + next, a.start.format(HM));
            }
            list.add(item);
        }
        return list;
    }

    /** ChannelData: a channel and what it airs now. */
    private JsonObject channelData(Channel channel) {
        Airing a = data.onAir(channel);
        JsonObject item = airing(a);
        item.addProperty("socialurl", channel.socialPage == null ? "" : server.root + "web/" + channel.socialPage);
        item.add("relateProgramMenu", obj("programId", a.program.programId));
        item.addProperty("programImageURI", server.image(a.program.programId));
        item.addProperty("isSpecial", "N");
        item.addProperty("isFinal", a.episode != null && a.episode.last ? "Y" : "N");
        if (channel.archive) {
            item.add("archiveProgList", airings(data.schedule(channel, LocalDate.now())));
        }
        return item;
    }

    private JsonObject channelList() {
        JsonArray list = new JsonArray();
        String dayOfWeek = String.valueOf(LocalDate.now().getDayOfWeek().getValue());
        int order = 1;
        for (Channel channel : data.channels) {
            if (channel.socialPage == null) {
                list.add(obj("chIdx", channel.chIdx, "channelTitle", channel.channelTitle, "today", LocalDate.now().format(YMD),
                        "currentDayOfWeek", dayOfWeek, "orderNo", String.valueOf(order++)));
            }
        }
        return obj("retCd", "0", "currentDayOfWeek", dayOfWeek, "liveChannelList", list);
    }

    /** VodData for a schedule entry. */
    private JsonObject airing(Airing a) {
        Vod episode = a.episode;
        boolean archive = a.channel.archive;
        JsonObject item = obj("chIdx", a.channel.chIdx, "channelTitle", a.channel.channelTitle, "channelCode", a.channel.channelCode,
                "programId", a.program.programId, "programTitle", a.program.programTitle, "progName", a.program.programTitle,
                "episodeTitle", episode == null ? "" : String.valueOf(episode.ep), "episodeId", episode == null ? "" : episode.episodeId,
                "episodeContents", a.program.description, "broadSt", a.start.format(HM), "broadEt", a.slot.et,
                "broadDate", a.start.format(YMD), "schedDate", a.start.format(YMD), "broadcastType", a.slot.type,
                "replayVodFileId", episode == null ? "" : episode.vodFileId, "vodFileId", episode == null ? "" : episode.vodFileId,
                "isLive", a.onAir(), "mainImageUrl", server.image(a.program.programId), "contentsDiv", a.program.contentsDiv,
                "grpCode", episode == null ? "" : "1", "watchAge", episode != null && episode.adult ? "19" : "ALL",
                "supportCaption", episode != null && episode.caption, "holdBack", false);
        if (archive && episode != null) {
            long seconds = a.onAir() ? java.time.Duration.between(a.start, LocalDateTime.now()).getSeconds() : 0;
            item.addProperty("episId", String.valueOf(episode.ep));
            item.addProperty("vodType", episode.type);
            item.addProperty("programName", a.program.programTitle);
            item.addProperty("groupTitle", a.channel.channelTitle);
            item.addProperty("currentTime", seconds);
            item.addProperty("currentPlayTime", String.valueOf(seconds));
        }
        return item;
    }

    private JsonArray airings(List<Airing> airings) {
        JsonArray list = new JsonArray();
        airings.forEach(a -> list.add(airing(a)));
        return list;
    }

    /** An archive channel's schedule: today's and tomorrow's entries from the one on air on, each a group of its VOD items. */
    private JsonArray archiveGroups(Channel channel) {
        JsonArray list = new JsonArray();
        List<Airing> airings = new ArrayList<>(data.schedule(channel, LocalDate.now()));
        airings.addAll(data.schedule(channel, LocalDate.now().plusDays(1)));
        airings.stream().filter(a -> a.end.isAfter(LocalDateTime.now())).forEach(a -> {
            JsonObject group = airing(a);
            JsonArray items = new JsonArray();
            items.add(archiveItem(a));
            group.add("archiveProgList", items);
            list.add(group);
        });
        return list;
    }

    /** An archive group's VOD item (ArchiveProgramData / VodData). */
    private JsonObject archiveItem(Airing a) {
        JsonObject item = airing(a);
        item.addProperty("programContents", a.program.description);
        return item;
    }

    private void liveDetail(StubServer.Call c, Channel channel) throws IOException {
        if (channel == null) {
            notFound(c);
            return;
        }
        List<Airing> today = data.schedule(channel, LocalDate.now());
        String vodFileId = c.q("vodFileId");
        Airing a = today.stream().filter(x -> x.episode != null && x.episode.vodFileId.equals(vodFileId)).findFirst().orElse(data.onAir(channel));
        JsonObject info = airing(a);
        info.addProperty("programName", a.program.programTitle);
        info.addProperty("contentId", channel.chIdx.equals("LIVE") ? "onair" : channel.chIdx.replace("LIVE", "onair").toLowerCase(Locale.ROOT));
        info.addProperty("isSpecial", false);
        info.addProperty("isFinal", a.episode != null && a.episode.last);
        info.addProperty("seqNo", String.valueOf(today.indexOf(a) + 1));
        JsonArray archive = new JsonArray();
        if (channel.archive) {
            archive.add(archiveItem(a));
        }
        json(c, obj("retCd", "0", "liveDetailInfo", info, "archiveProgList", archive));
    }

    // ---- programs ----

    private JsonObject programData(Program p) {
        List<Vod> vods = data.vods(p.programId, null);
        boolean airing = data.channels.stream().anyMatch(ch -> !ch.archive && ch.slots.stream()
                .anyMatch(s -> s.programId.equals(p.programId) && !s.type.equals("REPEAT")));
        return obj("programId", p.programId, "programTitle", p.programTitle, "progPosterImg", server.image(p.programId + "_poster"),
                "contentsDiv", p.contentsDiv, "programSubtitle", p.subtitle, "normalStatus", airing ? "Y" : "E",
                "imageURI", server.image(p.programId), "logoImageURI", server.image(p.programId + "_logo"), "description", p.description,
                "broadcastDate", vods.isEmpty() ? "" : vods.get(0).date().format(YMD), "personNames", p.personNames,
                "programDescription", p.description, "replayExist", vods.stream().anyMatch(v -> !v.isClip()),
                "clipExist", vods.stream().anyMatch(Vod::isClip), "genreType", p.genreType, "programType", p.smr ? "SMR" : "JTBC",
                "bgColor", "#" + color(p.programId));
    }

    private static JsonArray programs(java.util.stream.Stream<JsonObject> items) {
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        return list;
    }

    private JsonObject programList(StubServer.Call c) {
        String type = c.q("programType"), genre = c.q("genreType");
        Comparator<Program> order;
        switch (type) {
            case "UPD": order = Comparator.comparingInt(p -> data.vods(p.programId, null).stream().mapToInt(v -> v.daysAgo).min().orElse(Integer.MAX_VALUE)); break;
            case "ABC": order = Comparator.comparing(p -> p.programTitle, Collator.getInstance(Locale.KOREAN)); break;
            default: order = Comparator.comparingInt(p -> -p.popularity);
        }
        List<JsonObject> list = data.programs.stream()
                .filter(p -> !type.equals("GEN") || p.genreType.equals(genre))
                .filter(p -> !type.equals("SMR") || p.smr)
                .filter(p -> !type.equals("JTBC") || !p.smr)
                .sorted(order).map(this::programData).collect(Collectors.toList());
        return obj("retCd", "0", "programType", type, "genreType", genre, "pageNum", c.q("pageNum"), "rowCount", c.q("rowCount"),
                "allProgramViewList", page(list, c.qi("pageNum", 1), c.qi("rowCount", 15)));
    }

    private void programDescription(StubServer.Call c) throws IOException {
        Program p = data.program(c.q("programId"));
        if (p == null) {
            notFound(c);
        } else {
            json(c, obj("retCd", "0", "programId", p.programId, "programDescription", programData(p)));
        }
    }

    private void programReplays(StubServer.Call c) throws IOException {
        List<Vod> replays = data.vods(c.q("programId"), "REPLAY");
        if (c.q("sort").equals("OLD")) {
            java.util.Collections.reverse(replays);
        }
        JsonArray list = vods(page(replays, c.qi("pageNum", 1), c.qi("rowCount", 20)));
        list.forEach(item -> item.getAsJsonObject().addProperty("episodeContents", data.program(c.q("programId")).description));
        json(c, obj("retCd", "0", "programId", c.q("programId"), "pageNum", c.q("pageNum"), "rowCount", c.q("rowCount"),
                "totalCount", String.valueOf(replays.size()), "programReplayVodList", list));
    }

    /** The program's clips grouped by episode (ProgramClipData), newest episode first. */
    private void programClips(StubServer.Call c) throws IOException {
        Map<String, List<Vod>> byEpisode = new LinkedHashMap<>();
        for (Vod clip : data.vods(c.q("programId"), "CLIP")) {
            byEpisode.computeIfAbsent(clip.episodeId, k -> new ArrayList<>()).add(clip);
        }
        List<JsonObject> groups = new ArrayList<>();
        byEpisode.forEach((episodeId, clips) -> groups.add(clipGroup(clips.get(0).ep, episodeId, clips)));
        json(c, obj("retCd", "0", "programId", c.q("programId"), "pageNum", c.q("pageNum"), "rowCount", c.q("rowCount"),
                "programClipVodList", page(groups, c.qi("pageNum", 1), c.qi("rowCount", 20))));
    }

    private JsonObject clipGroup(int ep, String episodeId, List<Vod> clips) {
        Vod replay = data.vods.stream().filter(v -> v.episodeId.equals(episodeId) && !v.isClip()).findFirst().orElse(null);
        return obj("episodeSeq", String.valueOf(ep), "episodeTitle", replay == null ? ep + "회" : replay.title,
                "episodeId", episodeId, "eachVodList", vods(clips));
    }

    /** The days of this week the program airs, and what airs on the chosen one (ProgramVodData). */
    private void programSchedules(StubServer.Call c) throws IOException {
        String programId = c.q("programId");
        Map<LocalDate, List<Airing>> byDate = new LinkedHashMap<>();
        for (LocalDate date : Catalogue.week()) {
            for (Channel channel : data.channels) {
                if (channel.archive) {
                    continue;
                }
                for (Airing a : data.schedule(channel, date)) {
                    if (a.program.programId.equals(programId)) {
                        byDate.computeIfAbsent(date, d -> new ArrayList<>()).add(a);
                    }
                }
            }
        }
        JsonArray dates = new JsonArray();
        byDate.keySet().forEach(d -> dates.add(obj("broadDate", d.format(YMD),
                "broadDay", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.KOREAN), "broadDateDisplay", d.format(java.time.format.DateTimeFormatter.ofPattern("MM.dd")))));
        String selected = c.q("selectedDate").trim();
        if (selected.isEmpty()) {
            selected = byDate.containsKey(LocalDate.now()) || byDate.isEmpty() ? LocalDate.now().format(YMD) : byDate.keySet().iterator().next().format(YMD);
        }
        JsonArray list = new JsonArray();
        for (Airing a : byDate.getOrDefault(LocalDate.parse(selected, YMD), List.of())) {
            list.add(obj("episodeTitle", a.episode == null ? a.program.subtitle : a.episode.title, "episodeContents", a.program.description,
                    "broadcastType", a.slot.type, "replayVodFileId", a.episode == null ? "" : a.episode.vodFileId, "isLive", a.onAir(),
                    "chIdx", a.channel.chIdx, "schedDate", selected, "mainImageUrl", server.image(a.program.programId),
                    "broadSt", a.start.format(HM), "broadEt", a.slot.et, "channelCode", a.channel.channelCode,
                    "channelTitle", a.channel.channelTitle, "vodTitleView", a.program.programTitle));
        }
        json(c, obj("retCd", "0", "programId", programId, "selectedDate", selected, "programBroadCastDateList", dates, "programVodList", list));
    }

    // ---- VOD and clips ----

    /** VodData for a VOD or clip. */
    JsonObject vodData(Vod v) {
        Program p = data.program(v.programId);
        Vod original = v.isClip() ? data.vods.stream().filter(x -> x.episodeId.equals(v.episodeId) && !x.isClip()).findFirst().orElse(null) : null;
        String titleView = p.programTitle + " " + v.ep + "회";
        return obj("vodFileId", v.vodFileId, "programId", p.programId, "programTitle", p.programTitle, "episodeId", v.episodeId,
                "episodeTitle", v.isClip() ? v.title : String.valueOf(v.ep), "vodTitle", v.title, "vodTitleView", v.isClip() ? v.title : titleView + " " + v.title,
                "vodType", v.type, "playTime", v.playTime, "mainImageUrl", server.image(v.vodFileId), "imgFileUrl", server.image(v.vodFileId),
                "imageURI", server.image(v.vodFileId), "imgUrl", server.image(v.vodFileId), "progPosterImg", server.image(p.programId + "_poster"),
                "posterImageURI", server.image(p.programId + "_poster"), "logoImageURI", server.image(p.programId + "_logo"),
                "watchAge", v.adult ? "19" : "ALL", "adultYN", v.adult ? "Y" : "N", "supportCaption", v.caption, "isFinal", v.last,
                "registeredDate", v.date().format(YMD), "broadDate", v.date().format(YMD), "broadcastDate", v.date().format(YMD),
                "contentsDiv", p.contentsDiv, "contentsType", v.isClip() ? "CL" : "VO", "genreType", p.genreType, "episId", String.valueOf(v.ep),
                "originalReplayVodFileId", original == null ? "" : original.vodFileId,
                "originalReplayVodTitleView", original == null ? "" : titleView + " " + original.title,
                "homepageLinkUrl", server.root + "web/program/" + p.programId, "currentTime", 0);
    }

    JsonArray vods(List<Vod> list) {
        JsonArray array = new JsonArray();
        list.forEach(v -> array.add(vodData(v)));
        return array;
    }

    private void vodList(StubServer.Call c, String field, Predicate<Vod> filter) throws IOException {
        String type = c.q("vodType");
        List<Vod> list = data.vods(null, type.equals("CLIP") || type.equals("REPLAY") ? type : null).stream().filter(filter).collect(Collectors.toList());
        JsonArray items = vods(page(list, c.qi("pageNum", 1), c.qi("rowCount", 20)));
        if (field.equals("newsVodList")) {
            // the news list shows each VOD by its title, not by an episode number
            items.forEach(item -> item.getAsJsonObject().add("episodeTitle", item.getAsJsonObject().get("vodTitle")));
        }
        json(c, obj("retCd", "0", "vodType", type, "rowCount", c.q("rowCount"), field, items));
    }

    private void pagedVods(StubServer.Call c, String field, Predicate<Vod> filter) throws IOException {
        List<Vod> list = data.vods(null, null).stream().filter(filter).collect(Collectors.toList());
        json(c, obj("retCd", "0", "pageNum", c.q("pageNum"), "rowCount", c.q("rowCount"), field, vods(page(list, c.qi("pageNum", 1), c.qi("rowCount", 20)))));
    }

    private void vodDetail(StubServer.Call c) throws IOException {
        Vod v = data.vod(c.q("vodFileId"));
        if (v == null) {
            notFound(c);
            return;
        }
        Program p = data.program(v.programId);
        JsonObject detail = vodData(v);
        detail.addProperty("price", v.free ? "무료" : data.products.stream().filter(x -> !x.isSubscription).findFirst().map(x -> x.price + "원").orElse("무료"));
        detail.addProperty("episodeSubTitle", v.title);
        detail.addProperty("episodeContents", p.description);
        // yyyyMMddHHmm: the day and the program's air time
        String airTime = data.channels.stream().flatMap(ch -> ch.slots.stream()).filter(x -> x.programId.equals(p.programId))
                .map(x -> x.st.replace(":", "")).findFirst().orElse("0000");
        detail.addProperty("serviceDt", v.date().format(YMD) + airTime);
        JsonArray reporters = new JsonArray();
        if (v.isNews()) {
            reporters.add(p.personNames);
        }
        detail.add("reporter", reporters);
        // the program's episodes, this one among them (the app marks it as playing)
        List<Vod> episodes = data.vods(v.programId, "REPLAY");
        json(c, obj("retCd", "0", "vodFileId", v.vodFileId, "programId", p.programId, "vodDetail", detail,
                "replayEpisodeList", vods(episodes), "recommendVodList", vods(recommend(v, "REPLAY")),
                "clipVodCnt", episodes.size()));
    }

    /** Same genre first, then by the program's popularity; the VOD's own program left out. */
    private List<Vod> recommend(Vod v, String type) {
        String genre = data.program(v.programId).genreType;
        return data.vods(null, type).stream().filter(x -> !x.programId.equals(v.programId))
                .sorted(Comparator.comparing((Vod x) -> !data.program(x.programId).genreType.equals(genre))
                        .thenComparingInt(x -> -data.program(x.programId).popularity))
                .limit(10).collect(Collectors.toList());
    }

    private void clipDetail(StubServer.Call c) throws IOException {
        Vod v = data.vod(c.q("vodFileId"));
        if (v == null) {
            notFound(c);
            return;
        }
        List<Vod> related;
        String title;
        Theme theme = data.themes.stream().filter(t -> t.themeNo.equals(c.q("themeSeq"))).findFirst().orElse(null);
        if (c.q("inputPath").equals("TH") && theme != null) {
            related = theme.vods.stream().map(data::vod).collect(Collectors.toList());
            title = theme.themeName;
        } else if (c.q("inputPath").equals("NW")) {
            related = data.vods(null, "CLIP").stream().filter(Vod::isNews).collect(Collectors.toList());
            title = "뉴스";
        } else {
            related = data.vods(v.programId, "CLIP");
            title = data.program(v.programId).programTitle;
        }
        JsonObject group = obj("episodeSeq", String.valueOf(v.ep), "episodeTitle", title, "episodeId", v.episodeId, "eachVodList", vods(related));
        json(c, obj("retCd", "0", "vodFileId", v.vodFileId, "programId", v.programId, "episodeId", v.episodeId,
                "clipDetail", vodData(v), "relatedClipList", group, "recommendVodList", vods(recommend(v, "CLIP")), "clipVodCnt", related.size()));
    }

    private List<JsonObject> themes(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (Theme t : data.themes) {
            if (!t.themeType.equals(type)) {
                continue;
            }
            JsonArray items = vods(t.vods.stream().map(data::vod).collect(Collectors.toList()));
            for (JsonElement item : items) {
                JsonObject vod = item.getAsJsonObject();
                vod.add("contentId", vod.get("vodFileId"));
                vod.add("contentTitle", vod.get("vodTitleView"));
                vod.add("progName", vod.get("programTitle"));
                vod.add("contentImg", vod.get("imgFileUrl"));
            }
            list.add(obj("themeNo", t.themeNo, "themeSeq", t.themeNo, "themeKey", t.themeNo, "themeName", t.themeName, "themeTitle", t.themeName,
                    "themeCon", t.themeCon, "themeType", t.layout, "themeImg", server.image(t.themeNo), "imgUrl", server.image(t.themeNo),
                    "clipVodCnt", String.valueOf(items.size()), "eachThemeVodList", items));
        }
        return list;
    }

    /** A dark background colour (RRGGBB) of its own for each program or banner. */
    static String color(String key) {
        return String.format("%06X", key.hashCode() & 0x5F5F5F);
    }

    private JsonArray banners(String place) {
        JsonArray list = new JsonArray();
        int order = 1;
        for (Catalogue.Banner b : data.banners) {
            if (b.place.equals(place)) {
                list.add(obj("bannerSeq", b.bannerSeq, "bannerTitle", b.title, "linkUrl", link(b.linkUrl), "section", b.section,
                        "moveType", b.moveType, "bannerImageUrl", server.image(b.bannerSeq), "imgUrl", server.image(b.bannerSeq),
                        "orderNo", String.valueOf(order++), "bgColor", color(b.bannerSeq)));
            }
        }
        return list;
    }

    /** The VOD home's three top banners: newest replays, "N" (new) within a day, else "H", with the program's air days. */
    private JsonArray topBanners(List<Vod> list) {
        JsonArray array = new JsonArray();
        for (Vod v : list) {
            JsonObject item = vodData(v);
            item.addProperty("imgIcon", v.daysAgo <= 1 ? "N" : "H");
            item.addProperty("broadcastDays", data.program(v.programId).subtitle);
            array.add(item);
        }
        return array;
    }

    /** A program as a clip home banner (the app fills the banner row up with these). */
    private JsonObject programBanner(Program p) {
        JsonObject item = programData(p);
        item.addProperty("bannerTitle", p.programTitle);
        item.addProperty("bannerImageUrl", server.image(p.programId));
        item.addProperty("moveType", "P");
        item.addProperty("linkUrl", p.programId);
        item.addProperty("section", "");
        item.addProperty("bgColor", color(p.programId));
        return item;
    }

    private JsonArray vodMain() {
        List<Vod> replays = data.vods(null, "REPLAY").stream().filter(v -> !v.isNews()).collect(Collectors.toList());
        Set<String> seen = new LinkedHashSet<>();
        List<Vod> latestPerProgram = replays.stream().filter(v -> seen.add(v.programId)).collect(Collectors.toList());
        List<JsonObject> popular = data.programs.stream().filter(p -> !p.smr).sorted(Comparator.comparingInt((Program p) -> -p.popularity))
                .map(this::programData).collect(Collectors.toList());
        JsonArray main = new JsonArray();
        main.add(obj("vodListType", "BN", "vodMainList", topBanners(replays.subList(0, Math.min(3, replays.size())))));
        main.add(obj("vodListType", "NR", "vodList", vods(replays.subList(0, Math.min(10, replays.size())))));
        main.add(obj("vodListType", "PB", "vodList", banners("VOD")));
        main.add(obj("vodListType", "FR", "vodList", vods(replays.stream().filter(v -> v.free).limit(10).collect(Collectors.toList()))));
        main.add(obj("vodListType", "PR", "vodList", vods(latestPerProgram)));
        main.add(obj("vodListType", "TR", "vodList", themes("VOD")));
        main.add(obj("vodListType", "NW", "vodList", vods(data.vods(null, null).stream().filter(Vod::isNews).collect(Collectors.toList()))));
        main.add(obj("vodListType", "PP", "vodList", popular));
        main.add(obj("vodListType", "CP", "vodList", popular, "genreList", data.genres));
        return main;
    }

    private JsonObject clipMain() {
        List<Vod> clips = data.vods(null, "CLIP");
        List<Vod> hot = clips.stream().sorted(Comparator.comparingInt((Vod v) -> -data.program(v.programId).popularity)).limit(10).collect(Collectors.toList());
        List<Program> digital = data.programs.stream().filter(p -> p.genreType.equals("DIG")).collect(Collectors.toList());
        JsonArray digitalMenu = new JsonArray();
        digital.forEach(p -> digitalMenu.add(obj("programTitle", p.programTitle, "programId", p.programId, "isSelected", digitalMenu.size() == 0)));
        Set<String> seen = new LinkedHashSet<>();
        return obj("clipMainPromotionList", banners("CLIP"),
                "realTimeHotVodList", vods(hot),
                "clipMainProgramList", programs(clips.stream().filter(v -> seen.add(v.programId)).map(v -> programBanner(data.program(v.programId)))),
                "digitalOriginalProgramList", digitalMenu,
                "digitalOriginalFreeVodList", vods(clips.stream().filter(v -> digital.stream().anyMatch(p -> p.programId.equals(v.programId))).collect(Collectors.toList())),
                "recommendedThemeList", themes("CLIP"),
                "theLatestUpdatedProgramList", vods(clips.stream().filter(v -> !v.isNews()).limit(10).collect(Collectors.toList())),
                "yesterdayUpdatedProgramList", vods(clips.stream().filter(v -> v.daysAgo == 1 && !v.isNews()).collect(Collectors.toList())),
                "recommendedNewsClipList", vods(clips.stream().filter(Vod::isNews).collect(Collectors.toList())),
                "newsProgramTitleList", programs(data.programs.stream().filter(p -> p.contentsDiv.equals("NW")).map(this::programData)));
    }

    // ---- search ----

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** Program and VOD titles holding the text, those starting with it first. */
    private List<String> autocomplete(String text) {
        if (text.trim().isEmpty()) {
            return List.of();
        }
        Set<String> titles = new LinkedHashSet<>();
        data.programs.forEach(p -> titles.add(p.programTitle));
        data.vods.forEach(v -> titles.add(v.title));
        return titles.stream().filter(t -> contains(t, text.trim()))
                .sorted(Comparator.comparing((String t) -> !t.startsWith(text.trim())))
                .limit(10).collect(Collectors.toList());
    }

    /** Programs whose title, cast or description hold the text, or one of whose VODs does; and the popular programs, shown when none does. */
    private JsonObject search(String text) {
        String part = text.trim();
        List<Program> found = part.isEmpty() ? List.of() : data.programs.stream()
                .filter(p -> contains(p.programTitle, part) || contains(p.personNames, part) || contains(p.description, part)
                        || data.vods(p.programId, null).stream().anyMatch(v -> contains(v.title, part)))
                .collect(Collectors.toList());
        List<JsonObject> byTitle = found.stream().sorted(Comparator.comparing(p -> p.programTitle, Collator.getInstance(Locale.KOREAN)))
                .map(this::programData).collect(Collectors.toList());
        List<JsonObject> byPopularity = data.programs.stream().filter(p -> !p.smr).sorted(Comparator.comparingInt((Program p) -> -p.popularity))
                .map(this::programData).collect(Collectors.toList());
        List<JsonObject> smr = found.stream().filter(p -> p.smr).map(this::programData).collect(Collectors.toList());
        return obj("retCd", "0", "programList", byTitle, "programListByPopularity", byPopularity, "smrProgramList", smr, "totalCount", found.size());
    }

    // ---- events, pushes, vouchers ----

    private List<JsonObject> events(StubServer.Call c, Predicate<Catalogue.Event> filter) {
        List<JsonObject> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        List<Catalogue.Event> events = data.events.stream().filter(filter).sorted(Comparator.comparingInt(e -> e.startDaysAgo)).collect(Collectors.toList());
        for (Catalogue.Event e : events) {
            String status = e.endDaysAhead >= 0 ? "1" : e.winTitle != null && e.endDaysAhead >= -14 ? "2" : "3";
            list.add(obj("rnum", String.valueOf(list.size() + 1), "evtNo", e.evtNo, "evtStatus", status, "evtNm", e.evtNm, "usedYn", "Y",
                    "evtSdate", today.minusDays(e.startDaysAgo).format(YMD), "evtStime", "0000",
                    "evtEdate", today.plusDays(e.endDaysAhead).format(YMD), "evtEtime", "2359", "imgUrl", server.image(e.evtNo),
                    "moveType", e.moveType, "moveOp", e.moveOp, "moveVal", link(e.moveVal), "winViewYn", e.winTitle == null ? "N" : "Y",
                    "winTitle", e.winTitle == null ? "" : e.winTitle, "winLinkType", e.winLinkType == null ? "" : e.winLinkType,
                    "winLinkUrl", e.winLinkUrl == null ? "" : link(e.winLinkUrl)));
        }
        return page(list, c.qi("pageNum", 1), 10);
    }

    private JsonArray pushes() {
        JsonArray list = new JsonArray();
        data.pushes.stream().sorted(Comparator.comparingInt(p -> p.daysAgo)).forEach(p -> list.add(obj("eventSeq", p.eventSeq,
                "title", p.title, "message", p.message, "imgUrl", server.image(p.eventSeq), "moveType", p.moveType, "moveUrl", link(p.moveUrl),
                "statusAnd", "Y", "statusIos", "Y", "sendTime", LocalDateTime.now().minusDays(p.daysAgo).format(DATE_TIME), "section", p.section)));
        return list;
    }

    private JsonObject myVoucher(StubServer.Call c) {
        JsonObject voucher = server.voucher(c.user, "");
        if (voucher == null && c.user != null) {
            voucher = server.vouchers.getOrDefault(c.user.user_id, List.of()).stream()
                    .filter(v -> v.get("endOn").getAsLong() > System.currentTimeMillis()).findFirst().orElse(null);
        }
        return obj("isVoucher", voucher != null, "voucherPack", voucher);
    }

    private JsonObject voucherInfo() {
        Catalogue.Product product = data.products.stream().filter(p -> !p.isSubscription).findFirst().orElse(data.products.get(0));
        return obj("voucherInfo", obj("goodsId", product.goodsId, "goodsName", product.goodsName, "description", product.description));
    }
}

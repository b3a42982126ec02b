package stubserver;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The stub server's data, read from stubs/data/catalogue.json at start. Dates in the file are
 * relative to today (daysAgo, startDaysAgo, ...), so the data stays current; a channel's slots
 * repeat every day (or on the weekdays a slot names), which gives any week its schedule.
 */
final class Catalogue {

    static class App {
        String version, updateType, verNotice, marketUrl, serverType, toast, newsToast;
        int previewDuration, archiveDuration;
    }

    static class SpecialEvent {
        String serviceYn, menuTitle, menuUrl;
    }

    static class Genre {
        String genreType, genreTitle;
    }

    static class Program {
        String programId, programTitle, genreType, contentsDiv, chIdx, subtitle, personNames, description;
        int popularity;
        boolean smr;
    }

    static class Vod {
        String vodFileId, programId, episodeId, type, title, playTime;
        int ep, daysAgo;
        boolean free, adult, caption, ad;
        @SerializedName("final") boolean last;

        LocalDate date() {
            return LocalDate.now().minusDays(daysAgo);
        }

        boolean isClip() {
            return "CLIP".equals(type);
        }

        boolean isNews() {
            return vodFileId.startsWith("N");
        }
    }

    /** themeType: the theme's lists (VOD or CLIP); layout: the app's themeType, how a VOD theme is laid out ("1", "2" or "3"). */
    static class Theme {
        String themeNo, themeName, themeCon, themeType, layout;
        List<String> vods;
    }

    static class Slot {
        String st, et, programId, type, days;
    }

    static class Channel {
        String chIdx, channelTitle, channelCode, socialPage;
        boolean archive;
        List<Slot> slots;
    }

    static class Banner {
        String bannerSeq, title, place, promoType, moveType, section, linkUrl;
    }

    static class Event {
        String evtNo, evtNm, moveType, moveOp, moveVal, winTitle, winLinkType, winLinkUrl;
        int startDaysAgo, endDaysAhead;
    }

    static class Notice {
        String articleId, title, content;
        int daysAgo;
    }

    static class Push {
        String eventSeq, title, message, moveType, section, moveUrl;
        int daysAgo;
    }

    static class Product {
        String productId, goodsId, goodsName, goodsType, price, useDays, description;
        boolean isSubscription;
    }

    /** A voucher the user holds but has not started; allowCollect: it opens only after consent to data collection. */
    static class HeldVoucher {
        String userId, goodsId;
        boolean allowCollect;
    }

    static class ClaimType {
        String code, name;
    }

    static class SeedComment {
        String contentId, userId, userName, content;
        int minutesAgo;
        boolean topFixed;
    }

    static class User {
        String user_id, user_name, user_type, adult_flag;
    }

    /** One showing of a slot on a date, with the replay episode it aired (null if none yet). */
    static class Airing {
        Channel channel;
        Slot slot;
        Program program;
        Vod episode;
        LocalDateTime start, end;

        boolean onAir() {
            LocalDateTime now = LocalDateTime.now();
            return !now.isBefore(start) && now.isBefore(end);
        }
    }

    App app;
    SpecialEvent specialEvent;
    List<ServiceNotice> serviceNotices;
    List<Genre> genres;
    List<Program> programs;
    List<Vod> vods;
    List<Theme> themes;
    List<Channel> channels;
    List<Banner> banners;
    List<Event> events;
    List<Notice> notices;
    List<Push> pushes;
    List<Product> products;
    List<HeldVoucher> heldVouchers;
    List<ClaimType> claimTypes;
    List<SeedComment> comments;
    List<User> users;

    static Catalogue load(Path file) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Catalogue.class);
    }

    Program program(String programId) {
        return programs.stream().filter(p -> p.programId.equals(programId)).findFirst().orElse(null);
    }

    Vod vod(String vodFileId) {
        return vods.stream().filter(v -> v.vodFileId.equals(vodFileId)).findFirst().orElse(null);
    }

    Channel channel(String chIdx) {
        return channels.stream().filter(c -> c.chIdx.equalsIgnoreCase(chIdx)).findFirst().orElse(null);
    }

    /** Newest first; type null = any. */
    List<Vod> vods(String programId, String type) {
        return vods.stream()
                .filter(v -> programId == null || v.programId.equals(programId))
                .filter(v -> type == null || v.type.equals(type))
                .sorted(Comparator.comparingInt((Vod v) -> v.daysAgo).thenComparing(v -> -v.ep))
                .collect(Collectors.toList());
    }

    List<Airing> schedule(Channel channel, LocalDate date) {
        List<Airing> airings = new ArrayList<>();
        String weekday = String.valueOf(date.getDayOfWeek().getValue());
        for (Slot slot : channel.slots) {
            if (slot.days != null && !slot.days.contains(weekday)) {
                continue;
            }
            Airing airing = new Airing();
            airing.channel = channel;
            airing.slot = slot;
            airing.program = program(slot.programId);
            airing.start = date.atTime(time(slot.st));
            airing.end = slot.et.equals("24:00") ? date.plusDays(1).atStartOfDay() : date.atTime(time(slot.et));
            // the latest replay of the program broadcast on or before this date
            airing.episode = vods(slot.programId, "REPLAY").stream().filter(v -> !v.date().isAfter(date)).findFirst().orElse(null);
            airings.add(airing);
        }
        return airings;
    }

    Airing onAir(Channel channel) {
        return schedule(channel, LocalDate.now()).stream().filter(Airing::onAir).findFirst().orElse(null);
    }

    /** The dates from today back to the last Monday and on to Sunday: the week of schedule. */
    static List<LocalDate> week() {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        List<LocalDate> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(monday.plusDays(i));
        }
        return days;
    }

    private static LocalTime time(String hhmm) {
        return LocalTime.parse(hhmm);
    }

    /** The fields of the app's ServiceNoticeData. */
    static class ServiceNotice {
        String noticeMessage, sDate, sTime, sMin, eDate, eTime, eMin;
        boolean isMainLive, isMainVod, isMainClip, isMainTvclip;
    }
}

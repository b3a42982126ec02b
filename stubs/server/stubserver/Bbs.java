package stubserver;

import static stubserver.StubServer.json;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.unauthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The "bbs_api" base: comments by content id (list with paging and sort, post, delete own,
 * recommend, report, block and unblock a writer), the report reasons, and the notice list, which
 * the app asks from the host root. Errors go in the body as {errorCode, msg}, as the app reads them.
 */
final class Bbs {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private static final class Comment {
        String seq, contentId, userId, userName, userType, content;
        LocalDateTime regDt;
        boolean deleted, topFixed;
        final Set<String> recommenders = ConcurrentHashMap.newKeySet();
        final Set<String> claimers = ConcurrentHashMap.newKeySet();
    }

    private final StubServer server;
    private final List<Comment> comments = new ArrayList<>();
    /** Writers each user has blocked. */
    private final Map<String, Set<String>> blocked = new ConcurrentHashMap<>();
    private int lastSeq = 1000;

    Bbs(StubServer server) {
        this.server = server;
        for (Catalogue.SeedComment seed : server.data.comments) {
            Catalogue.User user = server.user(seed.userId, seed.userName);
            add(seed.contentId, user, seed.content, LocalDateTime.now().minusMinutes(seed.minutesAgo)).topFixed = seed.topFixed;
        }
    }

    private Comment add(String contentId, Catalogue.User user, String content, LocalDateTime time) {
        Comment comment = new Comment();
        comment.seq = String.valueOf(++lastSeq);
        comment.contentId = contentId;
        comment.userId = user.user_id;
        comment.userName = user.user_name;
        comment.userType = user.user_type;
        comment.content = content;
        comment.regDt = time;
        comments.add(comment);
        return comment;
    }

    synchronized void handle(StubServer.Call c) throws IOException {
        String[] seg = c.path.split("/");
        if (c.path.equals("v1/app/support/notice/list")) {
            JsonArray list = new JsonArray();
            server.data.notices.stream().sorted(Comparator.comparingInt(n -> n.daysAgo)).forEach(n -> list.add(obj("articleId", n.articleId,
                    "title", n.title, "content", n.content, "regDt", LocalDate.now().minusDays(n.daysAgo).toString())));
            json(c, list);
        } else if (c.path.equals("v1/code/claim-type")) {
            json(c, server.data.claimTypes);
        } else if (seg.length < 3 || !seg[0].equals("v1") || !seg[1].equals("comment")) {
            notFound(c);
        } else if (c.method.equals("GET")) {
            // v1/comment/{id} (on air) or v1/comment/{broadcast|news}/{id}
            list(c, seg[seg.length - 1]);
        } else if (seg[2].equals("post")) {
            post(c, seg[seg.length - 1]);
        } else if (seg.length == 4) {
            Comment comment = comments.stream().filter(x -> x.seq.equals(seg[3]) && !x.deleted).findFirst().orElse(null);
            if (c.user == null) {
                if (seg[2].equals("recommend")) {
                    unauthorized(c);
                } else {
                    error(c, "UNAUTHORIZED", "로그인이 필요합니다.");
                }
            } else if (comment == null) {
                error(c, "NOT_FOUND", "삭제되었거나 없는 댓글입니다.");
            } else {
                act(c, seg[2], comment);
            }
        } else {
            notFound(c);
        }
    }

    private static void error(StubServer.Call c, String code, String msg) throws IOException {
        json(c, obj("timestamp", LocalDateTime.now().format(ISO), "errorCode", code, "msg", msg));
    }

    /** Top-fixed first (first page only); the rest newest first, or by recommendations with sort=RECOMMEND, after prevSeq. */
    private void list(StubServer.Call c, String contentId) throws IOException {
        Comparator<Comment> newest = Comparator.comparing((Comment x) -> x.regDt).reversed();
        Comparator<Comment> order = c.q("sort").equalsIgnoreCase("RECOMMEND")
                ? Comparator.comparingInt((Comment x) -> -x.recommenders.size()).thenComparing(newest) : newest;
        List<Comment> all = comments.stream().filter(x -> x.contentId.equals(contentId) && !x.deleted).collect(Collectors.toList());
        List<Comment> normal = all.stream().filter(x -> !x.topFixed).sorted(order).collect(Collectors.toList());
        int from = 0;
        for (int i = 0; i < normal.size(); i++) {
            if (normal.get(i).seq.equals(c.q("prevSeq"))) {
                from = i + 1;
            }
        }
        int size = c.qi("size", 5);
        List<Comment> page = normal.subList(Math.min(from, normal.size()), Math.min(normal.size(), from + size));
        JsonArray topFixed = new JsonArray();
        if (c.q("prevSeq").isEmpty()) {
            all.stream().filter(x -> x.topFixed).sorted(newest).forEach(x -> topFixed.add(item(x, c.user)));
        }
        JsonArray data = new JsonArray();
        page.forEach(x -> data.add(item(x, c.user)));
        JsonObject articles = obj("page", from / Math.max(size, 1), "size", size, "offset", from,
                "totalPage", (normal.size() + size - 1) / Math.max(size, 1), "totalCount", normal.size(),
                "data", data, "existNext", from + size < normal.size());
        json(c, obj("commentArticleList", articles, "topFixList", topFixed, "commentReactionList", new JsonArray(),
                "type", "GENERAL", "allCount", all.size()));
    }

    private JsonObject item(Comment x, Catalogue.User viewer) {
        boolean blockedWriter = viewer != null && blocked.getOrDefault(viewer.user_id, Set.of()).contains(x.userId);
        return obj("commentArticleSeq", x.seq, "depth", 0, "parentArticleSeq", "", "contentId", x.contentId, "status", "NORMAL",
                "regUserId", x.userId, "regUserName", x.userName, "regUserType", x.userType, "regDt", x.regDt.format(ISO),
                "regDtStr", x.regDt.format(StubServer.DATE_TIME), "content", x.content, "isBlockWriter", blockedWriter,
                "isClaim", viewer != null && x.claimers.contains(viewer.user_id), "recommendCnt", x.recommenders.size(),
                "isTopFixed", x.topFixed, "isShowRecommend", false);
    }

    private void post(StubServer.Call c, String contentId) throws IOException {
        String content = c.bodyObject().has("content") ? c.bodyObject().get("content").getAsString().trim() : "";
        if (c.user == null) {
            error(c, "UNAUTHORIZED", "로그인이 필요합니다.");
        } else if (content.isEmpty()) {
            error(c, "INVALID_CONTENT", "댓글 내용을 입력해 주세요.");
        } else if (content.length() > 100) {
            error(c, "INVALID_CONTENT", "댓글은 100자까지 입력할 수 있습니다.");
        } else {
            json(c, item(add(contentId, c.user, content, LocalDateTime.now()), c.user));
        }
    }

    private void act(StubServer.Call c, String action, Comment comment) throws IOException {
        String me = c.user.user_id;
        boolean own = comment.userId.equals(me);
        Set<String> myBlocks = blocked.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet());
        switch (action) {
            case "delete":
                if (!own) {
                    error(c, "FORBIDDEN", "본인이 작성한 댓글만 삭제할 수 있습니다.");
                } else {
                    comment.deleted = true;
                    json(c, obj("msg", "댓글이 삭제되었습니다."));
                }
                return;
            case "recommend":
                // a second recommendation takes the first back
                boolean recommended = comment.recommenders.add(me);
                if (!recommended) {
                    comment.recommenders.remove(me);
                }
                json(c, obj("isRecommend", recommended, "count", comment.recommenders.size()));
                return;
            case "claim":
                JsonObject body = c.bodyObject();
                String type = body.has("claimReasonType") ? body.get("claimReasonType").getAsString() : "";
                if (own) {
                    error(c, "FORBIDDEN", "본인이 작성한 댓글은 신고할 수 없습니다.");
                } else if (server.data.claimTypes.stream().noneMatch(t -> t.code.equals(type))) {
                    error(c, "INVALID_CLAIM", "신고 사유를 선택해 주세요.");
                } else if (!comment.claimers.add(me)) {
                    error(c, "ALREADY_CLAIMED", "이미 신고한 댓글입니다.");
                } else {
                    json(c, obj("msg", "신고가 접수되었습니다."));
                }
                return;
            case "block-user":
                if (own) {
                    error(c, "FORBIDDEN", "본인은 차단할 수 없습니다.");
                } else {
                    myBlocks.add(comment.userId);
                    json(c, obj("msg", comment.userName + "님을 차단했습니다."));
                }
                return;
            case "block-user-release":
                myBlocks.remove(comment.userId);
                json(c, obj("msg", comment.userName + "님의 차단을 해제했습니다."));
                return;
            default:
                notFound(c);
        }
    }
}

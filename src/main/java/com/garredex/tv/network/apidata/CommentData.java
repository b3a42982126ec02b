package com.garredex.tv.network.apidata;

/**
 * 댓글 1개의 데이터
 *
 */
public class CommentData {
    /**
     * -1, empty strings and false mark fields the JSON did not supply, because Gson keeps these
     * defaults for missing keys.
     */
    public int commentKey = -1;         // 댓글 키 값
    public int articleKey = -1;         // 게시글 키 값
    public String writerId = "";        // 작성자 id
    public String modifierId = "";      // 수정자 id
    public String writerName = "";      // 작성자 이름
    public String avatarImageURL = "";  // 작성자 아바타 작은 이미지 주소
    public String writerAccountType = ""; // 작성자 계정 타입
    /**
     * writeOn is numeric while modifyOn is a String, so the two need different handling.
     */
    public long writeOn = -1;           // 등록 일시(Timestamp)
    public String modifyOn = "";        // 수정 일시(Timestamp)
    public int recommendCount = -1;     // 추천 수
    public int reportCount = -1;        // 신고 수
    public String reportReason = "";    // 신고 사유
    public boolean deleted = false;     // 삭제 여부
    public boolean restrictAccess = false;  // 접근 제한 여부
    public String clientIp = "";        // 등록 된 ip
    public boolean currentUserComment = false;  // 현재 로그인한 사용자가 작성한 댓글 인지
    public boolean currentUserRecommended = false; // 현재 로그인 한 사용자 추천 했는지?
    public String serviceRelation = "";
    public String serviceTitle = "";
    public String serviceLink = "";
    public boolean privateComment = false;
    public String boardArticle = "";
    public String ci = "";
    public String article = "";
    public String comment = "";         // 댓글
    public String link = "";
    public int parent = -1;
    public String social = "";
    public boolean currentUserReport = false;    // 현재 로그인 한 사용자가 해당 댓글을 신고한 적이 있는지
    public boolean currentUserBan = false;
}

package com.garredex.tv.network.apidata;

import com.garredex.tv.common.util.Util;

import java.util.ArrayList;

/**
 * One class carries the fields for many list kinds, grouped by the comments below; any unset field
 * keeps its empty or false default.
 */
public class VodData {
    public String mainImageUrl = "";                    // 메인 이미지 URL

    public String programId           = "";             // 프로그램ID
    public String programTitle        = "";             // 프로그램명
    public String bgColor             = "";                // 프로그램 백그라운드 색상
    public String episodeTitle        = "";             // 회차명
    public String vodFileId           = "";                // Vod 파일 ID
    public boolean isSpecial          = false;             // 스페셜 여부
    public boolean isFinal            = false;               // 마지막 회 여부
    public String playTime            = "";               // 재생 시간
    public String imgFileUrl          = "";             // 이미지 파일 URL
    public String vodTitle            = "";             // VOD 타이틀
    public String vodType             = "";             // VOD 타입
    public String vodTitleView        = "";             // VOD 표시용 타이틀
    public String programContents     = "";             // 프로그램 내용
    public String watchAge            = "";             // 시청연령
    public boolean supportCaption     = false;          // 자막 유무
    public boolean holdBack           = false;          // holdback 상태정보
    /**
     * currentTime is an int here, while ArchiveProgramData keeps it as a string.
     */
    public int currentTime            = 0;              // 마지막 시청한 시간
    public String adultYN             = "";             // 성인 상태 정보
    public String registeredDate      = "";
    public String originalReplayVodFileId = "";             // 원본 vod_file_id
    public String originalReplayVodTitleView = "";             // 원본 vod 타이틀

    public String progPosterImg       = "";             // 포스터 이미지
    public String divTitle            = "";             // 분류명
    public String genreType           = "";             // 장르타입
    public String orderNo             = "";             // 순서
    public String programType         = "";             // 프로그램 유형


    // 특집 VOD List
    public String bannerSeq           = "";             // 배너 순번
    public String bannerTitle         = "";             // 배너 제목
    public String linkUrl             = "";             // 링크 URL
    public String section             = "";             // 영역
    public String imgUrl              = "";             // 이미지 URL

    public String bannerImageUrl      = "";             // 배너 이미지 URL
    public String moveType            = "";             // 배너 이동 유형
    public String episId              = "";             // 에피소드 ID
    public String broadDate           = "";             // 방영일시
    public String broadcastDays       = "";             // 특집 리스트 하단 노출 명칭

    // VOD Rank
    public String imgIcon             = "";             // 프로그램 아이콘
    public String rankingNumber       = "";             // 랭킹 순번

    // VOD Banner
    public String posterImageURI      = "";             // 배너 포스터 이미지

    // VOD Theme
    public String themeKey            = "";             // 테마 아이디
    public String themeTitle          = "";             // 테마명
    public String clipVodCnt                  = "";             // 클립 건수
    /**
     * eachClipList starts as an empty list, while archiveProgList and eachThemeVodList start null,
     * so check those two before iterating.
     */
    public ArrayList<VodData> eachClipList    = new ArrayList<>();            // 각각의 VOD 정보

    // 프로그램 방영일시
    public String logoImageURI = "";                 // 프로그램 로고 이미지
    public String broadcastDate = "";                // 프로그램 방영일시

    // Clip VOD Data
    public String contentsType = "";                 // VOD 컨텐츠 타입
    public String episodeId           = "";            // 회차ID
    public String episodeSubTitle     = "";             // 회차 부제목
    public String episodeContents      = "";             // 회차 내용
    public String replayVodFileId     = "";            // 리플레이 VOD ID
    public boolean isLive             = false;         // 지금 재생중인 방송

    // 아카이브 프로그램
    public String broadSt             = "";             // 시작시간
    public String broadEt             = "";             // 종료시간
    public String channelCode         = "";             // 채널 코드
    public String channelTitle        = "";             // 채널명
    public String seqNo               = "";             // 프로그램 시퀀스 번호
    public String contentsDiv         = "";             // 컨텐츠 구분
    public String broadcastType       = "";             // 방송 편성 타입
    public ArrayList<VodData> archiveProgList = null;
    public String chIdx           = "";    // 채널ID

    public String grpCode = "";
    // 선택된 그룹탭 번호
    public int groupIndex = 0;
    // 그룹명
    public String groupTitle = "";
    // 프로그램 알람
    public boolean isAlarm = false;

    // 컨텐츠 정보
    public String contentId        = "";
    public String progName         = "";
    public String contentTitle     = "";
    public String contentOrder     = "";
    public String contentImg       = "";

    // 테마 VOD
    public String themeNo       = "";      // 테마 번호
    public String themeName     = "";       // 테마명
    public String themeCon      = "";       // 테마 내용
    public String themeType     = "";       // 테마 타입
    public String themeImg      = "";       // 테마 이미지
    public ArrayList<VodData> eachThemeVodList = null;

    // 프로그램 정보
    public String imageURI      = "";
    /**
     * currentEpisode defaults to false, so only entries explicitly marked count as current.
     */
    public boolean currentEpisode = false;
    /**
     * homepageLinkUrl has no initializer and stays null until assigned, unlike the empty-string
     * fields.
     */
    public String homepageLinkUrl;

    public String getTitle() {
        // Prefers the display title, and an empty vodTitleView falls back to vodTitle, which may
        // itself be empty.
        if(vodTitleView.isEmpty() == false)
            return vodTitleView;
        return vodTitle;
    }

    public String getTime() {
        // Formatting of the raw playTime string is left entirely to Util.parseTimeFormat.
        return Util.parseTimeFormat(playTime);
    }


}

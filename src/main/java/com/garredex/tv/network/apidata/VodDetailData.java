package com.garredex.tv.network.apidata;

import java.util.List;

public class VodDetailData {
    public String vodFileId           = "";                // Vod 파일 ID
    public String imgFileUrl          = "";             // 이미지 파일 URL
    public String vodTitleView        = "";             // VOD 표시용 타이틀
    public boolean supportCaption     = false;             // 자막 유무
    public String adultYN             = "";             // 성인 상태 정보


    public String programId           = "";             // 프로그램ID
    public String programTitle        = "";             // 프로그램명
    public String episodeId           = "";             // 회차ID
    public String broadcastDate       = "";             // 방영일시
    /**
     * price is a string, so parse it before any arithmetic or comparison.
     */
    public String price               = "";             // 가격
    public String episodeSubTitle     = "";             // 회차 부제목
    public String episodeContents      = "";             // 회차 내용
    public String serviceDt           = "";             // 서비스 기간
    /**
     * reporter starts null rather than as an empty list; check it before iterating.
     */
    public List<String> reporter      = null;           // 리포터
    public String contentsDiv         = "";             // 컨텐츠 구분
    /**
     * homepageLinkUrl has no initializer, so it stays null until assigned.
     */
    public String homepageLinkUrl;
}

package com.garredex.tv.network.apidata;

/**
 * Unlike VodData, currentTime is a String here, so any numeric use needs parsing first.
 */
public class ArchiveProgramData {
    public String vodFileId = "";
    public String groupTitle = "";         // 그룹 타이틀
    public String programTitle = "";
    public String programContents = "";    // 방송설명 본문
    public String episId = "";
    public String vodType = "";
    public String programId = "";          // 프로그램 ID
    public String programName = "";        // 프로그램 명
    public String watchAge = "";           // 시청연령
    public boolean supportCaption = false; // 자막 유무
    public boolean holdBack = false;
    public String currentTime = "";        // 현재 시간
    public String currentPlayTime = "";    // 현재 플레이 시간
}

package com.garredex.tv.network.apidata;

/**
 * Holds one theme content entry with program, file and content identifiers, title, order, image,
 * play time and content type.
 */
public class VodThemeData {
    public String         progName           = "";
    public String         programId          = "";             // 프로그램ID
    public String         vodFileId          = "";             // Vod 파일 ID
    public String         contentId          = "";
    public String         contentTitle       = "";
    public String         contentOrder       = "";
    public String         contentImg         = "";
    public String         playTime           = "";             // 재생 시간
    public String         contentsType       = "";             // 컨텐츠 타입
}

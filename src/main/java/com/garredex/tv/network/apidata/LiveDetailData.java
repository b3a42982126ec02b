/*
 * Describes a live broadcast's episode, program and channel, and derives a numeric channel code.
 * Unlike ChannelData, isSpecial and isFinal are booleans here.
 */
package com.garredex.tv.network.apidata;

public class LiveDetailData {
    public String episodeTitle = "";
    public String episodeContents = "";
    public String episodeId = "";
    public boolean supportCaption = false;
    public String programId = "";
    public String broadcastType = "";
    public String programTitle = "";
    public boolean isSpecial = false;
    public boolean isFinal = false;
    public String chIdx = "";
    public String programName = "";
    public String mainImageUrl = "";
    public String broadSt = "";
    public String broadEt = "";
    public String channelCode = "";
    public String channelTitle = "";
    public String contentsDiv = "";
    public String contentId = "";
    public String grpCode = "";
    public String watchAge = "";
    public String seqNo = "";

    // GA 용 채널코드를 리턴함.
    public int getGAChannelCode() {
        // Returned unchanged for null or empty codes and when parsing fails.
        int gaChannelCode = -1;
        if(channelCode == null || channelCode.equals("")) return gaChannelCode;
        try {
            // Parses everything after the first three characters, so "XYZ7" gives 7; a non-numeric
            // tail is caught and yields -1.
            gaChannelCode = Integer.parseInt(channelCode.substring(3));
        } catch(NumberFormatException e) {
        }
        return gaChannelCode;
    }



}

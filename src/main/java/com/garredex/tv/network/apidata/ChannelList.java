/*
 * Describes one channel entry with its current broadcast and two upcoming slots, and derives a
 * numeric channel code from the channel code string.
 */
package com.garredex.tv.network.apidata;

public class ChannelList {
    public String episodeTitle = "";
    public String programId = "";
    public String episodeId = "";
    public String broadcastType = "";
    public String programTitle = "";
    public String replayVodFileId = "";
    public String mainImageUrl = "";
    public String broadSt = "";
    public String broadEt = "";
    public String chIdx = "";
    public String channelTitle = "";
    public String nextProg1 = "";
    public String nextProg2 = "";
    public String nextTime1 = "";
    public String nextTime2 = "";
    public String socialurl = "";
    public String channelCode = "";
    public String programImageURI = "";

    /**
     * No initializer, so this stays null unless assigned.
     */
    public RelateProgramMenu relateProgramMenu;
    public class RelateProgramMenu{
        public String programId = "";
    }

    // GA 용 채널코드를 리턴함.
    public int getGAChannelCode() {
        // Stays -1 whenever the code is null, empty or has a non-numeric tail.
        int gaChannelCode = -1;
        if(channelCode == null || channelCode.equals("")) return gaChannelCode;
        try {
            // Drops the first three characters and parses the rest, so "ABC12" gives 12.
            gaChannelCode = Integer.parseInt(channelCode.substring(3));
        } catch(NumberFormatException e) {
        }
        return gaChannelCode;
    }
}

/*
 * Describes one channel's current broadcast as public string fields that start empty, plus an
 * optional list of archived programs.
 */
package com.garredex.tv.network.apidata;

import java.util.ArrayList;

public class ChannelData {
    public String episodeTitle = "";
    public String programId = "";
    public String episodeId = "";
    public String programTitle = "";
    public String replayVodFileId = "";
    public String isSpecial = "";
    public String isFinal = "";
    public String chIdx = "";
    public String mainImageUrl = "";
    public String broadSt = "";
    public String broadEt = "";
    public String channelCode = "";
    public String channelTitle = "";
    public String socialurl = "";
    public String broadcastType = "";
    public String programImageURI = "";

    /**
     * Unlike the string fields, this list starts null rather than empty, so check it before
     * iterating.
     */
    public ArrayList<VodData> archiveProgList = null;
}

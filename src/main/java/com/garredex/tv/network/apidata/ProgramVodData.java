package com.garredex.tv.network.apidata;

/**
 * Describes one program episode's broadcast slot, channel and replay file, with a flag marking a
 * live entry.
 */
public class ProgramVodData {
    public String episodeTitle = "";
    public String episodeContents = "";
    public String broadcastType = "";
    public String replayVodFileId = "";
    public boolean isLive = false;
    public String chIdx = "";
    public String schedDate = "";
    public String mainImageUrl = "";
    public String broadSt = "";
    public String broadEt = "";
    public String channelCode = "";
    public String channelTitle = "";

    public String vodTitleView = "";
}

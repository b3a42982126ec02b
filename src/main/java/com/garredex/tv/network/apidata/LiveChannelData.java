package com.garredex.tv.network.apidata;

/**
 * Holds one live channel's index, title and day information as strings.
 */
public class LiveChannelData {
    public String chIdx = "";
    public String channelTitle = "";
    public String today = "";
    public String currentDayOfWeek = "";
    public String orderNo = "";
}

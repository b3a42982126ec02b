package com.garredex.tv.network.apidata;

import java.util.ArrayList;

/**
 * Groups one episode's sequence, title and ID with its list of VODs.
 */
public class ProgramClipData {
    public String episodeSeq = "";
    public String episodeTitle = "";
    public String episodeId = "";
    /**
     * Starts null, not empty.
     */
    public ArrayList<VodData> eachVodList = null;
}

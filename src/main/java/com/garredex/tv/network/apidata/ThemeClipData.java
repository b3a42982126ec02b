package com.garredex.tv.network.apidata;

import java.util.ArrayList;

/**
 * Groups a theme's sequence, title and clip count with its VOD list, which starts null.
 */
public class ThemeClipData {
    public String themeSeq = "";
    public String clipVodCnt = "";
    public String themeTitle = "";
    public ArrayList<VodData> eachThemeVodList = null;
}

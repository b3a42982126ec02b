package com.garredex.tv.network.apidata;

import java.util.ArrayList;

/**
 * Groups a theme's number, name, content, type and image with its VOD list, which starts null.
 */
public class ThemeVodData {
    public String themeNo = "";
    public String themeName = "";
    public String themeCon = "";
    public String themeType = "";
    public String themeImg = "";
    public ArrayList<VodData> eachThemeVodList = null;
}

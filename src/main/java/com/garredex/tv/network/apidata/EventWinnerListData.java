package com.garredex.tv.network.apidata;

/**
 * Holds one event winner listing entry as public string fields, all starting as empty strings,
 * with event period and winner link details.
 */
public class EventWinnerListData {
    public String rnum = "";
    public String evtNo = "";
    public String usedYn = "";
    public String evtNm = "";
    public String evtSdate = "";
    public String evtStime = "";
    public String evtEdate = "";
    public String evtEtime = "";
    public String imgUrl = "";
    public String winViewYn = "";
    public String winTitle = "";
    public String winLinkUrl = "";
    public String winLinkType = "";
}

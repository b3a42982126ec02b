/*
 * Carries one event listing entry as public string fields that all start empty, covering event
 * period, image, move target and winner link details.
 */
package com.garredex.tv.network.apidata;

public class EventHomeListData {
    public String rnum = "";
    public String evtNo = "";
    public String evtStatus = "";
    public String evtNm = "";
    public String usedYn = "";
    public String evtSdate = "";
    public String evtStime = "";
    public String evtEdate = "";
    public String evtEtime = "";
    public String imgUrl = "";
    public String moveType = "";
    public String moveOp = "";
    public String moveVal = "";
    public String winViewYn = "";
    public String winTitle = "";
    public String winLinkUrl = "";
    public String winLinkType = "";


}

/*
 * Carries one push notification entry as public string fields, each starting as an empty string
 * rather than null.
 */
package com.garredex.tv.network.apidata;

public class AppPushListData {
    public String eventSeq = "";
    public String message = "";
    public String title = "";
    public String imgUrl = "";
    public String moveType = "";
    public String moveUrl = "";
    public String statusAnd = "";
    public String statusIos = "";
    public String sendTime = "";
    public String section = "";
}

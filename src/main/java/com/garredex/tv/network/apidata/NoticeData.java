package com.garredex.tv.network.apidata;

/**
 * Notice fields have no initializers, so each starts null.
 */
public class NoticeData {
    public String articleKey;
    public String title;
    public String contents;
    public String regDt;
}

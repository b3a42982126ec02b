package com.garredex.tv.network.apidata;

/**
 * Pairs a program title and ID with a selection flag that starts false.
 */
public class ClipOriginalMenuData {
    public String programTitle = "";
    public String programId = "";
    public boolean isSelected = false;
}

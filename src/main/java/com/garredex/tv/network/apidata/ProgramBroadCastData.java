package com.garredex.tv.network.apidata;

/**
 * Holds one broadcast date in raw, day and display forms.
 */
public class ProgramBroadCastData {
	public String broadDate = "";
	public String broadDay = "";
	public String broadDateDisplay = "";
}

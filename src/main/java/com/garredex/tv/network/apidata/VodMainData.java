package com.garredex.tv.network.apidata;

import java.util.ArrayList;

/**
 * Bundles a genre list, a list type string and two VOD lists, each list starting null.
 */
public class VodMainData {
	public ArrayList<GenreTypeData> genreList = null;
    public String vodListType = "";
    public ArrayList<VodData> vodMainList = null;
    public ArrayList<VodData> vodList = null;
}

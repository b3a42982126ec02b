package com.garredex.tv.network.apidata;

/**
 * Pairs a genre type code with its display title.
 */
public class GenreTypeData {
    public String genreType  = "";
    public String genreTitle = "";
}

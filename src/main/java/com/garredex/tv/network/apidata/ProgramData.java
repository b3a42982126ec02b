package com.garredex.tv.network.apidata;

/**
 * Describes a program's titles, images, descriptions and broadcast date as strings defaulting to
 * empty.
 */
public class ProgramData {
    public String programId       = "";
    public String programTitle    = "";
    public String progPosterImg   = "";
    public String contentsDiv     = "";
    public String programSubtitle = "";
    public String normalStatus    = "";
    public String imageURI        = "";
    public String logoImageURI    = "";
    public String description     = "";
    public String broadcastDate   = "";
    public String personNames     = "";
    public String programDescription = "";
    /**
     * Both flags start false, so an unset value reads as absent.
     */
    public boolean replayExist = false;
    public boolean clipExist   = false;
}

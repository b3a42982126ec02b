/*
 * Plain record of playback log fields, shaped for JSON serialisation, where each public field
 * becomes a key with the same name.
 */
package com.garredex.jtbcplayer2.retrofitxml;

public class SmrMediaData {
   public String ispay = "";
   public String playertype = "";
   public String programId = "";
   public String playdate = "";
   public String category = "";
   public String programid = "";
   public String tid = "";
   public String telco = "";
   public String ip = "";
   public String vodtype = "";
   public String gender = "";
   public String devicemodel = "";
   public String firstplay = "";
   public String media = "";
   public String channelid = "";
   public String version = "";
   public String trackpoint = "";
   public String os = "";
   public String section = "";
   public String site = "";
   public String uuid = "";
   public String platform = "";
   public String cpid = "";
   public String clipid = "";
   /**
    * Unlike the string fields above, homepageLinkUrl starts as null and age as 0, not as empty
    * strings.
    */
   public String homepageLinkUrl;
   public int age;
}

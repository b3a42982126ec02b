/*
 * Holds one media record as mostly string fields with empty defaults; only playdate and trackpoint
 * are var and can change after construction, and a custom toString replaces the one the data class
 * would generate.
 */
package com.garredex.customplayer.data

/**
 * Every parameter has a default, so a record can be built from any subset of named fields;
 * programId and programid are two separate properties, and the generated equals, hashCode and copy
 * still include homepageLinkUrl.
 */
data class SmrMediaData(
    val ispay: String = "",
    val playertype: String = "",
    val programId: String = "",
    var playdate: String = "",
    val category: String = "",
    val programid: String = "",
    val tid: String = "",
    val telco: String = "",
    val ip: String = "",
    val vodtype: String = "",
    val gender: String = "",
    val devicemodel: String = "",
    val firstplay: String = "",
    val media: String = "",
    val channelid: String = "",
    val version: String = "",
    var trackpoint: String = "",
    val os: String = "",
    val section: String = "",
    val site: String = "",
    val uuid: String = "",
    val platform: String = "",
    val cpid: String = "",
    val homepageLinkUrl: String? = null,
    val clipid: String = "",
    val age: Int = 0
) {
    // homepageLinkUrl is left out of the printed form
    override fun toString(): String {
        // Prints the fields in declaration order; age appears as its number, so a default record
        // ends with "age = 0".
        return "SmrMediaData { ispay = $ispay, playertype = $playertype, programId = $programId" +
                ", playdate = $playdate, category = $category, programid = $programid, tid = $tid" +
                ", telco = $telco, ip = $ip, vodtype = $vodtype, gender = $gender" +
                ", devicemodel = $devicemodel, firstplay = $firstplay, media = $media" +
                ", channelid = $channelid, version = $version, trackpoint = $trackpoint, os = $os" +
                ", section = $section, site = $site, uuid = $uuid, platform = $platform" +
                ", cpid = $cpid, clipid = $clipid, age = $age }"
    }
}

/*
 * Resolves which stream URL to play for a VOD or live channel. requestVodInfo fetches a VodInfo,
 * tags it with the requested id, and lets setVideoQuality write the chosen URL into _link_url
 * before passing that URL back. setVideoQuality branches on login state, on whether a menu is
 * present, and on whether the id equals ON_AIR. Along the way it also stores a default quality
 * label in SharedPreferences. Candidates are checked in a fixed order, mostly HLS SD then HD. If
 * none has a file, _link_url keeps the value the server sent.
 */
package com.garredex.jtbcplayer2.continuous

import android.content.SharedPreferences
import com.garredex.commonlib.util.LoggingUtil

object OnairReplayUtil {
    /**
     * Compared case-insensitively with _vod_id to select the live-channel branches. Any other id
     * takes the else branches.
     */
    const val ON_AIR = "onair"
    const val ON_AIR_2 = "onair2"
    const val ON_AIR_4 = "onair4"

    /**
     * Preference key holding a quality label. Only the 480p and 360p values are written here.
     */
    const val SP_VIDEO_QUALITY = "sp_video_quality"

    const val VIDEO_QUALITY_1080P = "1080p"
    const val VIDEO_QUALITY_720P = "720p"
    const val VIDEO_QUALITY_480P = "480p"
    const val VIDEO_QUALITY_360P = "360p"
    const val VIDEO_QUALITY_2160P = "2160p"
    const val VIDEO_QUALITY_AUTO = "auto"

    /**
     * The callback gets null when no VodInfo arrives. Otherwise it gets _link_url after quality
     * selection.
     */
    fun requestVodInfo(sharedPreferences: SharedPreferences?, bTestmode : Boolean, strVodFileId: String, onResponse: ((String?) -> Unit)) {
        ApiRequestUtil.requestGetVodInfo(bTestmode, strVodFileId) { vodInfo : VodInfo? ->
            if (vodInfo == null) {
                LoggingUtil.error()
                onResponse.invoke(null)
                return@requestGetVodInfo
            }
            // Must be set before setVideoQuality, which branches on _vod_id.
            vodInfo._vod_id = strVodFileId
            OnairReplayUtil.setVideoQuality(sharedPreferences, vodInfo)
            onResponse.invoke(vodInfo._link_url)
        }
    }

    fun setVideoQuality(sharedPreferences: SharedPreferences?, mVodInfo : VodInfo) {
        // A null preferences object or a missing key both give an empty string, meaning no saved
        // quality.
        var strVideoQuality : String = sharedPreferences?.getString(SP_VIDEO_QUALITY, "") ?: ""

        if (mVodInfo.login) {                                                   // 로그인 상태
            LoggingUtil.info(">> 로그인 상태")

            if (mVodInfo.menu != null && mVodInfo.menu!!.size > 0) {            // 메뉴가 존재할 경우
                LoggingUtil.info(">> 메뉴가 존재할 경우")
                // Overwrites any stored choice: 480p for demo content, 360p otherwise. The local
                // strVideoQuality is not updated.
                if(mVodInfo.demoYn) {
                    sharedPreferences?.edit()?.putString(SP_VIDEO_QUALITY, VIDEO_QUALITY_480P)?.apply()
                }
                else {
                    sharedPreferences?.edit()?.putString(SP_VIDEO_QUALITY, VIDEO_QUALITY_360P)?.apply()
                }

                // Continue only when the sources are non-empty.
                if (mVodInfo.sources.isEmpty() !== true) {
                    LoggingUtil.info(">> 화질이 존재할 경우")
                    if (mVodInfo._vod_id.equals(ON_AIR, true)) {                // 온에어
                        LoggingUtil.info(">> 온에어일 경우")
                        val hls: VodInfo.FileKind = mVodInfo.sources.HLS
                        val fileTypeList: MutableList<VodInfo.FileType> = ArrayList<VodInfo.FileType>()

                        fileTypeList.add(hls.AUTO)
                        fileTypeList.add(hls.ABR_720P)
                        fileTypeList.add(hls.ABR_480P)
                        fileTypeList.add(hls.HD)

                        // Priority is SD, then HD, then ABR_480P. If all of them are empty,
                        // _link_url is left unchanged.
                        if (!hls.isFileEmpty(hls.SD)) {
                            mVodInfo._link_url = hls.SD.file
                        }
                        else if (!hls.isFileEmpty(hls.HD)) {
                            mVodInfo._link_url = hls.HD.file
                        }
                        else if (!hls.isFileEmpty(hls.ABR_480P)) {
                            mVodInfo._link_url = hls.ABR_480P.file
                        }
                    }
                    else {                                                      // 온에어2, 온에어4, 아카이브
                        LoggingUtil.info(">> 온에어2, 온에어 4, 아카이브")
                        val hls: VodInfo.FileKind = mVodInfo.sources.HLS
                        // Same as the live branch but without the ABR_480P fallback.
                        if (!hls.isFileEmpty(hls.SD)) {
                            mVodInfo._link_url = hls.SD.file
                        } else if (!hls.isFileEmpty(hls.HD)) {
                            mVodInfo._link_url = hls.HD.file
                        }
                    }
                }
            }
            else {                                                              // 이용권 있음
                // Reached when menu is null or empty.
                LoggingUtil.info(">> 이용권 있음")
                if (mVodInfo.sources.isEmpty() !== true) {
                    LoggingUtil.info(">> 화질이 존재하는 경우")

                    if (mVodInfo._vod_id.equals(ON_AIR, true)) {            // 온에어인 경우
                        LoggingUtil.info(">> 온에어인 경우")
                        // With no saved choice, 480p is stored and also used for the label match
                        // below.
                        if (strVideoQuality.equals("", true)) {
                            sharedPreferences?.edit()?.putString(SP_VIDEO_QUALITY, VIDEO_QUALITY_480P)?.apply()
                            strVideoQuality =
                                VIDEO_QUALITY_480P
                        }
                        // H264 variants take precedence over HLS when present.
                        if (!mVodInfo.sources.isH264Empty()) {
                            LoggingUtil.info(">> H264 존재하는 경우")
                            val H264: VodInfo.FileKind = mVodInfo.sources.H264
                            val fileTypeList: MutableList<VodInfo.FileType> = ArrayList<VodInfo.FileType>()
                            fileTypeList.add(H264.AUTO)
                            fileTypeList.add(H264.ABR_720P)
                            fileTypeList.add(H264.ABR_480P)

                            // The loop has no break, so the last variant whose label matches the
                            // stored quality wins. For example, a stored "480p" picks ABR_480P
                            // only if its label equals "480p" ignoring case. If nothing matches,
                            // _link_url stays as sent.
                            for (hsl in fileTypeList) {
                                if (strVideoQuality.equals(hsl.label, true)) {
                                    mVodInfo._link_url = hsl.file
                                }
                            }
                        }
                        else {                                              // HLS
                            LoggingUtil.info(">> HLS 존재하는 경우")
                            val hls: VodInfo.FileKind = mVodInfo.sources.HLS
                            if (!hls.isFileEmpty(hls.SD)) {
                                mVodInfo._link_url = hls.SD.file
                            }
                            else if (!hls.isFileEmpty(hls.HD)) {
                                mVodInfo._link_url = hls.HD.file
                            }
                        }
                    }
                    else {                                                  // 온에어2, 온에어4, 아카이브
                        LoggingUtil.info(">> 온에어2, 온에어4, 아카이브")
                        val hls: VodInfo.FileKind = mVodInfo.sources.HLS
                        if (!hls.isFileEmpty(hls.SD)) {
                            mVodInfo._link_url = hls.SD.file
                        }
                        else if (!hls.isFileEmpty(hls.HD)) {
                            mVodInfo._link_url = hls.HD.file
                        }
                    }
                }
            }
        }
        else {                                                                  // 비로그인 상태
            LoggingUtil.info(">> 비로그인 상태")

            // Empty is never equal to 360p, so 360p is written whenever it isn't already stored.
            if (strVideoQuality.equals("", true) || !strVideoQuality.equals(VIDEO_QUALITY_360P, true)) {
                sharedPreferences?.edit()?.putString(SP_VIDEO_QUALITY, VIDEO_QUALITY_360P)?.apply()
            }

            if (mVodInfo.sources.isEmpty() !== true) {
                LoggingUtil.info(">> 화질이 존재할 경우")
                if (mVodInfo._vod_id.equals(ON_AIR, true)) {            // 온에어
                    LoggingUtil.info(">> 온에어인 경우")
                    val fileTypeList: MutableList<VodInfo.FileType> = ArrayList()
                    val hls: VodInfo.FileKind = mVodInfo.sources.HLS

                    if (!hls.isFileEmpty(hls.AUTO)) {
                        fileTypeList.add(hls.AUTO)
                    }
                    if (!hls.isFileEmpty(hls.ABR_720P)) {
                        fileTypeList.add(hls.ABR_720P)
                    }
                    if (!hls.isFileEmpty(hls.ABR_480P)) {
                        fileTypeList.add(hls.ABR_480P)
                    }
                    if (!hls.isFileEmpty(hls.HD)) {
                        fileTypeList.add(hls.HD)
                    }
                    // hls2 reads the same HLS sources as hls. The link is chosen as SD, then HD.
                    val hls2: VodInfo.FileKind = mVodInfo.sources.HLS
                    if (!hls2.isFileEmpty(hls2.SD)) {
                        mVodInfo._link_url = hls2.SD.file
                    }
                    else if (!hls2.isFileEmpty(hls2.HD)) {
                        mVodInfo._link_url = hls2.HD.file
                    }
                }
                else {                                                  // 온에어2, 온에어4인 경우
                    LoggingUtil.info(">> 온에어2, 온에어4인 경우")
                    val hls: VodInfo.FileKind = mVodInfo.sources.HLS
                    // Same SD-then-HD order as the other non-live branches.
                    if (!hls.isFileEmpty(hls.SD)) {
                        mVodInfo._link_url = hls.SD.file
                    }
                    else if (!hls.isFileEmpty(hls.HD)) {
                        mVodInfo._link_url = hls.HD.file
                    }
                }
            }
        }
    }
}

/*
 * Holds the playback details of one video as mutable data classes whose fields all default to
 * empty strings, false or empty lists. A VodInfo carries a Sources, which groups four stream
 * kinds, each a FileKind of seven quality slots, each slot a FileType whose file string decides
 * whether it exists. Emptiness checks cascade downward: Sources.isEmpty asks each kind, each kind
 * asks its seven slots, and each slot tests its file string. Being data classes, all of them get
 * value equality and copy.
 */
package com.garredex.jtbcplayer2.continuous

import android.text.TextUtils

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments and
 * filled in field by field. The tracks and mFileTypes lists hold FileType values apart from the
 * ones inside sources, and no check here reads them.
 */
data class VodInfo (
    var _vod_id: String = "",
    var _link_url: String = "",
    var image : String = "",
    var title : String = "",
    var membership : String = "",

    var playerColor : String = "",

    var contentsDiv : String = "",

    var adFreeYn : Boolean = false,
    var adYn : Boolean = false,
    var oversea : Boolean = false,
    var block : Boolean = false,
    var login : Boolean = false,
    var preview : Boolean = false,
    var pay : Boolean = false,
    var adultVerify : Boolean = false,
    var alertMsg : String = "",

    var demoYn : Boolean = false,

    var sources : Sources = Sources(),
    var tracks : ArrayList<FileType> = arrayListOf(),
    var menu : ArrayList<Menu> = arrayListOf(),

    var mFileTypes : ArrayList<FileType> = arrayListOf()
){
    data class Sources(
        var RTMP : FileKind = FileKind(),
        var HLS : FileKind = FileKind(),
        var HEVC : FileKind = FileKind(),
        var H264 : FileKind = FileKind()
    ){

        /**
         * True only when none of the 28 slots (4 kinds times 7 qualities) has a file; it stops at
         * the first kind that has one.
         */
        fun isEmpty(): Boolean =
            isRTMPEmpty() && isHLSEmpty() && isHEVCEmpty() && isH264Empty()

        /**
         * The nested checks reach true only when HD, SD, AUTO and all four ABR slots have an empty
         * file. If any one is set, control falls out to false. For example, with only
         * ABR_720P.file set, the first five checks pass, the 720P check fails, and the method
         * returns false.
         */
        fun isRTMPEmpty() : Boolean {
            if(RTMP.isFileEmpty(RTMP.HD)) {
                if(RTMP.isFileEmpty(RTMP.SD)) {
                    if(RTMP.isFileEmpty(RTMP.AUTO)) {
                        if(RTMP.isFileEmpty(RTMP.ABR_360P)) {
                            if(RTMP.isFileEmpty(RTMP.ABR_480P)) {
                                if(RTMP.isFileEmpty(RTMP.ABR_720P)) {
                                    if(RTMP.isFileEmpty(RTMP.ABR_1080P)) {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false
        }

        /**
         * Same seven-slot check as for RTMP, applied to HLS; HEVC and H264 below repeat it.
         */
        fun isHLSEmpty() : Boolean {
            if(HLS.isFileEmpty(HLS.HD)) {
                if(HLS.isFileEmpty(HLS.SD)) {
                    if(HLS.isFileEmpty(HLS.AUTO)) {
                        if(HLS.isFileEmpty(HLS.ABR_360P)) {
                            if(HLS.isFileEmpty(HLS.ABR_480P)) {
                                if(HLS.isFileEmpty(HLS.ABR_720P)) {
                                    if(HLS.isFileEmpty(HLS.ABR_1080P)) {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false
        }

        fun isHEVCEmpty() : Boolean {
            if(HEVC.isFileEmpty(HEVC.HD)) {
                if(HEVC.isFileEmpty(HEVC.SD)) {
                    if(HEVC.isFileEmpty(HEVC.AUTO)) {
                        if(HEVC.isFileEmpty(HEVC.ABR_360P)) {
                            if(HEVC.isFileEmpty(HEVC.ABR_480P)) {
                                if(HEVC.isFileEmpty(HEVC.ABR_720P)) {
                                    if(HEVC.isFileEmpty(HEVC.ABR_1080P)) {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false
        }

        fun isH264Empty() : Boolean {
            if(H264.isFileEmpty(H264.HD)) {
                if(H264.isFileEmpty(H264.SD)) {
                    if(H264.isFileEmpty(H264.AUTO)) {
                        if(H264.isFileEmpty(H264.ABR_360P)) {
                            if(H264.isFileEmpty(H264.ABR_480P)) {
                                if(H264.isFileEmpty(H264.ABR_720P)) {
                                    if(H264.isFileEmpty(H264.ABR_1080P)) {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false
        }
    }

    /**
     * Each field is a separate FileType default, so setting one slot's file leaves the other six
     * empty.
     */
    data class FileKind(
        var HD : FileType = FileType(),
        var SD : FileType = FileType(),
        var AUTO : FileType = FileType(),
        var ABR_360P : FileType = FileType(),
        var ABR_480P : FileType = FileType(),
        var ABR_720P : FileType = FileType(),
        var ABR_1080P : FileType = FileType()
    ){
        /**
         * Reads only the FileType it is given, not this FileKind's own fields, so a slot from any
         * kind can be passed.
         */
        fun isFileEmpty(fileType: FileType) = fileType.isFileEmpty()
    }

    data class FileType(
        var file : String = "",
        var label : String = "",
        var kind : String = "",
        var streamDefault : Boolean = false,
        var resolution : String = "",
        var vodFileId : String = ""
    ){
        /**
         * TextUtils.isEmpty is true for null or zero length. Because file is a non-null String,
         * only "" counts as empty, and a string of spaces counts as present.
         */
        fun isFileEmpty() : Boolean = TextUtils.isEmpty(file)
    }

    /**
     * Three plain strings with no behaviour; equality compares all three.
     */
    data class Menu(
        var code : String = "",
        var label : String = "",
        var parameters : String = ""
    )
}

package com.garredex.tv.network.apidata;

import java.util.ArrayList;

/**
 * Models a VOD playback response: access flags, messages, menu entries, and source files grouped
 * by codec or protocol and quality. getFileTypeList flattens one codec's quality variants into
 * mFileTypes, preferring H264 over HLS. getPlayVodLogId then scans that same list, so it returns a
 * real ID only after getFileTypeList has run.
 */
public class VodInfo {

    public String _vod_id;           // vod id
    public boolean block;            // vod 차단 여부
    public boolean pay;              // 결재여부
    public boolean adultVerify;      // 성인인증여부
    public boolean oversea;          // 해외여부

    public String membership;        // 멤버십 회원여부
    public String alertMsg;          // 서비스불가 메세지

    public String title;
    public String _link_url;
    public String image;

    public String playerColor;
    public String contentsDiv;
    public ArrayList<Menu> menu;
    public Sources sources;
    public ArrayList<FileType> tracks;
    /**
     * Reused between calls; getFileTypeList clears and refills this same instance.
     */
    public ArrayList<FileType> mFileTypes;
    public boolean preview;          // preview 재생
    public boolean demoYn;           // demo 재생
    public boolean login;
    public boolean adYn;             // Ad 재생


    /**
     * One file entry per quality; AUTO is never picked up by getFileTypeList.
     */
    public class FileKind{
        public FileType HD;
        public FileType SD;
        public FileType ABR_1080P;
        public FileType ABR_720P;
        public FileType ABR_480P;
        public FileType ABR_360P;
        public FileType AUTO;
    }

    public class Sources {

        public FileKind HLS;
        public FileKind RTMP;
        public FileKind H264;
        public FileKind HEVC;
    }

    public class FileType {

        public String resolution;
        public String file;
        public boolean streamDefault;
        public String kind;
        public String label;
        public String vodFileId;
    }

    public class Menu {

        public String parameters;
        public String code;
        public String label;
    }

    // H264 소스가 있으면 H264 화질 목록을, 없으면 HLS 화질 목록을 만든다.
    public ArrayList<FileType> getFileTypeList() {

        // Creates the list once and keeps reusing it, so a list returned earlier changes when this
        // runs again.
        if(mFileTypes == null) {
            mFileTypes = new ArrayList<>();
        }
        // Clearing first stops entries from a previous call from piling up.
        mFileTypes.clear();

        // sources must be non-null here. When H264 exists, HLS is ignored, even if H264 has no ABR
        // entries and the list comes back empty.
        if(sources.H264 != null) {

            // Adds entries from highest to lowest quality, so with only 720P and 360P present the
            // list is [720P, 360P].
            if(sources.H264.ABR_1080P != null) {
                mFileTypes.add(sources.H264.ABR_1080P);
            }
            if(sources.H264.ABR_720P != null) {
                mFileTypes.add(sources.H264.ABR_720P);
            }
            if(sources.H264.ABR_480P != null) {
                mFileTypes.add(sources.H264.ABR_480P);
            }
            if(sources.H264.ABR_360P != null) {
                mFileTypes.add(sources.H264.ABR_360P);
            }

        } else if(sources.HLS != null) {

            if(sources.HLS.ABR_1080P != null) {
                mFileTypes.add(sources.HLS.ABR_1080P);
            }
            if(sources.HLS.ABR_720P != null) {
                mFileTypes.add(sources.HLS.ABR_720P);
            }
            if(sources.HLS.ABR_480P != null) {
                mFileTypes.add(sources.HLS.ABR_480P);
            }
            if(sources.HLS.ABR_360P != null) {
                mFileTypes.add(sources.HLS.ABR_360P);
            }
            // The HLS path also adds HD and SD after the ABR entries; the H264 path does not.
            if(sources.HLS.HD != null) {
                mFileTypes.add(sources.HLS.HD);
            }
            if(sources.HLS.SD != null) {
                mFileTypes.add(sources.HLS.SD);
            }

        }

        return mFileTypes;
    }

    /**
     * Returns the vodFileId of the first default-stream entry, or an empty string when the list is
     * null, empty or has no default.
     */
    public String getPlayVodLogId() {

        if(mFileTypes != null && mFileTypes.size()>0) {

            for(FileType type : mFileTypes) {
                if(type.streamDefault) {
                    return type.vodFileId;
                }
            }
        }

        return "";
    }


}

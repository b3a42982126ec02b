/*
 * Carries a service notice's message, start and end date parts, and four section flags, and
 * implements Parcelable so it can be written to and rebuilt from a Parcel. writeToParcel writes
 * seven strings then four bytes, and the Parcel constructor reads them back in that exact order.
 * CREATOR is the entry point that rebuilds instances and typed arrays.
 */
package com.garredex.tv.network.apidata;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceNoticeData implements Parcelable {
    public String noticeMessage = "";
    public String sDate = "";
    public String sTime = "";
    public String sMin = "";
    public String eDate = "";
    public String eTime = "";
    public String eMin = "";
    public boolean isMainLive = false;
    public boolean isMainVod = false;
    public boolean isMainClip = false;
    public boolean isMainTvclip = false;

    public ServiceNoticeData() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; reordering either side shifts every
     * later value into the wrong field.
     */
    public ServiceNoticeData(Parcel in) {
        noticeMessage = in.readString();
        sDate = in.readString();
        sTime = in.readString();
        sMin = in.readString();
        eDate = in.readString();
        eTime = in.readString();
        eMin = in.readString();
        // Any nonzero byte is read as true, matching the 1 or 0 written for each flag.
        isMainLive = in.readByte() != 0;
        isMainVod = in.readByte() != 0;
        isMainClip = in.readByte() != 0;
        isMainTvclip = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noticeMessage);
        dest.writeString(sDate);
        dest.writeString(sTime);
        dest.writeString(sMin);
        dest.writeString(eDate);
        dest.writeString(eTime);
        dest.writeString(eMin);
        // Booleans are written as single bytes, 1 for true and 0 for false.
        dest.writeByte((byte) (isMainLive ? 1 : 0));
        dest.writeByte((byte) (isMainVod ? 1 : 0));
        dest.writeByte((byte) (isMainClip ? 1 : 0));
        dest.writeByte((byte) (isMainTvclip ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<ServiceNoticeData> CREATOR = new Creator<ServiceNoticeData>() {
        @Override
        public ServiceNoticeData createFromParcel(Parcel in) {
            return new ServiceNoticeData(in);
        }

        @Override
        public ServiceNoticeData[] newArray(int size) {
            return new ServiceNoticeData[size];
        }
    };
}

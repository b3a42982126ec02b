/*
 * Holds the text fields of an item to be shared and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the twelve strings in one fixed order,
 * and CREATOR uses that constructor to rebuild instances; the no-argument constructor leaves every
 * field at the empty string.
 */
package com.garredex.tv.Share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareItem implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Strings are written in the same order the Parcel constructor reads them; adding,
        // removing or reordering a field here without the same change there shifts every later
        // value.
        parcel.writeString(contentURL);
        parcel.writeString(contentTitle);
        parcel.writeString(imageURL);
        parcel.writeString(contentDescription);
        parcel.writeString(channelTitle);
        parcel.writeString(message);
        parcel.writeString(hashTags);
        parcel.writeString(programName);
        parcel.writeString(programTitle);
        parcel.writeString(iosButtonLink);
        parcel.writeString(andButtonLink);
        parcel.writeString(vodFileId);
    }

    /**
     * Android looks up this static CREATOR field to unparcel ShareItem objects, so it must keep
     * this name and stay public.
     */
    public static final Parcelable.Creator<ShareItem> CREATOR = new Parcelable.Creator<ShareItem>() {

        @Override
        public ShareItem createFromParcel(Parcel in) {
            return new ShareItem(in);
        }

        @Override
        public ShareItem[] newArray(int size) {
            return new ShareItem[size];
        }
    };

    // Parcelable을 상속받은 클래스의 생성자를 만든다
    public ShareItem(Parcel in) {
        contentURL = in.readString();
        contentTitle = in.readString();
        imageURL = in.readString();
        contentDescription = in.readString();
        channelTitle = in.readString();
        message = in.readString();
        hashTags = in.readString();
        programName = in.readString();
        programTitle = in.readString();
        iosButtonLink = in.readString();
        andButtonLink = in.readString();
        vodFileId = in.readString();
    }

    // Parcel을 사용하지 않는 기본 생성자
    public ShareItem() {
    }

    public String contentURL = "";
    public String contentTitle = "";
    public String imageURL = "";
    public String contentDescription = "";
    public String channelTitle = "";
    public String message = "";
    public String hashTags = "";
    public String programName = "";
    public String programTitle = "";
    public String iosButtonLink = "";
    public String andButtonLink = "";
    public String vodFileId = "";
}

/*
 * The splash screen ad: its image, what a click on it opens, and whether it is shown. Parcelable to pass it to the ad
 * screen.
 */
package com.lanrafen.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable code is written by hand, so the Parcel constructor must read the fields in the
 * same order and types that writeToParcel writes them.
 */
public class SplashAd implements Parcelable {
    private long splashAdId;
    private String coverImage;
    private String clickType;
    private String clickParams;
    /**
     * 是否启用
     */
    private boolean enable;

    public long getSplashAdId() {
        return splashAdId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickParams() {
        return clickParams;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * It reads a long, then three strings, then one byte; reordering these without changing
     * writeToParcel would mix up the fields.
     */
    protected SplashAd(Parcel in) {
        splashAdId = in.readLong();
        coverImage = in.readString();
        clickType = in.readString();
        clickParams = in.readString();
        // The boolean gets a byte of its own, and any non-zero byte reads as true.
        enable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(splashAdId);
        dest.writeString(coverImage);
        dest.writeString(clickType);
        dest.writeString(clickParams);
        // true is written as 1 and false as 0, which matches the != 0 test on read.
        dest.writeByte((byte) (enable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild a SplashAd from a Parcel; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<SplashAd> CREATOR = new Creator<SplashAd>() {
        @Override
        public SplashAd createFromParcel(Parcel in) {
            return new SplashAd(in);
        }

        @Override
        public SplashAd[] newArray(int size) {
            return new SplashAd[size];
        }
    };
}

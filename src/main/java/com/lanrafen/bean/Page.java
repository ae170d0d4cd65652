/*
 * One page of a textbook: its number, image (remote, or local once the book package is
 * downloaded) and its frames. Parcelable as a fragment argument.
 */
package com.lanrafen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Page implements Parcelable {
    private int pageNo;
    private String pageUrl;
    private String localPath;
    private List<Frame> frameList;

    public int getPageNo() {
        return pageNo;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public List<Frame> getFrameList() {
        return frameList;
    }

    /**
     * Reads must follow writeToParcel's order exactly: int, string, string, flag byte, list. Any
     * reordering shifts every later value.
     */
    protected Page(Parcel in) {
        pageNo = in.readInt();
        pageUrl = in.readString();
        localPath = in.readString();
        // The flag keeps null apart from empty. A null list writes 0 and comes back null, while an
        // empty list writes 1 and comes back as a new empty ArrayList.
        if (in.readByte() != 0) {
            frameList = new ArrayList<>();
            // Frame's class loader is passed so readList can rebuild Frame elements, which
            // writeList stored through writeValue.
            in.readList(frameList, Frame.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageNo);
        dest.writeString(pageUrl);
        dest.writeString(localPath);
        dest.writeByte((byte) (frameList != null ? 1 : 0));
        if (frameList != null) {
            dest.writeList(frameList);
        }
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}

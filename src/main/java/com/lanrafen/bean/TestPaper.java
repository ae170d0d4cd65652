/*
 * A test paper: name, edition, grade and the file to download. Parcelable to pass it to the
 * detail screen.
 */
package com.lanrafen.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The four strings are written and read in the same order: name, edition, gradeId, url. A new
 * field must be added at the same place in both.
 */
public class TestPaper implements Parcelable {
    private String name;
    /**
     * 版本
     */
    private String edition;
    private String gradeId;
    private String url;

    public String getName() {
        return name;
    }

    public String getEdition() {
        return edition;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * CREATOR.createFromParcel calls this constructor; a null string written by writeString comes
     * back as null.
     */
    protected TestPaper(Parcel in) {
        name = in.readString();
        edition = in.readString();
        gradeId = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(edition);
        dest.writeString(gradeId);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild TestPaper objects and arrays.
     */
    public static final Creator<TestPaper> CREATOR = new Creator<TestPaper>() {
        @Override
        public TestPaper createFromParcel(Parcel in) {
            return new TestPaper(in);
        }

        @Override
        public TestPaper[] newArray(int size) {
            return new TestPaper[size];
        }
    };
}

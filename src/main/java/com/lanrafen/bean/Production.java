/*
 * A purchasable production (VIP period, a textbook, a course product, ad removal): price,
 * validity and description. Parcelable to pass it to the order and pay screens.
 */
package com.lanrafen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Production implements Parcelable {
    private long productionId;
    private String name;
    private String coverImageUrl;
    /**
     * 安卓端价格（元）
     */
    private String amountAndroid;
    /**
     * 有效天数，为空时长期有效
     */
    private Integer validityDays;
    private boolean hot;
    /**
     * 详情：网址或HTML
     */
    private String richText;

    public long getProductionId() {
        return productionId;
    }

    public String getName() {
        return name;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getAmountAndroid() {
        return amountAndroid;
    }

    public Integer getValidityDays() {
        return validityDays;
    }

    public boolean isHot() {
        return hot;
    }

    public String getRichText() {
        return richText;
    }

    /**
     * Fields are read in the exact order writeToParcel writes them. Moving one line in either
     * method corrupts every value after it.
     */
    protected Production(Parcel in) {
        productionId = in.readLong();
        name = in.readString();
        coverImageUrl = in.readString();
        amountAndroid = in.readString();
        // readValue restores a boxed Integer including null. For example, writeValue(30) reads
        // back 30 and writeValue(null) reads back null, which writeInt could not represent.
        validityDays = (Integer) in.readValue(Integer.class.getClassLoader());
        // The boolean travels as one byte: 1 for true, 0 for false.
        hot = in.readByte() != 0;
        richText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productionId);
        dest.writeString(name);
        dest.writeString(coverImageUrl);
        dest.writeString(amountAndroid);
        // writeValue is used because validityDays may be null, and it writes a type tag before the
        // value that readValue relies on.
        dest.writeValue(validityDays);
        dest.writeByte((byte) (hot ? 1 : 0));
        dest.writeString(richText);
    }

    @Override
    public int describeContents() {
        // No file descriptors in this parcel.
        return 0;
    }

    public static final Creator<Production> CREATOR = new Creator<Production>() {
        @Override
        public Production createFromParcel(Parcel in) {
            return new Production(in);
        }

        @Override
        public Production[] newArray(int size) {
            return new Production[size];
        }
    };
}

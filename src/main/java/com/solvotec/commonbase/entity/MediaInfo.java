/*
 * Describes one media attachment from JSON: pixel sizes, id, media time, type, url, an optional
 * height ratio, and show sizes. It passes through a Parcel in the order height, width, id,
 * mediaTime, type, url, showHeight, showWidth, with heightRatio last. The Parcel constructor and
 * readFromParcel read back in that order.
 */
package com.solvotec.commonbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MediaInfo implements Parcelable {

    @SerializedName("height")
    public int height;

    @SerializedName("width")
    public int width;

    @SerializedName("id")
    public long id;

    @SerializedName("media_time")
    public long mediaTime;

    @SerializedName("type")
    public int type;

    @SerializedName("url")
    public String url;

    /**
     * A boxed Float, so a missing height_ratio stays null instead of becoming 0.
     */
    @SerializedName("height_ratio")
    public Float heightRatio;

    @SerializedName("show_height")
    public int showHeight;

    @SerializedName("show_width")
    public int showWidth;

    public MediaInfo() {

    }

    public void readFromParcel(Parcel source) {
        height = source.readInt();
        width = source.readInt();
        id = source.readLong();
        mediaTime = source.readLong();
        type = source.readInt();
        url = source.readString();
        showHeight = source.readInt();
        showWidth = source.readInt();
        // readValue reads the type tag that writeValue wrote before the value. A null ratio
        // therefore comes back as null.
        heightRatio = (Float) source.readValue(Float.class.getClassLoader());
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel source) {
            return new MediaInfo(source);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeLong(id);
        dest.writeLong(mediaTime);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeInt(showHeight);
        dest.writeInt(showWidth);
        // Uses writeValue rather than writeFloat because heightRatio may be null. writeValue
        // writes a type tag and then the value.
        dest.writeValue(heightRatio);
    }

    public MediaInfo(Parcel in) {
        height = in.readInt();
        width = in.readInt();
        id = in.readLong();
        mediaTime = in.readLong();
        type = in.readInt();
        url = in.readString();
        showHeight = in.readInt();
        showWidth = in.readInt();
        heightRatio = (Float) in.readValue(Float.class.getClassLoader());
    }

}

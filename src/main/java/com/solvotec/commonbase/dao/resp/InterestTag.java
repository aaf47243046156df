/*
 * Carries one interest tag that Gson reads from JSON (id, tag, image, type, local_selected) and
 * that can be passed in an Android Parcel. writeToParcel, the Parcel constructor and
 * readFromParcel all use the order id, tag, localSelected, type, image, so a change to one must be
 * made in all three.
 */
package com.solvotec.commonbase.dao.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InterestTag implements Parcelable {

    /**
     * Leaves image, type and localSelected at their defaults: null, 0 and false.
     */
    public InterestTag(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    @SerializedName("id")
    public int id;

    @SerializedName("tag")
    public String tag;

    @SerializedName("image")
    public String image;

    @SerializedName("type")
    public int type;

    @SerializedName("local_selected")
    public boolean localSelected;

    /**
     * Refills an existing instance rather than making a new one, and reads in the order
     * writeToParcel writes. A parcel written in any other order would put values in the wrong
     * fields.
     */
    public void readFromParcel(Parcel source) {
        id = source.readInt();
        tag = source.readString();
        localSelected = source.readByte() != 0;
        type = source.readInt();
        image = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(tag);
        // Writes the boolean as one byte, 1 or 0. Readers treat any nonzero byte as true.
        dest.writeByte((byte) (localSelected ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(image);

    }

    public InterestTag(Parcel in) {
        id = in.readInt();
        tag = in.readString();
        localSelected = in.readByte() != 0;
        type = in.readInt();
        image = in.readString();
    }

    /**
     * The Parcel framework rebuilds instances through this. newArray only allocates, so every slot
     * starts as null.
     */
    public static final Creator<InterestTag> CREATOR = new Creator<InterestTag>() {
        @Override
        public InterestTag createFromParcel(Parcel source) {
            return new InterestTag(source);
        }

        @Override
        public InterestTag[] newArray(int size) {
            return new InterestTag[size];
        }
    };
}

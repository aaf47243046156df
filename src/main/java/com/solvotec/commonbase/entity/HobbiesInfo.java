/*
 * Holds one hobby: an id and name from JSON plus a local checked flag. All three pass through a
 * Parcel in the order id, name, checked.
 */
package com.solvotec.commonbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HobbiesInfo implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    /**
     * Has no JSON annotation, unlike id and name. It still goes into the parcel as one byte.
     */
    public boolean checked;

    public HobbiesInfo() {

    }

    /**
     * Reads in the order writeToParcel writes. With no readFromParcel method, a parcel can only
     * produce a new instance.
     */
    public HobbiesInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        checked = in.readByte() != 0;
    }

    @Override
            public int describeContents() {
                return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeByte((byte) (checked ? 1 : 0));
                }

    public static final Creator<HobbiesInfo> CREATOR = new Creator<HobbiesInfo>() {
                @Override
                public HobbiesInfo createFromParcel(Parcel in) {
                return new HobbiesInfo(in);
                }

                @Override
                public HobbiesInfo[] newArray(int size) {
                return new HobbiesInfo[size];
                }
                };

}

/*
 * Holds a region list decoded from JSON in three levels. The outer list holds RegionLetter groups,
 * and each group has a key, a title and its own list of RegionCode entries. Each entry has a code,
 * country and icon, plus alias and altName, which have no JSON annotation. Each class is
 * Parcelable: writeTypedList calls every element's writeToParcel, and createTypedArrayList
 * rebuilds the elements through the nested CREATOR, so the whole tree travels in one parcel. In
 * each class, the write order and both read paths must stay in step.
 */
package com.solvotec.commonbase.dao.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RegionCodeBean implements Parcelable {

    @SerializedName("list")
    public List<RegionLetter> list;

    public RegionCodeBean() {

    }

    public void readFromParcel(Parcel source) {
        // Builds each element with RegionLetter.CREATOR, which in turn builds its codes with
        // RegionCode.CREATOR.
        list = source.createTypedArrayList(RegionLetter.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a length, then each RegionLetter through its own writeToParcel.
        dest.writeTypedList(list);
    }

    public RegionCodeBean(Parcel in) {
        list = in.createTypedArrayList(RegionLetter.CREATOR);
    }

    public static final Creator<RegionCodeBean> CREATOR = new Creator<RegionCodeBean>() {
        @Override
        public RegionCodeBean createFromParcel(Parcel source) {
            return new RegionCodeBean(source);
        }

        @Override
        public RegionCodeBean[] newArray(int size) {
            return new RegionCodeBean[size];
        }
    };

    /**
     * A group of region codes under one key and title. The list JSON key is used again at this
     * level for the codes.
     */
    public static class RegionLetter implements Parcelable {
        @SerializedName("key")
        public String key;

        @SerializedName("title")
        public String title;

        @SerializedName("list")
        public List<RegionCode> list;

        public RegionLetter() {

        }

        public void readFromParcel(Parcel source) {
            key = source.readString();
            title = source.readString();
            list = source.createTypedArrayList(RegionCode.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the order key, title, list, and both readers read back in that order.
            dest.writeString(key);
            dest.writeString(title);
            dest.writeTypedList(list);
        }

        public RegionLetter(Parcel in) {
            key = in.readString();
            title = in.readString();
            list = in.createTypedArrayList(RegionCode.CREATOR);
        }

        public static final Creator<RegionLetter> CREATOR = new Creator<RegionLetter>() {
            @Override
            public RegionLetter createFromParcel(Parcel source) {
                return new RegionLetter(source);
            }

            @Override
            public RegionLetter[] newArray(int size) {
                return new RegionLetter[size];
            }
        };

        public static class RegionCode implements Parcelable {
            @SerializedName("code")
            public String code;

            @SerializedName("country")
            public String country;

            /**
             * These two fields have no SerializedName annotation, unlike the other fields. They
             * are still written to and read from the parcel, between country and icon.
             */
            public String alias;
            public String altName;

            @SerializedName("icon")
            public String icon;

            public RegionCode() {

            }

            public void readFromParcel(Parcel source) {
                code = source.readString();
                country = source.readString();
                alias = source.readString();
                altName = source.readString();
                icon = source.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes five strings in a fixed order. Any of them may be null, and writeString
                // and readString carry a null through unchanged.
                dest.writeString(code);
                dest.writeString(country);
                dest.writeString(alias);
                dest.writeString(altName);
                dest.writeString(icon);
            }

            public RegionCode(Parcel in) {
                code = in.readString();
                country = in.readString();
                alias = in.readString();
                altName = in.readString();
                icon = in.readString();
            }

            /**
             * Rebuilds a single code. RegionLetter's typed-list read calls this for each element.
             */
            public static final Creator<RegionCode> CREATOR = new Creator<RegionCode>() {
                @Override
                public RegionCode createFromParcel(Parcel source) {
                    return new RegionCode(source);
                }

                @Override
                public RegionCode[] newArray(int size) {
                    return new RegionCode[size];
                }
            };
        }
    }
}

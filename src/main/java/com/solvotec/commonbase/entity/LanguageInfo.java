/*
 * Describes a language as decoded from JSON: id, main, short and sub names, and the practised and
 * default-language values. It also has local fields for selection, display name and search key.
 * Several constructors set only the fields a caller needs and leave the rest at defaults. Writing
 * the parcel and both ways of reading it share one order, beginning with defaultLanguage and then
 * id, so all three must change together.
 */
package com.solvotec.commonbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LanguageInfo implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("main_name")
    public String mainName;
    @SerializedName("short_name")
    public String shortName;
    @SerializedName("sub_name")
    public String subName;
    @SerializedName("practised")
    public int practised;
    @SerializedName("default_language")
    public int defaultLanguage;

    /**
     * selected, displayName and searchKey have no JSON keys but are still written to and read from
     * the parcel.
     */
    public boolean selected;

    public String displayName;
    public String searchKey;

    public LanguageInfo() {

    }

    /**
     * Sets only id and mainName. subName stays null, so TranslateLangConfig's name getters fall
     * back to mainName for this object.
     */
    public LanguageInfo(int id, String mainName) {
        this.id = id;
        this.mainName = mainName;
    }

    /**
     * Leaves mainName null, so a name lookup that prefers subName gets subName. If subName is
     * empty, it gets null.
     */
    public LanguageInfo(int id, String subName, String shortName) {
        this.id = id;
        this.subName = subName;
        this.shortName = shortName;
    }

    public LanguageInfo(int id, int practised) {
        this.id = id;
        this.practised = practised;
    }

    /**
     * The order starts with defaultLanguage, not with id as the declarations do. It must match
     * writeToParcel field for field.
     */
    public void readFromParcel(Parcel source) {
        defaultLanguage = source.readInt();
        id = source.readInt();
        mainName = source.readString();
        practised = source.readInt();
        shortName = source.readString();
        subName = source.readString();
        displayName = source.readString();
        searchKey = source.readString();
        selected = source.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.defaultLanguage);
        dest.writeInt(this.id);
        dest.writeString(this.mainName);
        dest.writeInt(this.practised);
        dest.writeString(this.shortName);
        dest.writeString(this.subName);
        dest.writeString(this.displayName);
        dest.writeString(this.searchKey);
        // Writes the selected flag last, as one byte: 1 or 0.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public LanguageInfo(Parcel in) {
        defaultLanguage = in.readInt();
        id = in.readInt();
        mainName = in.readString();
        practised = in.readInt();
        shortName = in.readString();
        subName = in.readString();
        displayName = in.readString();
        searchKey = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<LanguageInfo> CREATOR = new Creator<LanguageInfo>() {
        @Override
        public LanguageInfo createFromParcel(Parcel source) {
            return new LanguageInfo(source);
        }

        @Override
        public LanguageInfo[] newArray(int size) {
            return new LanguageInfo[size];
        }
    };
}

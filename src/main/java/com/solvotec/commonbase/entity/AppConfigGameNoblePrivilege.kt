/*
 * Holds the description, name, icon and remark of a noble privilege, each as a multilingual value,
 * filled by Gson from the matching JSON keys and sent between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel form a pair that must keep one order: desc, name,
 * pic, remark. Before each value an int flag is written, 0 for null and 1 for present.
 */
package com.solvotec.commonbase.entity

import android.os.Parcel
import android.os.Parcelable


import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class AppConfigGameNoblePrivilege(
    // 特权描述
    @SerializedName("desc")
    val desc: MultipleLangStrParcelInfo? = null,

    // 特权名称
    @SerializedName("name")
    val name: MultipleLangStrParcelInfo? = null,

    // 特权图标
    @SerializedName("pic")
    val pic: MultipleLangStrParcelInfo? = null,

    // 特权备注
    @SerializedName("remark")
    val remark: MultipleLangStrParcelInfo? = null,
) : Parcelable {
    /**
     * These getters return the constructor properties unchanged, with no fallback when a value is
     * null.
     */
    val remarkValue: MultipleLangStrParcelInfo? get() = remark
    val nameValue: MultipleLangStrParcelInfo? get() = name
    val picValue: MultipleLangStrParcelInfo? get() = pic
    val descValue: MultipleLangStrParcelInfo? get() = desc

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag tells the reader whether nested data follows; for example, a null desc and a
        // present name write 0, then 1, then the name's own fields.
        if (desc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            desc.writeToParcel(parcel, flags)
        }
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
        }
        if (pic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pic.writeToParcel(parcel, flags)
        }
        if (remark == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            remark.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 marks the parcel as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppConfigGameNoblePrivilege> {
        override fun createFromParcel(parcel: Parcel): AppConfigGameNoblePrivilege {
            // The arguments are positional, so the four reads fill desc, name, pic and remark in
            // the order they were written. Any flag other than 0 is treated as present.
            return AppConfigGameNoblePrivilege(
                if (parcel.readInt() == 0) null else MultipleLangStrParcelInfo.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else MultipleLangStrParcelInfo.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else MultipleLangStrParcelInfo.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else MultipleLangStrParcelInfo.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        /**
         * The Parcelable framework fills the null slots of this array.
         */
        override fun newArray(size: Int): Array<AppConfigGameNoblePrivilege?> {
            return arrayOfNulls(size)
        }
    }
}

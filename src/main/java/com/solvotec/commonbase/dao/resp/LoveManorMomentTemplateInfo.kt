/*
 * Holds one moment template mapped from JSON keys through Gson's SerializedName, and carries it
 * between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order, because a Parcel has no field names and is read back by position.
 * The gift list is nested by calling LoveManorTemplateGiftInfo's own parcel methods for each gift.
 * Several read-only properties return constructor fields under other names, and itemType reports
 * the template type to DiffItem.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.config.DiffItem
import ql.g_2

@g_2
data class LoveManorMomentTemplateInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("describe")
    val desc: String,
    @SerializedName("bg_url")
    val bg: String,
    @SerializedName("has_text_area")
    val inputContentAble: Boolean,
    @SerializedName("describe_color")
    val descColor: String,
    @SerializedName("text_color")
    val titleColor: String,
    @SerializedName("border_color")
    val borderColor: String,
    @SerializedName("user_info_color")
    val userInfoColor: String?,
    @SerializedName("gift_list")
    val giftList: List<LoveManorTemplateGiftInfo>?,
    @SerializedName("display_date")
    val displayDate: Boolean,
) : Parcelable, DiffItem {
    /**
     * Returns titleColor, which holds the JSON "text_color" value; this and the aliases below keep
     * no state of their own.
     */
    val textColor: String get() = titleColor

    val bgUrlText: String get() = bg
    val hasTextArea: Boolean get() = inputContentAble
    val momentType: Int get() = type
    /**
     * Two templates with the same type report the same itemType.
     */
    override val itemType: Int get() {
        return type
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(bg)
        // A Boolean is stored as the int 1 or 0, and createFromParcel treats any non-zero value as
        // true.
        parcel.writeInt(if (inputContentAble) 1 else 0)
        parcel.writeString(descColor)
        parcel.writeString(titleColor)
        parcel.writeString(borderColor)
        // userInfoColor may be null; writeString accepts null and readString gives null back.
        parcel.writeString(userInfoColor)
        // Presence flag, then the size and each gift
        if (giftList == null) {
            // A null list writes only the 0 flag and no size, while an empty list writes 1 and
            // then 0, so the reader reads a size only after a non-zero flag.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftList.size)
            for (gift in giftList) {
                gift.writeToParcel(parcel, flags)
            }
        }
        // displayDate comes after every gift entry, so it can only be read once all the gifts have
        // been read.
        parcel.writeInt(if (displayDate) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoveManorMomentTemplateInfo> {
        override fun createFromParcel(parcel: Parcel): LoveManorMomentTemplateInfo {
            return LoveManorMomentTemplateInfo(
                id = parcel.readInt(),
                type = parcel.readInt(),
                title = parcel.readString()!!,
                desc = parcel.readString()!!,
                bg = parcel.readString()!!,
                inputContentAble = parcel.readInt() != 0,
                descColor = parcel.readString()!!,
                titleColor = parcel.readString()!!,
                borderColor = parcel.readString()!!,
                userInfoColor = parcel.readString(),
                giftList = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size sets how many gifts to read, and each gift reads its own four
                    // values in turn.
                    val size = parcel.readInt()
                    val list = ArrayList<LoveManorTemplateGiftInfo>(size)
                    for (i in 0 until size) {
                        list.add(LoveManorTemplateGiftInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                displayDate = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<LoveManorMomentTemplateInfo?> {
            return arrayOfNulls(size)
        }

    }
}

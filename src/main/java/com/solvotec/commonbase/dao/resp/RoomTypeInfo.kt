/*
 * Holds one room type record that Gson fills from the JSON keys display_type, tag_list, name, id
 * and image, and carries it between Android components as a Parcelable. writeToParcel writes the
 * display type, then a tag count, then each tag as a Parcelable, then name, id and image.
 * RoomTypeInfoCreator reads the same values back in that exact order, so any field added or moved
 * must change in both methods together.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RoomTypeInfo(
    @SerializedName("display_type")
    val displayType: Int = 1,
    @SerializedName("tag_list")
    val tagList: List<InterestTag> = emptyList(),
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("image")
    val image: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomTypeInfo> = RoomTypeInfoCreator()
    }

    /**
     * True only when displayType is 1, which is also the value used when the JSON has no
     * display_type key.
     */
    fun isDisplayTypeOne() = displayType == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(displayType)
        // The count written ahead of the tags tells createFromParcel how many readParcelable calls
        // to make; for example, two tags write 2 and then both tags.
        dest.writeInt(tagList.size)
        tagList.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeString(name)
        dest.writeInt(id)
        dest.writeString(image)
    }

    class RoomTypeInfoCreator : Parcelable.Creator<RoomTypeInfo> {
        // Elements are added as read, without a null check
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): RoomTypeInfo {
            val displayType = source.readInt()
            val tagListSize = source.readInt()
            // The list is sized to the written count, so the repeat loop fills it without having
            // to grow.
            val tagList = ArrayList<InterestTag?>(tagListSize)

            repeat(tagListSize) {
                tagList.add(source.readParcelable(RoomTypeInfo::class.java.classLoader))
            }
            val name = source.readString()!!
            val id = source.readInt()
            val image = source.readString()!!
            return RoomTypeInfo(displayType, tagList as List<InterestTag>, name, id, image)
        }

        override fun newArray(size: Int): Array<RoomTypeInfo?> {
            return arrayOfNulls(size)
        }
    }

}

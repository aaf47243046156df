/*
 * Carries the extra text, background image, type image and optional jump link for a gift panel
 * item, and turns them into an Android Parcel and back. writeToParcel and ExtendUIStateCreator
 * read and write the same four fields in the same order, and CREATOR is how the platform rebuilds
 * the object.
 */
package com.solvotec.room.core.gift

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep


@Keep
data class RoomGiftPanelItemExtendUIState(
    // 额外展示文案
    val desc: String,
    // 背景图片
    val bgPic: String,
    // 类型图片
    val picUrl: String,
    // 跳转链接
    val jumpUrl: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeString(bgPic)
        dest.writeString(picUrl)
        dest.writeString(jumpUrl)
    }

    class ExtendUIStateCreator : Parcelable.Creator<RoomGiftPanelItemExtendUIState> {
        override fun createFromParcel(parcel: Parcel): RoomGiftPanelItemExtendUIState {
            // The !! on the first three reads throws if desc, bgPic or picUrl comes back null;
            // only jumpUrl may be null.
            return RoomGiftPanelItemExtendUIState(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RoomGiftPanelItemExtendUIState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomGiftPanelItemExtendUIState> = ExtendUIStateCreator()
    }

}

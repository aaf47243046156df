/*
 * Holds a gift prop's type code, whether it can be given, its experience amount and an optional
 * jump link, with type checks and Parcel round-tripping. writeToParcel and PropInfoCreator must
 * handle the four fields in the same order.
 */
package com.solvotec.room.core.gift

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep


@Keep
data class RoomGiftPanelItemPropInfo(
    // 礼物类型
    val type: Int,
    // 礼物可用状态
    val enableGive: Boolean,
    // 礼物经验值
    val increaseCount: Double = 0.0,
    // 跳转链接
    val jumpUrl: String?,
) : Parcelable {

    /**
     * Each isTypeN getter compares type with one number, so a code such as 5 makes all four false.
     */
    val isType8: Boolean
        get() {
            return type == 8
        }

    val isType3: Boolean
        get() {
            return type == 3
        }

    val isType4: Boolean
        get() {
            return type == 4
        }

    val isType2: Boolean
        get() {
            return type == 2
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        // enableGive is stored as an int, 1 or 0, and the reader turns any nonzero int back into
        // true.
        dest.writeInt(if (enableGive) 1 else 0)
        dest.writeDouble(increaseCount)
        dest.writeString(jumpUrl)
    }

    class PropInfoCreator : Parcelable.Creator<RoomGiftPanelItemPropInfo> {
        override fun createFromParcel(parcel: Parcel): RoomGiftPanelItemPropInfo {
            // Arguments are positional, so increaseCount always comes from the parcel and never
            // falls back to its 0.0 default.
            return RoomGiftPanelItemPropInfo(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RoomGiftPanelItemPropInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomGiftPanelItemPropInfo> = PropInfoCreator()
    }

}

/*
 * Turns gift panel and backpack entries into a Parcelable UI model and adds helpers that read from
 * its optional prop info and its countdown time. createFromPropsInfo builds Panel items from
 * server PropsInfo data, and buildExtendState adds the optional extra description block.
 * writeToParcel and CREATOR must keep the same field order, because each value is read back by
 * position. The selected, time and count properties are declared in the class body, so they are
 * not written to the parcel and are not part of the data-class equals or copy.
 */
package com.solvotec.room.core.gift

import android.os.Parcel
import android.os.Parcelable
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.commonbase.dao.resp.UpgradeProps
import app.helper.TimeFormatHelper
import androidx.annotation.Keep

@Keep
data class RoomGiftPanelItemUIState(
    val id: Int,
    val uiType: RoomGiftPanelItemUIType,
    val name: String,
    val pic: String,
    val price: Int,
    val tag: String? = null,
    val supportChooseNum: Boolean = false,
    val propInfo: RoomGiftPanelItemPropInfo? = null,
    val extendState: RoomGiftPanelItemExtendUIState? = null,
    val propJumUrl: String? = null,
    val bindBoxGift: Boolean = false,
    val adDesc: String? = null,
    val adInsertPosition: Int? = null,
    val useBtnActionUrl: String? = null,
    val useBtnText: String? = null,
    val upgradeProps: UpgradeProps? = null,
    var giftLevel: Int? = null,
) : Parcelable {

    /**
     * These UI fields are changed in place, and after a parcel round trip they come back as false,
     * null and 0.
     */
    var selected: Boolean = false
    var time: Int? = null
    var count = 0

    fun hasPropInfo(): Boolean = propInfo != null
    /**
     * Every prop check returns false when propInfo is null, which is always the case for items
     * built by createFromPropsInfo.
     */
    fun isEnableGive(): Boolean = propInfo?.enableGive ?: false
    fun isPropType4(): Boolean = propInfo?.isType4 ?: false
    fun isPropType3(): Boolean = propInfo?.isType3 ?: false
    fun isPropType8(): Boolean = propInfo?.isType8 ?: false
    fun isPropType2(): Boolean = propInfo?.isType2 ?: false
    fun hasRemainingTime(): Boolean = getRemainingMillis() > 0
    // time is in seconds; returns the milliseconds left until it, or 0 once passed
    fun getRemainingMillis(): Long {
        val t = time ?: return 0L
        val leftMillis = (t - TimeFormatHelper.getServerTimeSeconds()) * 1000
        // For example, time 1000 and server time 990 give 10000 ms, and server time 1000 or later
        // gives 0. hasRemainingTime and getRemainingText both depend on this.
        return if (leftMillis <= 0) 0 else (t - TimeFormatHelper.getServerTimeSeconds()) * 1000L
    }
    fun hasUseBtnActionUrl(): Boolean = useBtnActionUrl != null
    /**
     * When no time is set, the remaining duration is 0 ms, and that is what gets formatted.
     */
    fun getRemainingText(): String = TimeFormatHelper.formatDurationLocalized(getRemainingMillis())
    fun isBackpack(): Boolean = uiType == RoomGiftPanelItemUIType.Backpack
    fun isPanel(): Boolean = uiType == RoomGiftPanelItemUIType.Panel

    /**
     * Each nullable nested object or Int is written as a 0 or 1 presence flag, followed by the
     * value when the flag is 1. Strings are written directly because writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(uiType.name)
        parcel.writeString(name)
        parcel.writeString(pic)
        parcel.writeInt(price)
        parcel.writeString(tag)
        parcel.writeInt(if (supportChooseNum) 1 else 0)
        // propInfo
        if (propInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            propInfo.writeToParcel(parcel, flags)
        }
        // extendState
        if (extendState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extendState.writeToParcel(parcel, flags)
        }
        parcel.writeString(propJumUrl)
        parcel.writeInt(if (bindBoxGift) 1 else 0)
        parcel.writeString(adDesc)
        // Writing an Int directly would throw on null, so a presence flag comes first.
        if (adInsertPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adInsertPosition)
        }
        parcel.writeString(useBtnActionUrl)
        parcel.writeString(useBtnText)
        // readParcelable reads this back using this class's class loader.
        parcel.writeParcelable(upgradeProps, flags)
        if (giftLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // giftLevel is a var, so the null check above cannot smart cast it, which is why !! is
            // needed.
            parcel.writeInt(giftLevel!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Always builds a Panel item with no propInfo, so backpack-only details such as the time
         * and the prop type stay unset.
         */
        fun createFromPropsInfo(propInfo: PropsInfo): RoomGiftPanelItemUIState {
            val extendState = buildExtendState(propInfo)
            val upgradeProps = propInfo.upgradeProps
            // A null isBlindBox counts as false.
            val bindBoxGift = propInfo.isBlindBox == true
            return RoomGiftPanelItemUIState(
                id = propInfo.id,
                uiType = RoomGiftPanelItemUIType.Panel,
                name = propInfo.name,
                pic = propInfo.picUrl,
                tag = propInfo.tag,
                price = propInfo.price,
                supportChooseNum = propInfo.isMultiSend(),
                extendState = extendState,
                bindBoxGift = bindBoxGift,
                upgradeProps = upgradeProps,
            )
        }

        /**
         * Returns null when there is no giftExtraInfo. Missing texts become empty strings, and the
         * picture comes from the outer info rather than the extra block.
         */
        private fun buildExtendState(info: PropsInfo): RoomGiftPanelItemExtendUIState? {
            val extendState = info.giftExtraInfo ?: return null
            return RoomGiftPanelItemExtendUIState(
                desc = extendState.desc.orEmpty(),
                bgPic = extendState.bgExtraInfo.orEmpty(),
                picUrl = info.picUrl,
                jumpUrl = extendState.descUrl.orEmpty(),
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RoomGiftPanelItemUIState> = object : Parcelable.Creator<RoomGiftPanelItemUIState> {
            override fun createFromParcel(parcel: Parcel): RoomGiftPanelItemUIState {
                // The arguments are read by position in exactly the order writeToParcel wrote
                // them. The !! reads assume that uiType, name and pic were written as non-null.
                // valueOf throws if the enum name is not a constant of the enum.
                return RoomGiftPanelItemUIState(
                    parcel.readInt(),
                    RoomGiftPanelItemUIType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    // propInfo
                    if (parcel.readInt() == 0) null else RoomGiftPanelItemPropInfo.CREATOR.createFromParcel(parcel),
                    // extendState
                    if (parcel.readInt() == 0) null else RoomGiftPanelItemExtendUIState.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(RoomGiftPanelItemUIState::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            // This returns an empty, null-filled array, as Parcelable.Creator requires for array
            // unparceling.
            override fun newArray(size: Int): Array<RoomGiftPanelItemUIState?> {
                return arrayOfNulls(size)
            }
        }
    }
}

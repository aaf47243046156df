package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import app.config.DiffItem
import com.google.gson.annotations.SerializedName



@Keep
data class PropsInfo(
    /* 礼物id */
    @SerializedName("id")
    val id: Int,
    /* 礼物名称 */
    @SerializedName("name")
    val name: String,
    /* 礼物图片 */
    @SerializedName(value = "panel_pic", alternate = ["head_pic"])
    val picUrl: String = "",
    /* 礼物震动的图 */
    @SerializedName("animate_resource_url")
    val animResUrl: String? = "",
    /* 礼物价格 */
    @SerializedName("price")
    val price: Int,
    /* 礼物数量 */
    @SerializedName("count")
    var count: Int? = 0,
    /* 礼物是否被选中（本地） */
    @SerializedName("local_is_selected")
    var isSelected: Boolean = false,
    /* 礼物是否多发送 0：不允许 1：允许 */
    @SerializedName("multi_send")
    val multiSend: Int = 0,
    /* 是否是盲盒 */
    @SerializedName("blind_box")
    val isBlindBox: Boolean? = false,
    /* 标签 */
    @SerializedName("tag")
    val tag: String? = "",
    /* 礼物分组 */
    @SerializedName("cat")
    val cat: Int? = 0,
    /* 礼物详情 */
    @SerializedName("prop_gift")
    val propInfo: PropInfo?,
    /* 该礼物是否在背包(本地) */
    var isBackpack: Boolean = false,
    /* 额外的信息 */
    @SerializedName("gift_extra_info")
    var giftExtraInfo: GiftExtraInfo?,
    /* 点击礼物跳转的链接 */
    @SerializedName("jump_url")
    val jumpUrl: String?,
    /* 升级项信息 */
    @SerializedName("upgrade_props")
    val upgradeProps: UpgradeProps?
) : Parcelable, DiffItem {

    /* 是否允许多发送 */
    fun isMultiSend(): Boolean = multiSend == 1
    val propId: Int get() = id
    val blindBoxFlag: Boolean get() = isBlindBox == true

    /**
     * Backpack entries report type 2, and all other gifts report type 1.
     */
    override val itemType: Int get() {
        return if (isBackpack) 2 else 1
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropsInfo> =
            object : Parcelable.Creator<PropsInfo> {
                // This reads fields in the same order writeToParcel writes them. name and picUrl
                // are non-null properties, so their !! only throws on a parcel written some other
                // way.
                override fun createFromParcel(parcel: Parcel) =
                    PropsInfo(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else PropInfo.CREATOR.createFromParcel(
                            parcel
                        ),
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcelCreator<GiftExtraInfo>().createFromParcel(
                            parcel
                        ),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else UpgradeProps.CREATOR.createFromParcel(
                            parcel
                        )
                    )

                override fun newArray(size: Int) = arrayOfNulls<PropsInfo>(size)
            }
    }

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly, since reads are positional. Each
     * nullable field is written as a 0/1 presence flag, followed by its value only when the flag
     * is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(picUrl)
        parcel.writeString(animResUrl)
        parcel.writeInt(price)
        // For example, a count of 5 writes [1, 5], while a null count writes only [0].
        if (count == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(multiSend)
        // This keeps null apart from false: null writes [0], false writes [1, 0], and true writes
        // [1, 1].
        if (isBlindBox == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBlindBox) 1 else 0)
        }
        parcel.writeString(tag)
        if (cat == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(cat)
        }
        // Nested objects are written inline into the same parcel. Their own write and read order
        // must stay symmetric, or every later field shifts.
        if (propInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            propInfo.writeToParcel(parcel, flags)
        }
        // isBackpack has no SerializedName but is still parcelled, so the local flag survives a
        // parcel round trip.
        parcel.writeInt(if (isBackpack) 1 else 0)
        if (giftExtraInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            giftExtraInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(jumpUrl)
        if (upgradeProps == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            upgradeProps.writeToParcel(parcel, flags)
        }
    }
}

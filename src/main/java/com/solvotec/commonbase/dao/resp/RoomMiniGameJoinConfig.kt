/*
 * Carries the mini-game settings used when entering a room, with Gson mapping server keys such as
 * eager_load and wait_seconds onto the private fields. The flags eager_load and load_required
 * count as true only when they equal 1. Nullable numbers are parcelled as an int marker, 0 for
 * null or 1 followed by the value, and strings go through writeString. CREATOR rebuilds the object
 * by reading the fields in the same order writeToParcel wrote them, so any added field has to go
 * in the same spot on both sides.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable


import com.google.gson.annotations.SerializedName
import ql.g_2

/**
 * 进场游戏配置
 */
@g_2
data class RoomMiniGameJoinConfig(
    //是否提前加载 1是
    @SerializedName("eager_load") private val loadNowAble: Int,
    @SerializedName("show_time") private val ableLoadTime: Long?,
    //游戏等待时间 秒
    @SerializedName("wait_seconds") private val waitDuration: Int?,
    //游戏图标
    @SerializedName("game_img") private val gameEntrancePic: String?,
    //游戏类型
    @SerializedName("current_mini_game_id") private val gameTypeId: String,
    //是否需要加载 1是
    @SerializedName("load_required") private val loadConsumerRequired: Int?,
    //背景
    @SerializedName("background") private val background: String? = null,
    //cocos h5 游戏 url
    @SerializedName("cocos_h5_url") private val cocosH5Url: String? = null,
) : Parcelable {

    fun isEagerLoad(): Boolean {
        // Only an exact 1 means eager, so 0 or any other value returns false.
        return loadNowAble == 1
    }

    /**
     * Both a null load_required and any value other than 1 give false.
     */
    val isLoadRequired: Boolean get() = loadConsumerRequired == 1

    fun getWaitSecondsValue(): Int? {
        return waitDuration
    }

    fun getShowTimeValue(): Long? {
        return ableLoadTime
    }

    val backgroundValue: String? get() = background

    val cocosH5UrlValue: String? get() = cocosH5Url

    val gameImgValue: String? get() = gameEntrancePic

    fun getGameTypeIdValue(): String {
        return gameTypeId
    }

    fun getLoadRequiredValue(): Int? {
        return loadConsumerRequired
    }

    fun getEagerLoadValue(): Int {
        return loadNowAble
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(loadNowAble)
        // A null show time writes only the marker 0, while a set value such as 30 writes 1 and
        // then the long 30, so the reader knows whether a value follows.
        if (ableLoadTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(ableLoadTime)
        }
        if (waitDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(waitDuration)
        }
        dest.writeString(gameEntrancePic)
        // The game type id is non-null, and CREATOR reads it back with !!, so a null string in
        // this slot would throw when the object is read.
        dest.writeString(gameTypeId)
        if (loadConsumerRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(loadConsumerRequired)
        }
        dest.writeString(background)
        dest.writeString(cocosH5Url)
    }

    companion object CREATOR : Parcelable.Creator<RoomMiniGameJoinConfig> {
        override fun createFromParcel(parcel: Parcel): RoomMiniGameJoinConfig {
            // For each nullable number the marker int is read first, and the value is read only
            // when that marker is not 0, which keeps later reads lined up.
            return RoomMiniGameJoinConfig(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RoomMiniGameJoinConfig?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one participant of a call or chat as parsed from JSON by Gson, and carries it between
 * Android components through a Parcel. Gson fills the properties from snake_case keys, and
 * nick_name also accepts nickname. A Parcel has no field names, so writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order and with the same types. The
 * nullable avatarBox and joinTime are each preceded by an int presence flag. The boolean helpers
 * turn the integer status codes into yes/no checks, so callers need not compare raw numbers.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.CountryInfo
import ql.g_2

/**
 * 与对方聊天成员信息
 */
@g_2
data class ChatCallMemberInfo(
        @SerializedName(value = "identity") val identity: String,                                            // 角色
        @SerializedName(value = "uid") val rtcUid: Int = 0,                                                  // rtc_uid
        @SerializedName(value = "nick_name", alternate = ["nickname"]) val nickName: String,                 // 昵称
        @SerializedName(value = "head_url") val headUrl: String,                                             // 头像
        @SerializedName(value = "in_country") val inCountry: CountryInfo? = null,                            // 所在国家
        @SerializedName(value = "is_vip") val vipStatus: Int = 0,                                            // 是否是VIP  0(否)
        @SerializedName(value = "noble_ranking") val nobleLevel: Int = 0,                                    // 贵族等级
        @SerializedName(value = "avatar_box") val avatarBox: AvatarBox? = null,                              // 头像框
        @SerializedName(value = "show_identity") val showIdentity: String? = null,                           // 展示的身份
        @SerializedName(value = "interact_number") val interactIndex: Int = 0,                               // 互动序号
        @SerializedName(value = "interaction_status") val interactionStatus: Int = 0,                        // 互动状态 3:互动中
        @SerializedName(value = "mike_banned") val mikeStatus: Int = 0,                                      // 是否被禁止开启语音
        @SerializedName(value = "camera_banned") val cameraStatus: Int = 0,                                  // 是否被禁止开启视频
        @SerializedName(value = "accept_time") val joinTime: Long?                                           // 接受邀请时间
        ) : Parcelable {
    // Read-only alias that returns the same value as nobleLevel.
    val nobleRanking: Int get() = nobleLevel
    override fun describeContents() = 0

    // Writes fields in constructor order because createFromParcel reads them back by position, so
    // reordering or adding a field here needs the same change there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identity)
        parcel.writeInt(rtcUid)
        parcel.writeString(nickName)
        parcel.writeString(headUrl)
        // writeParcelable records the class along with the object, so a null country comes back as
        // null; the read side passes this class's loader to readParcelable.
        parcel.writeParcelable(inCountry, flags)
        parcel.writeInt(vipStatus ?: 0)
        parcel.writeInt(nobleLevel ?: 0)
        // The leading int marks presence: 0 alone means no avatar box, while 1 is followed by the
        // box's fields, written inline by AvatarBox's own writeToParcel and read back through
        // AvatarBox.CREATOR.
        if (avatarBox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            avatarBox!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(showIdentity)
        parcel.writeInt(interactIndex ?: 0)
        parcel.writeInt(interactionStatus ?: 0)
        parcel.writeInt(mikeStatus ?: 0)
        parcel.writeInt(cameraStatus ?: 0)
        // Uses the same presence flag for the accept time: a lone 0 for null, or 1 followed by the
        // long.
        if (joinTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(joinTime!!)
        }
    }

    // Returns an empty string when the country or its displayName is null, so callers always get a
    // String.
    val inCountryName: String get() = inCountry?.displayName ?: ""
    // True only for status 3; for example, interaction_status 2 gives false.
    fun isInteracting(): Boolean = interactionStatus == 3
    // camera_banned 0 means not banned, so 0 gives true and any other value, such as 1, gives
    // false.
    fun isCameraEnabled(): Boolean = cameraStatus == 0
    // Whether the member's camera is on: not banned from video (camera_banned 0).
    fun isVideoOpen(): Boolean = isCameraEnabled()
    fun isCameraOpen(): Boolean = isCameraEnabled()
    // Follows the same rule for the microphone: mike_banned 0 means speaking is allowed.
    fun isMikeEnabled(): Boolean = mikeStatus == 0
    // is_vip 0 means not VIP; any nonzero value counts as VIP.
    fun isNotVip(): Boolean = vipStatus == 0

    companion object CREATOR : Parcelable.Creator<ChatCallMemberInfo> {
        /**
         * The !! on identity, nickName and headUrl throws if the parcel holds null at those
         * positions. writeToParcel always writes non-null strings there.
         */
        override fun createFromParcel(parcel: Parcel): ChatCallMemberInfo {
            return ChatCallMemberInfo(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(ChatCallMemberInfo::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else AvatarBox.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ChatCallMemberInfo?> {
            return arrayOfNulls(size)
        }
    }

}

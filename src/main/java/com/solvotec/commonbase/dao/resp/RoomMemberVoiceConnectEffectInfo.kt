/*
 * Holds one user's in-call effect as parsed by Gson from the keys type, lv, effect and local_id,
 * and carries it across a Parcel. The type and lv numbers are only tested against fixed values,
 * and the local id can be rebuilt from a user id plus the effect's key. writeToParcel and CREATOR
 * must keep the same field order: type, lv, the effect detail, then the local id.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable


import com.google.gson.annotations.SerializedName
import ql.g_2

/**
 * 用户通话中的特效信息
 */
@g_2
data class RoomMemberVoiceConnectEffectInfo(
    @SerializedName("type") val type: Int,
    @SerializedName("lv") private val advancedEffectType: Int,
    @SerializedName("effect") val effectDetail: RoomMemberVoiceConnectEffectDetail,
    @SerializedName("local_id") private var localId: String? = ""
) : Parcelable {

    fun getTypeValue(): Int {
        return type
    }

    fun getAdvancedEffectTypeValue(): Int {
        return advancedEffectType
    }

    val effectDetailValue: RoomMemberVoiceConnectEffectDetail get() = effectDetail

    fun getLocalIdValue(): String? {
        return localId
    }

    fun buildLocalId(userId: String) {
        // Overwrites any local_id that came from the server, for example user "42" with effect key
        // "k" gives "42_k".
        localId = "${userId}_${effectDetail.getKey()}"
    }

    fun setLocalId(localId: String?) {
        this.localId = localId
    }

    //是否是高级特效
    fun isAdvancedEffect(): Boolean {
        // Only a lv of exactly 2 counts as advanced, so 0, 1 or any other number returns false.
        return advancedEffectType == 2
    }

    fun isTypeOne(): Boolean {
        return type == 1
    }

    fun isTypeTwo(): Boolean {
        return type == 2
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(advancedEffectType)
        // The effect detail writes itself in the middle of the record, and CREATOR reads it back
        // at that same position with the detail's own CREATOR.
        effectDetail.writeToParcel(dest, flags)
        dest.writeString(localId)
    }

    companion object CREATOR : Parcelable.Creator<RoomMemberVoiceConnectEffectInfo> {
        override fun createFromParcel(parcel: Parcel): RoomMemberVoiceConnectEffectInfo {
            // The arguments are read in the exact order writeToParcel wrote them, and a null local
            // id passes through writeString and readString.
            return RoomMemberVoiceConnectEffectInfo(
                parcel.readInt(),
                parcel.readInt(),
                RoomMemberVoiceConnectEffectDetail.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RoomMemberVoiceConnectEffectInfo?> {
            return arrayOfNulls(size)
        }
    }


}

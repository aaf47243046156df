/*
 * Describes the ring and relationship effect shown for a room member, filled by Gson from JSON and
 * parcelled for Android components. getKey builds a map key for grouping details, and the creator
 * reads fields in write order, with each nullable Int behind a 0/1 flag.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RoomMemberVoiceConnectEffectDetail(
    @SerializedName("identity") val identity: String,//身份（采用和麦序一致的数据格式）
    @SerializedName("relationship_id") val relationshipTypeId: Int?, //关系类型id（CP才有）
    @SerializedName("resource") val ringRes: String?, //戒指动画资源（用于播放戒指动画）
    @SerializedName("resource_pic") val ringResPic: String?, //戒指静态图（如果播放动画失败，降级成静态图片）
    @SerializedName("ring_id") val ringId: Int?, //戒指id
    @SerializedName("background") val ringBg: String?, //头像戒指背景图
) : Parcelable {
    //这个key用来做map，有同样的key，说明是同样的动画
    fun getKey(): String {
        // Null parts print as the text null: identity "a", no relationship id and ring 3 give
        // "a_null_3".
        return "${identity}_${relationshipTypeId}_${ringId}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identity)
        // Writes 0 for null, or 1 followed by the value; for example id 5 becomes 1 then 5.
        if (relationshipTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relationshipTypeId)
        }
        dest.writeString(ringRes)
        dest.writeString(ringResPic)
        if (ringId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ringId)
        }
        dest.writeString(ringBg)
    }

    companion object {
        @JvmField
        val CREATOR =
            RoomMemberVoiceConnectEffectDetailCreator()
    }

    class RoomMemberVoiceConnectEffectDetailCreator :
        Parcelable.Creator<RoomMemberVoiceConnectEffectDetail> {
        override fun createFromParcel(parcel: Parcel): RoomMemberVoiceConnectEffectDetail {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value; moving an argument would shift every later read.
            return RoomMemberVoiceConnectEffectDetail(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RoomMemberVoiceConnectEffectDetail?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one call participant as Gson maps it from JSON keys such as head_url and rtc_uid, and lets
 * it travel between Android components as a Parcelable. writeToParcel and the nested creator share
 * a fixed field order, so any added field must go into both at the same position.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class CallMemberInfo(
    @SerializedName("identity")
    val identity: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("head_url")
    val avatar: String,
    @SerializedName("nation_flag")
    var nationFlag: String,
    @SerializedName("open_micro")
    val micOpened: Boolean,
    @SerializedName("open_camera")
    val cameraOpened: Boolean,
    @SerializedName("rtc_uid")
    val rtcUid: Int
) : Parcelable {
    val identityValue: String get() = identity
    // Renders the member as a JSON-like object string
    override fun toString(): String {
        val sb = StringBuilder()
            .append("\"identity\":\"$identity\",")
            .append("\"nick_name\":\"$nickname\",")
            .append("\"head_url\":\"$avatar\",")
            .append("\"nation_flag\":\"$nationFlag\",")
            .append("\"open_micro\":$micOpened,")
            .append("\"open_camera\":$cameraOpened,")
            .append("\"rtc_uid\":$rtcUid")
        // Wraps the comma-joined pairs in braces, e.g. {"identity":"a",...,"rtc_uid":7}; the
        // nickname key is written here as nick_name.
        return "{$sb}"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the seven fields in constructor order, booleans as 1 or 0 (micOpened=true writes 1),
     * and createFromParcel reads them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identity)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeString(nationFlag)
        dest.writeInt(if (micOpened) 1 else 0)
        dest.writeInt(if (cameraOpened) 1 else 0)
        dest.writeInt(rtcUid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallMemberInfo> = CallMemberInfoCreator()


        class CallMemberInfoCreator : Parcelable.Creator<CallMemberInfo> {
            // Any nonzero int becomes true, and a null string read here throws, since each string
            // field is non-null.
            override fun createFromParcel(parcel: Parcel): CallMemberInfo =
                CallMemberInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<CallMemberInfo?> = arrayOfNulls(size)
        }
    }
}

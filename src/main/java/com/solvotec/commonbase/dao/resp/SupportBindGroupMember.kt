/*
 * Holds one group member mapped from JSON and makes it Parcelable so it can travel inside
 * SupportBindGroupInfo's parcel. The three required strings and the optional alias are written and
 * read in one fixed order.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

@Keep
data class SupportBindGroupMember(
    @SerializedName("identity")
    private val identity: String,

    @SerializedName("nick_name")
    private val nickname: String,

    @SerializedName("head_url")
    private val avatar: String,

    @SerializedName("alias")
    var alisa: String?
) : Parcelable {

    fun getIdentityValue(): String = identity
    fun getNicknameValue(): String = nickname
    fun getAvatarUrlValue(): String = avatar
    val aliasValue: String? get() = alisa

    /**
     * The alias wins whenever it is non-null, even if it is empty; only a null alias falls back to
     * the nickname.
     */
    fun getDisplayName(): String = alisa ?: nickname

    override fun describeContents(): Int = 0

    /**
     * A null in any of the first three strings throws through the non-null assertion, while the
     * alias may come back null because Parcel strings can carry null.
     */
    private constructor(parcel: Parcel) : this(
        identity = parcel.readString()!!,
        nickname = parcel.readString()!!,
        avatar = parcel.readString()!!,
        alisa = parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identity)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeString(alisa)
    }

    class SupportBindGroupMemberCreator : Parcelable.Creator<SupportBindGroupMember> {
        override fun createFromParcel(parcel: Parcel): SupportBindGroupMember = SupportBindGroupMember(parcel)

        override fun newArray(size: Int): Array<SupportBindGroupMember?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportBindGroupMember> = SupportBindGroupMemberCreator()
    }
}

/*
 * Gson-mapped, parcelable user summary used on both sides of a relationship record, where JSON
 * keys map to short property names.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelationPropUser(
    @SerializedName("head_url")
    val head: String,
    @SerializedName("identity")
    val id: String,
    @SerializedName("avatar_box")
    val avatarBox: AvatarBox?,
    @SerializedName("nickname")
    val nickName: String,
    @SerializedName("nation_flag")
    val nationFlag: String
) : Parcelable {
    /**
     * These read-only aliases return their constructor fields unchanged and have no backing field,
     * so neither Parcelize nor Gson treats them as extra data.
     */
    val avatar: String get() = head
    val identity: String get() = id
    val nationFlagUrl: String get() = nationFlag
    val nickname: String get() = nickName
}

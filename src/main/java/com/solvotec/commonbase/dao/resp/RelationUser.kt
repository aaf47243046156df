/*
 * Gson-mapped, parcelable user profile whose optional avatar box is mutable, and whose read-only
 * aliases return constructor fields under other names.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelationUser(
    @SerializedName("identity")
    val id: String,
    @SerializedName("nickname")
    val nickName: String,
    @SerializedName("head_url")
    val headUrl: String,
    @SerializedName("nation_flag")
    val nationFlagUrl: String,
    @SerializedName("avatar_box")
    var avatarBox: AvatarBox? = null
) : Parcelable {
    val identity: String get() = id
    val head: String get() = headUrl
    val nationFlag: String get() = nationFlagUrl
    val nickname: String get() = nickName
    /**
     * JvmName gives this method a different JVM name, so it does not clash with the getIdentity
     * getter that the identity property generates; both return id.
     */
    @JvmName("identityFun")
    fun getIdentity(): String = id
}

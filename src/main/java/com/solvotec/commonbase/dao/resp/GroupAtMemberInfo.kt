/*
 * Models a group member read from JSON and made Parcelable. The Field-suffixed getters only
 * forward to constructor properties, and the display name is computed on each read from the
 * mutable alisa, so reassigning alisa changes it at once.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.commonbase.entity.LanguageInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupAtMemberInfo(
    @SerializedName("identity")
    val identity: String,
    @SerializedName("nick_name")
    val nickname: String,
    @SerializedName("head_url")
    val avatar: String,
    @SerializedName("role")
    val role: Int,
    @SerializedName("in_country")
    val inCountry: CountryInfo?,
    @SerializedName("is_vip")
    val isVip: Int,
    @SerializedName("skilled_language")
    val skilledLangList: List<LanguageInfo>?,
    @SerializedName("learn_language")
    val nativeLangList: List<LanguageInfo>?,
    @SerializedName("alias")
    var alisa: String?,
) : Parcelable {
    val avatarField: String get() = avatar
    val countryInfoField: CountryInfo? get() = inCountry
    val nicknameField: String get() = nickname
    val identityField: String get() = identity
    /**
     * The JvmName keeps this getter from clashing on the JVM with getDisplayName(), whose name it
     * would otherwise share.
     */
    @get:JvmName("displayNameValue")
    val displayName: String get() = getDisplayName()
    val roleField: Int get() = role

    /**
     * The VIP flag arrives as an Int, and only 1 counts, so 0, 2 or any other value gives false.
     */
    fun isVip() = isVip == 1

    // Prefers the group alias over the nickname when one is set.
    fun getDisplayName() = if (alisa.isNullOrEmpty()) nickname else alisa ?: ""
}

/*
 * Carries a family's profile card data as Gson reads it from JSON, and Parcelize lets it pass
 * between Android components. The constructor fields use app-side names, while several getters
 * below give the same values under names that follow the JSON keys. The badge fields and the
 * same-clan flag are nullable and may come back as null.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *
 * 家族信息
 */
@Parcelize
data class HomepageFamilyInfo(
    @SerializedName("id") val id: String,
    @SerializedName("group_number") val groupId: String,
    @SerializedName("user_num") val userNum: Int,
    @SerializedName("max_user_num") val maxUserNum: Int,
    @SerializedName("head_url") val headUrl: String,
    @SerializedName("name") val name: String,
    @SerializedName("ranking") val level: Int,
    @SerializedName("ranking_url") val levelUrl: String,
    @SerializedName("is_same_clan") val inSameFamily: Boolean?,
    @SerializedName("badge_text") val badgeText: String?,
    @SerializedName("medal") val badgePic: String?,
    @SerializedName("bottom_url") val badgeBgPic: String?,
    @SerializedName("text_color") val badgeTextColor: String?,
) : Parcelable {
    /**
     * These getters only read constructor fields, so Parcelize writes nothing extra and Gson never
     * fills them.
     */
    val ranking: Int get() = level
    val groupNumber: String get() = groupId
    val medal: String? get() = badgePic
    val textColor: String? get() = badgeTextColor
    val rankingUrl: String get() = levelUrl
    val sameClan: Boolean? get() = inSameFamily
    val bottomUrl: String? get() = badgeBgPic
    /**
     * This returns the same badgeBgPic value as bottomUrl.
     */
    val bottomUrlValue: String? get() = badgeBgPic
    val badgeUrl: String? get() = badgePic
    /** The family's clan id, which the family home page opens by. */
    val roomId: String get() = id
    /** The family's group chat number. */
    val chatRoomId: String get() = groupId
}

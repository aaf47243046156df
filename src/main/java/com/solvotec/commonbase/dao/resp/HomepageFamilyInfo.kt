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
) : Parcelable

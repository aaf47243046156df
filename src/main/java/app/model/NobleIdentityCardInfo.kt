/*
 * Gson-mapped noble identity card with ranking, privilege count, style, medal picture and user.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NobleIdentityCardInfo(
    @SerializedName("ranking")
    val ranking: Int,
    @SerializedName("privilege_count")
    val privilegeCount: Int,
    @SerializedName("style")
    val style: Int = 1,
    @SerializedName("medal_pic")
    val medalPic: String,
    @SerializedName("user")
    val user: NobleIdentityCardUser
) {
    val userInfo: NobleIdentityCardUser get() = user
    val medalPicPath: String get() = medalPic
}

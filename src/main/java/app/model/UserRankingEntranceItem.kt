/*
 * Gson-mapped ranking entrance entry with a category number, a list of RankingEntranceUserInfo and
 * the android_url link; each is nullable and defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UserRankingEntranceItem(
    @SerializedName("cat")
    private val cat: Int? = null,
    @SerializedName("ranking")
    private val list: List<RankingEntranceUserInfo>? = null,
    @SerializedName("android_url")
    private val schemeLink: String? = null
) {

    fun getCategory() = cat

    fun getRankings() = list

    fun getSchemeLink() = schemeLink
}

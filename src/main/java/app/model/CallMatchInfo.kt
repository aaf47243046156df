/*
 * Gson-mapped call-matching summary: matched-user count, card counts, notice banner texts, and the
 * users read from the head_url key.
 */
package app.model

import app.user.info.BasicUserInfo
import com.google.gson.annotations.SerializedName

data class CallMatchInfo(
    @SerializedName("user_num")
    val matchUserNum: Int,
    @SerializedName("card_num")
    val cardNum: Int,
    @SerializedName("free_card_num")
    val freeCardNum: Int,
    @SerializedName("msg")
    val noticeBannerList: List<String>,
    @SerializedName("head_url")
    val userList: List<BasicUserInfo>
) {
    val userNum: Int get() = matchUserNum
    val noticeBanners: List<String> get() = noticeBannerList
    /**
     * Returns false for a zero or negative free-card count.
     */
    fun hasFreeCards(): Boolean = freeCardNum > 0
}

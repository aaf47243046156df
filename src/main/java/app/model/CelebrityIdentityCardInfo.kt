/*
 * Gson-mapped celebrity identity card holding the user, an optional endorsement, a redirect URL
 * and the celebrity score threshold, with no logic.
 */
package app.model

import com.google.gson.annotations.SerializedName
import app.user.info.BasicUserInfo

data class CelebrityIdentityCardInfo(
    @SerializedName("user")
    val user: BasicUserInfo,
    @SerializedName("endorse")
    val endorse: EndorseInfo?,
    @SerializedName("redirect_url")
    val redirectUrl: String,
    @SerializedName("threshold_celeb_score")
    val thresholdCelebScore: Int
)

/*
 * Gson maps JSON image to rankPic and ranking to rank.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class MsgFamilyBenefitUpgrade(
    @SerializedName("image")
    val rankPic: String,
    @SerializedName("ranking")
    val rank: Int
)

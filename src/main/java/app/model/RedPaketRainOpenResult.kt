/*
 * Holds the JSON "hit" and "limit" flags and a nullable RedPacketStuff; isHitResult returns isHit.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RedPacketStuff

data class RedPaketRainOpenResult(
    @SerializedName("hit") val isHit: Boolean,
    @SerializedName("limit") val isLimit: Boolean,
    @SerializedName("stuff") val stuff: RedPacketStuff?
) {
    val isHitResult: Boolean get() = isHit
}

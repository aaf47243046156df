/*
 * Gson-mapped result of using a prop, with an optional gift-pack link read from the
 * "urlLinkRequest" key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PropUseResult(
    @SerializedName("func_type") val funcType: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("message") val message: String,
    @SerializedName("prop_id") val propId: Int,
    @SerializedName("expire_time") val expiredTime: Int,
    @SerializedName("urlLinkRequest") val giftPackUrl: String?
) {
    /**
     * These checks compare funcType only against the fixed codes 10, 2 and 7.
     */
    fun isFuncTypeTen(): Boolean {
        return funcType == 10
    }

    val isFuncTypeTwo: Boolean get() = funcType == 2
    val messageValue: String get() = message

    fun isFuncTypeSeven(): Boolean {
        return funcType == 7
    }

    override fun toString(): String {
        return "PropUseResult(funcType=$funcType, count=$count, message=$message, propId=$propId, expiredTime=$expiredTime, giftPackUrl=$giftPackUrl)"
    }
}

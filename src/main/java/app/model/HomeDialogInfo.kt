/*
 * Describes a home-screen dialog read from JSON: an image URL, a redirect kind and target, and a
 * payment-failure flag. Helper methods test the redirect kind.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class HomeDialogInfo(
    @SerializedName("image_url")
    val picUrl: String = "",
    @SerializedName("redirect_type")
    val redirectType: Int? = null,
    @SerializedName("redirect_url")
    val redirectUrl: String = "",
    @SerializedName("is_pay_failure_tip")
    val payFailureType: Int? = null,
) {
    /**
     * Each helper compares the nullable redirectType with a single number, so a null redirectType
     * makes all three return false.
     */
    fun isRedirectTypeTwo() = redirectType == 2

    fun isRedirectTypeOne() = redirectType == 1

    fun isRedirectTypeZero() = redirectType == 0

    override fun toString(): String {
        return "HomeDialogInfo(" +
                "picUrl=$picUrl, " +
                "redirectType=$redirectType, " +
                "redirectUrl=$redirectUrl, " +
                "payFailureType=$payFailureType" +
                ")"
    }
}

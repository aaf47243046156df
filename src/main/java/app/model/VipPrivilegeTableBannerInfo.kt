/*
 * Holds a banner's id and picture from JSON, plus an optional show order, redirect type and
 * redirect url, each null when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VipPrivilegeTableBannerInfo(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("pic")
    private val pic: String,
    @SerializedName("show_order")
    private val showOrder: Int? = null,
    @SerializedName("redirect_type")
    private val redirectType: Int? = null,
    @SerializedName("redirect_url")
    private val redirectUrl: String? = null,
) {
    val idValue: Int get() = id

    val picUrl: String get() = pic

    val redirectTypeValue: Int? get() = redirectType

    val redirectUrlValue: String? get() = redirectUrl

    fun getShowOrderValue(): Int? {
        return showOrder
    }

    /**
     * False both when redirectType is null and when it holds any value other than 1.
     */
    fun isRedirectTypeOne(): Boolean {
        return redirectType == 1
    }
}

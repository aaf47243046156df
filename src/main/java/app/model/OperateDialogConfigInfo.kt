/*
 * Describes a pop-up dialog configuration from JSON: an id, an image, a redirect kind and url, an
 * optional interval in seconds, and the list of page positions where it may show.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OperateDialogConfigInfo(
    @SerializedName("splash_id")
    private val id: Int,
    @SerializedName("image_url")
    private val picUrl: String,
    @SerializedName("redirect_type")
    private val redirectType: Int,
    @SerializedName("redirect_url")
    private val redirectUrl: String,
    @SerializedName("interval_seconds")
    private val intervalSeconds: Int?,
    @SerializedName("show_positions")
    private val showPageList: List<Int>
) {
    fun getId(): Int {
        return id
    }

    /**
     * Null when the JSON carries no interval_seconds, so callers must handle its absence.
     */
    fun getIntervalSeconds(): Int? {
        return intervalSeconds
    }

    fun getImageUrl(): String {
        return picUrl
    }

    fun getRedirectType(): Int {
        return redirectType
    }

    fun getRedirectUrl(): String {
        return redirectUrl
    }

    fun getShowPageList(): List<Int> {
        return showPageList
    }

    /**
     * Only the exact values 1 and 0 are tested, so any other redirect type makes both checks
     * false.
     */
    fun isRedirectTypeOne(): Boolean {
        return redirectType == 1
    }

    fun isRedirectTypeZero(): Boolean {
        return redirectType == 0
    }
}

/*
 * Gson-mapped ad entry whose fields are exposed again through read-only Value getters, with a
 * method that turns redirect_type and redirect_url into an address to open.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

data class OperationAdInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("pic") val pic: String?,
    @SerializedName("svga") val svgaUrl: String?,
    @SerializedName("redirect_type") val linkType: Int,
    @SerializedName("redirect_url") val link: String,
    @SerializedName("name") val adName: String?,
    @SerializedName("show_order") val insertPosition: Int = 0
) {
    val adIdValue: Int get() = id
    val titleValue: String get() = title
    val picValue: String? get() = pic
    /**
     * JvmName is needed because picValue already compiles to a JVM getter named getPicValue, so
     * this function would otherwise clash with it.
     */
    @JvmName("picValueFun")
    fun getPicValue(): String? = pic
    val svgaUrlValue: String? get() = svgaUrl
    val linkTypeValue: Int get() = linkType
    val linkValue: String get() = link
    val adNameValue: String? get() = adName
    val insertPositionValue: Int get() = insertPosition

    // Type 0 uses the link as is, type 1 opens it through the in-app web page route.
    fun resolveLinkUrl(): String? {
        // Any redirect type other than 0 or 1 yields null, so callers must handle a missing
        // address.
        return when (linkType) {
            0 -> link
            // The link is URL-encoded as UTF-8 so its own query characters stay inside web_url,
            // e.g. a=1&b=2 becomes a%3D1%26b%3D2.
            1 -> "voicechat://transit.example/web/common?web_url=${URLEncoder.encode(link, "UTF-8")}"
            else -> null
        }
    }
}

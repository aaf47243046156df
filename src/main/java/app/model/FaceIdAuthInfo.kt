/*
 * Gson-mapped face ID auth response carrying a single optional URL.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FaceIdAuthInfo(
    @SerializedName("url")
    val url: String? = null
) {
    val urlValue: String? get() = url
}

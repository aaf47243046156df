/*
 * Holds the url value from JSON and exposes it as the nullable pageUrl.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChargeYeeCoinPage(@SerializedName("url") private val url: String?) {
    val pageUrl: String?
        get() = url
}

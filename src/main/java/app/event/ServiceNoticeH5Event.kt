/*
 * Wraps one nullable string, which Gson maps to and from the JSON key data.
 */
package app.event

import com.google.gson.annotations.SerializedName

data class ServiceNoticeH5Event(
    @SerializedName("data")
    val data: String?
)

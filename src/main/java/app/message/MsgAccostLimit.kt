/*
 * Gson maps the JSON key message to msg, defaulting to null.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class MsgAccostLimit(
    @SerializedName("message")
    val msg: String? = null
)

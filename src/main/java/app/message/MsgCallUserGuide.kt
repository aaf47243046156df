/*
 * Gson maps the JSON key text to msg, defaulting to null.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class MsgCallUserGuide(
    @SerializedName("text")
    val msg: String? = null
)

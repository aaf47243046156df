/*
 * Gson wrapper for the JSON "acquaintance" string list, which may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AcquintanceList(
        @SerializedName("acquaintance")
        val acquaintanceList: List<String>?
)

/*
 * Holds a noble level that Gson reads from the "noble_level" key.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class MsgNobleUpgrade(
    @SerializedName("noble_level")
    val nobleLevel: Int,
)

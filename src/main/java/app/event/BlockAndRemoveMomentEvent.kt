/*
 * Carries one user id, which Gson maps to the JSON key user_id.
 */
package app.event

import com.google.gson.annotations.SerializedName

data class BlockAndRemoveMomentEvent(
    @SerializedName("user_id")
    val userId: String,
)

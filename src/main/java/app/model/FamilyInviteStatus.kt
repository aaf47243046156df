/*
 * Wraps the JSON invite status code for two checks.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FamilyInviteStatus(
    @SerializedName("status") val status: Int
) {
    fun isAccepted() = status == 1
    /**
     * Status 2 is active but not accepted; only 0 is inactive.
     */
    val isActive: Boolean get() = status != 0
}

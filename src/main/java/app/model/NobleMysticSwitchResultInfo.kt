/*
 * Reads the JSON "user_switch" flag into isTurnOn for a switch result.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NobleMysticSwitchResultInfo(
    @SerializedName("user_switch") val isTurnOn: Boolean = false,
)

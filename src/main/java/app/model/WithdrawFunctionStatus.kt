/*
 * Gson maps a single open flag, false by default, and isOpenFlag mirrors it.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WithdrawFunctionStatus(
    @SerializedName(value ="open")
    val open: Boolean = false,
) {
    val isOpenFlag: Boolean get() = open
}

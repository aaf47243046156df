/*
 * Wraps a teen-mode password check status; a status other than 0, 1 or 2 leaves every flag false.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VerifyTeenModePwdResult(
        @SerializedName("status") val status: Int
){
    val isStatusInvited: Boolean get() = status == 2

    val isStatusPassed: Boolean get() = status == 1

    val isStatusNone: Boolean get() = status == 0
}

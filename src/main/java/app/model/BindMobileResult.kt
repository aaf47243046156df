/*
 * Gson-parsed reply to a mobile bind, where status 1 counts as success and status 0 as failure.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class BindMobileResult(
    @SerializedName("status")
    val status: Int,
    @SerializedName("token")
    val token: String?,
    @SerializedName("user")
    val bindUserInfo: BindUserInfo?,
) {
    fun isSuccess() = status == 1

    /**
     * Any other status value makes both isSuccess and isFailure false.
     */
    fun isFailure() = status == 0
}

package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.UserInfo

/**
 * The reply to a login. status is a LoginStatus; data is the access token when the status is
 * Normal, else the account's third id or the block reason.
 */
data class LoginResult(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val data: String,
    @SerializedName("user") val user: UserInfo?
)

/*
 * Gson model for a call match: a mutable "time" value plus user info.
 */
package app.model2

import app.user.info.BasicUserInfo
import com.google.gson.annotations.SerializedName

data class CallMatchData(
    @SerializedName("time")
    var time: Long,
    @SerializedName("user")
    var user: BasicUserInfo
)

/*
 * Gson-mapped user shown inside a room recommendation as InteractRoomRecommendInfo.user.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * These fields are non-null in Kotlin, but Gson can still leave them null when keys are missing.
 */
data class InteractRoomRecommendUserInfo(

    @SerializedName("identity")
    val identity: String,

    @SerializedName("nickname")
    val nickname: String,

    @SerializedName("head_url")
    val headUrl: String,

    @SerializedName("nation_flag")
    val nationFlag: String
)

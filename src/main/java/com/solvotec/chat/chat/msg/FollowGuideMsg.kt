package com.solvotec.chat.chat.msg

import com.google.gson.annotations.SerializedName

/** Payload of a follow-guide message: the guide text, its kind and whether the user now follows. */
data class FollowGuideMsg(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("is_followed")
    var isFollowed: Boolean = false,
)

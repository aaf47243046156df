/*
 * Wraps the users list of mutual follows; mutualFollowsValue returns that same list.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Mutual follows info
 */
data class MutualFollowsInfo(
        @SerializedName("users")
        val mutualFollows: List<ChatCallUserInfo> = emptyList()
) {
    val mutualFollowsValue: List<ChatCallUserInfo> get() = mutualFollows
}

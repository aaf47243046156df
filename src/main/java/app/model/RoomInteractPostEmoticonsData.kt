/*
 * Wraps the JSON emojis list; emoticons and getEmojiList return the same list instance.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomInteractPostEmoticonsData(
    @SerializedName("emojis")
    private val data: List<RoomInteractPostEmoticonsInfo>
) {
    val emoticons: List<RoomInteractPostEmoticonsInfo> get() = data

    fun getEmojiList(): List<RoomInteractPostEmoticonsInfo> {
        return data
    }
}

/*
 * Holds one emoji entry from JSON: its id, name, thumbnail url and whether is_meet_requirement
 * allows its use.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomInteractPostEmoticonsInfo(
    @SerializedName("emoji_id")
    private val id: Int,
    @SerializedName("emoji_name")
    private val name: String,
    @SerializedName("thumbnail_url")
    private val url: String,
    @SerializedName("is_meet_requirement")
    private val useAble: Boolean
) {
    val idValue: Int get() = id

    fun getNameValue(): String {
        return name
    }

    fun getUrlValue(): String {
        return url
    }

    /**
     * Returns is_meet_requirement as sent; no further check is made here.
     */
    fun isUseAbleFlag(): Boolean {
        return useAble
    }
}

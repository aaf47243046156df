/*
 * Gson-mapped voice changer option: code, name, requirement flag, noble level needed, current-use
 * flag and thumbnail.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomVoiceChangerInfo(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_meet_requirement")
    val isMeetRequirement: Boolean,
    @SerializedName("noble_requirement")
    val nobleLevelNeed: Int = 0,
    @SerializedName("current_voice_changer")
    val using: Boolean?,
    @SerializedName("thumbnail")
    val voiceChangerImg: String?,
) {
    override fun toString(): String =
        "RoomVoiceChangerInfo(code=$code, name=$name, isMeetRequirement=$isMeetRequirement, nobleLevelNeed=$nobleLevelNeed, using=$using, voiceChangerImg=$voiceChangerImg)"

}

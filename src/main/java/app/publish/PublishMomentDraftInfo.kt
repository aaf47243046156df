/*
 * Holds a moment draft's text, picture paths and video path, serialized by Gson under snake_case
 * keys.
 */
package app.publish

import com.google.gson.annotations.SerializedName

data class PublishMomentDraftInfo(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("pic_path_list")
    val picPathList: List<String>?,
    @SerializedName("video_path")
    val videoPath: String?
)

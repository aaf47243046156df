/*
 * Describes a family capsule toy win message, made of a localized title, content and image plus a
 * jump target.
 */
package message.model

import app.model2.MultiLangStrInfo
import com.google.gson.annotations.SerializedName

/**
 * The title, content and image are localized, while jumpType and jumpUrl are single values.
 */
data class MsgFamilyWinCapsuleToy(
    @SerializedName("content_map")
    val contentMap: MultiLangStrInfo,
    @SerializedName("image_map")
    val imageMap: MultiLangStrInfo,
    @SerializedName("jump_type")
    val jumpType: Int,
    @SerializedName("jump_url")
    val jumpUrl: String,
    @SerializedName("title_map")
    val titleMap: MultiLangStrInfo
)

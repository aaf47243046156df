/*
 * Carries a toast's multi-language content, and whether to show it long, which defaults to short.
 */
package app.room

import app.model2.MultiLangStrInfo
import com.google.gson.annotations.SerializedName

data class RoomCommonToastInfo(
    @SerializedName("content")
    val content: MultiLangStrInfo?,
    @SerializedName("long_effect")
    val longToast: Boolean = false

)

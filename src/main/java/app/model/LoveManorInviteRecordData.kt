/*
 * Gson wrapper for the JSON "list" of invite records, which may itself be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LoveManorInviteRecordData(
    @SerializedName("list")
    val list: List<LoveManorInviteRecord>?
)

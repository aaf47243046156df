/*
 * Wraps the optional JSON "list" of group conversation extension entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GroupConvExtData(
        @SerializedName("list") val list: List<GroupConvExtInfo>?
)

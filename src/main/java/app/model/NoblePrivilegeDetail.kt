/*
 * Wraps the JSON "detail" array of noble privilege entries as list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NoblePrivilegeDetail(
        @SerializedName("detail") val list: List<NoblePrivilegeDetailInfo>
)

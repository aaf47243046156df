/*
 * Gson-mapped VIP privilege table with banner ads and items; privilegeList returns the JSON list
 * field under that name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VipPrivilegeTableInfo(
    @SerializedName("ad_list") val adList: List<VipPrivilegeTableBannerInfo>?,
    @SerializedName("list") val list: List<VipPrivilegeTableItem>?
) {
    val privilegeList: List<VipPrivilegeTableItem>? get() = list
}

/*
 * Gson-mapped row of a VIP privilege table, with a name, code, icon and separate VIP and table
 * values, all nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VipPrivilegeTableItem(
    @SerializedName("vip_table_value") val vipTableValue: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("table_value") val tableValue: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("table_type") val tableType: Int?,
    @SerializedName("icon") val icon: String?
) {
    /**
     * True only when tableType is exactly 1, so 2 or a null tableType both give false.
     */
    fun isVip():Boolean{
        return tableType == 1
    }

    /**
     * Prints all six fields in declaration order.
     */
    override fun toString(): String {
        return "VipPrivilegeTableItemInfo(vipTableValue=$vipTableValue, code=$code, tableValue=$tableValue, name=$name, tableType=$tableType, icon=$icon)"
    }
}

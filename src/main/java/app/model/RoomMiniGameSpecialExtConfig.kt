/*
 * Wraps the Gson-mapped list of special config pairs.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomMiniGameSpecialExtConfig(@SerializedName("special_config_list") val specialConfigList: List<RoomMiniGameSpecialConfigInfo>?) {
    /**
     * Returns a new mutable copy, so caller edits do not touch specialConfigList, and a null list
     * stays null.
     */
    fun getSpecialConfigListValue(): MutableList<RoomMiniGameSpecialConfigInfo>? = specialConfigList?.toMutableList()

    override fun toString(): String {
        return "RoomMiniGameSpecialExtConfig(specialConfigList=$specialConfigList)"
    }
}

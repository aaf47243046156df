/*
 * Describes one selectable mini-game type read from JSON. isSelected and miniGameId are var, so
 * the selection state and the "ext_info" value can change after parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Description: 手游类型实体类
 */
data class MiniGameTypeInfo(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("room_play_type")
    val playType: Int,
    @SerializedName("tag_icon")
    val tagIcon: String,
    @SerializedName("is_vip")
    val isVip: Int,
    @SerializedName("noble_rank")
    val nobleRank: Int,
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
    @SerializedName("ext_info")
    var miniGameId: String,
    @SerializedName("type")
    val type: Int
) {
    /**
     * Each alias getter reads its property again on every call, so isSelectedAlias follows later
     * changes to isSelected.
     */
    val iconAlias: String get() = icon
    val tagIconAlias: String get() = tagIcon
    val nameAlias: String get() = name
    val isSelectedAlias: Boolean get() = isSelected
}

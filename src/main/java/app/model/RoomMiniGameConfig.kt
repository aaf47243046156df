/*
 * Gson maps one room mini-game entry: its images, VIP and noble-rank ints, player limits, a
 * supplier int and an optional extended config. The JSON key ext_info fills gameNameId.
 * getGameItems exposes the item list held in the extended config.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomMiniGameConfig(
    @SerializedName(value ="background")
    val bg: String,

    @SerializedName(value ="game_img")
    val gameLogo: String,

    @SerializedName(value ="tag_icon")
    val tagIc: String?,

    @SerializedName(value ="ext_info")
    val gameNameId: String,

    @SerializedName(value ="is_vip")
    val needVip: Int,

    @SerializedName(value ="noble_rank")
    val nobleRank: Int,

    @SerializedName(value ="quantity_max")
    val maxPlayer: Int,

    @SerializedName(value ="quantity_min")
    val minPlayer: Int,

    @SerializedName(value ="room_play_type")
    val gameSupplier: Int,

    @SerializedName(value ="ext_config")
    val extConfigInfo: RoomMiniGameSpecialExtConfig?,
)
{
    fun getGameItems(): MutableList<RoomMiniGameSpecialConfigInfo>?
    {
        // Returns null when ext_config was absent, otherwise whatever the extended config's list
        // getter returns.
        return extConfigInfo?.getSpecialConfigListValue()
    }
}

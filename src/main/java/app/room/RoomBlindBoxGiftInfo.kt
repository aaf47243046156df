package app.room

import app.model.PropResInfo
import o8.c_2

/**
 * Only resources is declared nullable, so callers must handle it being absent.
 */
data class RoomBlindBoxGiftInfo(
    @c_2("id")
    val id: Int,

    @c_2("name")
    val name: String,

    @c_2("panel_pic")
    val panelPic: String,

    @c_2("price")
    val price: Int,

    @c_2("prop_name_language")
    val propNameLanguage: MutableMap<String, String>,

    @c_2("related_user_id_list")
    val relatedUserIdList: List<String>,

    @c_2("resources")
    val resources: List<PropResInfo>?
)

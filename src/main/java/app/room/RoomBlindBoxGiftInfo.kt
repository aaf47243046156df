package app.room

import app.model.PropResInfo
import com.google.gson.annotations.SerializedName

/**
 * Only resources is declared nullable, so callers must handle it being absent.
 */
data class RoomBlindBoxGiftInfo(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("panel_pic")
    val panelPic: String,

    @SerializedName("price")
    val price: Int,

    @SerializedName("prop_name_language")
    val propNameLanguage: MutableMap<String, String>,

    @SerializedName("related_user_id_list")
    val relatedUserIdList: List<String>,

    @SerializedName("resources")
    val resources: List<PropResInfo>?
)

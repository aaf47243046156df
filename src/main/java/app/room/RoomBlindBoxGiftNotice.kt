/*
 * Holds a blind-box gift notice for a room. Gson fills it from the JSON keys named in the
 * annotations. It is a PrioritizedItem constructed with the value 3.
 */
package app.room

import app.model.BindBoxRelatedGiftInfo
import app.room.broadcast.PrioritizedItem
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

/**
 * The localized name map is read from the "prop_name_language" key and may be null. When this
 * notice is built in Kotlin, background defaults to null and exposureSeconds to 0.
 */
data class RoomBlindBoxGiftNotice(
    @SerializedName("blind_box_name")
    val blindBoxName: String,
    @SerializedName("gifts")
    val gifts: List<BindBoxRelatedGiftInfo>,
    @SerializedName("recipient")
    val recipient: RoomMember,
    @SerializedName("sender")
    val sender: RoomMember,
    @SerializedName("room_id")
    val roomId: String,
    @SerializedName("prop_name_language")
    val blindBoxNameLanguage: Map<String, String>?,
    @SerializedName("background")
    val background: String? = null,
    @SerializedName("exposure_seconds")
    val exposureSeconds: Int = 0

) : PrioritizedItem(3)

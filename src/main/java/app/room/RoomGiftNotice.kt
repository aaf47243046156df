package app.room

import app.model.PropResInfo
import app.room.broadcast.PrioritizedItem
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

/**
 * A gift sent in a room, as carried by the room's gift message: who sent what to whom. Passed to
 * PrioritizedItem as 1. The sender and recipients are marked as owner or host on arrival, and
 * noticeStyle and watch are set by the room before the notice is shown.
 */
data class RoomGiftNotice(
    @SerializedName("room_id")
    val roomId: String,
    @SerializedName("watch")
    var watch: Boolean? = null,
    @SerializedName("gift")
    val gift: RoomGiftNoticeProp,
    @SerializedName("sender")
    val sender: RoomMember,
    @SerializedName("recipients")
    val recipients: List<RoomMember> = emptyList(),
    @SerializedName("combo_id")
    val comboId: String? = null,
    @SerializedName("tag_type")
    val tagType: Int = 0,
    @SerializedName("notice_style")
    var noticeStyle: Int = 0,
    @SerializedName("background")
    val backgroundText: String? = null,
    @SerializedName("exposure_seconds")
    val exposureSeconds: Int = 0,
    @SerializedName("anim_mix_list")
    val animMixList: List<RoomAnimMixInfo>? = null,
    @SerializedName("blind_box_gift_list")
    val blindBoxGiftList: List<RoomBlindBoxGiftInfo>? = null,
    @SerializedName("blind_box_gift_ids")
    val blindBoxGiftIds: List<Int>? = null,
) : PrioritizedItem(1) {

    /** Tag type 0 is the plain gift tag; any other type shows the global tag. */
    val isNormalTag: Boolean
        get() = tagType != 0

    /** The drawer the gift shows in: its recipient's and its combo's, which the gift drawer uses to merge repeats. */
    val displayText: String
        get() = recipients.joinToString(",") { it.identity } + "-" + (comboId ?: "")
}

/**
 * The gift of a RoomGiftNotice. count gifts were sent, each worth price; serialNumber is the
 * multiplier of a combo send (3 gifts sent twice show 6).
 */
data class RoomGiftNoticeProp(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("anim_id")
    val animId: Int = 0,
    @SerializedName("panel_pic")
    val panelPic: String = "",
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("serial_number")
    val serialNumber: Int = 1,
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("version")
    val version: Int = 0,
    @SerializedName("resources")
    val resources: List<PropResInfo>? = null,
) {
    val giftPic: String get() = panelPic
    val picUrl: String get() = panelPic
    val icon: String get() = panelPic
    val panelPicValue: String get() = panelPic
    val giftCount: Int get() = count
    val countValue: Int get() = count
    val multiplier: Int get() = serialNumber
    val serialNumberValue: Int get() = serialNumber
}

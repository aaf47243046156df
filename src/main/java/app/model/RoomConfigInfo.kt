/*
 * Collects room settings parsed from one JSON object: entrance toggles, gift display thresholds
 * and timings, translation guidance thresholds, room tips and the lists of play, ad, visibility,
 * tag and game options. The class only stores values, and readers must check the nullable fields
 * themselves.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomVisibilityConfigInfo

/**
 * Nullable Boolean and Int fields separate an absent or null key from false or zero. Nested lists
 * such as videoResolutionData, roomVisibility and gameList are parsed into their own model types.
 */
@Suppress("unused")
class RoomConfigInfo(
    @SerializedName("left_time")
    @Suppress("unused")
    val aliveTime: Int,
    @SerializedName("audience_mode")
    val audienceMode: Boolean?,
    @SerializedName("gift_announcement")
    val giftPlacardEntrance: Boolean?,
    @SerializedName("ranking_list")
    val userRankingEntrance: Boolean?,
    @SerializedName("barrage")
    val barrage: Boolean?,
    @SerializedName("energy_holding_time")
    val rankingEnergyHoldingDuration: Int,
    @SerializedName("gift_count")
    val giftCounts: String?,
    @SerializedName("play_list")
    val supportPlayList: List<Int>?,
    @SerializedName("screen_share")
    val screenShare: Boolean,
    @SerializedName("room_tip")
    val createRoomTip: String?,
    @SerializedName("room_efficacy_url")
    val roomEfficacyUrl: String?,
    @SerializedName("video_resolution")
    val videoResolutionData: List<RoomVideoResolutionInfo>?,
    @SerializedName("room_max_close_gift_effects")
    val roomGiftShowMaximumValue: Int,
    @SerializedName("room_gift_send_msg_prize")
    val roomGiftSendInfoShowMinimumValue: Int,
    @SerializedName("gift_queue_max_time")
    val giftQueueAnimRetainTime: Int,
    @SerializedName("gift_queue_max_num")
    val roomGiftQueueRetainAppPauseLength: Int?,
    @SerializedName("automatic_translation_user_num")
    val autoTranslateGuideLeastMemberNum: Int?,
    @SerializedName("automatic_translation_msg_num")
    val autoTranslateGuideLeastMsgNum: Int?,
    @SerializedName("into_room_hint")
    val enterRoomTip: String?,
    @SerializedName("send_all_hint_num")
    val showConfirmDialogGiftTotalNum: Int?,
    @SerializedName("msg_dense_timeliness_le_seconds")
    val giftNoticeEffectiveDuration: Int?,
    @SerializedName("msg_dense_timeliness_ge_price")
    val needCheckEffectiveDurationGiftNoticePrice: Long?,
    @SerializedName("ad_play_list")
    val supportBannerAdPlayTypes: List<Int> = emptyList(),
    @SerializedName("room_visibility")
    val roomVisibility: List<RoomVisibilityConfigInfo>,
    @SerializedName("random_join_tag_ids")
    val supportRandomJoinRoomTagIds: List<Int> = emptyList(),
    @SerializedName("game_list")
    val gameList: List<GameRoomRandomJoinInfo>? = null
)

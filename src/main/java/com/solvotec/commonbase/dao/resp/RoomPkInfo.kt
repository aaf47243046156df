package com.solvotec.commonbase.dao.resp

import com.google.gson.annotations.SerializedName

/**
 * One room-against-room PK as the server reports it. status: 0 waiting, 1 running, 2 round
 * ending, 3 finished, 4 waiting for a restart. Times are in milliseconds. The rtc fields are the
 * opponent room's voice channel that this room joins while the PK runs.
 */
data class RoomPkInfo(
    @SerializedName("pk_id") val pkId: String = "",
    @SerializedName("version") val version: Long = 0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("pk_type") val pkType: Int = 0,
    @SerializedName("start_time") val startTime: Long = 0,
    @SerializedName("end_time") val endTime: Long = 0,
    @SerializedName("extra_time") val extraTime: Long = 0,
    @SerializedName("prize_pool") val prizePool: Int = 0,
    @SerializedName("prize_explanation") val prizeExplanation: String? = null,
    @SerializedName("self_red") val selfRed: Boolean = true,
    @SerializedName("target_room_id") val targetRoomId: String = "",
    @SerializedName("target_uid") val targetUid: Int = 0,
    @SerializedName("rtc_room_id") val rtcRoomId: String = "",
    @SerializedName("rtc_uid") val rtcUid: Int = 0,
    @SerializedName("rtc_token") val rtcToken: String = "",
    @SerializedName("self_seats") val selfSeatList: List<RoomPkSeatInfo> = emptyList(),
    @SerializedName("target_seats") val targetSeatList: List<RoomPkSeatInfo> = emptyList(),
    @SerializedName("self_party") val selfPartyInfo: RoomPkPartyInfo = RoomPkPartyInfo(),
    @SerializedName("target_party") val targetPartyInfo: RoomPkPartyInfo = RoomPkPartyInfo(),
    @SerializedName("round_results") val roundResultList: List<RoomPkRoundResultInfo> = emptyList(),
) {
    /** The red side is on the left. */
    val leftPartyInfo: RoomPkPartyInfo? get() = if (selfRed) selfPartyInfo else targetPartyInfo
    val rightPartyInfo: RoomPkPartyInfo? get() = if (selfRed) targetPartyInfo else selfPartyInfo

    fun getRoomId(): String = rtcRoomId
    fun getUid(): Int = rtcUid
    fun getToken(): String = rtcToken

    fun isSelfRed(): Boolean = selfRed
    fun isNormalType(): Boolean = pkType == 0
    fun isStarted(): Boolean = status == 1 && startTime > 0
    fun isRoundEnding(): Boolean = status == 2
    fun isFinished(): Boolean = status == 3
    fun isWaitingRestart(): Boolean = status == 4
    fun hasPrizeExplanation(): Boolean = !prizeExplanation.isNullOrEmpty()
}

/** One side's score in a PK and the members who gave most to it. */
data class RoomPkPartyInfo(
    @SerializedName("total_score") val totalScore: Int = 0,
    @SerializedName("points") val points: Int = 0,
    @SerializedName("contributions") val contributionList: List<ContributionRoomMember> = emptyList(),
    @SerializedName("room_name") val roomName: String = "",
    @SerializedName("nickname") val nickName: String = "",
    @SerializedName("seats") val seatList: List<RoomPkSeatInfo> = emptyList(),
)


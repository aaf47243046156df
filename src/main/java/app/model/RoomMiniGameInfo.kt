/*
 * Describes a room's mini game session read from JSON: the app id, token, config, game room id,
 * role, player list and join-limit flag. It exposes read-only accessors along with checks on
 * status and role.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomMiniGameInfo(
    @SerializedName("app_id")
    val appId: Long,
    @SerializedName("status")
    val status: Int,
    @SerializedName("token")
    val gameToken: String,
    @SerializedName("game_config")
    val config: RoomMiniGameConfig,
    @SerializedName("game_room_id")
    val gameRoomId: String,
    @SerializedName("game_role")
    val role: Int,
    @SerializedName("game_user_list")
    val playerList: List<RoomMiniGameMemberInfo>,
    @SerializedName("is_limit")
    val joinMemberLimit: Boolean,
) {
    fun isRoleOne() = role == 1

    /**
     * These Value properties return their fields unchanged; playerListValue hands back the same
     * list instance, not a copy.
     */
    val appIdValue: Long get() = appId
    val gameTokenValue: String get() = gameToken
    val configValue: RoomMiniGameConfig get() = config
    val gameRoomIdValue: String get() = gameRoomId
    val playerListValue: List<RoomMiniGameMemberInfo> get() = playerList
    val joinMemberLimitValue: Boolean get() = joinMemberLimit

    /**
     * Only status 1 counts as active and only status 0 as inactive, so any other status makes both
     * checks false.
     */
    val isStatusActive: Boolean get() = status == 1

    val isStatusInactive: Boolean get() = status == 0

    /**
     * Role 1 or 2 gives true, so isRoleOne implies this check. Role 0 or any other number gives
     * false.
     */
    val isRoleAssigned: Boolean get() = role == 2 || role == 1

    override fun toString(): String {
        return "RoomMiniGameInfo(" +
                "appId=$appId, " +
                "status=$status, " +
                "gameToken=$gameToken, " +
                "config=$config, " +
                "gameRoomId=$gameRoomId, " +
                "role=$role, " +
                "playerList=$playerList, " +
                "joinMemberLimit=$joinMemberLimit" +
                ")"
    }
}

/*
 * Mutable state for a room management panel. Boolean flags choose which actions are shown, and the
 * setters turn a ban state into button styling. Each setter picks a disabled icon with the
 * blackAlpha_50pct color, or an enabled icon with the common_white color. The camera and mike
 * buttons also carry a clickable flag, while the screen-share pair has none. getColor runs when a
 * setter is called, and its result is stored.
 */
package app.room.mystic

import app.log.getColor

data class RoomMysticManageUIState(
    var nickname: String = "",
    var showReport: Boolean = true,
    var tipContent: String? = null,
    var btnText: String? = null,
    var isAppear: Boolean = false,
    var showStopScreenShare: Boolean = false,
    var showCamera: Boolean = false,
    var showMike: Boolean = false,
    var showSetHost: Boolean = false,
    var showRemoveHost: Boolean = false,
    var showRemoveAudience: Boolean = false,
    var showInviteInteract: Boolean = false,

    var cameraBtn: Triple<Int, Int, Boolean>? = null, //icon res, text color, enable click
    var mikeBtn: Triple<Int, Int, Boolean>? = null,
    var screenShareBtn: Pair<Int, Int>? = null,
    var appearCount: Int = 0,
    var expireTime: String? = null,
    var isBanned: Boolean = false,
    var targetIsRoomOwnerOrHost: Boolean = false,
) {
    /**
     * For example, setCameraBanned(true) stores the disabled icon, the 50% alpha color and false,
     * so the camera button is not clickable. Passing false restores the enabled icon, white and
     * true.
     */
    fun setCameraBanned(isCameraBanned: Boolean) {
        cameraBtn = when (isCameraBanned) {
            true -> Triple(
                R.drawable.ic_room_mystic_icon_takephoto_disable,
                getColor(R.color.blackAlpha_50pct), false
            )
            false -> Triple(
                R.drawable.ic_room_mystic_icon_takephoto_enable,
                getColor(R.color.common_white), true
            )
        }
    }

    fun setMikeBanned(isMikeBanned: Boolean) {
        mikeBtn = when (isMikeBanned) {
            true -> Triple(
                R.drawable.ic_room_mystic_icon_mic_disable,
                getColor(R.color.blackAlpha_50pct), false
            )
            false -> Triple(
                R.drawable.ic_room_mystic_icon_mic_enable,
                getColor(R.color.common_white), true
            )
        }
    }

    fun setScreenShareBanned(isScreenShareBanned: Boolean) {
        screenShareBtn = when (isScreenShareBanned) {
            true -> Pair(
                R.drawable.ic_room_mystic_icon_screenshare_disable,
                getColor(R.color.blackAlpha_50pct)
            )
            false -> Pair(
                R.drawable.ic_room_mystic_icon_screenshare_enable,
                getColor(R.color.common_white)
            )
        }
    }
}

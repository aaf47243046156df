package app.room.service

import androidx.fragment.app.FragmentManager
import com.solvotec.commonbase.dao.resp.ExistRoomBriefInfo

/**
 * What the voice room part offers the rest of the app: entering, creating and leaving rooms and
 * asking about the current one. RoomHelperServiceImpl implements it.
 */
interface RoomHelperService {
    /** Null when there is no current room. */
    fun isRoomOwner(): Boolean?

    fun leaveRoom()

    fun dismissRoomWindow()

    fun showCreateRoomFromExist(
        childFragmentManager: FragmentManager,
        existRoomInfo: ExistRoomBriefInfo,
        groupId: String?,
        isDarkMode: Boolean
    )

    fun enterRoomIfIdle(doOnSuccess: () -> Unit, doOnFail: (String) -> Unit, skipActivityCheck: Boolean)

    fun openRoom(roomId: String)

    fun isRoomActive(): Boolean

    fun openRoomFromSource(roomId: String?, source: String, doOnSuccess: (() -> Unit)?)

    fun getCurrentRoomId(): String?

    fun closeRoom(finishRoom: Boolean)

    fun isInRoomMode(): Boolean

    /** Set while the room service is blocked; the VPN block page reads it and clears it on close. */
    var serviceStopped: Boolean
}

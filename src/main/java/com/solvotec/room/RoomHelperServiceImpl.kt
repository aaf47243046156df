/*
 * Gives other modules access to room operations, mostly by passing calls on to RoomHelper,
 * RoomCheckHelper and RoomServiceGate. Joining a room goes through RoomCheckHelper.joinRoomCheck,
 * whose Boolean result is then used before joinRoom is called. Creating a room is refused while a
 * RoomActivity already holds a RoomCoreFragment, unless the caller skips that check.
 */
package com.solvotec.room

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.annotation.ServiceImpl
import app.helper.EventReporter
import app.log.ToastHelper
import app.log.getString
import app.room.gate.RoomServiceGate
import app.room.service.RoomHelperService
import app.room.video.RoomHelper
import app.room.voice.RoomCheckHelper
import app.util2.ActivityUtils
import com.solvotec.commonbase.dao.resp.ExistRoomBriefInfo
import com.solvotec.room.core.RoomActivity
import com.solvotec.room.core.RoomCoreFragment
import com.solvotec.room.create.exist.CreateRoomFromExistDialog

/**
 * Description: Room 服务接口
 */
@ServiceImpl
class RoomHelperServiceImpl : RoomHelperService {

    /**
     * This value is only stored here; nothing in this class reads it.
     */
    override var serviceStopped: Boolean = false

    override fun isRoomOwner(): Boolean? {
        // Returns null when there is no current room info.
        return RoomHelper.getCurrentRoomInfo()?.isUserRoomOwner()
    }

    override fun leaveRoom() {
        // Leaving a room is done by clearing the room type list.
        RoomHelper.setRoomTypes(emptyList())
    }

    override fun dismissRoomWindow() {
        RoomServiceGate.dismissWindow()
    }

    override fun showCreateRoomFromExist(
        childFragmentManager: FragmentManager,
        existRoomInfo: ExistRoomBriefInfo,
        groupId: String?,
        isDarkMode: Boolean
    ) {
        // The show event is reported before the dialog is displayed.
        EventReporter.reportRoomCreateFormerExistWindowShow()
        CreateRoomFromExistDialog.newInstance(existRoomInfo, groupId, isDarkMode).display(
            childFragmentManager, CreateRoomFromExistDialog::class.java
        )
    }

    override fun enterRoomIfIdle(
        doOnSuccess: () -> Unit,
        doOnFail: (String) -> Unit,
        skipActivityCheck: Boolean
    ) {
        // With skipActivityCheck set, creation goes straight to RoomCheckHelper without scanning
        // activities.
        if (!skipActivityCheck) {
            val activityList = ActivityUtils.getActivityList2()
            for (activity in activityList) {
                // Any RoomActivity that holds a RoomCoreFragment counts as a room still in
                // progress. In that case the user sees a toast, doOnFail gets the same message,
                // and createRoom is not called.
                if (activity is RoomActivity) {
                    val fragmentList: List<Fragment> = activity.supportFragmentManager.fragments
                    for (fragment in fragmentList) {
                        if (fragment is RoomCoreFragment) {
                            ToastHelper.showShort(getString(R.string.str_created_not_finish))
                            doOnFail(getString(R.string.str_created_not_finish))
                            return
                        }
                    }
                }
            }
        }
        RoomCheckHelper.createRoom(doOnSuccess, doOnFail)
    }

    override fun openRoom(roomId: String) {
        RoomCheckHelper.joinRoomCheck(roomId) { flag ->
            notifyLoveRoomNotice(roomId, flag)
        }
    }

    override fun isRoomActive(): Boolean {
        return RoomHelper.isInRoomActivity()
    }

    override fun openRoomFromSource(
        roomId: String?,
        source: String,
        doOnSuccess: (() -> Unit)?
    ) {
        // A null or empty id returns silently, and doOnSuccess is not called.
        if (roomId.isNullOrEmpty()) {
            return
        }
        RoomCheckHelper.joinRoomCheck(roomId) { flag ->
            invokeAndNotify(doOnSuccess, roomId, source, flag)
        }
    }

    override fun getCurrentRoomId(): String? {
        return RoomHelper.getRoomId()
    }

    override fun closeRoom(finishRoom: Boolean) {
        RoomHelper.exitRoom(finishRoom)
    }

    override fun isInRoomMode(): Boolean {
        return RoomHelper.isInRoom()
    }

    private companion object {

        /**
         * A false flag asks ActivityUtils to finish RoomActivity before joining. The flag itself
         * is not passed to joinRoom, and the source is always LoveRoomNotice.
         */
        private fun notifyLoveRoomNotice(roomId: String, flag: Boolean) {
            if (!flag) {
                ActivityUtils.finishActivityByClass(RoomActivity::class.java)
            }
            RoomCheckHelper.joinRoom(
                roomId,
                source = "LoveRoomNotice"
            )
        }

        private fun invokeAndNotify(
            doOnSuccess: (() -> Unit)?,
            roomId: String,
            source: String,
            flag: Boolean
        ) {
            // The caller's callback runs before joinRoom, and it runs for either flag value.
            doOnSuccess?.invoke()
            RoomCheckHelper.joinRoom(
                roomId,
                flag,
                source
            )
        }
    }
}

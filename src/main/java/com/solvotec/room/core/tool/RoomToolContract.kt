/*
 * Declares the presenter and view pair for room tool actions. The presenter takes requests such as
 * opening, closing or changing the visibility of a room, toggling play types, screen sharing and
 * mini games. The view receives state updates, dialogs and toasts in return.
 */
package com.solvotec.room.core.tool

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.AppConfigGameNoblePrivilege

interface RoomToolContract {

    interface RoomToolPresenter : MvpPresenter<RoomToolView> {
        fun fetchRoomStatus(roomId: String)

        fun toggleRoomOpen(roomId: String, open: Boolean)

        fun updateVisibility(roomId: String, visibilityType: Int)

        fun loadGameConfig()

        fun togglePlayType(playType: Int, open: Boolean)

        fun switchScreenShare(roomId: String, screenShareToken: String?, open: Boolean)

        /**
         * Unlike the other room calls, closeRoom accepts a null roomId.
         */
        fun closeRoom(roomId: String?, close: Boolean)

        fun toggleMiniGame(playType: Int, open: Boolean, miniGameId: String, gameType: Int)

    }

    interface RoomToolView : BaseView {
        fun onStreamEnded()
        fun refreshPlayState()
        fun setCloseEnabled(close: Boolean)
        fun updatePlayState(playType: Int, open: Boolean)
        /**
         * fromRemote defaults to false, so local callers may omit it.
         */
        fun updateCameraUIState(open: Boolean, fromRemote: Boolean = false)
        fun onSourceClick(source: String)
        fun showToast5(content: String?)
        fun updateMiniGameState(playType: Int, open: Boolean, miniGameId: String, gameType: Int)

        fun showNoblePrivilege(privilegeData: AppConfigGameNoblePrivilege)

        fun showSourceDialog(source: String)
        fun showChargeVipDialog(source: String)
        fun refreshUserInfo()
        fun dismissDialog()
        fun hideLoading6()
    }
}

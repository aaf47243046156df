/*
 * Pairs a view that starts a share from a token, opens the share or permission pages and closes,
 * with a presenter that applies for room sharing and reports share status.
 */
package com.solvotec.room.core.screen_share

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface RoomScreenShareContract {

    interface View2 : BaseView {
        fun startScreenShare(token: String, isVideoAndAudio: Boolean)

        fun openSharePage(isVideoAndAudio: Boolean)

        fun openPermissionSettings()

        fun close()
    }

    interface Presenter : MvpPresenter<View2> {
        fun applyScreenShare(roomId: String, isVideoAndAudio: Boolean)

        fun reportScreenShareStatus(roomId: String, token: String, close: Boolean)
    }

}

/*
 * Declares the call screen's two-sided contract. View2 extends MvpPresenter typed by Presenter and
 * reports outcomes such as call end, match failure, success and camera state. Presenter extends
 * BaseView and carries the rendering, room, timing and info operations, so each side is wired to
 * the other through that generic.
 */
package com.solvotec.call.core

import app.call.CallCoreViewManage
import app.call.CallUiState
import app.call2.CallViolationsNoticeInfo
import callchat.CallMsgListManage
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface CallContract {

    interface View2 : MvpPresenter<Presenter> {
        fun showCallEnd()

        fun dismissView()

        fun showMatchFailed()

        fun closeView()

        fun showSuccess()

        fun updateCameraState(camera: Boolean, open: Boolean)

        fun showContent(content: String)
    }

    interface Presenter : BaseView {
        /**
         * 通话页面初始化
         */
        fun renderUiState(uiState: CallUiState)

        /**
         * 更新通话时间
         */
        fun updateDuration(duration: Int?)

        /**
         * 退出房间
         */
        fun leaveRoom()


        fun getUiState(): CallCoreViewManage

        fun joinRoom(roomId: String, matchMode: Boolean)

        fun onMatchStart()

        fun showCallInfo(info: CallViolationsNoticeInfo?)

        fun onCallStarted()

        fun showDurationText(duration: String)

        fun getTimer(): CallMsgListManage

    }
}

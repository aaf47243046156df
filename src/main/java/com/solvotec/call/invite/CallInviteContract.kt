/*
 * Pairs the invite-waiting view with its presenter: the presenter starts and ends a room's invite,
 * and the view stops audio, moves on to the call or closes the waiting page.
 */
package com.solvotec.call.invite

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.CallInfo

class CallInviteContract {
    interface InviteView : BaseView {
        override fun hideLoading()
        fun stopAudio()
        fun toCall(callInfo: CallInfo)
        fun cancel()

        // 取消等待
        fun finishWaitingPage()
    }

    /**
     * Each method takes the roomId of the invite that the view is waiting on.
     */
    interface InvitePresenter : MvpPresenter<InviteView> {
        fun init(roomId: String)
        fun endCall(roomId: String)
        fun fetchFinishInfo(roomId: String)
    }
}

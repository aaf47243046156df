/*
 * Pairs a presenter that sends a call-room invite for a list of member ids with a view that is
 * told when the request ends.
 */
package com.solvotec.chat.call.invite

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface ChatCallInviteContract {

    interface View2 : BaseView {
        fun onInviteResult()
    }

    interface Presenter : MvpPresenter<View2> {
        fun inviteMemberJoin(roomId: String, inviteMembersId: List<String>)
    }
}

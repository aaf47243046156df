/*
 * Lets the presenter load acquaintance rows for the invite list while asking the view, per user
 * id, whether that user is already selected or may be selected.
 */
package com.solvotec.chat.call.invite.acquaintance

import chat.callinvite.CallInviteItemState
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface AcquaintanceContract {

    interface View2 : BaseView {
        fun showAcquaintanceList(acquaintanceList: List<CallInviteItemState>)
        fun isUserSelected(userId: String): Boolean
        fun isUserSelectable(userId: String): Boolean
    }

    interface Presenter : MvpPresenter<View2> {
        fun getAcquaintanceList()
    }
}

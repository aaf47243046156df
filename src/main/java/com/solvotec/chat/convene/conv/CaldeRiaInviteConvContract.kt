/*
 * Declares the presenter and view pair for a screen that lists invitable conversations: the
 * presenter records invited identities and the view receives the row states to display.
 */
package com.solvotec.chat.convene.conv

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.room.invite.CaldeRiaInviteConvItemState

interface CaldeRiaInviteConvContract {

    interface Presenter : MvpPresenter<View2> {
        fun loadInviteConvData()
        fun addIdentities(ids: Set<String>)
        fun addIdentity(identity: String)
    }

    interface View2 : BaseView {
        fun showData(data: List<CaldeRiaInviteConvItemState>)
    }
}

/*
 * Defines the MVP contract for the group invite screen: the view renders rows of people who can be
 * invited, and the presenter loads those rows and sends invites.
 */
package com.solvotec.chat.family.invite.conv

import app.family.invite.FamilyInviteUiState
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface FamilyChatInviteConvContract {

    interface View2 : BaseView {

        fun showData(data: List<FamilyInviteUiState>)
    }

    interface Presenter : MvpPresenter<View2> {

        fun inviteToCommunity(groupId: String, uiState: FamilyInviteUiState)

        fun loadConv()
    }
}

/*
 * Defines the MVP contract for the recent-contacts invite page. The presenter loads rows and
 * handles invites, and it drives the view to show rows, open a profile or open invite details.
 */
package com.solvotec.relation.invite.conv

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.RelationUser
import relation.invite.RelationInviteConvUIState

interface ConvContract {

    interface ConvView : BaseView {

        fun showData(data: List<RelationInviteConvUIState>)

        fun openUserProfile(relationUser: RelationUser)

        /**
         * Takes an invite id together with the invited user's id.
         */
        fun openInviteDetail(inviteId: Int, targetUserId: String)

    }

    interface ConvPresenter : MvpPresenter<ConvView> {

        fun loadData()

        fun inviteUser(relationUser: RelationUser)

    }

}

/*
 * Defines the MVP contract for the invite-fans list. The presenter loads fan pages and checks
 * whether a fan can be invited, then drives the view, which renders pages and opens either an
 * invite or a user profile.
 */
package com.solvotec.relation.invite.fans

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.FansWithContactInfo
import com.solvotec.commonbase.dao.resp.RelationUser

interface RelationInviteFansContract {
    interface View2 : BaseView {
        fun showFans(data: List<FansWithContactInfo>, isRefresh: Boolean, notMore: Boolean)
        fun finishLoadMore()
        fun openUserProfile(relationUser: RelationUser)
        fun openInvite(inviteId: Int, targetUserId: String)
    }

    interface Presenter : MvpPresenter<View2> {
        fun getFans(groupId: String, isRefresh: Boolean)
        fun checkInviteEnable(relationUser: RelationUser)
    }
}

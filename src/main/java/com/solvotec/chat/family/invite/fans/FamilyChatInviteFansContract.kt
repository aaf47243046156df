/*
 * Defines the view and presenter contract for a paged list of fans: the presenter fetches pages
 * and sends group invites, and the view shows pages or a load-more failure.
 */
package com.solvotec.chat.family.invite.fans

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.FansWithContactInfo

interface FamilyChatInviteFansContract {
    interface View2 : BaseView {
        fun showFans(data: List<FansWithContactInfo>, isRefresh: Boolean, notMore: Boolean)
        fun showLoadMoreEnd()
    }

    interface Presenter : MvpPresenter<View2> {
        fun getFans(isRefresh: Boolean)
        fun inviteToCommunity(groupId: String, userId: String)
    }
}

/*
 * Defines the view and presenter pair for a paged list of groups: the presenter fetches pages and
 * sends invites, and the view replaces or appends rows and re-arms paging.
 */
package com.solvotec.chat.family.invite.group

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo

interface FamilyChatInviteContract {
    interface InviteView : BaseView {
        fun resetLoadMore()
        fun showGroupList(list: List<SupportBindGroupInfo>, isRefresh: Boolean, isNotMore: Boolean)
    }

    interface InvitePresenter : MvpPresenter<InviteView> {
        fun getGroupList(groupIdList: List<String>?)
        fun inviteToCommunity(currentGroupId: String, targetGroupId: String)
    }
}

/*
 * Declares the view callbacks and presenter calls that the add-manager screen uses to exchange
 * member pages, search results and the final manager submission.
 */
package com.solvotec.chat.setting.group.manager

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.GroupMemberInfo

interface GroupManagerContract {

    interface View2 : BaseView {

        fun showMembers(memberList: List<GroupMemberInfo>, refresh: Boolean)

        fun finishPage()

        fun onLoadFailed(msg: String?)

        fun showSearchResult(memberList: List<GroupMemberInfo>, refresh: Boolean)
    }

    interface Presenter : MvpPresenter<View2> {

        fun loadMembers(groupId: String, refresh: Boolean)

        /**
         * Without an explicit refresh flag this call pages onward from the previous results
         * instead of starting over.
         */
        fun searchMembers(groupId: String, searchUserId: String, refresh: Boolean = false)

        fun addManagers(groupId: String, ids: List<String>)
    }
}

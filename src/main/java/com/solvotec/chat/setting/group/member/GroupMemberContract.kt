/*
 * Defines the presenter and view interfaces of an MVP pair for listing, searching, removing and
 * changing the roles of group members, with the presenter typed to this view.
 */
package com.solvotec.chat.setting.group.member

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.GroupMemberInfo

interface GroupMemberContract {
    interface GroupMemberPresenter : MvpPresenter<GroupMemberView> {
        /**
         * Callers that omit refresh get false.
         */
        fun getMemberList(groupId: String, refresh: Boolean = false)

        fun getSearchMemberList(groupId: String, searchUserId: String, refresh: Boolean = false)

        fun removeMember(groupId: String, members: List<GroupMemberInfo>)

        fun updateManager(groupId: String, role: Int, identity: String)
    }

    interface GroupMemberView : BaseView {
        fun showMemberList(memberList: List<out GroupMemberInfo>, refresh: Boolean)
        fun appendMembers(members: List<GroupMemberInfo>)
        fun onMemberRoleChanged(newRole:Int, identity: String)
        fun showMessage(msg: String?)
        /**
         * The view must accept a null userNum.
         */
        fun showSearchResult(memberList: List<out GroupMemberInfo>, userNum: Int?, refresh: Boolean)
    }
}

/*
 * Declares the view and presenter contract for adding group managers: the view shows a member list
 * and redraws single rows, and the presenter loads members and sets manager status.
 */
package com.solvotec.chat.setting.group.manager

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.GroupMemberInfo

interface AddGroupManagerContract {
    interface View2 : BaseView {
        fun showMemberList(memberList: List<GroupMemberInfo>)

        fun notifyMemberChanged(position: Int)


    }

    interface Presenter : MvpPresenter<View2> {//presenter层实际要实现的接口

        fun loadMembers(groupId: String)

        /**
         * position identifies the affected row, so the view can refresh only that row through
         * notifyMemberChanged.
         */
        fun setManagerStatus(groupId: String, identity: String, position: Int)


    }
}

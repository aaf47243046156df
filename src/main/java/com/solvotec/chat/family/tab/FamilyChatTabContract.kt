/*
 * Sets the MVP contract for the family chat tab: the presenter loads active rooms, takes
 * conversation info and marks notices read, and the view shows rooms and a notice.
 */
package com.solvotec.chat.family.tab

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.OpenConvInfo
import app.model.GroupNoticeInfo
import app.model.GroupRoomInfo

class FamilyChatTabContract {
    interface Presenter : MvpPresenter<View2> {
        fun loadActiveRooms(convInfo: OpenConvInfo?)
        fun initConvInfo(convInfo: OpenConvInfo?)
        fun setNoticeRead(groupId: String)
    }

    interface View2 : BaseView {
        fun showGroupActiveRoom(data: List<GroupRoomInfo>?)
        fun showGroupNoticeInfo(groupNoticeInfo: GroupNoticeInfo)
    }
}

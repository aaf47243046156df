/*
 * Declares the MVP contract for a chat screen. The presenter loads conversation info from an
 * OpenConvInfo, refreshes group extras, active rooms and a user's interaction room, and marks
 * notices read. It passes results to the view's show methods, and the view reports whether it is
 * resumed and visible.
 */
package com.solvotec.chat.chat

import app.model.GroupNoticeInfo
import app.model.GroupRoomInfo
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.OpenConvInfo

interface ChatContract {
    interface View : BaseView {
        fun isResume(): kotlin.Boolean

        fun isVisibleNow(): kotlin.Boolean

        fun showGroupActiveRoom(data: kotlin.collections.List<GroupRoomInfo>?)
        fun showGroupNoticeInfo(groupNoticeInfo: GroupNoticeInfo)
        fun showTargetInteractRoomInfo(roomId: kotlin.String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun initConvInfo(openConvInfo: OpenConvInfo?)
        fun refreshTargetInteractRoomInfo(userId: String?)
        fun refreshGroupExpandInfo(openConvInfo: OpenConvInfo?)
        fun refreshGroupRoomList(openConvInfo: OpenConvInfo?)
        fun setNoticeRead(groupId: String)
    }
}

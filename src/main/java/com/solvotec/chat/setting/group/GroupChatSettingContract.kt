/*
 * Defines the contract between the group chat settings presenter and its view: the presenter takes
 * nullable group ids or details and runs the share-link, permission, group-info, exit and notice
 * actions. It answers only through the view callbacks. getGroupInfo defaults isInit to true.
 */
package com.solvotec.chat.setting.group

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.GroupDetailInfo
import app.model.GroupInfo
import app.model.GroupNoticeInfo

/**
 *  @desc : 群聊设置
 */
interface GroupChatSettingContract {
    interface GroupChatSettingPresenterContract : MvpPresenter<GroupChatSettingViewContract> {
        /**
         * 获取邀请链接
         */
        fun getShareLink(info: GroupDetailInfo?)

        /**
         * 改变创建房间权限
         */
        fun changeCreateRoomPermission(groupId: String?, permission: Int)

        /**
         * 获取群信息
         */
        fun getGroupInfo(groupId: String?, isInit: Boolean = true)

        /**
         * 退出小组
         */
        fun exitGroup(groupId: String?)

        /**
         * 获取群公告
         */
        fun getGroupNoticeInfo(groupId: String?)
    }

    interface GroupChatSettingViewContract : BaseView {
        fun showGroupInfo(groupInfo: GroupInfo)
        /**
         * change defaults to false; the presenter passes true only after a successful permission
         * update.
         */
        fun refreshCreateRoomPermission(createRoomPermission: Int, change: Boolean = false)
        fun onExitGroupSuccess()
        fun showGroupNoticeInfo(groupNoticeInfo: GroupNoticeInfo)
    }
}

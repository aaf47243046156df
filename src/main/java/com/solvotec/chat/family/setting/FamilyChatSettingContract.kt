/*
 * Defines the view and presenter pair for the family chat settings screen. The view calls
 * refreshGroup, setCreateRoomPermission and exitGroup, and the presenter answers through the
 * view's three display and navigation callbacks.
 */
package com.solvotec.chat.family.setting

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import group.GroupStatus

/**
 * FamilyChatSetting Contract
 */
interface FamilyChatSettingContract {
    /**
     * groupId may be passed as null, since the view forwards it unchecked.
     */
    interface SettingView : BaseView {
        /**
         * 显示群状态
         */
        fun showGroupStatus(status: GroupStatus)
        /**
         * 展示房间创建权限
         */
        fun showCreateRoomPermission(createRoomPermission: Int, dismissDialog: Boolean)

        /**
         * 返回到群聊
         */
        fun navigateBackToChat()
    }

    /**
     * The permission argument uses the 0, 1 and 2 codes that the view maps to labels.
     */
    interface Presenter : MvpPresenter<SettingView> {
        /**
         * 刷新群信息
         */
        fun refreshGroup(groupId: String?)
        /**
         * 设置房间创建权限
         */
        fun setCreateRoomPermission(groupId: String?, permission: Int)
        /**
         * 退出群聊
         */
        fun exitGroup(groupId: String?)
    }
}

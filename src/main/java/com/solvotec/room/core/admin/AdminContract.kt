package com.solvotec.room.core.admin

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface AdminContract {
    interface AdminViewContract : BaseView {

        /**
         * 获取快捷操作指令
         */
        fun showShortcuts(type: Int, shortcuts: List<String>)

        /**
         * 显示管理员列表
         */
        fun showAdminList()
    }

    /**
     * getShortcuts defaults isInit to true, and implementations inherit that default without
     * redeclaring it. muteUser and muteUserAndAlert take the same arguments, except that the
     * second adds sendAlert.
     */
    interface AdminPresenterContract : MvpPresenter<AdminViewContract> {

        /**
         * 发布公告
         */
        fun sendRoomNotice(roomId: String, userId: String, content: String)

        /**
         * 禁言成员
         */
        fun muteUser(userId: String, content: String, day: Int)

        /**
         * 禁言成员，可选发送提醒
         */
        fun muteUserAndAlert(userId: String, content: String, day: Int, sendAlert: Boolean)

        /**
         * 拉黑成员
         */
        fun banUser(userId: String, content: String, day: Int)

        /**
         * 获取快捷操作指令
         */
        fun getShortcuts(type: Int, isInit: Boolean = true)

        /**
         * 更新管理员列表
         */
        fun loadAdminList()

    }
}

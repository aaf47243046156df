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
     * redeclaring it. forbidOpenRoom and banAccount take the same arguments, except that the
     * second adds alert.
     */
    interface AdminPresenterContract : MvpPresenter<AdminViewContract> {

        /**
         * 踢出成员
         */
        fun kickOutUser(roomId: String, userId: String, content: String)

        /**
         * 禁止开房
         */
        fun forbidOpenRoom(userId: String, content: String, time: Int)

        /**
         * 封禁账号，可选发送提醒
         */
        fun banAccount(userId: String, content: String, time: Int, alert: Boolean)

        /**
         * 禁止进房
         */
        fun forbidJoinRoom(userId: String, content: String, time: Int)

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

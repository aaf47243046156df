/*
 * Pairs the teen-mode view with its presenter: the view calls queryPasswordSet, and the answer is
 * expected back through showPasswordStatus with isInit telling a first load from a tap.
 */
package com.solvotec.user.teen_mode

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface TeenModeContract {

    interface TeenModeView : BaseView {
        //显示是否设设置了密码
        fun showPasswordStatus(isSetPwd: Boolean,isInit: Boolean)
    }

    interface Presenter : MvpPresenter<TeenModeView> {
        /**
         *查询是否设置了密码, isInit:是否首次进入页面
         */
        fun queryPasswordSet(isInit: Boolean)
    }

}

/*
 * Pairs the about screen's view callbacks with the presenter's single checkAppInfo entry point.
 * The presenter calls showNewVersionTip after a silent check and showUpdateDialog after a manual
 * one.
 */
package com.solvotec.user.about

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.net.response.AppVersionInfo

internal interface AboutContract {
    /**
     * 界面层为其实现该接口 showUpdateDialog() 方法
     *
     */
    interface View : BaseView {
        /**
         * 手动检测版本时显示升级界面
         *
         */
        fun showUpdateDialog(appVersionInfo: AppVersionInfo)

        fun showNewVersionTip()
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * 检测版本更新
         * isInit: 首次进行检测不显示 loading，后续手动检测更新时需显示 loading
         */
        fun checkAppInfo(isInit: Boolean)
    }
}

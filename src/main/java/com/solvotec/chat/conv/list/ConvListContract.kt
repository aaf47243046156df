/*
 * Declares the view and presenter contract for the conversation list. The view reports the
 * harassment-prevention state, its ad controller and its conversation ids, and it is told when
 * loading has finished.
 */
package com.solvotec.chat.conv.list

import app.ad.operate.OperateAdManage
import app.model.PreventHarassData
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface ConvListContract {
    interface View2 : BaseView {
        fun isPreventHarassActive(data: PreventHarassData?): Boolean
        fun getAdController(): OperateAdManage
        /**
         * The first list holds all conversation ids and the second holds group ids. A null result
         * makes the presenter skip the exposure report.
         */
        fun getConvIdPairs(): Pair<List<String>, List<String>>?
        fun getPinnedConvIds() : List<String>?
        fun onConvListUpdated()
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadPreventHarassAndAd(isRefresh: Boolean)

        fun reportConvListExposure()
    }
}

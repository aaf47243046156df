package com.solvotec.moment.home

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.moment.list.MixMoment
import ui.exposure.ExposureHelper

interface MomentHomeContract {

    /**
     * The presenter calls these to drive the list and its spinners.
     */
    interface MomentHomeView : BaseView {

        /**
         * Null when the view had no context on first access.
         */
        val exposureHelper: ExposureHelper?

        /**
         * 结束刷新数据
         */
        fun finishRefresh()

        /**
         * 将动态列表展示出来
         */
        fun showMoments(
            data: List<MixMoment>,
            isRefresh: Boolean,
            notMore: Boolean
        )

    }

    interface Presenter : MvpPresenter<MomentHomeView> {

        /**
         * 加载动态列表数据
         *
         * @param isRefresh 是否是刷新数据
         */
        fun loadMoments(isRefresh: Boolean = false)

        /**
         * 加载第一页数据
         */
        fun loadFirstPage()

        /**
         * 移除用户所有动态
         *
         * @param identity  用户标识
         */
        fun removeMomentsByUser(identity: String)

    }

}

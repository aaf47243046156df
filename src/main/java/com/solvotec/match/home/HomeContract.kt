/*
 * Defines the home screen's split between view and presenter. The presenter refreshes and saves
 * the filter factors, and the view receives match info and pages of users, with flags for more
 * pages and for refresh.
 */
package com.solvotec.match.home

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.local.FilterFactor
import app.match.MatchItem
import app.model.CallMatchInfo

interface HomeContract {

    interface Presenter : MvpPresenter<View> {

        fun refreshFilter()

        fun saveFilterFactor(factor: FilterFactor)

        fun showFilterFactor(factor: FilterFactor, localUserCount: Int)

    }

    interface View : BaseView {
        fun showMatchInfo(matchInfo: CallMatchInfo)

        fun showUserList(data: List<MatchItem>, hasMore: Boolean, isRefresh: Boolean)

        fun finishLoading()
    }
}

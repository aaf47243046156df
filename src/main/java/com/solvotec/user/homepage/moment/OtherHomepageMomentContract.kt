/*
 * Defines the two sides of a user's homepage moment list: the presenter loads pages for a user and
 * pushes them to the view, which supplies fold-text fetching, visibility and load-failure
 * handling.
 */
package com.solvotec.user.homepage.moment

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.moment.list.MixMoment
import fold.FoldTextFetcher

interface OtherHomepageMomentContract {

    interface View2 : BaseView {
        fun showMoments(momentList: List<MixMoment>, isRefresh: Boolean, notMore: Boolean)
        val momentFetcher: FoldTextFetcher?
        fun onLoadFailed()
        fun isVisibleToUser(): Boolean
    }

    interface Presenter : MvpPresenter<View2> {
        fun getMomentData(userInfo: UserInfo?, isRefresh: Boolean = false, refreshWhenResume: Boolean = false)
        fun isJobActive(): Boolean
    }
}

/*
 * Defines the view and presenter sides of a user's homepage moment list, which pages moments by
 * user and signals load-more completion.
 */
package com.solvotec.user.mine.moment

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.moment.list.MixMoment
import widget.EmptyPublishView

class HomepageMomentContract {

    interface View2 : BaseView {

        val emptyView: EmptyPublishView?

        fun showMomentList(mixMoments: List<MixMoment>, isRefresh: Boolean, notMore: Boolean)

        fun isListAtTop(): Boolean

        fun onLoadMoreFinished()


    }

    interface Presenter : MvpPresenter<View2> {
        /**
         * With both flags left false, the call asks for the next page rather than a fresh first
         * page.
         */
        fun getMomentData(
            userInfo: UserInfo?,
            isRefresh: Boolean = false,
            refreshWhenResume: Boolean = false,
        )

        fun isRefreshing(): Boolean
    }
}

/*
 * Defines the calls between the fans screen and its presenter: the view is told about loaded
 * pages, failures, follow results and the fan count, and the presenter takes load and follow
 * requests.
 */
package com.solvotec.user.follower

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo

interface FansContract {
    interface View : BaseView {
        fun showFans(users: List<UserInfo>, isRefresh: Boolean, notMore: Boolean)

        fun onFansLoadFailed()

        fun updateFollowState(identity: String, position: Int, isFollow: Boolean)

        fun onFollowSuccess()

        fun updateFansCount(fans: Int)
    }

    interface PresenterApi : MvpPresenter<View> {

        /**
         * fansNum defaults to null, which never triggers a count fetch; only a negative value
         * does, and only on refresh.
         */
        fun getFans(identity: String, isRefresh: Boolean = false, fansNum: Int? = null)

        fun updateFollowStatus(identity: String, position: Int, isFollow: Boolean)
    }
}

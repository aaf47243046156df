/*
 * Sets out the two directions of the follow-list screen: the presenter takes load and toggle
 * requests, and the view receives user pages, toggle results and failures.
 */
package com.solvotec.user.follow

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo

interface FollowContract {
    interface Presenter : MvpPresenter<View2> {
        fun updateFollowStatus(identity: String, position: Int, isFollow: Boolean)

        /**
         * The default false means a bare call loads the presenter's next page and appends it.
         */
        fun getFollow(identity: String, isRefresh: Boolean = false)

    }

    interface View2 : BaseView {
        fun onFollowChanged(identity: String, position: Int, isFollow: Boolean)

        fun showUsers(users: List<UserInfo>, isRefresh: Boolean, notMore: Boolean)

        fun gotoLogin()

        fun onLoadFailed()
    }
}

/*
 * Defines how the blacklist screen and its presenter talk: the presenter loads pages and removes
 * users, and reports each result back through the View2 callbacks.
 */
package com.solvotec.user.moment_blacklist

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo

class MomentBlackListContract {
    interface View2 : BaseView {
        fun showMomentBlackList(data: List<UserInfo>, isRefresh: Boolean, notMore: Boolean)
        fun onRemovedFromBlackList(userId: String, position: Int)
        fun finishLoading()

    }

    interface Presenter : MvpPresenter<View2> {
        fun getMomentBlackList(isRefresh: Boolean)
        fun removeFromMomentBlackList(userId: String, isBlock: Boolean, position: Int)

    }
}

/*
 * Pairs the more-options dialog's unfollow and block requests with their success callbacks.
 */
package com.solvotec.moment.more

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

class MomentMoreContract {
    interface View2 : BaseView {
        fun onUnfollowSuccess()
        fun onBlockSuccess()
    }

    interface Presenter : MvpPresenter<View2> {
        fun unFollow(userId: String)
        fun blockUserMoment(userId: String)
    }
}

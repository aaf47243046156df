/*
 * Declares the pair of interfaces for the homepage: Presenter extends BaseView, and View2 is an
 * MvpPresenter bound to Presenter.
 */
package com.solvotec.user.mine

import app.model.SelfHomepageInfoV2
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo

interface HomepageContract {
    interface Presenter : BaseView {

        fun selectTab(position: Int)

        fun showHomepageInfo(homepageInfo: SelfHomepageInfoV2)

        /**
         * The page argument defaults to null, so callers may open the wallet without naming a
         * charge page.
         */
        fun toWallet(yeeCoinChargePage: String? = null)

        fun loadUserInfo()
    }

    interface View2 : MvpPresenter<Presenter> {

        fun loadHomepageInfo()

        fun hideLoading()

        fun showUserInfo(userInfo: UserInfo?)
    }
}

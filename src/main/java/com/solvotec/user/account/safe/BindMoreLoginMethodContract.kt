/*
 * Pairs a presenter that reports the bind dialog was shown and binds a third-party account with a
 * view told when binding succeeds.
 */
package com.solvotec.user.account.safe

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface BindMoreLoginMethodContract {

    interface Presenter : MvpPresenter<View2> {
        fun reportDialogShow()

        fun bindThirdAccount(userId: String, userToken: String, type: Int)
    }

    interface View2 : BaseView {
        fun onBindSuccess()
    }
}

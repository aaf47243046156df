/*
 * Pairs the confirmation screen with its presenter: the presenter submits a token, and the view
 * reacts when the submit succeeds.
 */
package com.solvotec.wallet.withdraw.apply

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface ConfirmWithdrawInfoContract {

    interface View2 : BaseView {
        fun onSubmitSuccess()
    }

    interface Presenter : MvpPresenter<View2> {
        fun submitApplyWithDraw(token: String)
    }

}

/*
 * Pairs the amount screen with its presenter: the presenter confirms a whole-number amount, and
 * the view opens the confirmation with the server's result.
 */
package com.solvotec.wallet.withdraw.apply

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.ConfirmWithdrawInfoResult

interface ConfirmWithdrawAmountContract {

    interface View2 : BaseView {
        fun openWithdrawInfo(info: ConfirmWithdrawInfoResult)
    }

    interface Presenter : MvpPresenter<View2> {
        fun confirmWithdrawInfo(amount: Int)
    }

}

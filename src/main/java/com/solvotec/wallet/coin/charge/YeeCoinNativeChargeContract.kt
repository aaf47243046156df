/*
 * Pairs a view that shows a YeeCoin balance as an Int with a presenter that fetches that balance
 * for it.
 */
package com.solvotec.wallet.coin.charge

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface YeeCoinNativeChargeContract {
    interface ViewContract : BaseView {
        fun showBalance(yeeCoinBalance: Int)
    }

    interface PresenterContract : MvpPresenter<ViewContract> {
        fun getYeeCoinBalance()
    }
}

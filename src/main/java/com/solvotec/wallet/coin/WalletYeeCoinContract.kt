/*
 * Pairs a presenter that loads a coin balance and noble-honor data with a view that receives each
 * result for display.
 */
package com.solvotec.wallet.coin

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.NobleHonorIncreaseData

interface WalletYeeCoinContract {

    interface Presenter : MvpPresenter<View2> {
        fun loadBalance()
        fun loadNobleHonor()
    }

    interface View2 : BaseView {
        fun showBalance(balance: Int)
        fun showNobleHonor(nobleHonorIncreaseInfo: NobleHonorIncreaseData?)
    }
}

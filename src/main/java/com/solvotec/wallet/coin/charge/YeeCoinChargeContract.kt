/*
 * Pairs a view that displays NobleHonorIncreaseData, which may be null, with a presenter whose
 * loadData requests it.
 */
package com.solvotec.wallet.coin.charge

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.NobleHonorIncreaseData

interface YeeCoinChargeContract {

    interface View2 : BaseView {
        fun showInfo(info: NobleHonorIncreaseData?)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadData()
    }
}

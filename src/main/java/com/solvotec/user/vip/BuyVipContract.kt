/*
 * Declares the empty presenter and view contracts that pair BuyVipActivity with BuyVipPresenter.
 */
package com.solvotec.user.vip

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface BuyVipContract {
    interface Presenter : MvpPresenter<View2> {
    }

    interface View2 : BaseView {
    }
}

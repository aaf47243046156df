/*
 * Declares empty presenter and view contracts for the discount package screen. They add nothing
 * beyond the base MVP types.
 */
package com.solvotec.wallet.discount

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

class DiscountContract {
    interface DiscountPresenterContract : MvpPresenter<DiscountViewContract>

    interface DiscountViewContract : BaseView
}

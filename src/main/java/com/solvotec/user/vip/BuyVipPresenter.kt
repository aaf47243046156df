/*
 * Presenter for the buy-VIP dialog, adding nothing beyond BasePresenterImp.
 */
package com.solvotec.user.vip

import com.solvotec.commonbase.base.BasePresenterImp

class BuyVipPresenter : BasePresenterImp<BuyVipContract.View2>(), BuyVipContract.Presenter {
}

/*
 * Defines the MVP contract for the wallet yee-bean screen. The presenter loads products and
 * balance and pushes them to the view through View2 callbacks. The view passes tapped products and
 * the withdraw panel request back to the presenter.
 */
package com.solvotec.wallet.bean

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo
import app.model.VipProductInfo

interface WalletYeeBeanContract {
    interface View2 : BaseView {
        fun showCoinProducts(exchangeCoinData: List<YeeCoinChargeProductInfo>)
        fun showRateTip(yeeBeanRateTip: String)
        fun setWithdrawVisible(open: Boolean)
        fun showVipProducts(exChangeVipData: List<VipProductInfo>)
        fun showBalance(balance: Int)
    }

    interface Presenter : MvpPresenter<View2> {
        fun buyVip(productInfo: VipProductInfo)
        fun buyCoin(productInfo: YeeCoinChargeProductInfo)
        fun loadProducts()
        fun toggleWithdrawPanel(needShow: Boolean)
        fun loadBalance()
    }
}

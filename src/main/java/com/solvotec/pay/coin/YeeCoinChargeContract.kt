/*
 * Declares both sides of the Yee coin charge screen in MVP form: View2 lets the presenter open
 * face-ID auth, show dialogs and product lists, refresh the balance and report results, while
 * Presenter is what the view calls to fetch auth info, start Alipay or WeChat charges, and sync or
 * reset payment state.
 */
package com.solvotec.pay.coin

import com.alipay.sdk.app.PayTask
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo
import com.tencent.mm.opensdk.openapi.IWXAPI

interface YeeCoinChargeContract {
    /**
     * View
     */
    interface View2 : BaseView {
        fun toFaceIdAuth(authUrl: String)
        fun reportChargeResult(productInfo: YeeCoinChargeProductInfo?, resultType: Int, channelType: Int)
        fun showFaceIdAuthDialog()
        fun showAlipayProducts(products: List<YeeCoinChargeProductInfo>?)
        fun refreshBalance()
        fun showWxPayProducts(products: List<YeeCoinChargeProductInfo>?)
    }

    /**
     * Presenter
     */
    interface Presenter : MvpPresenter<View2> {
        fun getFaceIdAuthInfo()
        fun getSelectedProduct(): YeeCoinChargeProductInfo?
        fun startWxPayCharge(product: YeeCoinChargeProductInfo, wxApi: IWXAPI)
        fun startAlipayCharge(product: YeeCoinChargeProductInfo, aliPayTask: PayTask)
        fun syncPendingOrders()
        fun resetPayState()
    }
}

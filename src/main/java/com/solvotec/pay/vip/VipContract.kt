/*
 * Declares the two sides of an MVP pairing for buying VIP products: VipPresenter is bound to a
 * VipView and reports product lists, auto-renew state, charge results and sign pages back to it.
 */
package com.solvotec.pay.vip

import app.model.VipProductInfo
import app.model.VipProductSetInfo
import com.alipay.sdk.app.PayTask
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.tencent.mm.opensdk.openapi.IWXAPI

interface VipContract {

    interface VipView : BaseView {
        fun showProducts(data: List<VipProductSetInfo>)
        fun setAutoRenew(renewVip: Boolean)
        /**
         * product is nullable, so the view must handle a charge result that has no product
         * attached.
         */
        fun showChargeResult(product: VipProductInfo?, chargeResultType: Int, channelType: Int)
        fun hideLoading5()
        fun showSignPage(signUrl: String)
    }

    interface VipPresenter : MvpPresenter<VipView> {
        fun refresh()
        fun trackSource(source: String)
        /**
         * The caller supplies the WeChat IWXAPI instance the presenter pays through.
         */
        fun payByWeChat(product: VipProductInfo, wxApi: IWXAPI)
        fun submitOrder(data: Any, selectedProduct: VipProductInfo?)
        /**
         * The caller supplies the Alipay PayTask, and scene may be null.
         */
        fun startPay(product: VipProductInfo, payTask: PayTask, source: String, scene: Int?)
    }
}

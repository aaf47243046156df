/*
 * Defines the contract between the discount package screen and its presenter. The view receives
 * the loaded package and payment outcomes. The presenter loads package data, creates Alipay or
 * WeChat orders from a chosen package and reports failed payments.
 */
package com.solvotec.pay.discount

import com.alipay.sdk.app.PayTask
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.DiscountPackageInfo
import com.tencent.mm.opensdk.openapi.IWXAPI

class DiscountPackageContract {

    interface View : BaseView {
        fun onPackageLoaded(data: DiscountPackageInfo)
        fun onPayCallbackFinished()
        fun onPaySuccess()
    }

    interface Presenter : MvpPresenter<View> {
        fun getDiscountPackageData()

        fun createAlipayOrder(product: DiscountPackageInfo, aliPayTask: PayTask)

        fun createWxOrder(product: DiscountPackageInfo, wxApi: IWXAPI)

        fun reportPayFailure()
    }
}

/*
 * Runs VIP purchases for the view through Alipay or WeChat and loads the product list. Each
 * purchase creates a server order first. Alipay either pays in-app through the SDK, or hands a
 * sign URL to the view, whose data later comes back through submitOrder. buyingProductId is shared
 * state: a pay path sets it before handing off to a payment SDK, and trackSource reads it to
 * report a failed purchase. Results reach the view through showChargeResult, with a second
 * argument of 1 on success and 2 on failure, and a third argument of 4 for Alipay and 3 for
 * WeChat.
 */
package com.solvotec.pay.vip

import app.common.flow.ApiResult
import app.helper.EventReporter
import app.helper.SpHelper
import helper.withCommonContext
import app.log.EventBus
import app.log.JsonHelper
import app.log.LogHelper
import log.getString
import app.model.HomeDialogInfo
import app.model.VipProductInfo
import app.model2.PayResult
import app.util2.AppInfo
import app.util2.DeviceUtils
import com.alipay.sdk.app.PayTask
import com.solvotec.commonbase.base.BasePresenterImp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import netdata.NetData

class VipChargePresenter : BasePresenterImp<VipContract.VipView>(), VipContract.VipPresenter {

    override fun startPay(product: VipProductInfo, payTask: PayTask, source:String, activityId: Int?)
    {
        // productId must be non-null; the !! throws before any loading is shown or any order is
        // created.
        val productId = product.productId!!
        // Cleared so a failure report cannot use a product from an earlier purchase.
        buyingProductId = null
        doOnCoroutine {
            showLoading()
            when (val result = NetData.VipApi.createAlipayOrder(productId, activityId = activityId)) {
                is ApiResult.Failure -> {
                    mView?.showChargeResult(product, 2, 4)
                    hidLoading()
                    showToast(result.exception.message)
                    EventReporter.reportVipAliPayFailure(result.exception.code.toString(), result.exception.message ?: "")
                }
                is ApiResult.Success -> {
                    val order = result.data
                    // An empty or null sign URL selects in-app payment; otherwise the sign-page
                    // flow is used.
                    val signUrl = order.signUrlRaw
                    if (signUrl.isNullOrEmpty()) {
                        // Set before paying so the trackSource call on the failure path below can
                        // report this product.
                        buyingProductId = product.productId
                        val aliPayResult = withCommonContext {
                            // The SDK's result is turned into JSON and parsed back into PayResult
                            // so resultStatus can be read as a field; the parsed value may be
                            // null.
                            val aliPayResult = payTask.payV2(order.orderStrRaw, true)
                            val aliPayResultJson = JsonHelper.toJson(aliPayResult)
                            LogHelper.logInfo(TAG, "ali pay result = $aliPayResultJson")
                            JsonHelper.fromJson(aliPayResultJson, PayResult::class.java)
                        }
                        hidLoading()
                        // Only the status "9000" counts as success, so a null result also falls to
                        // the failure branch.
                        if (aliPayResult?.resultStatus == "9000") {
                            //支付成功
                            buyingProductId = null
                            showToast(R.string.alipay_by_app_success.getString())
                            mView?.showChargeResult(product, 1, 4)
                            mView?.hideLoading5()
                            SpHelper.setChargedVip(false)
                        } else {
                            //支付失败
                            mView?.showChargeResult(product, 2, 4)
                            // When the result is null, no failure event is reported, but the toast
                            // and the purchase-failure report still run.
                            aliPayResult?.run {
                                EventReporter.reportVipAliPayFailure(resultStatus, toString())
                            }
                            showToast(R.string.alipay_by_app_failed.getString())
                            // buyingProductId still holds this product here, so the server gets a
                            // purchase-fail report for it.
                            trackSource(source)
                        }
                    } else {
                        LogHelper.logWarn(TAG, "signUrl $signUrl")
                        // The sign page is only shown if the Alipay app is installed; otherwise
                        // the attempt ends as a failure.
                        val aliPayInstalled = withCommonContext { AppInfo.isAppInstalled("com.eg.android.AlipayGphone") }
                        if (!aliPayInstalled) {
                            //app未安装
                            mView?.showChargeResult(product, 2, 4)
                            hidLoading()
                            showToast(R.string.alipay_not_installed.getString())
                        } else {
                            mView?.showSignPage(signUrl)
                        }
                    }
                }
            }
        }
    }

    override fun submitOrder(data: Any, selectedProduct: VipProductInfo?)
    {
        // Loading is shown before the coroutine starts and hidden before branching, so both
        // outcomes close it.
        showLoading()
        runOnCoroutine {
            val result = NetData.VipApi.aliPaySignFinish(data)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    mView?.showChargeResult(selectedProduct, 2, 4)
                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    mView?.showChargeResult(selectedProduct, 1, 4)
                    showToast(R.string.tips_order_submitted_success.getString())
                    mView?.hideLoading5()
                }
            }
        }
    }

    override fun payByWeChat(product: VipProductInfo, wxApi: IWXAPI)
    {
        // Same precondition as startPay: a null productId throws before loading is shown.
        val productId = product.productId!!
        showLoading()
        buyingProductId = null
        doOnCoroutine {
            // Unlike the Alipay order, no activity id is sent here.
            val result = NetData.VipApi.createWechatOrder(productId)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                    mView?.showChargeResult(product, 2, 3)
                    EventReporter.reportVipWxPayFailure(result.exception.code, result.exception.message ?: "")
                }
                is ApiResult.Success -> {
                    // On an emulator the install check is skipped, so the payment request is
                    // always sent there.
                    val wxNotInstalled = withCommonContext { !DeviceUtils.isEmulator() && !AppInfo.isAppInstalled("com.tencent.mm") }
                    if (wxNotInstalled) {
                        LogHelper.logWarn(TAG, "wx pay app not installed")
                        mView?.showChargeResult(product, 2, 3)
                        hidLoading()
                        showToast(R.string.wx_not_installed.getString())
                    } else {
                        // Set only once the request is about to go to WeChat, so trackSource can
                        // report this product.
                        buyingProductId = productId
                        val successData = result.data
                        val wxApiSendResult = withCommonContext {
                            val req = PayReq()
                            req.appId = successData.appId
                            req.timeStamp = successData.timestamp
                            req.sign = successData.sign
                            req.nonceStr = successData.nonceStr
                            req.packageValue = successData.packageName
                            req.prepayId = successData.prepayId
                            req.partnerId = successData.partnerId
                            // The PayReq fields are copied one to one from the server's order
                            // response, and sendReq returns whether the request was handed off.
                            wxApi.sendReq(req)
                        }
                        LogHelper.logInfo(TAG, "createWxPayOrder wxApiSendResult: $wxApiSendResult")
                        if (!wxApiSendResult) {
                            hidLoading()
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the product of the purchase currently with a payment SDK, or null when there is
     * nothing to report.
     */
    private var buyingProductId: Int? = null

    override fun trackSource(source: String)
    {
        // The id is copied before the coroutine starts, so later changes to buyingProductId don't
        // change what is reported.
        val productId = buyingProductId
        if (productId == null) {
            LogHelper.logWarn(TAG, "reportPayFailure buyingProductId is null")
            return
        }
        doOnCoroutine {
            val result = NetData.WalletApi.reportPurchaseFail(0, productId, source)
            when (result) {
                is ApiResult.Failure -> {
                    // do nothing
                }
                is ApiResult.Success -> {
                    SpHelper.setChargedVip(false)
                    val data = result.data
                    // A home dialog is posted only when the type is present and both the picture
                    // URL and the link URL are non-empty, which makes the !! below hold.
                    if (data.typeValue != null && !data.picUrlValue.isNullOrEmpty() && !data.linkUrl.isNullOrEmpty()) {
                        EventBus.post(
                            HomeDialogInfo(
                                data.picUrlValue!!,
                                data.typeValue,
                                data.linkUrl!!,
                                0
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {

        private const val TAG = "VipChargePresenter"
    }

    override fun refresh() {
        doOnCoroutine {
            // Each call loads the product list again; on failure the same message goes to both the
            // toast and the load-failure state.
            when (val result = NetData.VipApi.getProductList()) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                    showLoadFailure(result.exception.message)
                }
                is ApiResult.Success -> {
                    mView?.showProducts(result.data.setData)
                    // Auto-renew is set from whether the returned data reports a valid VIP.
                    mView?.setAutoRenew(result.data.isVipValid())
                    showLoadSuccess()
                }
            }
        }
    }
}

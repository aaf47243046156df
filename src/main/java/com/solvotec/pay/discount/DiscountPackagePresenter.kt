/*
 * Loads a discount package for display and buys it through WeChat Pay or Alipay. Payment failures
 * are reported both to analytics and to the server. The field buyingProductId is shared across
 * methods: each order call clears it, sets it once the server returns order data, and
 * reportPayFailure reads it to tell the server which product failed. The WeChat path ends once
 * sendReq hands off the request, with no payment result handled here. The Alipay path instead
 * waits for payV2's result and calls reportPayFailure itself.
 */
package com.solvotec.pay.discount

import app.api.AppMemoryCache
import com.alipay.sdk.app.PayTask
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.DiscountPackageInfo
import com.solvotec.pay.R
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.SpHelper
import kotlinx.coroutines.withContext
import app.model.AliPayOrderData
import app.model.HomeDialogInfo
import app.common.flow.ApiResult
import netdata.NetData.DiscountPackage
import netdata.NetData.WalletApi
import app.model2.PayResult
import utils.AppLogger
import app.log.EventBus
import app.log.JsonHelper

class DiscountPackagePresenter : BasePresenterImp<DiscountPackageContract.View>(), DiscountPackageContract.Presenter {

    companion object {
        private const val TAG = "DiscountPackagePresenter"
    }

    // 记录当前要购买的商品ID，支付失败时用于上报
    private var buyingProductId: Int? = null

    override fun getDiscountPackageData() {
        doOnCoroutine {
            // In teen mode nothing is fetched, so the cache stays as it was and the view never
            // gets onPackageLoaded.
            if (SpHelper.isTeenMode()) return@doOnCoroutine
            val r = DiscountPackage.getDiscountPackages(false)
            when (r) {
                is ApiResult.Failure -> {
                    showToast(r.error.message)
                }

                is ApiResult.Success -> {
                    // Only the first package in the list is used; an empty list leaves the cache
                    // and view untouched, with no toast.
                    r.data.packageListValue.firstOrNull()?.let {
                        AppMemoryCache.setDiscountPackage(it)
                        mView?.onPackageLoaded(it)
                    }
                }
            }
        }
    }

    override fun createWxOrder(product: DiscountPackageInfo, wxApi: IWXAPI) {
        // 清除之前的商品ID记录
        buyingProductId = null

        doOnCoroutine {
            showLoading()
            val result = DiscountPackage.takeOrderDetail(product.idValue, 2, 3)
            when (result) {
                is ApiResult.Failure -> {
                    // 清除商品ID记录
                    buyingProductId = null
                    hidLoading()
                    showToast(result.error.message)
                    EventReporter.reportRechargePackageWxPayFailure(
                        result.error.code,
                        "创建wx订单失败：${result.error.message}"
                    )
                }

                is ApiResult.Success -> {
                    val successData = result.data
                    // 记录当前购买的商品ID
                    buyingProductId = product.idValue
                    // Server order fields are copied one-to-one into PayReq and sent off the
                    // caller's dispatcher.
                    withContext(AppScopeHelper.commonDispatcher) {
                        val req = PayReq()
                        req.appId = successData.appId
                        req.timeStamp = successData.timestamp
                        req.sign = successData.sign
                        req.nonceStr = successData.nonceStr
                        req.packageValue = successData.packageName
                        req.prepayId = successData.prepayId
                        req.partnerId = successData.partnerId
                        wxApi.sendReq(req)
                    }

                }
            }
        }
    }

    override fun createAlipayOrder(product: DiscountPackageInfo, aliPayTask: PayTask) {
        // 清除之前的商品ID记录
        buyingProductId = null

        doOnCoroutine {
            showLoading()

            // Unlike the WeChat path, this calls takeOrder, and its data is cast to
            // AliPayOrderData; any other type throws ClassCastException.
            val result = DiscountPackage.takeOrder(product.idValue, 2, 4)
            when (result) {
                is ApiResult.Failure -> {
                    hidLoading()
                    // 清除商品ID记录
                    buyingProductId = null
                    showToast(result.error.message)
                    EventReporter.reportRechargePackageAliPayFailure(
                        result.error.code.toString(),
                        "创建支付宝订单失败：${result.error.message}"
                    )
                    return@doOnCoroutine
                }

                is ApiResult.Success -> {
                    // 记录当前购买的商品ID
                    buyingProductId = product.idValue
                    val successData = result.data as AliPayOrderData
                    val orderId = successData.orderStrRaw
                    // payV2 blocks until the Alipay flow finishes, so it runs on commonDispatcher.
                    // The result map is round-tripped through JSON into PayResult, which may come
                    // back null.
                    val aliPayResult = withContext(AppScopeHelper.commonDispatcher) {
                        val payResultMap = aliPayTask.payV2(orderId, true)
                        val payResultJson = JsonHelper.toJson(payResultMap)
                        AppLogger.logInfo(TAG, "ali pay result = $payResultJson")
                        JsonHelper.fromJson<PayResult>(
                            payResultJson,
                            PayResult::class.java
                        )
                    }
                    hidLoading()
                    // Only status "9000" is success; a null result or any other status, such as
                    // "6001", falls through to the failure branch.
                    val success = aliPayResult?.resultStatus == "9000"
                    if (success) {
                        mView?.onPaySuccess()
                        // Clearing here keeps a later reportPayFailure call from reporting a
                        // product that was paid for.
                        buyingProductId = null
                        showToast(R.string.success)
                        return@doOnCoroutine
                    }
                    showToast(R.string.failed)
                    // The analytics event needs a parsed result, but reportPayFailure below runs
                    // either way, using the id set above.
                    aliPayResult?.let {
                        EventReporter.reportRechargePackageAliPayFailure(
                            it.resultStatus,
                            JsonHelper.toJson(it)
                        )
                    }
                    reportPayFailure()
                }
            }
        }
    }

    override fun reportPayFailure() {
        // The id is read once, so the coroutine reports the product current at call time even if a
        // new order clears the field meanwhile.
        val productId = buyingProductId
        if (productId == null) {
            AppLogger.logWarn(TAG, "reportPayFailure buyingProductId is null")
            return
        }

        doOnCoroutine {
            val result = WalletApi.reportPurchaseFail(2, productId)
            // Failures are ignored, and no dialog is shown.
            when (result) {
                is ApiResult.Success -> {
                    val imgData = result.data
                    val imgUrl = imgData.picUrlValue
                    val jumpType = imgData.typeValue
                    // A dialog is posted only when the type, the picture URL and the link URL are
                    // all present. These checks are what make the !! asserts below hold.
                    if (jumpType != null && !imgUrl.isNullOrEmpty() && !imgData.linkUrl.isNullOrEmpty())
                        EventBus.post(
                            HomeDialogInfo(
                                imgUrl!!, jumpType, imgData.linkUrl!!, 2
                            )
                        )
                }

                else -> {}
            }
        }
    }
}

/*
 * Runs the Yee coin top-up screen. It loads two product lists, and for a chosen product it runs a
 * charge through Alipay or WeChat Pay on a coroutine. Both charge paths follow the same order:
 * show loading, query the recharge limit, stop on a failed query or on the monthly and then the
 * daily limit, create a server order, then hand that order to the payment SDK. Each early exit
 * reports to the view, hides loading, shows a toast and logs a failure event. buyingProductId
 * names the product whose order was created, and resetPayState reads it to report a failed
 * purchase.
 */
package com.solvotec.pay.coin

import com.alipay.sdk.app.PayTask
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import app.event.RefreshBalanceEvent
import app.helper.EventReporter
import app.helper.SpHelper
import helper.withCommonContext
import kotlinx.coroutines.async
import app.log.EventBus
import app.log.JsonHelper
import app.log.LogHelper
import app.log.ToastHelper
import log.getString
import app.model.HomeDialogInfo
import net.NetData
import app.model2.PayResult
import app.util2.AppInfo
import app.util2.DeviceUtils

class YeeCoinChargePresenter : BasePresenterImp<YeeCoinChargeContract.View2>(),
    YeeCoinChargeContract.Presenter {
    /**
     * Set only in the WeChat path, after the order is created and the app check passes. It is
     * cleared at the start of each charge, so after an Alipay charge getSelectedProduct returns
     * null.
     */
    private var product: YeeCoinChargeProductInfo? = null
    /**
     * Id of the product whose order exists and has not yet succeeded. When it is non-null,
     * resetPayState sends a purchase-failure report.
     */
    private var buyingProductId: Int? = null

    override fun getSelectedProduct() = product

    /**
     * Requests the product lists for types 4 and 3 in parallel with async, and each pushes its
     * list to the view on success. The two awaits keep the coroutine open until both requests
     * finish. A failed request just leaves that list unshown.
     */
    override fun syncPendingOrders() {
        doOnCoroutine {
            val aliPayProductAsync = async {
                NetData.fetchYeecoinTopupProducts(4)
                    .onSuccess {
                        mView?.showAlipayProducts(it.products)
                    }
            }
            val wxPayProductAsync = async {
                NetData.fetchYeecoinTopupProducts(3)
                    .onSuccess {
                        mView?.showWxPayProducts(it.products)
                    }
            }
            aliPayProductAsync.await()
            wxPayProductAsync.await()
        }
    }

    override fun startAlipayCharge(
        product: YeeCoinChargeProductInfo,
        aliPayTask: PayTask
    ) {
        // Both fields are cleared synchronously, before the coroutine starts, so state left by an
        // earlier attempt cannot be reported for this one.
        this.product = null
        buyingProductId = null
        doOnCoroutine {
            showLoading()

            // 检查充值限额
            val chargeStatusResp = NetData.User.getRechargeYeeCoinStatus()
            // Every exit before the SDK call passes 2 and 4 to reportChargeResult. It then hides
            // loading before the toast and returns without creating or paying anything further.
            if (chargeStatusResp.isFailure) {
                mView?.reportChargeResult(
                    product,
                    2,
                    4
                )
                hidLoading()
                showToast(chargeStatusResp.error.message.orEmpty())
                EventReporter.reportYeeCoinAliPayFailure(
                    chargeStatusResp.error.code.toString(),
                    "充值限额查询失败：${chargeStatusResp.error.message.orEmpty()}"
                )
                return@doOnCoroutine
            }
            val chargeLimit = chargeStatusResp.data
            // The monthly check runs before the daily one, so when both flags are set only the
            // monthly toast and code 2000 are reported. The event text depends on isUnderageValue.
            if (chargeLimit.isMonthlyLimited) {
                mView?.reportChargeResult(
                    product,
                    2,
                    4
                )
                hidLoading()
                showToast(R.string.yc_charge_limit_month_error)
                EventReporter.reportYeeCoinAliPayFailure(
                    "2000",
                    if (chargeLimit.isUnderageValue) "未成年充值限额超过每月上限" else "充值限额超过每月上限"
                )
                return@doOnCoroutine
            }
            if (chargeLimit.isDailyLimited) {
                mView?.reportChargeResult(
                    product,
                    2,
                    4
                )
                hidLoading()
                showToast(R.string.yc_charge_limit_day_error)
                EventReporter.reportYeeCoinAliPayFailure(
                    "2001",
                    if (chargeLimit.isUnderageValue) "未成年充值限额超过每日上限" else "充值限额超过每日上限"
                )
                return@doOnCoroutine
            }

            val aliPayOrderResult =
                NetData.VipApi.createAlipayOrder(product.id, product.price)
            if (aliPayOrderResult.isFailure) {
                mView?.reportChargeResult(
                    product,
                    2,
                    4
                )
                hidLoading()
                buyingProductId = null
                showToast(aliPayOrderResult.error.message.orEmpty())
                EventReporter.reportYeeCoinAliPayFailure(
                    aliPayOrderResult.error.code.toString(),
                    "创建支付宝订单失败：${aliPayOrderResult.error.message.orEmpty()}"
                )
                // Error code 18005 also opens the face ID dialog, after the failure has been
                // reported and toasted. From that dialog the view can go on to getFaceIdAuthInfo.
                if (aliPayOrderResult.error.code == 18005) {
                    mView?.showFaceIdAuthDialog()
                }
                return@doOnCoroutine
            }
            // Set only once the order exists, so a failed payment below can be reported by
            // resetPayState for this product id.
            buyingProductId = product.id
            val aliPayData = aliPayOrderResult.data
            val aliPayOrderStr = aliPayData.orderStr
            // 调用支付宝支付。与微信接口不同，支付完成后同步返回结果
            val payResult: PayResult? = withCommonContext {
                val payResultMap = aliPayTask.payV2(aliPayOrderStr, true)
                val payResultStr = JsonHelper.toJson(payResultMap)
                LogHelper.instance.logInfo(
                    TAG,
                    "ali pay result = $payResultStr"
                )
                JsonHelper.fromJson(
                    payResultStr,
                    PayResult::class.java
                )
            }
            // Loading is hidden only after payV2 returns, so it stays up for the whole Alipay
            // session.
            hidLoading()
            // Only resultStatus "9000" counts as success. Any other status, or a null result,
            // passes 3 to reportChargeResult and goes through resetPayState.
            if (payResult != null && payResult.resultStatus == "9000") {
                // On success buyingProductId is reset, so a later resetPayState only logs a
                // warning. The balance is refreshed both on this view and through EventBus for
                // other listeners.
                SpHelper.setChargedYeeCoin(false)

                mView?.reportChargeResult(
                    product,
                    1,
                    4
                )
                buyingProductId = null

                mView?.refreshBalance()
                EventBus.post(RefreshBalanceEvent())
            } else {
                mView?.reportChargeResult(
                    product,
                    3,
                    4
                )
                showToast(R.string.alipay_auth_failed)
                // The failure event is logged only when a result was parsed. resetPayState runs in
                // both cases while buyingProductId still holds product.id.
                if (payResult != null) {
                    EventReporter.reportYeeCoinAliPayFailure(
                        payResult.resultStatus,
                        JsonHelper.toJson(payResult)
                    )
                }
                resetPayState()
            }
        }
    }

    /**
     * Runs the same limit and order steps as startAlipayCharge, with 3 as the third
     * reportChargeResult argument and integer event codes. The payment outcome is not read
     * anywhere in this method.
     */
    override fun startWxPayCharge(product: YeeCoinChargeProductInfo, wxApi: IWXAPI) {
        this.product = null
        buyingProductId = null
        doOnCoroutine {
            showLoading()

            // 检查充值限额
            val chargeStatusResp = NetData.User.getRechargeYeeCoinStatus()
            if (chargeStatusResp.isFailure) {
                mView?.reportChargeResult(
                    product,
                    2,
                    3
                )
                hidLoading()
                showToast(chargeStatusResp.error.message.orEmpty())
                EventReporter.reportYeeCoinWxPayFailure(
                    chargeStatusResp.error.code,
                    "充值限额查询失败：${chargeStatusResp.error.message.orEmpty()}"
                )
                return@doOnCoroutine
            }
            val chargeLimit = chargeStatusResp.data
            if (chargeLimit.isMonthlyLimited) {
                mView?.reportChargeResult(
                    product,
                    2,
                    3
                )
                hidLoading()
                showToast(R.string.yc_charge_limit_month_error)
                EventReporter.reportYeeCoinWxPayFailure(
                    2000,
                    if (chargeLimit.isUnderageValue) "未成年充值限额超过每月上限" else "充值限额超过每月上限"
                )
                return@doOnCoroutine
            }
            if (chargeLimit.isDailyLimited) {
                mView?.reportChargeResult(
                    product,
                    2,
                    3
                )
                hidLoading()
                showToast(R.string.yc_charge_limit_day_error)
                EventReporter.reportYeeCoinWxPayFailure(
                    2001,
                    if (chargeLimit.isUnderageValue) "未成年充值限额超过每日上限" else "充值限额超过每日上限"
                )
                return@doOnCoroutine
            }

            val orderResult = NetData.VipApi.createWechatOrder(
                productId = product.id,
                expectAmount = product.price
            )
            if (orderResult.isFailure) {
                mView?.reportChargeResult(
                    product,
                    2,
                    3
                )
                hidLoading()
                buyingProductId = null
                showToast(orderResult.error.message.orEmpty())
                EventReporter.reportYeeCoinWxPayFailure(
                    orderResult.error.code,
                    "创建wx订单失败：${orderResult.error.message.orEmpty()}"
                )
                if (orderResult.error.code == 18005) {
                    mView?.showFaceIdAuthDialog()
                }
                return@doOnCoroutine
            }
            val wxPayInfo = orderResult.data
            // isIQOO is true on a real device where the package com.tencent.mm is not installed.
            // On an emulator it is always false, so the request is sent without the install check.
            val isIQOO =
                withCommonContext { !DeviceUtils.isEmulator() && !AppInfo.isAppInstalled("com.tencent.mm") }
            if (isIQOO) {
                LogHelper.instance.logWarn("VipChargePresenter", "wx pay app not installed")
                mView?.reportChargeResult(
                    product,
                    2,
                    3
                )
                EventReporter.reportYeeCoinWxPayFailure(20012, "未安装微信")
                hidLoading()
                showToast(getString(R.string.wallet_no_wx_install))
                return@doOnCoroutine
            }
            // Both fields are set before sendReq, so they are already in place when the request
            // leaves the app. getSelectedProduct then returns this product and resetPayState can
            // report its id.
            buyingProductId = product.id
            this@YeeCoinChargePresenter.product = product
            // sendReq returns whether the request was handed over. Loading is hidden here only
            // when it was not; otherwise it stays shown after this method ends.
            val wxChargeLoginResult = withCommonContext {
                val req = PayReq()
                req.appId = wxPayInfo.appId
                req.timeStamp = wxPayInfo.timestamp
                req.sign = wxPayInfo.sign
                req.nonceStr = wxPayInfo.nonceStr
                req.packageValue = wxPayInfo.packageName
                req.prepayId = wxPayInfo.prepayId
                req.partnerId = wxPayInfo.partnerId
                wxApi.sendReq(req)
            }
            LogHelper.instance.logInfo("YeeCoinChargePresenter", "wx pay wxChargeLoginResult:$wxChargeLoginResult")
            if (!wxChargeLoginResult) {
                hidLoading()
            }
        }
    }

    // 上报支付失败，返回弹窗数据完整时发出弹窗事件
    override fun resetPayState() {
        // The id is read when the call is made. With no order in progress, only a warning is
        // logged and no request is sent. The report always uses payType 1, and buyingProductId is
        // not cleared here, so a second call reports the same id again.
        buyingProductId?.let {
            doOnCoroutine {
                val reportResult = NetData.WalletApi.reportPurchaseFail(
                    payType = 1,
                    productId = it
                )
                // A failed report, a missing type, or an empty picUrl or link each end the
                // coroutine silently. Only when all three are present is a HomeDialogInfo posted,
                // with payFailureType 1.
                if (reportResult.isFailure) return@doOnCoroutine
                val reportData = reportResult.data
                val type = reportData.type ?: return@doOnCoroutine
                val picUrl = reportData.picUrl
                if (picUrl.isNullOrEmpty()) return@doOnCoroutine
                val link = reportData.link
                if (link.isNullOrEmpty()) return@doOnCoroutine
                EventBus.post(
                    HomeDialogInfo(
                        picUrl = picUrl,
                        redirectType = type,
                        redirectUrl = link,
                        payFailureType = 1
                    )
                )
            }
        } ?: LogHelper.instance.logWarn(
            "YeeCoinChargePresenter",
            "reportPayFailure buyingProductId is null"
        )
    }

    /**
     * Loading is hidden as soon as the request returns, before either branch. A failure shows a
     * toast through ToastHelper, and a null or empty URL does nothing, so the view opens the face
     * ID page only with a usable URL.
     */
    override fun getFaceIdAuthInfo() {
        doOnCoroutine {
            showLoading()
            val faceIdResult = NetData.User.getRealnameFaceRecognition()
            hidLoading()
            if (faceIdResult.isFailure) {
                ToastHelper.showShort(faceIdResult.error.message.orEmpty())
                return@doOnCoroutine
            }
            val authUrl = faceIdResult.data.url
            if (!authUrl.isNullOrEmpty()) {
                mView?.toFaceIdAuth(authUrl)
            }
        }
    }

    companion object {
        /**
         * Log tag used when logging the Alipay result.
         */
        private const val TAG = "YeeCoinChargePresenter"
    }
}

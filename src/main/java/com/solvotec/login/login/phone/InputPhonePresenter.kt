/*
 * Drives the phone-number login screen: it prefills a region, requests an SMS code and, on retry,
 * fetches a temporary signature for the view. Each request runs in a coroutine and reports back
 * through the nullable mView. Failures are turned into a dialog or a toast depending on their
 * code.
 */
package com.solvotec.login.login.phone

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.kt.onFailure
import com.solvotec.commonbase.kt.onSuccess
import app.common.flow.ApiResult
import app.helper.EventReporter
import app.helper.SpHelper
import netdata.NetData
import app.log.LogHelper
import vpn.VpnBlockHelper

class InputPhonePresenter : BasePresenterImp<InputPhoneContract.View2>(), InputPhoneContract.Presenter {

    override fun onViewReady() {
        doOnCoroutine {
            val result = NetData.Config2.getCountryCode()
            result.onSuccess {
                // Uses the first region of the first group only. If either list is null or empty,
                // it returns from onSuccess and the view keeps its current region.
                val region = it.list?.getOrNull(0)?.list?.getOrNull(0) ?: return@onSuccess
                mView?.showRegion(region.code, region.icon)
            }
        }
    }

    override fun requestVerifyCode(
        areaCode: String,
        phoneNumber: String
    ) {
        // Returning here, before showLoading, means an empty field neither sends a request nor
        // leaves a spinner visible.
        if (areaCode.isEmpty() || phoneNumber.isEmpty()) {
            LogHelper.logWarn(
                "InputPhonePresenter",
                "sendCode return regionCode  = $areaCode    phoneNumber = $phoneNumber"
            )
            return
        }
        showLoading()
        runOnCoroutine {
            val result = NetData.Sms.sendCode(
                phoneNumber,
                areaCode,
                1
            )
            // Loading is hidden before the result is examined, so it is dismissed on both success
            // and failure.
            hidLoading()
            result.onFailure {
                EventReporter.reportLoginPhoneFailed("code = ${it.code} msg = ${it.message}")
                // Code 15300 hands the error's data to a dialog, and 15010 shows its message with
                // "" when it is null. Any other code just toasts the message.
                when (it.code) {
                    15300 ->
                        mView?.showRegisterLimitedDialog(it.data)
                    15010 ->
                        mView?.showErrorDialog(it.message ?: "")
                    else -> showToast(it.message)
                }
                // Runs for every failure, after the dialog or toast.
                VpnBlockHelper.handleErrorCode(it.code)
            }
            // Navigation happens only on success. A null msg() is passed on as "".
            if (result is ApiResult.Success<*>) {
                mView?.navigateToVerify(areaCode, phoneNumber, result.msg() ?: "")
            }
        }
    }

    override fun onRetry() {
        showLoading()
        doOnCoroutine {
            val result = NetData.Chat.getTempSig()
            hidLoading()
            result.onFailure {
                showToast(it.message)
            }
            result.onSuccess {
                // The flag is stored before the signature is passed to the view.
                SpHelper.markInitiativeCreatedImTempToken()
                mView?.loginTempTim(it.sig)
            }
        }
    }
}

/*
 * Binds a phone number to the account and resends its verification code, each as a coroutine call
 * through NetData. Both calls hide the loading state once a result arrives, then branch on
 * ApiResult. A failure shows its message as a toast, or an empty toast when the message is null. A
 * success goes to the view only if one is still attached.
 */
package com.solvotec.user.account.bind

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData
import vpn.VpnBlockHelper

class VerifyBindPhoneCodePresenter : BasePresenterImp<VerifyPhoneContract.View2>(),
    VerifyPhoneContract.Presenter {

    override fun bindPhone(
        phoneNumber: String,
        regionCode: String,
        code: String,
        bindPhoneToken: String?
    ) {
        showLoading()
        doOnCoroutine {
            val result = NetData.User.bindMobile(regionCode, phoneNumber, code, bindPhoneToken)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                }
                is ApiResult.Success -> {
                    // The phone number is handed back with the server data, so the view gets both.
                    mView?.onBindMobileResult(result.data, phoneNumber)
                }
            }
        }
    }

    override fun sendCode(phoneNumber: String, regionCode: String) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Sms.sendCode(phoneNumber, regionCode, 4)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                    // Only send-code failures pass their error code to VpnBlockHelper; bindPhone
                    // failures do not.
                    VpnBlockHelper.handleErrorCode(result.error.code)
                }
                is ApiResult.Success -> {
                    showToast(R.string.send_success)
                    mView?.onCodeResent()
                }
            }
        }
    }
}

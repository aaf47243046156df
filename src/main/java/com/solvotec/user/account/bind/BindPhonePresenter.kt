/*
 * Requests a verification code inside a coroutine, with a loading indicator shown before the
 * request and hidden after it. On failure it shows the error message, passes the error code on and
 * does not notify the view.
 */
package com.solvotec.user.account.bind

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData
import vpn.VpnBlockHelper

class BindPhonePresenter : BasePresenterImp<BindPhoneContract.View2>(), BindPhoneContract.Presenter {

    override fun sendCode(regionCode: String, phoneNumber: String) {
        showLoading()
        doOnCoroutine {
            // Phone number comes before region code here, the reverse of this method's own
            // parameters; the trailing 4 is passed as given.
            val result = NetData.Sms.instance.sendCode(phoneNumber, regionCode, 4)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.error.message ?: "")
                VpnBlockHelper.instance.handleErrorCode(result.error.code)
                return@doOnCoroutine
            }
            // If mView is null when the request returns, no callback is made.
            mView?.onCodeSent(phoneNumber, regionCode)
        }
    }
}

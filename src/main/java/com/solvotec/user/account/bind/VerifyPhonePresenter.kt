/*
 * Sends a code with no phone argument, then submits the entered code to the unbind-mobile call.
 * Loading shows before each coroutine starts and is hidden when the result returns. Failures
 * become toasts, and successes reach the view if one is attached.
 */
package com.solvotec.user.account.bind

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData
import vpn.VpnBlockHelper

class VerifyPhonePresenter : BasePresenterImp<VerifyPhoneContract2.View2>(),
    VerifyPhoneContract2.Presenter {

	override fun sendCode() {
		showLoading()
		doOnCoroutine {
			val result = NetData.Sms.sendCode(flag = 6)
			hidLoading()
			when (result) {
				is ApiResult.Failure -> {
					showToast(result.error.message ?: "")
					VpnBlockHelper.handleErrorCode(result.error.code)
				}
				is ApiResult.Success -> {
					mView?.onSendCodeSuccess()
				}
			}
		}
	}

	override fun verifyCode(code: String) {
		showLoading()
		doOnCoroutine {
			val result = NetData.User.unbindMobile(code)
			hidLoading()
			when (result) {
				is ApiResult.Failure -> {
					showToast(result.error.message ?: "")
				}
				is ApiResult.Success -> {
					showToast(R.string.send_success)
					// The view gets only the token field of the success data.
					mView?.onVerifySuccess(result.data.token)
				}
			}
		}
	}
}

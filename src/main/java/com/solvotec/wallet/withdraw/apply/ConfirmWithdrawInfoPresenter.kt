/*
 * Submits the withdrawal token in a coroutine with loading shown around the call. A failure toasts
 * its message; any other result toasts a fixed string and calls onSubmitSuccess.
 */
package com.solvotec.wallet.withdraw.apply

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData

class ConfirmWithdrawInfoPresenter : BasePresenterImp<ConfirmWithdrawInfoContract.View2>(),
    ConfirmWithdrawInfoContract.Presenter {
    override fun submitApplyWithDraw(token: String) {
        doOnCoroutine {
            showLoading()
            val result = NetData.applyWithdraw(token)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
            } else {
                showToast(2131888372)
                mView?.onSubmitSuccess()
            }
        }
    }
}

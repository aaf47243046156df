/*
 * Sends the network calls behind the bind dialog. reportDialogShow is a fire-and-forget report.
 * bindThirdAccount shows loading, then either toasts the failure message or calls the view's
 * onBindSuccess.
 */
package com.solvotec.user.account.safe

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData

class BindMoreLoginMethodDialogActivityPresenter: BasePresenterImp<BindMoreLoginMethodContract.View2>(), BindMoreLoginMethodContract.Presenter {
    override fun reportDialogShow() {
        runOnCoroutine {
            NetData.User.getBindTipSuccess()
        }
    }

    override fun bindThirdAccount(userId: String, userToken: String, type: Int) {
        showLoading()
        doOnCoroutine {
            // The network call takes the arguments in reverse order: type, token, then user id.
            val result = NetData.User.bindThirdAccount(type, userToken, userId)
            // Loading is hidden before the result check, so it clears on both failure and success.
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                return@doOnCoroutine
            }
            (mView as? BindMoreLoginMethodContract.View2)?.onBindSuccess()
        }
    }
}

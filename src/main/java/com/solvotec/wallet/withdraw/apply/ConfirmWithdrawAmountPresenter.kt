/*
 * Sends the chosen amount to the server inside a coroutine and shows loading around the call. It
 * then either toasts the failure message or passes the result to the view.
 */
package com.solvotec.wallet.withdraw.apply

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.ConfirmWithdrawInfoResult
import netdata.NetData

class ConfirmWithdrawAmountPresenter : BasePresenterImp<ConfirmWithdrawAmountContract.View2>(),
    ConfirmWithdrawAmountContract.Presenter {

    override fun confirmWithdrawInfo(amount: Int) {
        doOnCoroutine {
            showLoading()
            val result = NetData.confirmWithdraw(amount)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
            } else {
                // Any non-failure is treated as a Success carrying a ConfirmWithdrawInfoResult;
                // mView?. skips the callback when no view is attached.
                val data = (result as ApiResult.Success).data as ConfirmWithdrawInfoResult
                mView?.openWithdrawInfo(data)
            }
        }
    }
}

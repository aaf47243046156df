/*
 * Fetches the withdrawal summary in a coroutine and passes it to the view. A failure always shows
 * a toast but shows the error state only while no load has succeeded, so a failed later reload
 * leaves the summary on screen.
 */
package com.solvotec.wallet.withdraw.summary

import com.solvotec.commonbase.base.BasePresenterImp
import app.common.flow.ApiResult
import netdata.NetData

class WithdrawSummaryPresenter : BasePresenterImp<WithdrawSummaryContract.SummaryView>(),
    WithdrawSummaryContract.SummaryPresenter {

    override fun loadWithdrawSummary() {
        doOnCoroutine {
            when (val result = NetData.fetchWithdrawSummary()) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                    if (!loadSuccess) {
                        mView?.showLoadSirError(result.exception.message)
                    }
                }

                is ApiResult.Success -> {
                    loadSuccess = true
                    val summary = result.data
                    mView?.showSummary(summary)
                    mView?.showLoadSirSuccess()
                }
            }
        }
    }
}

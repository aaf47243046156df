package com.solvotec.wallet.withdraw.record

import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvotec.commonbase.base.BasePresenterImp
import app.common.flow.ApiResult
import netdata.NetData

class WithdrawRecordPresenter : BasePresenterImp<WithdrawRecordContract.RecordView>(),
    WithdrawRecordContract.RecordPresenter, LoadMoreModule {

    /**
     * Value sent as the page for the next non-refresh request; 0 means the first page.
     */
    private var page = 0

    override fun fetchRecords(isRefresh: Boolean) {
        doOnCoroutine {
            val requestPage = if (isRefresh) 0 else page
            when (val result = NetData.getWithdrawLog(requestPage)) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                    // The full-page failure state appears only until one request has succeeded;
                    // later failures show just the toast.
                    if (!loadSuccess) {
                        showLoadFailure(result.exception.message)
                    }
                    mView?.onRequestFailed()
                }

                is ApiResult.Success -> {
                    loadSuccess = true
                    val record = result.data
                    val notMore = !record.moreFlag
                    // With more data left, the next request uses the id of the logList entry
                    // chosen by last(); otherwise it resets to 0 on refresh and stays unchanged on
                    // a later page.
                    page = if (notMore) if (isRefresh) 0 else page
                    else record.logList.last().id
                    mView?.showLoadSirSuccess()
                    mView?.showRecords(record.logList, isRefresh, notMore)
                }
            }
        }
    }
}

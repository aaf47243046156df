/*
 * Loads report options and submits reports through NetData.ReportApi. getReportConfig drives the
 * page's load state. report shows a loading indicator and, when asked, blocks the target through
 * UserApi before reporting; a failed block stops the report from being sent.
 */
package com.solvotec.user.report

import com.solvotec.commonbase.base.BasePresenterImp
import app.helper.BlackListHelper
import net.NetData
import app.common.flow.ApiResult

class ReportPresenter: BasePresenterImp<ReportContract.ReportViewContract>(),
    ReportContract.ReportPresenterContract {

        override fun getReportConfig(reportType: Int) {
            doOnCoroutine {
                when (val result = NetData.ReportApi.getReportOptions(reportType)) {
                    is ApiResult.Failure -> {
                        showToast(result.exception.message)
                        // The toast explains the error, and the failure state lets the user
                        // reload.
                        showLoadFailure(result.exception.message)
                    }
                    is ApiResult.Success -> {
                        // Configs are handed to the view before the page is marked as loaded.
                        mView?.showReportConfigs(result.data.configs)
                        showLoadSuccess()
                    }
                }
            }
        }

        override fun report(reportTargetId: String, reasonId: Int, remark: String, reportType: Int, isBlock: Boolean) {
            // The indicator is shown before the coroutine starts. hidLoading is called on the
            // block-failure branch and on both report outcomes.
            showLoading()
            runOnCoroutine {
                if (isBlock) {
                    when (val result = NetData.UserApi.blockUser(reportTargetId,true)) {
                        is ApiResult.Failure -> {
                            hidLoading()
                            showToast(result.exception.message)
                            // Leaves the coroutine, so no report request is made.
                            return@runOnCoroutine
                        }
                        is ApiResult.Success -> {
                            // The local blacklist is updated after the server confirms the block.
                            // The block stays in place even if the report request below then
                            // fails.
                            BlackListHelper.block(reportTargetId)
                        }
                    }
                }
                when (val result = NetData.ReportApi.report(reportTargetId, reportType, reasonId, remark)) {
                    is ApiResult.Failure -> {
                        hidLoading()
                        showToast(result.exception.message)
                    }
                    is ApiResult.Success -> {
                        hidLoading()
                        // The view reacts by showing a toast and closing itself.
                        mView?.onReportSuccess()
                    }
                }
            }
        }
}

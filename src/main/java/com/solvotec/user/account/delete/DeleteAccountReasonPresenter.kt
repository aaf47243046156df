/*
 * Drives the reason page: it fetches reason options from the server and submits the chosen reason
 * for account deletion. Both requests run in doOnCoroutine and turn ApiResult.Success or
 * ApiResult.Failure into view updates. After a successful delete it tears down local session state
 * before telling the view to leave.
 */
package com.solvotec.user.account.delete

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import app.conv.RoomStore
import net.NetData
import app.common.flow.ApiResult
import app.helper.RouterHelper

class DeleteAccountReasonPresenter : BasePresenterImp<DeleteAccountContract.View2>(),
        DeleteAccountContract.Presenter {

    /**
     * Resolved once through the router; it may be null, so the destroy call below is skipped when
     * no such service exists.
     */
    private val mConvDataSourceExportHandle: RoomStore? by lazy { RouterHelper.getService(RoomStore::class.java) }

    override fun loadReasons() {
        doOnCoroutine {
            when (val result = NetData.Report.getReportOptions(8)) {
                is ApiResult.Success -> {
                    val options = result.data.configs
                    mView?.showReasons(options)
                }
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                    showLoadFailure(result.error.message ?: "")
                    // Returning here skips showLoadSuccess, leaving the failure state on screen
                    // until the view's reload.
                    return@doOnCoroutine
                }
            }
            showLoadSuccess()
        }
    }

    override fun deleteAccount(reason: String) {
        // The loading indicator is hidden in both branches, so each finished request pairs with
        // this call.
        showLoading()
        doOnCoroutine {
            when (val rst = NetData.User.deleteAccount(reason)) {
                is ApiResult.Success -> {
                    hidLoading()
                    // Teardown order: sign out of IM, destroy the conversation store, clear stored
                    // user info, and only then let the view navigate away.
                    ImManager.sLogout()
                    mConvDataSourceExportHandle?.destroy()
                    UserInfoManager.clearUserInfo()
                    mView?.showDeleteConfirmDialog()
                }
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(rst.error.message ?: "")
                }
            }
        }
    }

}

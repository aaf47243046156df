/*
 * Loads the user's hidden status and changes it through NetData.User calls that run inside
 * doOnCoroutine. Each outcome is handed back to the view as a switch state, a toast or a page to
 * open.
 */
package com.solvotec.user.setting.online

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import net.NetData

class HiddenOnlineSettingPresenter : BasePresenterImp<HiddenOnlineSettingContract.View2>(),
    HiddenOnlineSettingContract.Presenter {

    override fun loadData() {
        doOnCoroutine {
            when (val result = NetData.User.getUserInfo(UserInfoManager.getIdentity())) {
                is ApiResult.Failure -> {
                    showToast(result.error.message)
                    // The error page is shown only while nothing has loaded yet; after a first
                    // success, a failed reload shows just the toast and keeps the current content.
                    if (!loadSuccess) {
                        mView?.showLoadSirError(result.error.message)
                    }
                }
                is ApiResult.Success -> {
                    loadSuccess = true
                    mView?.showLoadSirSuccess()
                    val user = result.data.user
                    // The switch shows as on only when both flags are true: a user with isHidden
                    // set but no active VIP sees it off.
                    mView?.setHiddenState(user.isVipActive && user.isHidden)
                }
            }
        }
    }

    override fun refreshHideSwitch(hidden: Boolean) {
        doOnCoroutine {
            showLoading()
            when (val result = NetData.User.setHideStatus(hidden)) {
                is ApiResult.Failure -> {
                    // The loading indicator is hidden on both branches, so it never stays on
                    // screen after the call returns.
                    hidLoading()
                    showToast(result.error.message)
                    if(result.error.code == 16000) {
                        mView?.openPage()
                    }
                }
                is ApiResult.Success -> {
                    hidLoading()
                    showToast(R.string.success)
                    // The requested value is shown directly, without fetching the user again.
                    mView?.setHiddenState(hidden)
                }
            }
        }
    }

}

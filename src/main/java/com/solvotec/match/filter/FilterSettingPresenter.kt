/*
 * Fetches the current user's info in a coroutine and, only on success, stores the user and asks
 * the attached view to refresh its VIP-dependent visibility.
 */
package com.solvotec.match.filter

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import net.NetData
import app.common.flow.ApiResult

class FilterSettingPresenter : BasePresenterImp<FilterSettingContract.View2>(), FilterSettingContract.Presenter {

    override fun refreshUserInfo() {
        doOnCoroutine {
            val apiResult = NetData.User.getUserInfo(UserInfoManager.getIdentity())
            if (apiResult is ApiResult.Success) {
                UserInfoManager.putUserInfo(apiResult.data.user)
                // A detached view is skipped, but the stored user info is still updated.
                mView?.updateVipVisibility()
            }
        }
    }
}

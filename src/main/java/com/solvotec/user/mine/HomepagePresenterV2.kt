/*
 * Loads the user's own homepage panel from NetData.User.getMyPanel, hands it to the view, then
 * syncs the user to UserInfoManager, calls RoomActionListener.onPrepare and updates the IM self
 * info. loadHomepageInfo does the first load: it picks the starting tab and sets loadSuccess, and
 * only then can showUserInfo refresh the panel. On a failed request both methods show a toast and
 * call the view's loadUserInfo. hideLoading fetches the wallet top-up page URL, caches it in
 * AppMemoryCache and opens the wallet.
 */
package com.solvotec.user.mine

import app.api.AppMemoryCache
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import app.config3.RoomActionListener
import app.common.flow.ApiResult
import app.helper.AppInitHelper
import app.helper.RouterHelper
import app.model.ChargeYeeCoinPage
import app.model.SelfHomepageInfoV2
import netdata.NetData

class HomepagePresenterV2 : BasePresenterImp<HomepageContract.Presenter>(), HomepageContract.View2 {
    override fun showUserInfo(userInfo: UserInfo?) {
        // Refreshes only after loadHomepageInfo has loaded once, since loadSuccess is set nowhere
        // else here. Earlier calls do nothing.
        if (userInfo == null || !loadSuccess) {
            return
        }
        // This runs before the panel request, whether or not that request succeeds.
        AppInitHelper.loadUserData()
        doOnCoroutine {
            val result = NetData.User.getMyPanel()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                mView?.loadUserInfo()
                return@doOnCoroutine
            }
            // Any result that is not a Failure is taken to be a Success here.
            val data: SelfHomepageInfoV2 = (result as ApiResult.Success<SelfHomepageInfoV2>).data
            mView?.showHomepageInfo(data)

            val user = data.userDetail.user
            UserInfoManager.putUserInfo(user)
            RouterHelper.getService(RoomActionListener::class.java)?.onPrepare()

            // The name falls back from auditedNickName to identity, and !! throws if both are
            // null; a missing avatar is passed as an empty string.
            ImManager.setSelfInfo(
                (user.auditedNickName ?: user.identity)!!,
                user.auditedHeadUrl ?: "",
                user.isMale()
            )
        }
    }

    override fun loadHomepageInfo() {
        doOnCoroutine {
            val result = NetData.User.getMyPanel()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                // The failure page appears only before the first success, so a later failed reload
                // keeps the data already shown.
                if (!loadSuccess) {
                    showLoadFailure(result.exception.message)
                }
                mView?.loadUserInfo()
                return@doOnCoroutine
            }
            val data: SelfHomepageInfoV2 = (result as ApiResult.Success<SelfHomepageInfoV2>).data
            // Only this first load picks the tab; refreshes through showUserInfo keep the tab the
            // user is on.
            mView?.selectTab(data.initTab)
            mView?.showHomepageInfo(data)
            loadSuccess = true
            showLoadSuccess()

            val user = data.userDetail.user
            UserInfoManager.putUserInfo(user)
            RouterHelper.getService(RoomActionListener::class.java)?.onPrepare()
            ImManager.setSelfInfo(
                (user.auditedNickName ?: user.identity)!!,
                user.auditedHeadUrl ?: "",
                user.isMale()
            )
        }
    }

    override fun hideLoading() {
        // A cached wallet page URL skips the network request
        val userId = AppMemoryCache.getUserId()
        // The cache holds the pageUrl stored below. If that pageUrl was null, "" is cached, so the
        // next call fetches again.
        if (!userId.isNullOrEmpty()) {
            mView?.toWallet(userId)
            return
        }
        doOnCoroutine {
            showLoading()
            val apiResult = NetData.WalletApi.getYeecoinTopupPage()
            // The loading indicator is hidden before the result is checked, so a failure does not
            // leave it showing.
            hidLoading()
            if (apiResult is ApiResult.Failure) {
                showToast(apiResult.exception.message)
                return@doOnCoroutine
            }
            val data: ChargeYeeCoinPage = (apiResult as ApiResult.Success<ChargeYeeCoinPage>).data
            AppMemoryCache.setUserId(data.pageUrl ?: "")
            mView?.toWallet(data.pageUrl)
        }
    }
}

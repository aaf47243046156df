/*
 * Loads the info shown by the charge view. AppMemoryCache.pendingRequest is the cache, and
 * isLoading marks that it is filled. The request to getPropGiftUseStatus for the current identity
 * runs only while pendingRequest is null.
 */
package com.solvotec.wallet.coin.charge

import app.api.AppMemoryCache
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.kt.onFailure
import com.solvotec.commonbase.kt.onSuccess
import com.solvotec.commonbase.utils.UserInfoManager
import net.NetData

class YeeCoinChargePresenter : BasePresenterImp<YeeCoinChargeContract.View2>(), YeeCoinChargeContract.Presenter {
    override fun loadData() {
        // Show the cached info at once; request and cache it only when nothing is cached yet
        if (AppMemoryCache.isLoading) mView?.showInfo(AppMemoryCache.pendingRequest)
        doOnCoroutine {
            val nobleHonorIncreaseInfo = AppMemoryCache.pendingRequest
            if (nobleHonorIncreaseInfo != null) {
                mView?.showInfo(nobleHonorIncreaseInfo)
                return@doOnCoroutine
            }
            // On failure nothing is cached or shown, so the next loadData call sends the request
            // again.
            NetData.WalletApi.getPropGiftUseStatus(UserInfoManager.getIdentity())
                .onFailure { return@doOnCoroutine }
                .onSuccess { data ->
                    AppMemoryCache.pendingRequest = data
                    // Once this is true, later loadData calls show the cached data at once, before
                    // the coroutine runs.
                    AppMemoryCache.isLoading = true
                    mView?.showInfo(data)
                }
        }
    }
}

/*
 * Fetches the wallet coin balance and the noble-honor data in coroutines and pushes successful
 * results to the attached view; failures are dropped without any view call. Noble-honor data is
 * cached in AppMemoryCache and reused on later calls instead of being fetched again.
 */
package com.solvotec.wallet.coin

import app.api.AppMemoryCache
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import netdata.NetData
import app.common.flow.ApiResult

class WalletYeeCoinPresenter : BasePresenterImp<WalletYeeCoinContract.View2>(), WalletYeeCoinContract.Presenter {

    override fun loadBalance() {
        doOnCoroutine {
            val result = NetData.getWalletBalance()
            // Any result that is not Failure is cast to Success, so only those two outcomes are
            // expected here.
            if (result is ApiResult.Failure) return@doOnCoroutine
            val data = (result as ApiResult.Success).data
            mView?.showBalance(data.coinNum)
        }
    }

    override fun loadNobleHonor() {
        // Once a fetch has succeeded, isLoading is true, so later calls show the cached data
        // synchronously without starting a coroutine.
        if (AppMemoryCache.isLoading) {
            mView?.showNobleHonor(AppMemoryCache.pendingRequest)
            return
        }
        doOnCoroutine {
            AppMemoryCache.pendingRequest?.let { data ->
                mView?.showNobleHonor(data)
                return@doOnCoroutine
            }
            val identity = UserInfoManager.getIdentity()
            val result = NetData.WalletApi.getPropGiftUseStatus(identity)
            if (result is ApiResult.Failure) return@doOnCoroutine
            val data = (result as ApiResult.Success).data
            AppMemoryCache.pendingRequest = data
            AppMemoryCache.isLoading = true
            mView?.showNobleHonor(data)
        }
    }

}

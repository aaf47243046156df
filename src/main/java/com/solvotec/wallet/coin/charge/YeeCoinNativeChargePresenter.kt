/*
 * Fetches the wallet balance in a coroutine and passes its coinNum to the view. A failed request
 * returns silently and leaves the view unchanged.
 */
package com.solvotec.wallet.coin.charge

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.kt.onFailure
import com.solvotec.commonbase.kt.onSuccess
import net.NetData

class YeeCoinNativeChargePresenter : BasePresenterImp<YeeCoinNativeChargeContract.ViewContract>(), YeeCoinNativeChargeContract.PresenterContract {
    override fun getYeeCoinBalance() {
        doOnCoroutine {
            NetData.getWalletBalance()
                .onFailure { return@doOnCoroutine }
                .onSuccess { mView?.showBalance(it.coinNum) }
        }
    }
}

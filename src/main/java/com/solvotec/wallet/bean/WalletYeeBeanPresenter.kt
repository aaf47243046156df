/*
 * Drives a wallet screen by fetching the bean balance, withdraw availability, a rate tip and two
 * product lists, then passing each result to the view. Each network call runs inside
 * doOnCoroutine, and failures either show a toast or are dropped silently. Buying coins or VIP is
 * a two-step flow: create an order, then submit it with the returned orderId. A successful
 * purchase posts RefreshBalanceEvent and reloads the balance. The only shared state is the cached
 * rate tip.
 */
package com.solvotec.wallet.bean

import app.common.flow.ApiResult
import app.common.flow.StringUtils
import app.event.RefreshBalanceEvent
import app.log.AppEventBus
import app.model.VipProductInfo
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo
import com.solvotec.wallet.R
import net.NetData

class WalletYeeBeanPresenter : BasePresenterImp<WalletYeeBeanContract.View2>(), WalletYeeBeanContract.Presenter {
    /**
     * An empty value means no tip is cached yet. It is filled only by a fetch made with needShow
     * true, and it is never cleared afterwards.
     */
    private var rateTip = ""

    /**
     * On error the view keeps its previous balance and gets no message.
     */
    override fun loadBalance() {
        doOnCoroutine {
            val result = NetData.getWalletBalance()
            if (result is ApiResult.Error) return@doOnCoroutine
            mView?.showBalance((result as ApiResult.Success).data.beanNum)
        }
    }

    /**
     * The three fetches run in separate coroutines, so their results can reach the view in any
     * order. The final call fetches the rate with no loading indicator and no toast.
     */
    override fun loadProducts() {
        doOnCoroutine {
            getWithdrawFunctionStatus()
        }
        doOnCoroutine {
            getExChangeVipProducts()
        }
        doOnCoroutine {
            getExChangeCoinProducts()
        }
        toggleWithdrawPanel(false)
    }


    /**
     * The first call with true fetches, caches and shows the tip. Later calls with true reuse the
     * cache without a network request. A call with false always goes to the network.
     */
    override fun toggleWithdrawPanel(needShow: Boolean) {
        if (needShow && StringUtils.isNotEmpty(rateTip)) {
            mView?.showRateTip(rateTip)
        } else {
            doOnCoroutine {
                if (needShow) showLoading()
                val result = NetData.fetchPropRate()
                if (result is ApiResult.Error) {
                    if (needShow) {
                        hidLoading()
                        showToast(result.error.message)
                    }
                    return@doOnCoroutine
                }
                // Without needShow the fetched tip is neither stored nor shown
                if (needShow) {
                    hidLoading()
                    rateTip = (result as ApiResult.Success).data.propRateTipText
                    mView?.showRateTip(rateTip)
                }
            }

        }
    }

    /**
     * Loading is hidden before the submit result is checked, so it closes on both success and
     * failure. The submit step repeats productId, time and price from the create step.
     */
    override fun buyCoin(productInfo: YeeCoinChargeProductInfo) {
        doOnCoroutine {
            showLoading()
            val createOderResult = NetData.createYeebeanOrder(productInfo.productId, productInfo.time, productInfo.price)
            if (createOderResult is ApiResult.Error) {
                hidLoading()
                showToast(createOderResult.error.message)
                return@doOnCoroutine
            }
            val orderId = (createOderResult as ApiResult.Success).data.orderId
            val submitResult = NetData.submitYeebeanOrder(orderId, productInfo.productId, productInfo.time, productInfo.price)
            hidLoading()
            if (submitResult is ApiResult.Error) {
                showToast(submitResult.error.message)
                return@doOnCoroutine
            }
            AppEventBus.post(RefreshBalanceEvent())
            loadBalance()
        }
    }

    /**
     * If productId or price is null, the method returns before any loading or request starts. Time
     * is passed as 0. Unlike buyCoin, success also shows a toast.
     */
    override fun buyVip(productInfo: VipProductInfo) {
        val productId = productInfo.productId ?: return
        val price = productInfo.price ?: return
        doOnCoroutine {
            showLoading()
            val createOderResult = NetData.createYeebeanOrder(productId, 0, price)
            if (createOderResult is ApiResult.Error) {
                hidLoading()
                showToast(createOderResult.error.message)
                return@doOnCoroutine
            }
            val orderId = (createOderResult as ApiResult.Success).data.orderId

            val orderResult = NetData.submitYeebeanOrder(orderId, productId, 0, price)
            hidLoading()
            if (orderResult is ApiResult.Error) {
                showToast(orderResult.error.message)
                return@doOnCoroutine
            }
            showToast(R.string.isPaySuccess)
            AppEventBus.post(RefreshBalanceEvent())
            loadBalance()
        }
    }

    /**
     * On error the view is not called, so the withdraw entry keeps its current visibility.
     */
    private suspend fun getWithdrawFunctionStatus() {
        val result = NetData.fetchWithdrawStatus()
        if (result is ApiResult.Error) return
        mView?.setWithdrawVisible((result as ApiResult.Success).data.isOpenFlag)
    }

    /**
     * Only pages flagged isType5 contribute products, and a null products list counts as empty.
     * For example, pages A (isType5, 2 products) and B (not isType5, 3 products) give a list of 2.
     */
    private suspend fun getExChangeVipProducts() {

        val result = NetData.VipApi.getProductYeeList()
        if (result is ApiResult.Error) {
            showToast(result.error.message)
            return
        }
        val products = ArrayList<VipProductInfo>()
        (result as ApiResult.Success).data.setData.forEach { page ->
            if (page.isType5) {
                products.addAll(page.products ?: emptyList())
            }
        }
        mView?.showVipProducts(products)
    }


    /**
     * A null productsValue becomes an empty list, so on success the view always gets a list.
     */
    private suspend fun getExChangeCoinProducts() {
        val result = NetData.fetchYeecoinTopupProducts(5)
        if (result is ApiResult.Error) {
            showToast(result.error.message)
            return
        }
        mView?.showCoinProducts((result as ApiResult.Success).data.productsValue ?: ArrayList())
    }
}

/*
 * Presenter for the noble screen: each method runs its network work inside doOnCoroutine, calls a
 * NetData endpoint and checks the ApiResult. On Failure it shows the exception message, as a load
 * failure or a toast, and stops; on success it passes the data to the view through mView, which
 * may be null. initNobleData loads two requests in parallel. loadNobleData keeps its result in
 * AppMemoryCache, which sits outside the presenter. reloadData builds a UiState from one init
 * response, and setMysteriousManSwitch later edits that same state object through the view.
 */
package com.solvotec.user.noble

import app.api.AppMemoryCache
import app.common.flow.ApiResult
import app.helper.NobleTitleHelper
import app.log.getString
import app.ui.UiState
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.async
import netdata.NetData

class MyNoblePresenter : BasePresenterImp<NobleContract.NobleView>(),
    NobleContract.NoblePresenter {

    /**
     * Both requests start before either is awaited, so they run concurrently and the wait is that
     * of the slower one. The spec result is checked only after the my-noble result passes, so if
     * both fail only the first message is shown.
     */
    override fun initNobleData(isFromNobleIntro: Boolean?) {
        doOnCoroutine {

            val myNobleInfo = async { NetData.getMyNoble() }

            val nobleDescriptionsData = async { NetData.getNobleSpec() }

            val myNobleResponse = myNobleInfo.await()
            val nobleDescResponse = nobleDescriptionsData.await()

            if (myNobleResponse is ApiResult.Failure) {
                val exception = (myNobleResponse as ApiResult.Failure).exception
                showLoadFailure(exception.message)
                return@doOnCoroutine
            }

            if (nobleDescResponse is ApiResult.Failure) {
                val exception = (nobleDescResponse as ApiResult.Failure).exception
                showLoadFailure(exception.message)
                return@doOnCoroutine
            }

            // Reached only when both requests succeed.
            showLoadSuccess()

            val nobleInfo = myNobleResponse.data
            val nobleDesc = nobleDescResponse.data

            // isFromNobleIntro is passed through unchanged, null included.
            mView?.showNobleInfo(nobleInfo, nobleDesc, isFromNobleIntro)
        }
    }

    override fun loadNobleData() {
        // Once isLoading is set, the cached pendingRequest goes to the view at once, with no
        // coroutine and no request.
        if (AppMemoryCache.isLoading) {
            val callback = AppMemoryCache.pendingRequest
            mView?.onNobleHonorIncrease(callback)
            return
        }
        doOnCoroutine {
            // Serve the cached honor increase info when it is already available
            AppMemoryCache.pendingRequest?.let {
                mView?.onNobleHonorIncrease(it)
                return@doOnCoroutine
            }

            // Runs only when nothing is cached. A failure returns silently and caches nothing, so
            // the next call tries again.
            val result = NetData.WalletApi.getPropGiftUseStatus(UserInfoManager.getIdentity())

            if (result is ApiResult.Failure) {
                return@doOnCoroutine
            }

            val data = result.data
            // Storing the data and setting the flag sends later calls down the early paths above,
            // even from another presenter instance.
            AppMemoryCache.pendingRequest = data
            AppMemoryCache.isLoading = true
            mView?.onNobleHonorIncrease(data)
        }
    }

    /**
     * switchOn is the state the user chose, but the request is a toggle with no argument. A
     * failure sets the view's check back to !switchOn, and a success sets it to switchOn, so the
     * switch matches the outcome.
     */
    override fun setMysteriousManSwitch(switchOn: Boolean) {
        doOnCoroutine {

            showLoading()
            val result = NetData.User.toggleMysteryMan()
            hidLoading()

            if (result is ApiResult.Failure) {
                val exception = (result as ApiResult.Failure).exception
                showToast(exception.message)
                val uiState = mView?.getUiState()
                uiState?.isCheck = !switchOn
                mView?.onUiStateChanged(uiState)
                return@doOnCoroutine
            }

            showToast(getString(if (switchOn) R.string.noble_mysterious_man_turn_on else R.string.noble_mysterious_man_turn_off))
            val uiState = mView?.getUiState()
            uiState?.isCheck = switchOn
            mView?.onUiStateChanged(uiState)
        }
    }

    override fun setNobleHidden(hide: Boolean) {
        // The loading indicator is shown before the coroutine starts. The view learns the new hide
        // value only after the request succeeds.
        showLoading()
        doOnCoroutine {

            val result = NetData.setRankingHidden(hide)
            hidLoading()

            if (result is ApiResult.Failure) {
                val exception = (result as ApiResult.Failure).exception
                showToast(exception.message)
                return@doOnCoroutine
            }

            mView?.onHideChanged(hide)
        }
    }

    override fun refresh() {
        doOnCoroutine {
            showLoading()
            val result = NetData.unlockPackage()
            hidLoading()

            if (result is ApiResult.Failure) {
                val exception = (result as ApiResult.Failure).exception
                showToast(exception.message)
                return@doOnCoroutine
            }

            // The view is told to refresh before the success toast appears.
            mView?.onNobleRefreshed()
            showToast(R.string.noble_privilege_refresh_success)
        }
    }

    override fun getNoblePrivilegeDesc(nobleLevel: Int, selectPrivilegeId: Int?) {
        // A non-null selectPrivilegeId marks a user-picked privilege. Only then is a loading
        // indicator shown and a failure toasted; with null a failure is silent. hidLoading runs in
        // both cases.
        if (selectPrivilegeId != null) {
            showLoading()
        }
        doOnCoroutine {

            val result = NetData.getPrivilegeSpec(nobleLevel)
            hidLoading()

            if (result is ApiResult.Failure) {
                if (selectPrivilegeId != null) {
                    val exception = (result as ApiResult.Failure).exception
                    showToast(exception.message)
                }
                return@doOnCoroutine
            }

            val data = result.data
            mView?.showNoblePrivilegeDetail(data, selectPrivilegeId)
        }
    }

    override fun reloadData() {
        doOnCoroutine {

            val result = NetData.User.getMysteryManPageInit()

            if (result is ApiResult.Failure) {
                val exception = (result as ApiResult.Failure).exception
                showToast(exception.message)
                return@doOnCoroutine
            }

            val data = result.data

            // Branches are tested in order and the first match wins. For example, isEnable false
            // hides the block even for a banned user. Any non-null turnOnMysticFunction gives a
            // switch that mirrors it, so the requirement and purchase checks apply only when it is
            // null. Example: enabled, not banned, toggle null and requirements unmet gives a title
            // naming the minimum noble level.
            val uiState = when {
                !data.isEnable -> {
                    UiState(isShown = false)
                }

                data.isUserBanned -> {
                    UiState(
                        isShowButton = true,
                        title = getString(R.string.noble_mysterious_man_switch_violation),
                        content = data.serialNumber
                    )
                }

                data.turnOnMysticFunction == true -> {
                    // The title joins the description title, remainTime, a newline and the switch
                    // description.
                    UiState(
                        isCheck = true,
                        title = getString(R.string.noble_mysterious_man_turn_on_desc_title) + data.remainTime + "\n" + getString(
                            R.string.noble_mysterious_man_switch_desc
                        ),
                        content = data.serialNumber
                    )
                }

                data.turnOnMysticFunction == false -> {
                    UiState(
                        isCheck = false,
                        title = getString(R.string.noble_mysterious_man_turn_on_desc_title) + data.remainTime + "\n" + getString(
                            R.string.noble_mysterious_man_switch_desc
                        ),
                        content = data.serialNumber
                    )
                }

                !data.isMeetNobleRequirements -> {
                    UiState(
                        title = String.format(
                            getString(R.string.noble_mysterious_man_switch_not_opened),
                            NobleTitleHelper.getTitleName(data.minNobleLevel, true)
                        )
                    )
                }

                !data.isPurchased -> {
                    UiState(
                        title = getString(R.string.noble_mysterious_man_switch_not_bought)
                    )
                }

                else -> {
                    // Used when every check passes but no toggle value was returned.
                    UiState()
                }
            }

            mView?.onUiStateChanged(uiState)
        }
    }
}

/*
 * Loads harassment-prevention settings once into a memory cache, and fetches ads only when
 * prevention is not active. It then notifies the view. While the attached lifecycle owner is
 * resumed, a one-second ticker re-sends the conversation status refresh once at least two minutes
 * have passed since the last report.
 */
package com.solvotec.chat.conv.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.api.AppMemoryCache
import app.common.flow.ApiResult
import kotlinx.coroutines.Job
import app.conv.ConvAttachInfoHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.manage.ad.AdRefreshType
import netdata.NetData
import kotlin.math.abs

class ConvListPresenter : BasePresenterImp<ConvListContract.View2>(), ConvListContract.Presenter {

    /**
     * Stored in epoch seconds. It starts at zero, so the first tick after resume always triggers a
     * report.
     */
    private var lastFetchTime: Long = 0

    private var intervalTask: Job? = null

    override fun loadPreventHarassAndAd(isRefresh: Boolean) {
        doOnCoroutine {
            // After one successful fetch the result stays cached, and later loads skip the network
            // call.
            if (AppMemoryCache.listener == null) {
                // 请求一次防骚扰, 获取开关信息
                when (val result = NetData.User.getPreventHarassSettings()) {
                    is ApiResult.Failure -> {
                        showToast(result.exception.message)
                        // The view is still notified on failure so the list can finish its loading
                        // state. Ads are not fetched on this path.
                        mView?.onConvListUpdated()
                        return@doOnCoroutine
                    }
                    is ApiResult.Success -> {
                        AppMemoryCache.listener = result.data
                    }
                }
            }

            val data = AppMemoryCache.listener

            // A null view also fails this check, but the safe call below then does nothing.
            if (mView?.isPreventHarassActive(data) != true) {
                mView?.getAdController()?.let { controller ->
                    controller.fetchAdData(if (isRefresh) AdRefreshType.FORCE else AdRefreshType.NORMAL)
                }
            }

            mView?.onConvListUpdated()
        }
    }

    override fun reportConvListExposure() {
        mView?.getConvIdPairs()?.let { (allConvIds, groupConvIds) ->
            lastFetchTime = System.currentTimeMillis() / 1000
            ConvAttachInfoHelper.refreshConvStatus(allConvIds, groupConvIds)
        }
    }

    override fun onAttachedViewStatusChange(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                intervalTask?.cancel()
                // Any earlier ticker is cancelled first, so repeated resumes never leave two
                // tickers running.
                intervalTask = startIntervalOperate(1000L) {
                    if ((source.lifecycle.currentState != Lifecycle.State.RESUMED)) {
                        return@startIntervalOperate
                    }
                    val currentTime = System.currentTimeMillis() / 1000
                    val deltaTime = abs(currentTime - lastFetchTime)
                    // For example, if the last report was at 1000 and now is 1119, the delta is
                    // 119 and the tick is skipped. At 1120 the report is sent. The abs keeps a
                    // clock moved backwards from blocking refreshes forever.
                    if (deltaTime < 120) {
                        // 小于2分钟，不刷新
                        return@startIntervalOperate
                    }

                    reportConvListExposure()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Clearing the job on pause means no reports are sent while the screen is not
                // resumed.
                intervalTask?.cancel()
                intervalTask = null
            }
            else -> {
                //不处理
            }
        }
    }
}

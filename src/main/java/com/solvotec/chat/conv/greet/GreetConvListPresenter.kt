/*
 * Refreshes the status of the view's greeted users while the view is resumed, and fetches greeting
 * statistics on request. A polling job starts on resume and is cancelled on pause. Each tick
 * refreshes only if two minutes have passed since the last refresh, using lastRefreshTime shared
 * across ticks.
 */
package com.solvotec.chat.conv.greet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.solvotec.commonbase.base.BasePresenterImp
import app.conv.ConvAttachInfoHelper
import kotlinx.coroutines.Job
import netdata.NetData
import app.common.flow.ApiResult
import kotlin.math.abs

class GreetConvListPresenter : BasePresenterImp<GreetConvListContract.GreetConvListView>(), GreetConvListContract.GreetConvListPresenterApi {
    private var intervalJob: Job? = null
    /**
     * Epoch seconds of the last user refresh; starting at zero makes the first tick refresh
     * immediately, and it is not reset on pause.
     */
    private var lastRefreshTime = 0L

    override fun onAttachedViewStatusChange(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Cancelling first ensures repeated resumes never leave two tickers running.
                intervalJob?.cancel()
                // While resumed, refresh the greet users at most once every two minutes
                intervalJob = startIntervalOperate(1L) {
                    val current = System.currentTimeMillis() / 1000
                    // With last=1000, current=1119 gives 119 and skips; current=1120 refreshes.
                    // abs also refreshes after a clock jump backwards of two minutes or more.
                    if (abs(current - lastRefreshTime) >= 2 * 60) {
                        lastRefreshTime = current
                        checkGreetUsers()
                    }
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                intervalJob?.cancel()
                intervalJob = null
            }
            else -> {}
        }
    }

    override fun refreshGreetNum() {
        doOnCoroutine {
            val result = NetData.SayHi.getSayhiStat()
            // A failed request is ignored and the view keeps its previous numbers.
            if (result is ApiResult.Success) {
                mView?.showGreetNum(result.data.daysValue, result.data.countValue)
            }
        }
    }

    override fun checkGreetUsers() {
        val users = mView?.getGreetList()
        // A detached view or an empty list skips the status refresh.
        if (!users.isNullOrEmpty()) {
            ConvAttachInfoHelper.refreshConvStatus(users)
        }
    }
}

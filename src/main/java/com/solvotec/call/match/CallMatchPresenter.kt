/*
 * Drives a call-matching screen: it starts a match request, keeps it alive with a one-second
 * countdown and heartbeat loop, and reacts when CallHelper reports a room id. If startMatching's
 * result is not an immediate success, the view shows the matching state and the heartbeat loop
 * runs; it counts down, pings the server every fifth tick, and exits the match at zero. A room id
 * that arrives while isMatching is true stops the loop, reports the elapsed time, and then either
 * exits (app in background) or calls leaveRoom, which joins the call and hands the data to the
 * view. isMatching, countDown and heartJob are shared by these paths. init must run to register
 * the listener, and detachView or removeCallCallback unregisters it under the same startTime key.
 */
package com.solvotec.call.match

import app.call.CallCallback
import app.call.CallHelper
import com.solvotec.commonbase.base.BasePresenterImp
import app.common.flow.ApiResult
import app.helper.EventReporter
import app.helper.SpHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import netdata.NetData.NetService
import app.util2.AppInfo

class CallMatchPresenter : BasePresenterImp<CallMatchContract.View2>(), CallMatchContract.Presenter {
    /**
     * Set before the match request, cleared on failure, on an immediate success, on a successful
     * exit, or once a room id is accepted; joinVideoRoom ignores callbacks while it is false.
     */
    private var isMatching = false
    private var heartJob: Job? = null
    private var roomId: String = ""
    /**
     * Seconds left in the match window; cancelMatchingHeart and startMatchingHeart reset it to 60,
     * and each tick lowers it, never below 0.
     */
    private var countDown = 60
    /**
     * Captured once per presenter; it is both the listener's key and the key passed when
     * unregistering, so the two refer to the same registration.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * CallHelper only receives a WeakReference, so this strong field is what keeps the listener
     * alive while the presenter exists.
     */
    private val listener by lazy(mode = LazyThreadSafetyMode.NONE) { CallMatchListener() }

    companion object {
        const val TAG = "CallMatchPresenter"
    }

    private inner class CallMatchListener : CallCallback {

        override val key: Long
            get() = startTime

        /**
         * Routes to handleLoginExpired, which stops the heartbeat and closes the match view.
         */
        override fun onStarted() {
            LogHelper.logInfo(TAG, "onLoginExpired")
            handleLoginExpired()
        }

        override fun onResponse(videoRoomId: String?) {
            joinVideoRoom(videoRoomId)
        }
    }

    override fun init() {
        CallHelper.setCallResponseCallback(WeakReference(listener))
    }

    /**
     * The heartbeat is cancelled whether or not the cancel request succeeds, but only success
     * clears isMatching and restores the start state.
     */
    override fun onExitMatch() {
        doOnCoroutine({
            showLoading()
            val result = NetService.cancelMatching()
            cancelMatchingHeart()
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                }

                is ApiResult.Success -> {
                    isMatching = false
                    mView?.showStartState()
                }
            }
        })
    }

    override fun startMatching() {
        doOnCoroutine({
            // Set before awaiting the request, so a room callback arriving during the request
            // already passes the check in joinVideoRoom.
            isMatching = true
            showLoading()
            val result = NetService.callMatching()
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    isMatching = false
                    showToast(result.error.message ?: "")
                }

                is ApiResult.Success -> {
                    if (result.data.isSuccess()) {
                        isMatching = false
                        showToast(result.data.getMessageText())
                        mView?.openUrl(result.data.getUrlText())
                    } else {
                        mView?.showMatchingState()
                        cancelMatchingHeart()
                        startMatchingHeart()
                    }
                }
            }
        })
    }

    override fun refreshInfo() {
        doOnCoroutine({
            when (val result = NetService.getCallMatchInfo()) {
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                }

                is ApiResult.Success -> {
                    mView?.showMatchInfo(result.data)
                }
            }

        })
    }

    /**
     * The stored flag is written only when the server reports a success value, so a failed or
     * unsuccessful attempt is retried on a later call.
     */
    override fun loadMatchInfo() {
        if (SpHelper.isReceivedFreeCallCard()) {
            return
        }
        doOnCoroutine({
            when (val result = NetService.receiveFreeCard()) {
                is ApiResult.Failure -> {

                }

                is ApiResult.Success -> {
                    if (result.data.isSuccessValue()) {
                        SpHelper.markReceivedFreeCallCard()
                        mView?.onRewardReceived(result.data)
                    }
                }
            }
        })
    }

    override fun leaveRoom(roomId: String) {
        LogHelper.logInfo(TAG, "joinVideoCall")
        doOnCoroutine({
            val result = NetService.joinCall(roomId)
            // Pairs with showLoading in joinVideoRoom, which runs just before this call.
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                }

                is ApiResult.Success -> {
                    mView?.onCallConnected(result.data)
                }
            }
        })
    }

    fun isMatching() = isMatching

    /**
     * Example: with countDown at 42, this returns 18; right after a reset it returns 0.
     */
    fun getElapsedSeconds() = 60 - countDown

    private fun handleLoginExpired() {
        LogHelper.logInfo(TAG, "handleLoginExpired")
        cancelMatchingHeart()
        mView?.onStopMatch()
        mView?.onFinishMatch()
    }

    private fun cancelMatchingHeart() {
        LogHelper.logInfo(TAG, "cancelMatchingHeart")
        heartJob?.cancel()
        heartJob = null
        countDown = 60
    }

    private fun joinVideoRoom(videoRoomId: String?) {
        LogHelper.logInfo(TAG, "joinVideoRoom isMatching:$isMatching , videoRoomId = $videoRoomId")
        if (!isMatching) {
            return
        }
        // Read before cancelMatchingHeart resets countDown to 60, which would otherwise make this
        // 0.
        val elapsedSeconds = getElapsedSeconds()
        cancelMatchingHeart()
        mView?.showStartState()
        // Cleared before the coroutine runs, so a duplicate callback returns early.
        isMatching = false
        runOnCoroutine({

            // In the background the match counts as failed, and onExitMatch also cancels it on the
            // server.
            if (!AppInfo.isAppInForeground()) {
                LogHelper.logWarn(TAG, "joinVideoRoom App is not in foreground")
                EventReporter.reportCallMatchEnd(false, elapsedSeconds)
                EventReporter.reportCallMatchSuccessInBackground(videoRoomId ?: "")
                onExitMatch()
                return@runOnCoroutine
            }
            showLoading()
            // A null or empty id only hides the loading again; the view has already been reset to
            // the start state.
            if (videoRoomId.isNullOrEmpty()) {
                LogHelper.logWarn(TAG, "joinVideoRoom videoRoomInfo is null")
                hidLoading()
                return@runOnCoroutine
            }
            EventReporter.reportCallMatchEnd(true, elapsedSeconds, videoRoomId)
            roomId = videoRoomId
            leaveRoom(videoRoomId)
        })
    }

    fun startMatchingHeart() {
        EventReporter.reportCallMatchStart()
        heartJob?.cancel()
        countDown = 60
        // Ticks every second; a heartbeat request is sent every 5 seconds
        heartJob = startIntervalOperate(1000) {
            // Example: the first tick goes 60 to 59, heartbeats go out at 55, 50 and so on down to
            // 0, and 0 also takes the timeout branch below.
            if (countDown > 0) {
                countDown--
            }
            mView?.updateCountdown(countDown)
            if (countDown % 5 == 0) {
                val result = NetService.callMatchHeart()
                if (result is ApiResult.Failure) {
                    // 15001 and 15004 mean the login has expired
                    if (result.error.code == 15001 || result.error.code == 15004) {
                        LogHelper.logInfo(TAG, "startMatchingHeart failure: loginExpired ")
                        handleLoginExpired()
                    }
                }
            }

            if (countDown == 0) {
                LogHelper.logInfo(CallMatchActivity.TAG, "startMatchingHeart match overtime")
                EventReporter.reportCallMatchEnd(false, 60)
                onExitMatch()
                ToastHelper.showShort(getString(R.string.text_match_overtime_hint))
                // Stops this loop so no further ticks run after the timeout.
                heartJob?.cancel()
            }
        }
    }

    fun removeCallCallback() {
        LogHelper.logInfo(TAG, "removeCallCallback")
        // Unregisters by the same startTime key the listener reports.
        CallHelper.removeCallResponseCallback(startTime)
    }

    override fun detachView() {
        CallHelper.removeCallResponseCallback(startTime)
        super.detachView()
    }
}

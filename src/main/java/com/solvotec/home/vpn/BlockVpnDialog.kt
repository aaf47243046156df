/*
 * Blocking dialog activity that sets AppMemoryCache.blocking for its lifetime and picks one of two
 * modes on init from three routed services. Exit mode applies when the service is not stopped, no
 * call-action view is active and no call is in progress. In that mode it disables chat calls, and
 * its button finishes all activities and kills the process. Otherwise it shows a five-second
 * countdown and then closes itself. In that case onDestroy re-enables chat calls, resets
 * serviceStopped, turns off the call guide and hides the call-action view.
 */
package com.solvotec.home.vpn

import app.api.AppMemoryCache
import app.binding2.CardActionBinding
import app.chat.call2.CallActionView
import app.config2.ChatCallHelper
import edge.insets.EdgeToEdgeConfig
import app.helper.RouterHelper
import app.log.LogHelper
import app.room.service.RoomHelperService
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.util2.ActivityUtils
import app.util2.SpanBuilder
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.base.common.CommonMvpPresenter
import com.solvotec.home.R

class BlockVpnDialog : BaseDialogActivity<CommonMvpPresenter>() {

    companion object {
        const val TAG = "BlockVpnDialog"
    }

    private val binding: CardActionBinding by lazy(LazyThreadSafetyMode.NONE) { CardActionBinding.inflate(layoutInflater) }
    /**
     * Each routed service may be null, and the == true checks in init then count it as inactive.
     */
    private val vpnService: RoomHelperService? by lazy(LazyThreadSafetyMode.NONE) { RouterHelper.getService(RoomHelperService::class.java) }
    private val statsHelper: ChatCallHelper? by lazy(LazyThreadSafetyMode.NONE) { RouterHelper.getService(ChatCallHelper::class.java) }
    private val tunnelHelper: CallActionView? by lazy(LazyThreadSafetyMode.NONE) { RouterHelper.getService(CallActionView::class.java) }
    /**
     * Decided once in init. It selects the button action and whether onDestroy restores service
     * state.
     */
    var refreshTokenAutoCloseEnabled = false

    override fun createPresenter() = CommonMvpPresenter()

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root).apply {
        errorEnabled = false
        emptyEnabled = false
        animateLayout = true
        swipeEnabled = false
        typePolicy = VisibilityPolicy.BlockAll
        loadingEnabled = false
        transition = EdgeToEdgeConfig.createWithInsets()
        loadingLayoutRes = 2130771984
        emptyLayoutRes = 2130771985
    }

    override fun init() {
        AppMemoryCache.blocking = true
        addClick(binding.actionText)
        val isChatInit = vpnService?.serviceStopped == true
        val isChatCallConnected = tunnelHelper?.isActive() == true
        val isChatInit2 = statsHelper?.isInCall() == true
        // With none of them active, the button exits the app and no countdown runs
        refreshTokenAutoCloseEnabled = !isChatInit && !isChatCallConnected && !isChatInit2
        if (refreshTokenAutoCloseEnabled) {
            statsHelper?.setChatCallEnabled(false)
        }
        // The text id is 2131888347 whenever serviceStopped is true. Otherwise it is 2131888345 if
        // neither call check is true, and 2131888346 if either one is.
        val notice = app.log.getString(
            2131888347.takeIf { isChatInit }
                ?: 2131888345.takeIf {
                    !isChatCallConnected && !isChatInit2
                } ?: 2131888346
        )
        binding.actionText.text = notice
        if (refreshTokenAutoCloseEnabled) {
            return
        }
        startAutoExitCountDown(notice)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppMemoryCache.blocking = false
        // Skipped in exit mode, so the setChatCallEnabled(false) call from init is not undone
        // there.
        if (!refreshTokenAutoCloseEnabled) {
            vpnService?.serviceStopped = false
            statsHelper?.setChatCallEnabled(true)
            statsHelper?.setCallGuideEnabled(false)
            tunnelHelper?.hide()
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tv_positive -> {
                if (refreshTokenAutoCloseEnabled) {
                    exitApp()
                } else {
                    closeDialog()
                }
            }
        }
    }

    private fun exitApp() {
        // A thrown exception is only logged.
        try {
            ActivityUtils.finishAllActivities()
            android.os.Process.killProcess(android.os.Process.myPid())
        } catch (e: Exception) {
            LogHelper.instance.logError("CatchUtils", "exitApp failure error = ${e.message}")
        }
    }

    private fun startAutoExitCountDown(notice: String) {
        // Each tick shows the notice above the formatted count, going from 5 down to 0. The tick
        // that shows 0 calls closeDialog instead of decrementing.
        var count = 5
        startIntervalOperate(1000) {
            SpanBuilder.create(binding.actionText).appendLine(notice).setFontSize(14, true)
                .append(String.format(app.log.getString(2131888343), count)).setFontSize(10, true).create4()
            if (count == 0) {
                LogHelper.instance.logInfo(TAG, "autoRefreshCloseCountDown: count down finish")
                closeDialog()
            } else {
                count--
            }
        }
    }
}

/*
 * Shows a floating window for an ongoing call on top of the current activity and keeps it in sync
 * with call state. start checks for a live top activity, stores the call info, registers this
 * object for RTC events, starts a lifecycle collector, then builds, attaches and renders the
 * container. RTC events in onEvent update the container, and each resumed BaseKtActivity whose
 * config has emptyEnabled gets the same view re-attached. reset undoes start by unregistering,
 * detaching, cancelling the collector and clearing state.
 */
package chat.call.manage

import app.base.BaseApplication
import app.base.EventHub
import app.ext.isActivityReady
import app.floatwindow.FloatWindowViewAttachHelper
import app.helper.AppScopeHelper
import app.image.setDebouncedClick
import app.log.LogHelper
import app.model2.ActivityLifecycleEvent
import app.util2.ActivityUtils
import chat.call.core.ChatCallCoreService
import chat.call.core.RtcEvent
import chat.call.core.RtcEventListener
import com.solvotec.chat.call.view.ChatCallFloatWindowContainer
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class ChatCallFloatWindowManage : RtcEventListener {

    companion object {
        const val TAG = "ChatCallFloatWindowManage"
    }

    private var floatWindowContainer: ChatCallFloatWindowContainer? = null
    private var callInfo: ChatCallInfo? = null
    private var initJob: Job? = null

    /**
     * Any exception from the view updates is caught and logged here, so it does not leave onEvent;
     * with no container, only CallInfoChange has an effect, by caching the info.
     */
    override fun onEvent(event: RtcEvent) {
        try {
            when (event) {
                is RtcEvent.CallInfoChange -> {
                    callInfo = event.callInfo
                    floatWindowContainer?.buildAndUpdateViewState(event.callInfo)
                }

                is RtcEvent.CallConnected -> {
                    floatWindowContainer?.handleCallFinished()
                }

                is RtcEvent.VideoRenderCompleted -> {
                    floatWindowContainer?.onVideoRenderCompleted(event.realRtcUid)
                }

                else -> Unit
            }
        } catch (e: Exception) {
            LogHelper.error("CatchUtils", "ChatCallFloatWindowManage-onChange failure error = ${e.message}")
        }
    }

    fun start(callInfo: ChatCallInfo) {
        LogHelper.info(TAG, "init callInfo $callInfo")

        val topActivity = ActivityUtils.getTopActivity()
        // Returning here, before any state is touched, means nothing is registered or attached
        // when no live activity exists.
        if (topActivity == null || !topActivity.isActivityReady()) {
            LogHelper.warn(TAG, "init: top activity is null or is not alive")
            return
        }

        this.callInfo = callInfo

        // Registration happens before the container exists, and the safe calls in onEvent make
        // events arriving in between harmless.
        ChatCallCoreService.attachFloatWindow(this)

        observeEvents()

        // The view is built on the application context, not on topActivity, so the same instance
        // can be attached to later activities.
        val context = BaseApplication.getInstance()
        val floatWindowContainer = ChatCallFloatWindowContainer(context)

        // close btn event
        floatWindowContainer.bindCloseButtons { close() }
        this.floatWindowContainer = floatWindowContainer

        // render container
        FloatWindowViewAttachHelper.attach(topActivity, floatWindowContainer)
        floatWindowContainer.setDebouncedClick {
            LogHelper.info(TAG, "floatWindowClick")
            ChatCallCoreService.returnBackToCallPage()
        }

        floatWindowContainer.buildAndUpdateViewState(callInfo)
    }

    private fun close() {
        LogHelper.info(TAG, "close")
        // This only asks the core service to leave; the fields here are cleared only when reset
        // runs.
        ChatCallCoreService.forceLeaveCall()
    }

    fun observeEvents() {
        LogHelper.info(TAG, "initFloatWindow")
        // Cancelling the previous job keeps a single collector when observeEvents is called again.
        initJob?.cancel(CancellationException("initFloatWindow"))
        initJob = AppScopeHelper.launchOnMain {
            EventHub.events.collect { event ->
                val floatWindowContainer = floatWindowContainer ?: return@collect
                val activity = (event as? ActivityLifecycleEvent.OnResumed)?.activity ?: return@collect
                // A non-BaseKtActivity, a null acConfig or a false emptyEnabled all skip
                // re-attaching.
                if ((activity as? BaseKtActivity)?.acConfig?.emptyEnabled != true) {
                    return@collect
                }

                // collect handles events one at a time, so events emitted during this 200 ms wait
                // are handled after it.
                delay(200L)
                FloatWindowViewAttachHelper.attach(activity, floatWindowContainer)
            }
        }
    }

    fun reset() {
        LogHelper.info(TAG, "reset")

        // Unregistering first stops RTC events from reaching the container while it is being
        // detached.
        ChatCallCoreService.detachFloatWindow(this)

        floatWindowContainer?.let {
            FloatWindowViewAttachHelper.detach(view = it)
        }
        initJob?.cancel(CancellationException("reset"))


        // With the field null, the collector returns early for any event it still receives.
        floatWindowContainer = null
        callInfo = null
    }
}

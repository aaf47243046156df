package app.call

import app.util2.ActivityUtils
import com.solvotec.call.weight.CallFloatContainer
import com.solvotec.commonbase.dao.resp.CallInfo
import java.lang.ref.WeakReference

/**
 * The float window of a one-to-one call while its page is closed. [CallHelper.toFloat] creates
 * it; [createVideoView] builds the container on the top activity, binds the current call and
 * registers this object as the float listener, which forwards call events to the container.
 */
class CallFloatView : CallEventListener {

    override val key: Long = System.nanoTime()

    /** The container attached to the activities; null until [createVideoView] runs. */
    var viewGroup: CallFloatContainer? = null
        private set

    fun createVideoView() {
        val activity = ActivityUtils.getTopActivity() ?: return
        val container = CallFloatContainer(activity)
        CallHelper.getCurrentCallInfo()?.let { container.bindCallInfo(it) }
        container.bindCloseActions { CallHelper.finishFloatCall() }
        viewGroup = container
        CallHelper.setFloatCallCoreCallback(WeakReference(this))
    }

    override fun onCallInfoChanged(info: CallInfo) {
        viewGroup?.bindCallInfo(info)
    }

    override fun onCallDisconnected() {
        viewGroup?.stopCallTimer(0)
    }
}

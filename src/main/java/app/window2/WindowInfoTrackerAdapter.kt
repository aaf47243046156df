/*
 * Wraps a WindowInfoTracker, forwarding its own methods unchanged, and adds callback-style
 * registration. addConsumer takes the window layout flow for an Activity or Context and hands it
 * to CallbackToFlowAdapter, which delivers each WindowLayoutInfo to the consumer through the
 * executor. To stop that collection, pass the same consumer object to removeConsumer.
 */
package app.window2

import android.app.Activity
import android.content.Context
import androidx.core.util.Consumer
import androidx.window.java.core.CallbackToFlowAdapter
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.Executor

internal class WindowInfoTrackerAdapter(
    private val tracker: WindowInfoTracker,
    private val callbackToFlowAdapter: CallbackToFlowAdapter
): WindowInfoTracker by tracker {

    /**
     * Gives each wrapper its own new CallbackToFlowAdapter.
     */
    constructor(tracker: WindowInfoTracker) : this(tracker, CallbackToFlowAdapter())

    fun addConsumer(
        activity: Activity,
        executor: Executor,
        consumer: Consumer<WindowLayoutInfo>
    ) {
        val windowLayoutFlow = tracker.windowLayoutInfo(activity)
        callbackToFlowAdapter.connect(executor, consumer, windowLayoutFlow)
    }

    fun addConsumer(
        context: Context,
        executor: Executor,
        consumer: Consumer<WindowLayoutInfo>
    ) {
        val windowLayoutFlow = tracker.windowLayoutInfo(context)
        callbackToFlowAdapter.connect(executor, consumer, windowLayoutFlow)
    }

    fun removeConsumer(consumer: Consumer<WindowLayoutInfo>) {
        callbackToFlowAdapter.disconnect(consumer)
    }
}

/*
 * Lets callers follow window info lists through plain consumer callbacks instead of collecting a
 * flow. addConsumer connects the consumer, run on the given executor, to the controller's flow for
 * one activity; removeConsumer disconnects that same consumer instance.
 */
package app.window

import android.app.Activity
import app.annotation.ExperimentalApi
import app.consumer.Consumer
import app.flow.CallbackToFlowAdapter
import app.windowinfo.WindowInfo
import app.windowinfo.WindowInfoController
import java.util.concurrent.Executor

@ExperimentalApi
class ConvListWindowFlow internal constructor(
    private val controller: WindowInfoController,
    private val callbackAdapter: CallbackToFlowAdapter
) {
    fun addConsumer(
        activity: Activity,
        executor: Executor,
        consumer: Consumer<List<WindowInfo>>
    ) {
        callbackAdapter.connect(executor, consumer, controller.infoFlow(activity))
    }

    fun removeConsumer(consumer: Consumer<List<WindowInfo>>) {
        callbackAdapter.disconnect(consumer)
    }

    constructor(controller: WindowInfoController) : this(controller, CallbackToFlowAdapter())
}

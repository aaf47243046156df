/*
 * Streams typed events to Flutter over an EventChannel: setup registers this object as stream
 * handler, onListen stores the sink and onCancel clears it. Each sender wraps a type number (1
 * balance, 2 user info, 3 message, 4 enter, 5 exit, 6 refresh) and optional string data into a
 * map. The map is posted on the main scope, and it is skipped when the engine is not enabled or no
 * listener is attached.
 */
package app.flutter

import app.helper.AppScopeHelper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel

object FlutterEventManager : EventChannel.StreamHandler {

    private var eventSink: EventChannel.EventSink? = null

    private var eventChannel: EventChannel? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    fun release() {
        eventSink?.endOfStream()
        eventSink = null
        eventChannel?.setStreamHandler(null)
        eventChannel = null
    }

    fun setup(binaryMessenger: BinaryMessenger) {
        eventChannel = EventChannel(binaryMessenger, "com.solvotec.yeetalk.EventChannel")
        eventChannel?.setStreamHandler(this)
    }

    fun sendUserInfoEvent() {
        sendEvent(type = 2)
    }

    fun sendBalanceEvent() {
        sendEvent(type = 1)
    }

    fun sendRefreshEvent() {
        sendEvent(type = 6)
    }

    private fun sendEvent(type: Int, data: String? = null) {
        if (!FlutterEngineManager.isEngineEnabled()) {
            return
        }
        AppScopeHelper.instance.launchOnMain {
            // The sink is read once inside the coroutine, so a cancel before it runs leaves
            // nothing to send.
            val sink = eventSink
            sink?.success(
                mapOf(
                    "type" to type, "data" to data
                )
            )
        }
    }

    fun sendMessageEvent(data: String) {
        sendEvent(type = 3, data)
    }

    fun sendEnterExitEvent(enter: Boolean, data: String) {
        sendEvent(type = if (enter) 4 else 5, data)
    }
}

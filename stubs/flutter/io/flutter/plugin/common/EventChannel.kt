// Stand-in for the Flutter engine (not rebuilt here): no Dart code runs, so channels carry nothing.
package io.flutter.plugin.common

class EventChannel(private val messenger: BinaryMessenger, val name: String) {
    private var handler: StreamHandler? = null

    fun setStreamHandler(handler: StreamHandler?) {
        this.handler = handler
    }

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink?)
        fun onCancel(arguments: Any?)
    }

    interface EventSink {
        fun success(event: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun endOfStream()
    }
}

// Stand-in for the Flutter engine (not rebuilt here): no Dart code runs, so channels carry nothing.
package io.flutter.plugin.common

class MethodChannel(private val messenger: BinaryMessenger, val name: String) {
    private var handler: MethodCallHandler? = null

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        this.handler = handler
    }

    /** No Dart side listens, so the call goes nowhere. */
    fun invokeMethod(method: String, arguments: Any?) {}

    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }
}

// Stand-in for the Flutter engine (not rebuilt here): no Dart code runs, so channels carry nothing.
package io.flutter.plugin.common

class BasicMessageChannel<T>(private val messenger: BinaryMessenger, val name: String, private val codec: MessageCodec<T>) {
    private var handler: MessageHandler<T>? = null

    fun setMessageHandler(handler: MessageHandler<T>?) {
        this.handler = handler
    }

    fun interface Reply<T> {
        fun reply(reply: T?)
    }

    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }
}

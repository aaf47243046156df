// Stand-in for the Flutter engine (not rebuilt here): no Dart code runs, so channels carry nothing.
package io.flutter.plugin.common

open class StandardMessageCodec : MessageCodec<Any> {
    companion object {
        @JvmField
        val INSTANCE = StandardMessageCodec()
    }
}

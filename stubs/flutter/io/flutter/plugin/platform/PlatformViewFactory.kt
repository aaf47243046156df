// Stand-in for the Flutter engine (not rebuilt here): no Dart code runs, so channels carry nothing.
package io.flutter.plugin.platform

import android.content.Context
import io.flutter.plugin.common.MessageCodec

abstract class PlatformViewFactory(val createArgsCodec: MessageCodec<Any>?) {
    abstract fun create(context: Context, viewId: Int, args: Any?): PlatformView
}

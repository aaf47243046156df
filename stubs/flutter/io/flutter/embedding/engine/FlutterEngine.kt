// Stand-in for the Flutter engine (not rebuilt here): no Dart code runs, so channels carry nothing.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewsController
import java.nio.ByteBuffer

class FlutterEngine(context: Context) {
    class DartExecutor {
        val binaryMessenger: BinaryMessenger = object : BinaryMessenger {
            override fun send(channel: String, message: ByteBuffer?) {}
        }
    }

    val dartExecutor = DartExecutor()
    val platformViewsController = PlatformViewsController()

    /** The engine's id, for logs. */
    fun h(): Int = System.identityHashCode(this)
}

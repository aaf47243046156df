// Stand-in for the Flutter engine (not rebuilt here): no Dart code runs, so channels carry nothing.
package io.flutter.plugin.common

import java.nio.ByteBuffer

interface BinaryMessenger {
    fun send(channel: String, message: ByteBuffer?)
}

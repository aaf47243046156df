// Stand-in for FlutterBoost (not rebuilt here): opens its container pages, but no Dart code runs in them.
package com.idlefish.flutterboost

import io.flutter.embedding.engine.FlutterEngine
import z9.d_2

/** The same FlutterBoost as z9.d_2, under its public name. */
class FlutterBoost private constructor() {
    val engine: FlutterEngine?
        get() = d_2.l().i()

    companion object {
        private val instance = FlutterBoost()

        @JvmStatic
        fun instance(): FlutterBoost = instance
    }
}

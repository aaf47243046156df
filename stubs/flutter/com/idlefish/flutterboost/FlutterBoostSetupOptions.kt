// Stand-in for FlutterBoost (not rebuilt here): opens its container pages, but no Dart code runs in them.
package com.idlefish.flutterboost

/** Setup options. */
class FlutterBoostSetupOptions private constructor(val shouldOverrideBackForegroundEvent: Boolean, val isDebugLoggingEnabled: Boolean) {
    class Builder {
        private var overrideBackForeground = false
        private var debugLogging = false

        fun shouldOverrideBackForegroundEvent(value: Boolean): Builder = apply { overrideBackForeground = value }
        fun isDebugLoggingEnabled(value: Boolean): Builder = apply { debugLogging = value }
        fun build(): FlutterBoostSetupOptions = FlutterBoostSetupOptions(overrideBackForeground, debugLogging)
    }
}

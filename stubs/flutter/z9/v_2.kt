// Stand-in for FlutterBoost (not rebuilt here): opens its container pages, but no Dart code runs in them.
package z9

/** Setup options. */
class v_2 private constructor(val shouldOverrideBackForegroundEvent: Boolean, val isDebugLoggingEnabled: Boolean) {
    class b_2 {
        private var overrideBackForeground = false
        private var debugLogging = false

        fun m(value: Boolean): b_2 = apply { overrideBackForeground = value }
        fun o(value: Boolean): b_2 = apply { debugLogging = value }
        fun h(): v_2 = v_2(overrideBackForeground, debugLogging)
    }
}

// Stand-in for FlutterBoost (not rebuilt here): opens its container pages, but no Dart code runs in them.
package com.idlefish.flutterboost

import android.app.Application
import io.flutter.embedding.engine.FlutterEngine

/** The FlutterBoost entry: setup, open, app background state and teardown. */
class FlutterBoost private constructor() {
    private var delegate: FlutterBoostDelegate? = null
    private var appInBackground = false
    private val warmup = Warmup()

    /** The engine, null before setup and after teardown. */
    var engine: FlutterEngine? = null
        private set

    fun interface Callback {
        fun onStart(engine: FlutterEngine)
    }

    /** Warming up would preload the Dart code; there is none here. */
    class Warmup {
        fun O() {}
    }

    fun setup(application: Application, delegate: FlutterBoostDelegate, callback: Callback?, options: FlutterBoostSetupOptions?) {
        this.delegate = delegate
        val started = FlutterEngine(application)
        engine = started
        callback?.onStart(started)
    }

    fun j(): Warmup = warmup

    fun open(options: FlutterBoostRouteOptions) {
        delegate?.pushFlutterRoute(options)
    }

    fun dispatchBackForegroundEvent(background: Boolean) {
        appInBackground = background
    }

    fun tearDown() {
        engine = null
        delegate = null
    }

    companion object {
        private val instance = FlutterBoost()

        @JvmStatic
        fun instance(): FlutterBoost = instance
    }
}

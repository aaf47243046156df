// Stand-in for FlutterBoost (not rebuilt here): opens its container pages, but no Dart code runs in them.
package z9

import android.app.Application
import io.flutter.embedding.engine.FlutterEngine

/** The FlutterBoost entry: setup, open, app background state and teardown. */
class d_2 private constructor() {
    private var engine: FlutterEngine? = null
    private var delegate: e_2? = null
    private var appInBackground = false
    private val warmup = Warmup()

    fun interface c_2 {
        fun onStart(engine: FlutterEngine)
    }

    /** Warming up would preload the Dart code; there is none here. */
    class Warmup {
        fun O() {}
    }

    fun s(application: Application, delegate: e_2, callback: c_2?, options: v_2?) {
        this.delegate = delegate
        val started = FlutterEngine(application)
        engine = started
        callback?.onStart(started)
    }

    /** The engine, null before setup and after teardown. */
    fun i(): FlutterEngine? = engine

    fun j(): Warmup = warmup

    fun o(options: u_2) {
        delegate?.b(options)
    }

    fun g(background: Boolean) {
        appInBackground = background
    }

    fun u() {
        engine = null
        delegate = null
    }

    companion object {
        private val instance = d_2()

        @JvmStatic
        fun l(): d_2 = instance
    }
}

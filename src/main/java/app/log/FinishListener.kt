package app.log

import com.opensource.svgaplayer.SVGACallback

/**
 * Only onFinished does anything; step, start and pause events are ignored.
 */
class FinishListener(val finish: () -> Unit) : SVGACallback{
    override fun onStep(frame: Int, percentage: Double) {}
    override fun onStart() {}
    override fun onFinished() {
        finish.invoke()
    }

    override fun onPause() {}
}

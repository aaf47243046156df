package app.log

import animation.AnimationCallback

/**
 * Only onFinish does anything; frame, start and pause events are ignored.
 */
class FinishListener(val finish: () -> Unit) : AnimationCallback{
    override fun onFrame(frame: Int, percentage: Double) {}
    override fun onStart() {}
    override fun onFinish() {
        finish.invoke()
    }

    override fun onPause() {}
}

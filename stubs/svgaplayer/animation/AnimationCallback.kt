// Stand-in for SVGAPlayer's playback callback (the name the code gives it): told when an SVGAImageView starts, steps, pauses and finishes.
package animation

interface AnimationCallback {
    fun onStart()
    fun onFrame(frame: Int, percentage: Double)
    fun onPause()
    fun onFinish()
}

// Stand-in for SVGAPlayer's playback callback: told when an SVGAImageView starts, steps, pauses and finishes.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onStart()
    fun onStep(frame: Int, percentage: Double)
    fun onPause()
    fun onFinished()
}

// Stand-in for SVGAPlayer: a parsed animation (size, frame rate and frame count only).
package com.opensource.svgaplayer

open class SVGAVideoEntity(val videoWidth: Double = 0.0, val videoHeight: Double = 0.0, val FPS: Int = 20, val frames: Int = 0)

// Stand-in for the VAP (alpha-video animation) player (not served): what the player read from an animation file.
package com.solvotec.vap.core

class AnimConfig {
    var width = 0
    var height = 0
    var fps = 0
    var totalFrames = 0
}

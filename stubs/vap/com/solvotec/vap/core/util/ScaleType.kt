// Stand-in for the VAP (alpha-video animation) player (video decoding/rendering, not served): scale modes.
package com.solvotec.vap.core.util

enum class ScaleType { FIT_XY, FIT_CENTER, CENTER_CROP }

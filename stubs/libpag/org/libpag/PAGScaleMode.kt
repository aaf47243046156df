// Stand-in for libpag: how a PAG animation is fitted to its view.
package org.libpag

object PAGScaleMode {
    const val None = 0
    const val Stretch = 1
    const val LetterBox = 2
    const val Zoom = 3
}

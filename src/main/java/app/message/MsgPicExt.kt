/*
 * Picture width and height, both 0 by default, plus a mutable custom-face marker.
 */
package app.message

data class MsgPicExt(
    var isCustomFace: Boolean = false,
    val width: Int = 0,
    val height: Int = 0
)

/*
 * Carries a video's width and height, each defaulting to 0.
 */
package app.message

data class MsgVideoExt(val width: Int = 0, val height: Int = 0)

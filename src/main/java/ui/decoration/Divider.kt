package ui.decoration

/**
 * One line of a divider: shown or not, its colour, its width and the paddings at its two ends
 * (all in dp).
 */
class SideLine(
    val isShow: Boolean,
    val color: Int,
    val widthDp: Float,
    val startPaddingDp: Float,
    val endPaddingDp: Float,
)

/**
 * The lines drawn around one item; a null side draws nothing and takes no room.
 */
class Divider(
    val leftLine: SideLine?,
    val topLine: SideLine?,
    val rightLine: SideLine?,
    val bottomLine: SideLine?,
)

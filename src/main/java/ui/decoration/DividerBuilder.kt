/*
 * Collects up to four side lines and packs them into a Divider when create or build is called.
 * Each setter replaces the line for its side and returns the builder through apply, so calls can
 * be chained. A side that is never set stays null, and the decoration gives a null side no room
 * and no drawing. The many setter names all forward to the four SideLine setters: setSideLine,
 * setLine and setDivider set the bottom, setLtr sets the right and setRtl sets the left. The
 * builder keeps its lines after create, so it can make further dividers that share the same
 * SideLine objects.
 */
package ui.decoration

/**
 * Builds the [Divider] of one item, side by side. The width and paddings are in dp.
 */
class DividerBuilder {
    /**
     * Each side stays null until its setter runs, and a later call for the same side overwrites
     * the earlier line.
     */
    private var left: SideLine? = null
    private var top: SideLine? = null
    private var right: SideLine? = null
    private var bottom: SideLine? = null

    /**
     * first, second and third become widthDp, startPaddingDp and endPaddingDp in that order. A
     * line with isShow false is still stored, but the decoration gives it zero width and does not
     * draw it.
     */
    fun setLeftSideLine(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        apply { left = SideLine(isShow, color, first, second, third) }

    fun setTopSideLine(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        apply { top = SideLine(isShow, color, first, second, third) }

    fun setRightSideLine(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        apply { right = SideLine(isShow, color, first, second, third) }

    fun setBottomSideLine(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        apply { bottom = SideLine(isShow, color, first, second, third) }

    // The shorter names the callers use for the same sides.
    fun setLeftLine(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setLeftSideLine(isShow, color, first, second, third)

    fun setLeft(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setLeftSideLine(isShow, color, first, second, third)

    fun setTopLine(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setTopSideLine(isShow, color, first, second, third)

    fun setRightLine(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setRightSideLine(isShow, color, first, second, third)

    fun setRight(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setRightSideLine(isShow, color, first, second, third)

    fun setBottomLine(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setBottomSideLine(isShow, color, first, second, third)

    fun setBottom(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setBottomSideLine(isShow, color, first, second, third)

    /** The line that separates an item from the next one: its bottom side. */
    fun setSideLine(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setBottomSideLine(isShow, color, first, second, third)

    fun setLine(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setBottomSideLine(isShow, color, first, second, third)

    fun setDivider(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setBottomSideLine(isShow, color, first, second, third)

    /** The trailing side of a left-to-right row: right. */
    fun setLtr(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setRightSideLine(isShow, color, first, second, third)

    /** The trailing side of a right-to-left row: left. */
    fun setRtl(isShow: Boolean, color: Int, first: Float, second: Float, third: Float) =
        setLeftSideLine(isShow, color, first, second, third)

    /**
     * Reads the four fields as they stand at this moment, so a side that was never set goes in as
     * null.
     */
    fun create(): Divider = Divider(left, top, right, bottom)

    fun build(): Divider = create()
}

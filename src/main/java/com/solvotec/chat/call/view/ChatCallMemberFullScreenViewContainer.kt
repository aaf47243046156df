/*
 * Arranges up to six call member views in a full-screen grid, sizing each cell from screen
 * dimensions read at construction rather than from this view's measured size. layoutMemberViews
 * clears the children and caps the count at six. For each view it asks createMemberLayoutParams
 * for the cell size and parent constraints at that index, sets the avatar size and adds the view.
 * The grid has one full cell for one view, two stacked halves for two, two-over-one for three, 2x2
 * for four, three rows with a full-width last cell for five, and 3x2 for six.
 */
package com.solvotec.chat.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.AppConfig

class ChatCallMemberFullScreenViewContainer : ConstraintLayout {
    /**
     * Each constructor copies AppConfig's screen size once; later changes to that size are not
     * picked up.
     */
    constructor(context: Context) : super(
        context
    ) {
        this.screenWidth = AppConfig.screenWidth
        this.screenHeight = AppConfig.screenHeight
    }

    private var screenWidth = 0
    private var screenHeight = 0

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        this.screenWidth = AppConfig.screenWidth
        this.screenHeight = AppConfig.screenHeight
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        this.screenWidth = AppConfig.screenWidth
        this.screenHeight = AppConfig.screenHeight
    }

    /**
     * Rebuilds the grid from scratch on each call. Only the first six views are added, and the
     * layout is picked by the number of views added.
     */
    fun layoutMemberViews(memberViews: List<ChatCallMemberView>) {
        this.removeAllViews()
        // The capped count, not the list size, picks the layout, so a list of nine is laid out as
        // the six-cell grid and the loop stops after index 5.
        val preViewCount = minOf(memberViews.size, 6)
        for ((index, view) in memberViews.withIndex()) {
            if (index > 5) {
                break;
            }
            view.layoutParams = this.createMemberLayoutParams(preViewCount, index)
            // Example: with three views, indexes 0 and 1 get false and index 2 gets true; one or
            // two views all get true; four to six views all get false.
            if (preViewCount == 3 && index == preViewCount - 1) {
                view.updateAvatarSize(true)
            } else if (preViewCount <= 2) {
                view.updateAvatarSize(true)
            } else {
                view.updateAvatarSize(false)
            }
            this.addView(view)
        }
    }


    /**
     * Any countLimit outside 1 to 6, such as 0, returns MATCH_PARENT params with no constraints.
     * An index beyond the count's cases gets a size but no constraints.
     */
    fun createMemberLayoutParams(countLimit: Int, index: Int): LayoutParams {
        val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        when (countLimit) {
            1 -> {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                lp.topToTop = LayoutParams.PARENT_ID
                lp.bottomToBottom = LayoutParams.PARENT_ID
                lp.startToStart = LayoutParams.PARENT_ID
                lp.endToEnd = LayoutParams.PARENT_ID
            }
            2 -> {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Example: with a screen height of 2400, each of the two cells is 1200 tall, index
                // 0 pinned to the top and index 1 to the bottom.
                lp.height = this.screenHeight / 2
                if (index == 0) {
                    lp.topToTop = LayoutParams.PARENT_ID
                } else {
                    lp.bottomToBottom = LayoutParams.PARENT_ID
                }
            }
            3 -> {
                lp.height = this.screenHeight / 2
                // The two upper cells take half the width each, and the third spans the full width
                // along the bottom.
                lp.width = if (index < 2) this.screenWidth / 2 else ViewGroup.LayoutParams.MATCH_PARENT
                when (index) {
                    0 -> {
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.startToStart = LayoutParams.PARENT_ID
                    }
                    1 -> {
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.PARENT_ID
                    }
                    2 -> {
                        lp.startToStart = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.PARENT_ID
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                    }
                }
            }
            4 -> {
                lp.width = this.screenWidth / 2
                lp.height = this.screenHeight / 2
                when (index) {
                    0 -> {
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.startToStart = LayoutParams.PARENT_ID
                    }
                    1 -> {
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.PARENT_ID
                    }
                    2 -> {
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                        lp.startToStart = LayoutParams.PARENT_ID
                    }
                    3 -> {
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.PARENT_ID
                    }
                }
            }
            5 -> {
                // Example: on a 1080x2400 screen, each cell is 800 tall; indexes 0 to 3 are 540
                // wide, and index 4 is full width at the bottom.
                lp.height = this.screenHeight / 3
                lp.width = if (index < 4) this.screenWidth / 2 else ViewGroup.LayoutParams.MATCH_PARENT
                when (index) {
                    0 -> {
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.startToStart = LayoutParams.PARENT_ID
                    }
                    1 -> {
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.PARENT_ID
                    }
                    2 -> {
                        // Constraining both top and bottom centres the cell vertically, which puts
                        // indexes 2 and 3 in the middle row, 800 to 1600 in the example above.
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.startToStart = LayoutParams.PARENT_ID
                    }
                    3 -> {
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.PARENT_ID
                    }
                    4 -> {
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                        lp.startToStart = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.PARENT_ID
                    }
                }
            }
            // Uses the same half-width, third-height cells as five views, but index 4 is half
            // width and pinned to the bottom start, completing a 3x2 grid.
            6 -> {
                lp.width = this.screenWidth / 2
                lp.height = this.screenHeight / 3
                when (index) {
                    0 -> {
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.startToStart = LayoutParams.PARENT_ID
                    }
                    1 -> {
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.PARENT_ID
                    }
                    2 -> {
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.startToStart = LayoutParams.PARENT_ID
                    }
                    3 -> {
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.PARENT_ID
                    }
                    4 -> {
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                        lp.startToStart = LayoutParams.PARENT_ID
                    }
                    5 -> {
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.PARENT_ID
                    }
                }
            }
        }
        return lp
    }

}

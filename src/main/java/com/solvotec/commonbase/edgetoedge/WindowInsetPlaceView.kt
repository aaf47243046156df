/*
 * Provides a spacer view whose height follows either the status-bar top inset or the
 * navigation-bar bottom inset of its window, so a layout can reserve room under a system bar. XML
 * attributes choose the inset type, an extra height and whether the view stays visible at zero
 * height. On its first attach to a window it installs an insets listener. That listener passes
 * each insets pass to the static applyInsets, which rewrites the view's height and visibility.
 * When the type is none or any other value, no listener is installed and the view keeps its XML
 * size.
 */
package com.solvotec.commonbase.edgetoedge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.solvotec.palpal.R

class WindowInsetPlaceView : View {
    /** Which inset dimension to apply as height. */
    private var insetType = INSET_TYPE_NONE

    /** When true, [visibility] stays [VISIBLE] even when the resulting height is zero. */
    private var forceVisible = false

    /** Extra height in pixels added to the inset. */
    private var minHeight = 0f

    /**
     * This flag is set before the type check, so a view with no usable type also skips the check
     * on later attaches. A detach and reattach never registers the listener twice.
     */
    private var listenerInstalled = false

    /**
     * This constructor skips readAttributes, so a view built this way keeps type none and never
     * reacts to insets.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(
        context: Context?,
        attrs: AttributeSet?,
    ) {
        // In the layout editor, or with a null context, the defaults stay, so previews show no
        // inset sizing.
        if (isInEditMode || context == null) return

        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.WindowInsetPlaceView,
                0,
                0,
            )
        insetType =
            typedArray.getInt(
                R.styleable.WindowInsetPlaceView_insetType,
                INSET_TYPE_NONE,
            )
        forceVisible =
            typedArray.getBoolean(
                R.styleable.WindowInsetPlaceView_forceVisible,
                false,
            )
        minHeight =
            typedArray.getDimension(
                R.styleable.WindowInsetPlaceView_minHeight,
                0f,
            )
        typedArray.recycle()
    }

    private fun installInsetsListener() {
        if (listenerInstalled) return
        listenerInstalled = true

        val currentInsetType = insetType
        if (currentInsetType != INSET_TYPE_STATUS_BAR && currentInsetType != INSET_TYPE_NAVIGATION_BAR) {
            return
        }

        // The insets are returned unconsumed, so other views still receive them after this one.
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
            applyInsets(
                insetType = currentInsetType,
                placeView = this,
                view = view,
                windowInsets = windowInsets,
            )
        }
        // This forces an insets pass, since the window may already have dispatched its insets
        // before this view attached.
        ViewCompat.requestApplyInsets(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        installInsetsListener()
    }

    companion object {
        /** [insetType] value for [WindowInsetsCompat.Type.statusBars] top inset. */
        const val INSET_TYPE_STATUS_BAR = 1

        /** [insetType] value for [WindowInsetsCompat.Type.navigationBars] bottom inset. */
        const val INSET_TYPE_NAVIGATION_BAR = 2

        private const val INSET_TYPE_NONE = 0

        private fun applyInsets(
            insetType: Int,
            placeView: WindowInsetPlaceView,
            view: View,
            windowInsets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            val statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.captionBar())
            val navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

            val inset =
                when (insetType) {
                    INSET_TYPE_STATUS_BAR -> statusBars.top
                    INSET_TYPE_NAVIGATION_BAR -> navigationBars.bottom
                    else -> 0
                }

            // Visibility is judged on the float sum. For example, inset 0, extra height 0 and no
            // forceVisible give GONE; inset 0 with extra height 0.5 gives VISIBLE.
            view.visibility = if (inset + placeView.minHeight <= 0 && !placeView.forceVisible) GONE else VISIBLE
            // The extra height is truncated before adding. For example, inset 63 and extra height
            // 8.9 give 71. A zero sum is clamped to 1, so a forced-visible view still takes one
            // pixel.
            val height = maxOf(inset + placeView.minHeight.toInt(), 1)
            // Layout params are reassigned only when the height differs, because that assignment
            // requests a new layout on every insets pass.
            if (view.layoutParams.height != height) {
                view.layoutParams = view.layoutParams.apply { this.height = height }
                return windowInsets
            }
            return windowInsets
        }
    }
}

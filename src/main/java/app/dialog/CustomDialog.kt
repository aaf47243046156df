/*
 * Builds an AppCompatDialog with a transparent background whose window placement, size, dimming,
 * animation and system-bar icons all come from one mutable DialogParams. Callers create a Builder
 * with a context and a content view and chain setters, each of which writes one field and returns
 * the same builder. They then call create, which reads the params only at that moment and
 * configures the instance that newDialog returns. Window settings are skipped when the dialog has
 * no window, but the content view, cancel flags and cancel listener are applied in every case.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import edge.insets.EdgeToEdgeHelper
import edge.insets.NavigationBarHelper

class CustomDialog : AppCompatDialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(
        context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    /**
     * Holds every builder setting; -1 in dimAmount or anim means "not set", and width and height
     * are used only when neither fullScreen nor fullWidth is true.
     */
    data class DialogParams(
        var mCancelListener: DialogInterface.OnCancelListener? = null,
        var contentView: View,
        var cancelable: Boolean = true,
        var gravity: Int = Gravity.CENTER,
        var dimAble: Boolean = false,
        var dimAmount: Float = -1f,
        var outSideCancel: Boolean = true,
        var fullScreen: Boolean = false,
        var fullWidth: Boolean = false,
        var anim: Int = -1,
        var lightStatusBarIcon: Boolean = true,
        var lightNavigationBarIcon: Boolean? = null, // null = follow light/dark theme
        var adaptNavigationBar: Boolean = true,
        var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    )

    class Builder {
        val context: Context

        // One instance is shared by every setter and read by create, so setter calls made after
        // create affect only dialogs created later.
        val params: DialogParams

        constructor(context: Context, contentView: View) {
            this.context = context
            this.params = DialogParams(contentView = contentView)
        }

        fun width(width: Int): Builder {
            params.width = width
            return this
        }

        fun height(height: Int): Builder {
            params.height = height
            return this
        }

        fun cancelable(cancelable: Boolean): Builder {
            params.cancelable = cancelable
            return this
        }

        fun gravity(gravity: Int): Builder {
            params.gravity = gravity
            return this
        }

        fun dimAble(dimAble: Boolean): Builder {
            params.dimAble = dimAble
            return this
        }

        fun dimAmount(dimAmount: Float): Builder {
            params.dimAmount = dimAmount
            return this
        }

        fun outSideCancel(outSideCancel: Boolean): Builder {
            params.outSideCancel = outSideCancel
            return this
        }

        fun fullScreen(fullScreen: Boolean): Builder {
            params.fullScreen = fullScreen
            return this
        }

        fun fullWidth(fullWidth: Boolean): Builder {
            params.fullWidth = fullWidth
            return this
        }

        /** Sets window enter/exit animation resource. Defaults to [R.style.DefaultDialogAnimation]. */
        fun animation(anim: Int): Builder {
            params.anim = anim
            return this
        }

        fun cancelListener(cancelListener: DialogInterface.OnCancelListener?): Builder {
            this.params.mCancelListener = cancelListener
            return this
        }

        /**
         * Controls system bar icon color. [navigation] is only used for `BOTTOM` gravity,
         * where `null` follows night mode; other gravities always pass `true`.
         */
        fun lightIcons(status: Boolean = true, navigation: Boolean? = null): Builder {
            params.lightStatusBarIcon = status
            params.lightNavigationBarIcon = navigation
            return this
        }

        /**
         * When true and gravity is `BOTTOM`, pads the content by the navigation-bar height.
         */
        fun adaptNavigationBar(adapt: Boolean): Builder {
            params.adaptNavigationBar = adapt
            return this
        }

        // The Java-style names some callers use for gravity, fullWidth and animation.
        fun setGravity(gravity: Int): Builder = gravity(gravity)

        fun setFillWidth(fullWidth: Boolean): Builder = fullWidth(fullWidth)

        fun setAnimRes(anim: Int): Builder = animation(anim)

        fun create(): CustomDialog {
            val modifyParams = params
            // Build dialog
            val customDialog = newDialog()
            // Load content view
            customDialog.setContentView(modifyParams.contentView)
            // Set cancel flags
            customDialog.setCancelable(modifyParams.cancelable)
            // Touching outside cancels only when the dialog is cancelable at all; for example,
            // cancelable=false with outSideCancel=true gives false.
            customDialog.setCanceledOnTouchOutside(modifyParams.cancelable && modifyParams.outSideCancel)
            // Adjust window parameters
            val window = customDialog.window
            if (window != null) {
                // The -1 sentinel keeps the theme's own dim amount unless the caller set one.
                if (modifyParams.dimAmount != -1f) {
                    window.setDimAmount(modifyParams.dimAmount)
                }
                // This runs after the dimAmount step, so it wins: dimAble=true with dimAmount 0.5
                // ends at 0.
                if (modifyParams.dimAble) {
                    window.setDimAmount(0f) // 不变暗
                }
                // Only a BOTTOM-docked dialog chooses the navigation-bar icon flag: an explicit
                // override wins, otherwise it follows night mode. Other gravities pass true.
                val isDarkMode = (context.resources.configuration.uiMode
                        and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                // Worked case: BOTTOM gravity with no override in night mode passes true, and in
                // day mode passes false; CENTER passes true in either mode.
                val darkNavBar = if (modifyParams.gravity == Gravity.BOTTOM) {
                    modifyParams.lightNavigationBarIcon ?: isDarkMode
                } else {
                    true
                }
                EdgeToEdgeHelper.setupSystemBars(
                    window,
                    modifyParams.lightStatusBarIcon,
                    darkNavBar
                )
                // Adds the bar height to the existing bottom padding rather than replacing it, so
                // 16px padding and a 48px bar give 64px. The target is R.id.layout_common when the
                // content has it, otherwise the content root.
                if (modifyParams.gravity == Gravity.BOTTOM && modifyParams.adaptNavigationBar) {
                    val target = modifyParams.contentView.findViewById<View>(R.id.layout_common)
                    val view = target ?: modifyParams.contentView
                    view.setPadding(
                        view.paddingStart,
                        view.paddingTop,
                        view.paddingEnd,
                        view.paddingBottom + NavigationBarHelper.getNavigationBarHeight(context)
                    )
                }
                // Transparent background
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // 设置动画
                window.setWindowAnimations(if (modifyParams.anim == -1) R.style.DefaultDialogAnimation else modifyParams.anim)
                // Set position
                window.setGravity(modifyParams.gravity)
                // Remove padding
                window.decorView.setPadding(0, 0, 0, 0)
                // Set width and height
                if (modifyParams.fullScreen) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; fullScreen is checked first, so
                    // it overrides fullWidth, and both ignore the custom width and height.
                    window.attributes.width = -1
                    window.attributes.height = -1
                } else if (modifyParams.fullWidth) {
                    window.attributes.width = -1
                    window.attributes.height = -2
                } else {
                    window.attributes.width = modifyParams.width
                    window.attributes.height = modifyParams.height
                }
            }
            // Set cancel listener
            if (modifyParams.mCancelListener != null) {
                customDialog.setOnCancelListener(modifyParams.mCancelListener)
            }
            return customDialog
        }

        /**
         * This used to new an object for target class.
         */
        fun newDialog(): CustomDialog {
            // create configures whatever this returns, always themed with TransparentDialogStyle.
            return CustomDialog(context, R.style.TransparentDialogStyle)
        }
    }
}

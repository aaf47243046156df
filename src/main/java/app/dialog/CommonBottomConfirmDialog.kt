/*
 * Builds a bottom-anchored, full-width confirm dialog with a title and two buttons from settings
 * gathered by a chained builder. Each setter writes into one Params object, and build then
 * inflates the layout, creates the CustomDialog, copies text, size and color from Params onto the
 * views and attaches click handlers. A built-in light, dark or auto theme is applied only when no
 * custom text color was given. Clicking a button runs its callback if one was set, and otherwise
 * dismisses the dialog.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.common.util.AppServices
import app.log.getColor
import app.ui.binding.ConfirmDialogBinding

class CommonBottomConfirmDialog {

    /**
     * Nothing reaches a view until build, so setter order does not matter, and a later call to the
     * same setter overwrites the value from an earlier call.
     */
    class Builder(private val context: Context) {

        private var params: Params = Params()

        fun setForceDarkMode(forceDarkMode: Boolean): Builder = apply {
            params.forceDarkMode = forceDarkMode
        }

        fun setNegativeColor(@ColorRes negativeColor: Int): Builder = apply {
            params.negativeColor = negativeColor
        }

        fun setNegativeSize(negativeSize: Int): Builder = apply {
            params.negativeSize = negativeSize
        }

        /**
         * Resolves the string at once from the builder's context; unlike the WithCallback variants
         * it leaves any callback already stored untouched.
         */
        fun setNegativeTextRes(@StringRes negativeText: Int): Builder = apply {
            params.negativeText = context.getString(negativeText)
        }

        fun setNegativeTextResWithCallback(@StringRes negativeText: Int, negativeClickCallback: ((dialog: CustomDialog) -> Unit)?): Builder = apply {
            params.negativeText = context.getString(negativeText)
            params.negativeClickCallback = negativeClickCallback
        }

        fun setNegativeText(negativeText: CharSequence?): Builder = apply {
            params.negativeText = negativeText
        }

        fun setNegativeTextWithCallback(negativeText: CharSequence?, negativeClickCallback: ((dialog: CustomDialog) -> Unit)?): Builder = apply {
            params.negativeText = negativeText
            params.negativeClickCallback = negativeClickCallback
        }

        fun setPositiveColor(@ColorRes positiveColor: Int): Builder = apply {
            params.positiveColor = positiveColor
        }

        fun setPositiveSize(positiveSize: Int): Builder = apply {
            params.positiveSize = positiveSize
        }

        fun setPositiveTextResWithCallback(@StringRes positiveText: Int, positiveClickCallback: ((dialog: CustomDialog) -> Unit)?): Builder = apply {
            params.positiveText = context.getString(positiveText)
            params.positiveClickCallback = positiveClickCallback
        }

        fun setPositiveTextWithCallback(positiveText: CharSequence?, positiveClickCallback: ((dialog: CustomDialog) -> Unit)?): Builder = apply {
            params.positiveText = positiveText
            params.positiveClickCallback = positiveClickCallback
        }

        fun setShowDivider(showDivider: Boolean): Builder = apply {
            params.showDivider = showDivider
        }

        fun setSupportDarkMode(supportDarkMode: Boolean): Builder = apply {
            params.supportDarkMode = supportDarkMode
        }

        fun setTitleRes(@StringRes title: Int): Builder = apply {
            params.title = context.getString(title)
        }

        fun setTitle(title: CharSequence?): Builder = apply {
            params.title = title
        }

        fun setTitleColor(@ColorRes color: Int): Builder = apply {
            params.titleColor = color
        }

        fun setTitleSize(titleSize: Int): Builder = apply {
            params.titleSize = titleSize
        }

        /**
         * Each call inflates a fresh layout and dialog but reads the same Params, so two dialogs
         * built from one builder share texts and callbacks.
         */
        fun build(): CustomDialog {
            val binding = ConfirmDialogBinding.inflate(LayoutInflater.from(context))
            // The dialog is created before the views are filled so the click listeners below can
            // capture it.
            val dialog = CustomDialog.Builder(context, binding.root)
                .gravity(Gravity.BOTTOM)
                .fullWidth(true)
                .animation(R.style.DialogSlideAnim)
                .create()
            // TextUtils.isEmpty is true for both null and zero length, so an unset title keeps
            // whatever text the layout declares.
            if (!TextUtils.isEmpty(params.title)) {
                binding.tvTitle.text = params.title
            }
            // TextView.textSize is in scaled pixels, so the default 15 means 15sp; the size is
            // applied even when no text was set.
            binding.tvTitle.textSize = params.titleSize.toFloat()
            // -1 marks that no color was chosen; any other value is treated as a color resource id
            // and resolved through getColor.
            if (params.titleColor != -1) {
                binding.tvTitle.setTextColor(getColor(context, params.titleColor))
            }
            if (!TextUtils.isEmpty(params.positiveText)) {
                binding.tvPositive.text = params.positiveText
            }
            binding.tvPositive.textSize = params.positiveSize.toFloat()
            if (params.positiveColor != -1) {
                binding.tvPositive.setTextColor(getColor(context, params.positiveColor))
            }
            if (!TextUtils.isEmpty(params.negativeText)) {
                binding.tvNegative.text = params.negativeText
            }
            binding.tvNegative.textSize = params.negativeSize.toFloat()
            if (params.negativeColor != -1) {
                binding.tvNegative.setTextColor(getColor(context, params.negativeColor))
            }
            // The handlers read callbacks from Params when clicked, not when build runs, so a
            // callback set after build still takes effect.
            binding.tvPositive.setOnClickListener {
                onPositiveButtonClicked(this, dialog, it)
            }
            binding.tvNegative.setOnClickListener {
                onNegativeButtonClicked(this, dialog, it)
            }
            // The theme colors are only applied when no custom text color was set
            if (params.titleColor == -1 && params.positiveColor == -1 && params.negativeColor == -1) {
                // Each element picks its resource the same way: supportDarkMode false gives the
                // light one, true with forceDarkMode gives the dark one, true without it gives the
                // auto one. Example: supportDarkMode=true and forceDarkMode=false select
                // dialog_common_bg and dialog_title_auto.
                val dialogBgRes = if (!params.supportDarkMode) {
                    R.drawable.white_corner_8
                } else {
                    if (params.forceDarkMode) R.drawable.dialog_common_bg_dark else R.drawable.dialog_common_bg
                }
                val titleColorRes = if (!params.supportDarkMode) {
                    R.color.dialog_title_light
                } else {
                    if (params.forceDarkMode) R.color.dialog_title_dark else R.color.dialog_title_auto
                }
                val positiveColorRes = if (!params.supportDarkMode) {
                    R.color.dialog_positive_light
                } else {
                    if (params.forceDarkMode) R.color.dialog_positive_dark else R.color.dialog_positive_auto
                }
                val negativeColorRes = if (!params.supportDarkMode) {
                    R.color.dialog_negative_light
                } else {
                    if (params.forceDarkMode) R.color.dialog_negative_dark else R.color.dialog_negative_auto
                }
                binding.root.setBackgroundResource(dialogBgRes)
                binding.tvTitle.setTextColor(getColor(context, titleColorRes))
                binding.tvPositive.setTextColor(getColor(context, positiveColorRes))
                binding.tvNegative.setTextColor(getColor(context, negativeColorRes))
                // showDivider is applied only inside this branch, so once any custom color is set
                // the divider keeps the layout's own visibility.
                binding.dialogDivider.visibility = if (params.showDivider) View.VISIBLE else View.GONE
            }
            // Must come before the parent background is cleared: root has no parent until it is
            // attached here, and the safe cast would otherwise skip that step. The transparent
            // parent lets the root's own background show.
            dialog.setContentView(binding.root)
            (binding.root.parent as? View)?.setBackgroundColor(AppServices.getColor(context, R.color.transparentW0))
            return dialog
        }

        /**
         * A non-null callback returns Unit, never null, so the elvis dismisses only when no
         * callback is set; a callback that wants the dialog closed must call dismiss itself.
         */
        private fun onNegativeButtonClicked(builder: Builder, dialog: CustomDialog, view: View) {
            builder.params.negativeClickCallback?.invoke(dialog) ?: dialog.dismiss()
        }

        private fun onPositiveButtonClicked(builder: Builder, dialog: CustomDialog, view: View) {
            builder.params.positiveClickCallback?.invoke(dialog) ?: dialog.dismiss()
        }
    }

    /**
     * A mutable holder owned by one builder. A color field of -1 means no color was set, and sizes
     * default to 15 for the title and 18 for each button.
     */
    private class Params {
        var title: CharSequence? = null
        var positiveText: CharSequence? = null
        var positiveClickCallback: ((dialog: CustomDialog) -> Unit)? = null
        var negativeText: CharSequence? = null
        var negativeClickCallback: ((dialog: CustomDialog) -> Unit)? = null
        var supportDarkMode: Boolean = false
        var forceDarkMode: Boolean = false
        var titleSize: Int = 15
        var titleColor: Int = -1
        var positiveSize: Int = 18
        var positiveColor: Int = -1
        var negativeSize: Int = 18
        var negativeColor: Int = -1
        var showDivider: Boolean = true
    }
}

/*
 * Builds a bottom-docked, full-width confirmation dialog with a title and positive and negative
 * buttons, on top of CustomDialog.Builder. The Builder collects text, colors and listeners into a
 * ButtonParams, and create inflates ConfirmTitleBinding, wraps its root in a CustomDialog, then
 * copies the params onto the views. Empty text keeps the layout's own text, and a color of -1
 * keeps the layout's own color. A button without a listener dismisses the dialog; with a listener,
 * the listener receives the dialog and must dismiss it itself.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.AppServices
import app.ui.binding.ConfirmTitleBinding

class MessageDialog {
    /**
     * message dialog支持文字大小、颜色更改
     */
    class Builder {
        private val context: Context
        private val params: ButtonParams

        constructor(context: Context) {
            this.context = context
            this.params = ButtonParams()
        }

        fun title(title: CharSequence?): Builder {
            this.params.title = title
            return this
        }

        fun titleRes(@StringRes title: Int): Builder {
            // The string is resolved now, so params stores text rather than a resource id.
            this.params.title = this.context.getString(title)
            return this
        }

        fun negativeText(negativeText: CharSequence?): Builder {
            this.params.negativeText = negativeText
            return this
        }

        fun negativeTextRes(@StringRes negativeText: Int): Builder {
            this.params.negativeText = this.context.getString(negativeText)
            return this
        }

        /**
         * Stores a color resource id, which create resolves through AppServices.getColor.
         */
        fun negativeColor(@ColorRes positiveColor: Int): Builder {
            this.params.negativeColor = positiveColor
            return this
        }


        /**
         * Sets the text and the listener together; a null listener makes the button dismiss on
         * click, and null text keeps the layout's label.
         */
        fun positiveButton(
            positiveText: CharSequence?,
            commonClickListener: ButtonClickListener?
        ): Builder {
            this.params.positiveText = positiveText
            this.params.positiveListener = commonClickListener
            return this
        }

        fun positiveButtonRes(
            @StringRes positiveText: Int,
            commonClickListener: ButtonClickListener?
        ): Builder {
            this.params.positiveText = this.context.getString(positiveText)
            this.params.positiveListener = commonClickListener
            return this
        }

        fun negativeButton(
            negativeText: CharSequence?,
            commonClickListener: ButtonClickListener?
        ): Builder {
            this.params.negativeText = negativeText
            this.params.negativeListener = commonClickListener
            return this
        }

        fun negativeButtonRes(
            @StringRes negativeText: Int,
            commonClickListener: ButtonClickListener?
        ): Builder {
            this.params.negativeText = this.context.getString(negativeText)
            this.params.negativeListener = commonClickListener
            return this
        }

        fun create(): CustomDialog {
            // 底部样式
            val binding = ConfirmTitleBinding.inflate(LayoutInflater.from(context))
            val contentView: ConstraintLayout = binding.rootView
            // The dialog is built before any text is set; this works because the views below
            // belong to the same binding that became its content.
            val customDialog: CustomDialog =
                CustomDialog.Builder(context, contentView)
                    .gravity(Gravity.BOTTOM).fullWidth(true)
                    .animation(R.style.BottomMenuAnimation)
                    .create()
            // isEmpty treats both null and "" as unset.
            if (!TextUtils.isEmpty(this.params.title)) {
                binding.tvTitle.text = this.params.title
            }
            // Sizes are always applied and are in sp, with defaults of 15 for the title and 18 for
            // the buttons.
            binding.tvTitle.textSize = this.params.titleSize.toFloat()
            if (this.params.titleColor != -1) {
                binding.tvTitle.setTextColor(
                    AppServices.getColor(
                        context,
                        this.params.titleColor
                    )
                )
            }
            if (!TextUtils.isEmpty(this.params.positiveText)) {
                binding.tvPositive.text = this.params.positiveText
            }
            binding.tvPositive.textSize = this.params.positiveSize.toFloat()
            if (this.params.positiveColor != -1) {
                binding.tvPositive.setTextColor(
                    AppServices.getColor(
                        context,
                        this.params.positiveColor
                    )
                )
            }
            if (!TextUtils.isEmpty(this.params.negativeText)) {
                binding.tvNegative.text = this.params.negativeText
            }
            binding.tvNegative.textSize = this.params.negativeSize.toFloat()
            if (this.params.negativeColor != -1) {
                binding.tvNegative.setTextColor(
                    AppServices.getColor(
                        context,
                        this.params.negativeColor
                    )
                )
            }
            // The listener is read from params at click time, so a later positiveButton call on
            // this builder changes what an already created dialog does.
            binding.tvPositive.setOnClickListener(
                View.OnClickListener { _ ->
                    if (this.params.positiveListener != null) {
                        this.params.positiveListener!!.onClick(customDialog)
                    } else {
                        customDialog.dismiss()
                    }
                })
            binding.tvNegative.setOnClickListener(
                View.OnClickListener { _ ->
                    if (this.params.negativeListener != null) {
                        this.params.negativeListener!!.onClick(customDialog)
                    } else {
                        customDialog.dismiss()
                    }
                })
            return customDialog

        }
    }

    /**
     *  Button按钮相关参数类
     */
    class ButtonParams {
        /**
         * Holds the defaults for create; -1 in a color field means keep the layout's color.
         */
        var title: CharSequence? = null
        var titleSize: Int = 15
        var titleColor: Int = -1
        var positiveText: CharSequence? = null
        var positiveSize: Int = 18
        var positiveColor: Int = -1
        var positiveListener: ButtonClickListener? = null
        var negativeText: CharSequence? = null
        var negativeSize: Int = 18
        var negativeColor: Int = -1
        var negativeListener: ButtonClickListener? = null
    }

    /**
     *  按钮点击事件
     */
    fun interface ButtonClickListener {
        /**
         * Receives the dialog so the handler can dismiss it, since a set listener replaces the
         * automatic dismiss.
         */
        fun onClick(dialog: AppCompatDialog)
    }
}

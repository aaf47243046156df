/*
 * Builds a notice popup from a HotAreaDialogBinding layout according to a CommonNoticeDialogParams
 * value. It picks a light or dark look, fills or hides the title, content, hot area, close mark
 * and buttons, and wires their clicks to the private handlers in the companion. createDialog does
 * the building and keeps the result, so show() and dismiss() act on the latest dialog. buildDialog
 * turns string resource ids into text, calls createDialog and by default shows the result at once.
 * showNotice and showWithOptions are narrower front ends to buildDialog, and showNotice shows the
 * cancel button only when a left text is given.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import app.log.getColor
import app.log.getString
import app.ui.binding.HotAreaDialogBinding

class NoticeDialogUtil(val context: Context?) {
    /**
     * Holds only the dialog from the most recent createDialog call; each call replaces it, so
     * show() and dismiss() no longer reach earlier dialogs.
     */
    private var dialog: PopupDialog? = null

    companion object {
        private fun onCenterClick(
            params: CommonNoticeDialogParams,
            view: View
        ) {
            // The hot area only runs its callback and never closes the dialog.
            params.centerHotAreaClick?.invoke()
        }

        private fun onPositiveClick(
            params: CommonNoticeDialogParams,
            dialog: PopupDialog,
            view: View
        ) {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closing.
            if (params.dismissOnPositiveClick) {
                dialog.dismiss()
            }
            params.onPositiveClick?.invoke()
        }

        private fun onNegativeClick(
            params: CommonNoticeDialogParams,
            dialog: PopupDialog,
            view: View
        ) {
            // 判断是否需要弹窗后关闭弹窗
            if (params.onNegativeClick == null) {
                dialog.dismiss()
                return
            }

            if (params.dismissOnNegativeClick) {
                dialog.dismiss()
            }
            params.onNegativeClick?.invoke()
        }

        private fun onCloseClick(dialog: PopupDialog, view: View) {
            // The close mark always dismisses, with no callback of its own.
            dialog.dismiss()
        }

        private fun onDismissed(
            params: CommonNoticeDialogParams,
            di: DialogInterface
        ) {
            // Runs from the dismiss listener set in createDialog, so it also follows the dismisses
            // made by the button and close handlers.
            params.dismissCallback?.invoke()
        }
    }

    /**
     * 设置通用弹窗内容
     *
     * @param params 弹窗参数
     */
    fun createDialog(params: CommonNoticeDialogParams): PopupDialog {
        val inflater = LayoutInflater
            .from(context)
        val binding = HotAreaDialogBinding
            .inflate(inflater)

        // 是否使用暗黑模式
        var isDarkModel: Boolean = params.forceDarkModel
        // forceDarkModel wins outright; supportDarkModel only asks the system when dark mode is
        // not forced. For example, forced false and supported true on a night-mode system gives
        // dark, while both false gives light.
        if (!isDarkModel) {
            if (params.supportDarkModel) {
                isDarkModel = isDarkMode()
            }
        }

        // 设置通用背景
        binding.root.setBackgroundResource(if (isDarkModel) R.drawable.bg_common_dialog_dark else R.drawable.bg_common_dialog)

        // 设置negative button的颜色
        binding.negative.setBackgroundResource(if (isDarkModel) R.drawable.bg_positive_btn_white2 else R.drawable.bg_positive_btn_grey)
        val negativeTextColor =
            if (isDarkModel) getColor(com.solvotec.commonbase.R.color.grey_8f) else getColor(com.solvotec.commonbase.R.color.outer_space)
        binding.negative.setTextColor(negativeTextColor)

        // positive button
        val positiveBg: Int? = params.specificPositiveBg
        binding.positive.setBackgroundResource(
            positiveBg ?: R.drawable.bg_positive_btn
        )

        // 设置positive button颜色
        val positiveTextColor: Int? = params.specificPositiveTextColor
        binding.positive.setTextColor(
            positiveTextColor ?: getColor(com.solvotec.commonbase.R.color.white)
        )

        // 设置title颜色
        val titleColor =
            if (isDarkModel) getColor(com.solvotec.commonbase.R.color.text_dialog_title_night) else getColor(
                com.solvotec.commonbase.R.color.text_found_lable
            )
        binding.title.setTextColor(titleColor)

        // 设置内容颜色
        var contentColor: Int =
            if (isDarkModel) com.solvotec.commonbase.R.color.text_dialog_title_night else com.solvotec.commonbase.R.color.text_found_lable
        val contentColor2: Int? = params.contentColor
        if (contentColor2 != null) {
            contentColor = contentColor2
        }
        binding.content.setTextColor(getColor(contentColor))

        //设置dialog
        val dialog = PopupDialog.Builder(context, binding.root).create()
        // The new dialog replaces the stored one, while the click handlers below capture this
        // local dialog, so each dialog's buttons close that same dialog.
        this.dialog = dialog

        //设置是否能取消
        dialog.setCancelable(params.cancelAble)

        //设置中央区域的热区
        if (!params.centerHotAreaContent.isNullOrEmpty()) {
            binding.centerHotArea.text = params.centerHotAreaContent
            binding.centerHotArea.visibility = View.VISIBLE
            binding.centerHotArea.setOnClickListener { view: View ->
                onCenterClick(params, view)
            }
        }

        //设置标题
        val hasTitle: Boolean = !params.title.isNullOrEmpty()
        // A null or empty title hides the title view.
        binding.title.visibility = if (hasTitle) View.VISIBLE else View.GONE
        binding.title.text = params.title


        // 设置正文
        val hasContent: Boolean = !params.content.isNullOrEmpty()
        // The link movement method lets clickable spans in the content react to taps.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        val hasContentSpan: Boolean = !params.contentSpannable.isNullOrEmpty()
        binding.content.visibility = if (hasContent || hasContentSpan) View.VISIBLE else View.GONE
        binding.content.gravity = params.contentGravity
        // Plain content takes precedence: when both content and the spannable are set, only the
        // plain text is shown.
        if (hasContent) {
            binding.content.text = params.content
        } else if (hasContentSpan) {
            binding.content.text = params.contentSpannable
        }

        // 设置关闭按钮
        binding.closeImage.visibility = if (params.showClose) View.VISIBLE else View.GONE

        //设置框内按钮
        binding.negative.visibility = if (params.showNegativeBtn) View.VISIBLE else View.GONE
        val negativeText2: String? = params.negativeText
        // Only null falls back to the default texts, so an empty string gives a button with no
        // text.
        binding.negative.text =
            if (negativeText2 == null) getString(R.string.cancel) else negativeText2
        val positiveText: String? = params.positiveText
        binding.positive.text =
            if (positiveText == null) getString(R.string.determine) else positiveText
        binding.positive.setOnClickListener { view: View ->
            onPositiveClick(params, dialog, view)
        }
        binding.negative.setOnClickListener { view: View ->
            onNegativeClick(params, dialog, view)
        }
        binding.closeImage.setOnClickListener { view: View -> onCloseClick(dialog, view) }
        dialog.setOnDismissListener { di: DialogInterface ->
            onDismissed(
                params,
                di
            )
        }
        return dialog
    }

    /**
     * 展示弹窗
     */
    fun show() {
        dialog?.show()
    }

    /**
     * 关闭弹窗
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * 判断深色模式
     */
    fun isDarkMode(): Boolean {
        /**
         * 系统切换暗黑模式
         */
        val configuration: Configuration = context?.resources?.configuration ?: return false
        // Masking keeps only the night bits of uiMode, so only UI_MODE_NIGHT_YES yields true; with
        // no context or resources the result is false.
        val currentNightMode: Int =
            configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> {}
            Configuration.UI_MODE_NIGHT_YES -> return true
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {}
        }
        return false
    }

    /**
     * 构建通用提示弹窗
     *
     * @param title                  标题
     * @param content                内容
     * @param showAtCreated          是否在创建时显示
     * @param forceDarkModel         强制使用夜间模式
     * @param supportDarkModel       是否支持夜间模式
     * @param contentSb              正文Span
     * @param contentGravity         布局方式
     * @param showClose              是否展示关闭按钮
     * @param cancelAble             弹窗是否可关闭
     * @param positiveText           确定文案
     * @param negativeText           取消文案
     * @param showNegativeBtn        是否展示取消按钮
     * @param dismissOnPositiveClick 点击确认按钮是否关闭弹窗
     * @param dismissOnNegativeClick 点击取消按钮是否关闭弹窗
     * @param onPositiveClick        确定按钮的回调函数
     * @param onNegativeClick        取消按钮的回调函数
     */
    fun buildDialog(
        @StringRes title: Int? = null,
        @StringRes content: Int? = null,
        showAtCreated: Boolean = true,
        forceDarkModel: Boolean = false,
        supportDarkModel: Boolean = false,
        contentSb: SpannableStringBuilder? = null,
        contentGravity: Int = Gravity.CENTER,
        showClose: Boolean = false,
        cancelAble: Boolean = true,
        @StringRes positiveText: Int? = null,
        @StringRes negativeText: Int? = null,
        showNegativeBtn: Boolean = true,
        dismissOnPositiveClick: Boolean = true,
        dismissOnNegativeClick: Boolean = true,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null
    ): PopupDialog? {
        // Each resource id is resolved only when present, and a null stays null so the fallbacks
        // in createDialog apply. Fields not set here keep the defaults of
        // CommonNoticeDialogParams.
        val params = CommonNoticeDialogParams(
            title = if (title == null) null else getString(title),
            content = if (content == null) null else getString(content),
            contentSpannable = contentSb,
            showClose = showClose,
            cancelAble = cancelAble,
            positiveText = if (positiveText == null) null else getString(positiveText),
            negativeText = if (negativeText == null) null else getString(negativeText),
            showNegativeBtn = showNegativeBtn,
            dismissOnPositiveClick = dismissOnPositiveClick,
            dismissOnNegativeClick = dismissOnNegativeClick,
            onPositiveClick = onPositiveClick,
            onNegativeClick = onNegativeClick,
            supportDarkModel = supportDarkModel,
            forceDarkModel = forceDarkModel,
            contentGravity = contentGravity
        )
        val dialog: PopupDialog = createDialog(params)
        if (showAtCreated) {
            dialog.show()
        }

        // The return type is nullable, but this path always returns the dialog from createDialog,
        // whether or not it was shown.
        return dialog
    }

    /**
     * A notice with a title, a hint text, the close mark when [needClose], the confirm text
     * [rightText] and, when [leftText] is given, a cancel button with that text.
     */
    fun showNotice(
        @StringRes title: Int? = null,
        @StringRes hint: Int? = null,
        needClose: Boolean = false,
        @StringRes rightText: Int? = null,
        @StringRes leftText: Int? = null,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ): PopupDialog? = buildDialog(
        title = title,
        content = hint,
        showClose = needClose,
        positiveText = rightText,
        negativeText = leftText,
        showNegativeBtn = leftText != null,
        onPositiveClick = onConfirm,
        onNegativeClick = onCancel,
    )

    /** A confirm dialog: a title, a message, a cancel button when [showCancel], and the confirm action. */
    fun showWithOptions(
        @StringRes title: Int? = null,
        @StringRes message: Int? = null,
        showCancel: Boolean = true,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ): PopupDialog? = buildDialog(
        title = title,
        content = message,
        showNegativeBtn = showCancel,
        onPositiveClick = onConfirm,
        onNegativeClick = onCancel,
    )
}

/*
 * Shows a top-anchored dialog for editing a room announcement, scoring its length against a limit
 * of 200 in which each newline weighs 15. initView fills the field from the fragment arguments and
 * installs a watcher that shows a counter and trims over-limit text. It then asks the presenter
 * for the edit limit, and showLimit enables or locks the field and the submit button. Submitting
 * hands the text to the presenter, whose onSubmitted callback closes the dialog and runs the
 * dismiss callback.
 */
package com.solvotec.room.core.info.edit.announcement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.room.R
import app.common.flow.StringUtils
import app.binding5.ExtendedInputBinding
import ui.dialog.DialogFraConfig
import app.model.ModifyUserDataLimit
import app.util2.KeyboardHelper

class EditRoomAnnouncementDialogFragment : BaseDialogFragment<EditRoomAnnouncementPresenter>(),
    EditRoomAnnouncementContract.View2 {
    /**
     * Inflated on first access and then reused for every view lookup.
     */
    private val binding: ExtendedInputBinding by lazy(LazyThreadSafetyMode.NONE) {
        ExtendedInputBinding.inflate(layoutInflater)
    }

    /**
     * Read once from the arguments set by newInstance; null when the fragment has no arguments.
     */
    private val initialAnnouncement: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_ANNOUNCEMENT, "")
    }

    /**
     * Set around the setText call in onTextChanged so that the watcher call it triggers for the
     * trimmed text is skipped.
     */
    private var ignoreTextChange: Boolean = false

    private var dismissCallback: (() -> Unit)? = null

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    /**
     * Dismisses first and then runs the callback.
     */
    override fun onSubmitted() {
        this.dismiss()
        dismissCallback?.invoke()
    }

    override fun createPresenter(): EditRoomAnnouncementPresenter {
        return EditRoomAnnouncementPresenter()
    }

    /**
     * Counts only newline characters, so a text without any gives 0, not 1.
     */
    private fun countLines(input: String): Int {
        return input.toCharArray().count { it == '\n' }
    }

    /**
     * Builds a prefix of the input whose weighted length stays within 200, counting 15 per newline
     * and 1 per other character; for example, 190 characters followed by a newline reach 205, so
     * the newline and everything after it are dropped.
     */
    private fun truncateAnnouncement(input: String): String {
        val output = StringBuilder()
        var length: Int = 0
        input.toCharArray().forEach {
            when (it) {
                '\n' -> length += 15
                else -> length++
            }

            // return@forEach skips only this character, like continue, but the total never falls,
            // so every later character is skipped as well.
            if (length > 200) return@forEach

            output.append(it)
        }

        return output.toString()
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        uiConfig.gravity = Gravity.TOP
        // dialog animation style resource
        uiConfig.dialogAnim = 2131952014
        uiConfig.lightNavigationBarIcon = true
    }

    override fun initView() {
        addClick(binding.tvOperate, binding.ivBack)
        if (StringUtils.isNotEmpty(initialAnnouncement)) {
            binding.etRoomAnnouncement.setText(initialAnnouncement)
        }
        binding.etRoomAnnouncement.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (ignoreTextChange) return

                val countLines = countLines(s.toString())
                // Each newline adds 14 on top of the 1 it already counts in the text length,
                // giving it a weight of 15: 100 characters including 2 newlines score 100 + 28 =
                // 128.
                val extraCount = if (countLines > 0) {
                    // subtract newline character since its already counted separately
                    countLines * 15 - countLines
                } else {
                    0
                }

                var length = binding.etRoomAnnouncement.text?.length ?: 0

                length += extraCount

                // Over the limit, the text is replaced by the trimmed prefix, the cursor moves to
                // its end and the counter is pinned at 200.
                if (length > 200) {
                    val truncatedString = truncateAnnouncement(s.toString())

                    // Without this flag, the setText below would rerun this logic on the replaced
                    // text.
                    ignoreTextChange = true
                    binding.etRoomAnnouncement.setText(truncatedString)
                    binding.etRoomAnnouncement.setSelection(truncatedString.length)
                    ignoreTextChange = false
                    length = 200
                }

                // Shows the weighted length, e.g. 128/200, not the raw character count.
                binding.actionText.text = "$length/200"
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The answer arrives through showLimit, or as a toast on failure.
        mPresenter.loadModifyLimit(5)
    }

    override fun showLimit(limitData: ModifyUserDataLimit) {
        // A null message hides the tip; otherwise the tip shows that message.
        binding.tvAnnouncementTip.visibility = if (limitData.message == null) View.GONE else View.VISIBLE
        binding.tvAnnouncementTip.text = limitData.message
        // When editing is not enabled, the submit button is hidden and the field is disabled, so
        // the dialog only displays the text.
        binding.tvOperate.visibility =
            if (limitData.isEnabled) View.VISIBLE else View.GONE
        binding.etRoomAnnouncement.isEnabled = limitData.isEnabled

        if (limitData.isEnabled) {
            // The keyboard opens 200 ms later, while the cursor moves to the end of the current
            // text at once.
            binding.etRoomAnnouncement.postDelayed({
                KeyboardHelper.showKeyboard(binding.etRoomAnnouncement)
            }, 200)
            binding.etRoomAnnouncement.setSelection(binding.etRoomAnnouncement.text?.toString()?.length ?: 0)
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            // Submits the raw field text; the dialog stays open until the presenter calls
            // onSubmitted.
            R.id.tv_operate -> mPresenter.submitAnnouncement(binding.etRoomAnnouncement.text.toString())
            R.id.iv_back -> dismiss()
        }
    }

    companion object {
        const val ARG_ANNOUNCEMENT = "arg_announcement"

        /**
         * Stores the announcement under ARG_ANNOUNCEMENT, where initialAnnouncement reads it.
         */
        fun newInstance(announcement: String): EditRoomAnnouncementDialogFragment {
            return EditRoomAnnouncementDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ANNOUNCEMENT, announcement)
                }
            }
        }
    }
}

// Views of the bindings above under the names this file reads them by.
private val ExtendedInputBinding.etRoomAnnouncement get() = editText
private val ExtendedInputBinding.ivBack get() = icon
private val ExtendedInputBinding.tvAnnouncementTip get() = titleText
private val ExtendedInputBinding.tvOperate get() = subtitleText

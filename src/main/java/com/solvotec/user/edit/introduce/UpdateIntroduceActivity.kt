/*
 * Lets the user edit a self-introduction, with an emoji panel, a translate tool and a live
 * character counter. At start, init fills the editor and asks the presenter for edit limits with
 * showUserType(3). The answer arrives in onSuccessResult, which shows a tip and stores
 * confirmEnabled. The text watcher re-applies confirmEnabled to the toolbar after every edit. A
 * confirm click goes through submitIntroduce to the presenter, and onUploadFinished then closes
 * the screen, while translation results come back through onActivityResult under
 * TRANSLATE_REQUEST_CODE.
 */
package com.solvotec.user.edit.introduce

import android.app.Activity
import android.os.Build
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import app.annotation.Bindable
import app.binding4.SearchTabsBinding
import app.helper.EmojiManager
import app.helper.RouterHelper
import app.helper.UserVerifyHelper
import app.log.LogHelper
import app.model.ModifyUserDataLimit
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.KeyboardHelper
import com.solvotec.chat_export.PanelEmojiHelper
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import com.solvotec.user.edit.EditProfileContract2
import com.solvotec.user.edit.UpdateUserInfoPresenter
import kotlin.LazyThreadSafetyMode

class UpdateIntroduceActivity : BaseActivity<UpdateUserInfoPresenter>(),
    EditProfileContract2.ProfileEditCallback {

    /**
     * Inflated on first use; LazyThreadSafetyMode.NONE skips any locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SearchTabsBinding.inflate(layoutInflater)
    }

    /**
     * Starting text, read once in init, where null counts as empty.
     */
    @JvmField
    @Bindable
    var introduce: String? = null

    /**
     * Set only from the presenter's limit result, so typing alone never enables or disables the
     * confirm button.
     */
    private var confirmEnabled = false

    /**
     * Sends the editor text to the presenter, or an empty string when the editor has none, unless
     * UserVerifyHelper.isBoundPhone is true, in which case only the tip is shown.
     */
    private fun submitIntroduce() {
        if (UserVerifyHelper.isBoundPhone) {
            UserVerifyHelper.showBindPhoneTip()
            return
        }

        val introduce = binding.etIntroduce.text?.toString() ?: ""
        mPresenter.showIntroduce(introduce)
    }

    private fun updateConfirmEnabled() {
        binding.toolbar.setConfirmEnabled(confirmEnabled)
    }

    override fun createPresenter(): UpdateUserInfoPresenter {
        return UpdateUserInfoPresenter()
    }

    override fun init() {
        // A 350-character value, for example, keeps only its first 300 characters.
        val introduceDefault = (introduce ?: "").take(300)
        runOnCoroutine {
            PanelEmojiHelper.initPanel(
                this@UpdateIntroduceActivity,
                binding.vpEmoji,
                binding.indicatorEmoji
            ) { emojiInfo ->
                if (emojiInfo.isDeleteEmoji()) {
                    // The delete emoji is turned into a DEL key down/up pair, so the editor
                    // removes text through its own key handling.
                    val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                    val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                    binding.etIntroduce.onKeyDown(KeyEvent.KEYCODE_DEL, down)
                    binding.etIntroduce.onKeyUp(KeyEvent.KEYCODE_DEL, up)
                    return@initPanel
                }

                // Without any text the length counts as the 200 limit
                val text = binding.etIntroduce.text?.toString()
                // With 195 characters and an 8-character description, 195 > 192, so nothing is
                // inserted. With 190 characters it is inserted.
                if ((text?.length ?: 200) > 200 - emojiInfo.getLocalizedDesc().length) {
                    return@initPanel
                }

                try {
                    // The cursor is read before inserting because setText below replaces the
                    // content and resets the selection. setSelection then puts the cursor right
                    // after the inserted description.
                    val start = binding.etIntroduce.selectionStart
                    val faceInfo = emojiInfo.getLocalizedDesc()
                    binding.etIntroduce.let {
                        it.text?.insert(start, faceInfo)
                    }
                    // The whole text is re-rendered through EmojiManager.toEmojiText after each
                    // insertion.
                    binding.etIntroduce.setText(
                        EmojiManager.toEmojiText(
                            binding.etIntroduce.text.toString(), 20
                        )
                    )
                    binding.etIntroduce.setSelection(start + faceInfo.length)
                } catch (e: Exception) {
                    // A failure is only logged and the click is dropped.
                    LogHelper.logError(
                        "CatchUtils",
                        "handle emoji click failure error = " + e.message
                    )
                }
            }
        }

        binding.etIntroduce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 300, for example "42/300".
                binding.titleText.text = String.format("%s/300", binding.etIntroduce.text?.length ?: 0)
                updateConfirmEnabled()
            }
        })

        addClick(binding.ivEmoji, binding.ivTranslate)

        binding.toolbar.setConfirmClickListener {
            submitIntroduce()
        }

        KeyboardHelper.showKeyboard(binding.etIntroduce)
        // A positive keyboard height hides the emoji panel.
        KeyboardHelper.addKeyboardListener(this) {
            if (it > 0) {
                binding.cgEmoji.isVisible = false
            }
        }

        // Applied only on API level 27.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            binding.etIntroduce.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // Set after the watcher is attached, so the counter and the toolbar state update for the
        // starting text.
        binding.etIntroduce.setText(
            EmojiManager.toEmojiText(introduceDefault, 20)
        )
        binding.etIntroduce.setSelection(introduceDefault.length.coerceAtMost(300))

        // Requests edit limits. The answer comes back in onSuccessResult.
        mPresenter.showUserType(3)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

    /**
     * The tip is visible only for a non-empty message. Its colours and the confirm state both
     * follow isEnabled.
     */
    override fun onSuccessResult(successData: ModifyUserDataLimit) {
        binding.tvTip.text = successData.message.orEmpty()
        binding.tvTip.isVisible = !(successData.message.isNullOrEmpty())
        binding.tvTip.setTextColor(
            app.log.getColor(if (successData.isEnabled) R.color.bgBlack else R.color.t_FF83A0E0)
        )
        binding.tvTip.setBackgroundColor(
            app.log.getColor(if (successData.isEnabled) R.color.v_FFF2F2F7 else R.color.bgGrade2)
        )

        this.confirmEnabled = successData.isEnabled
        this.updateConfirmEnabled()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.ivEmoji -> {
                KeyboardHelper.hideKeyboardForView(binding.etIntroduce)
                // The panel is shown 200 ms later, in the resumed state, after the keyboard has
                // been asked to hide.
                runOnCoroutine(CoroutineRunTime.Resumed, 200L) {
                    binding.cgEmoji.isVisible = true
                }
            }

            R.id.ivTranslate -> {
                val text = binding.etIntroduce.text?.toString().orEmpty()
                val languageInfo = UserInfoManager.getFirstInterestLanguage()
                val translateConfig = UserInfoManager.getTranslateLangConfig(
                    UserInfoManager.getIdentity(),
                    languageInfo,
                )
                // The result returns to onActivityResult under TRANSLATE_REQUEST_CODE.
                RouterHelper.openTranslateTool(
                    activity = this@UpdateIntroduceActivity,
                    reqCode = TRANSLATE_REQUEST_CODE,
                    config = translateConfig,
                    content = text,
                    source = 4,
                )
            }
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * Runs after the presenter reports a finished upload.
     */
    override fun onUploadFinished() {
        showToast(R.string.personal_edit_success)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK translate result that carries data is handled.
        if (resultCode != Activity.RESULT_OK || data == null || requestCode != TRANSLATE_REQUEST_CODE) return
        val translateContent = data.getStringExtra("translated_msg")
        if (!translateContent.isNullOrEmpty()) {
            // The translation replaces the whole text, cut to 300 characters, and the cursor moves
            // to its end.
            val msg = translateContent.take(300)
            binding.etIntroduce.setText(msg)
            binding.etIntroduce.setSelection(msg.length)
        }
    }

    companion object {

        /**
         * Matches the translate tool's result in onActivityResult.
         */
        const val TRANSLATE_REQUEST_CODE = 10001
    }
}

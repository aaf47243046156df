/*
 * Edits a group's introduction or notice text on one screen, with isNotice switching the hint, the
 * title, the confirm rule, the translation scene and which presenter call is made. init builds the
 * editor and wires an emoji panel that inserts or deletes at the cursor under a 200-character cap.
 * It also keeps a live count and sends the trimmed text through GroupInfoEditPresenter on confirm.
 * The translate icon opens an external tool with REQUEST_CODE, and onActivityResult puts the
 * returned text back into the editor, capped at 200 characters.
 */
package com.solvotec.chat.setting.group.edit

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.core.view.isVisible
import app.binding.UpdateGroupIntroduceBinding
import app.helper.EmojiManager
import app.helper.RouterHelper
import app.log.AppLogger
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.KeyboardHelper
import com.solvotec.chat.R
import com.solvotec.chat_export.PanelEmojiHelper
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.utils.UserInfoManager

class UpdateGroupIntroduceActivity: BaseActivity<GroupInfoEditPresenter>(), GroupEditContract.View2 {

    companion object {
        /**
         * Request code passed to the translate tool; onActivityResult ignores any result that
         * carries a different code.
         */
        const val REQUEST_CODE = 10001
    }

    /**
     * Must be non-empty, otherwise init finishes the activity before wiring any views.
     */
    @JvmField
    var groupId: String = ""

    /**
     * Selects the mode: it changes the title, the hint, the confirm rule, the translation scene
     * and which presenter update runs on confirm.
     */
    @JvmField
    var isNotice = false

    /**
     * Initial text, shown in the editor after EmojiManager conversion.
     */
    @JvmField
    var introduce = ""


    override fun createPresenter(): GroupInfoEditPresenter {
        return GroupInfoEditPresenter()
    }

    /**
     * Inflated on first use and then reused, so initUiConfig and init work on the same views.
     */
    private val binding by lazy { UpdateGroupIntroduceBinding.inflate(layoutInflater)}

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

    override fun init() {
        if (groupId.isEmpty()) {
            finish()
            return
        }
        // The custom hint is applied only outside notice mode; in notice mode the layout's own
        // hint stays.
        if(!isNotice) {
            binding.etIntroduce.hint = app.log.getString(2131886883)
        }
        binding.toolbar.setTitle(if(isNotice) 2131886876 else 2131886882)
        binding.etIntroduce.setText(EmojiManager.toEmojiText(introduce, 20))
        // Puts the cursor at the end of the loaded text, or at 0 if the text is null.
        binding.etIntroduce.setSelection(binding.etIntroduce.text?.toString()?.length ?: 0)
        runOnCoroutine {
            PanelEmojiHelper.initPanel(this@UpdateGroupIntroduceActivity, binding.vpEmoji, binding.indicatorEmoji) {
                // Deletion sends a DEL key down/up pair to the editor, so it acts like the
                // keyboard's backspace at the current cursor.
                if (it.isDeleteEmoji()) {
                    val kvKD = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                    val kvKU = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                    binding.etIntroduce.onKeyDown(KeyEvent.KEYCODE_DEL, kvKD)
                    binding.etIntroduce.onKeyUp(KeyEvent.KEYCODE_DEL, kvKU)
                } else {
                    // A null text counts as already full at 200. An emoji is inserted only if it
                    // still fits: with 195 characters, a 4-character description passes (195 <=
                    // 196), while a 6-character one is dropped (195 <= 194 fails).
                    val currentLength = binding.etIntroduce.text?.toString()?.length ?: 200
                    if(currentLength <= 200 - it.getLocalizedDesc().length) {
                        try {
                            val index = binding.etIntroduce.selectionStart
                            val name = it.getLocalizedDesc()
                            // Inserts at the cursor, re-renders the whole text through
                            // EmojiManager, then puts the cursor just after the inserted
                            // description; any exception is only logged.
                            val msg = binding.etIntroduce.text?.insert(index, name)
                            binding.etIntroduce.setText(EmojiManager.toEmojiText(msg.toString(), 20))
                            binding.etIntroduce.setSelection(index + name.length)
                        } catch (e: Exception) {
                            AppLogger.logError("CatchUtils", "handle emoji click failure error = " + e.message)
                        }
                    }
                }
            }
        }
        binding.etIntroduce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length against the 200 limit.
                binding.tvCount.text = "${s?.length ?: 0}/200"
                // In notice mode, confirm needs non-blank text; otherwise it stays enabled even
                // for empty input.
                binding.toolbar.setConfirmEnabled(
                    !isNotice ||  (!s.isNullOrEmpty() && s.trim().isNotEmpty()))
            }
        })
        // Opens the soft keyboard 200 ms after init rather than at once.
        binding.etIntroduce.postDelayed({ KeyboardHelper.showKeyboard(binding.etIntroduce) }, 200)
        binding.toolbar.setConfirmClickListener {
            if (isNotice) {
                mPresenter.updateIntroduce(groupId, binding.etIntroduce.text?.toString()?.trim() ?: "")
            } else {
                mPresenter.updateNotice(groupId, binding.etIntroduce.text?.toString()?.trim() ?: "")
                mPresenter.setNoticeRead(groupId)
            }
        }
        // Clicks on these two icons are routed to viewClick.
        addClick(binding.ivEmoji, binding.ivTranslate)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this screen's own request that carry data are handled; a cancelled
        // result or an empty translation leaves the editor untouched.
        if (requestCode != REQUEST_CODE || data == null) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            val translateMsg = data.getStringExtra("translated_msg")
            if (!translateMsg.isNullOrEmpty()) {
                var translateMsgEmojiMsg: CharSequence = EmojiManager.toEmojiSpannable(translateMsg)
                // Caps the translation at 200 characters to match the counter. For example, a
                // 250-character result keeps only its first 200, and the cursor then goes to the
                // end.
                if (translateMsgEmojiMsg.length > 200) {
                    translateMsgEmojiMsg = translateMsgEmojiMsg.subSequence(0, 200).toString()
                }
                val length = translateMsgEmojiMsg.length
                binding.etIntroduce.setText(translateMsgEmojiMsg)
                binding.etIntroduce.setSelection(length)
            }
        }
    }

    override fun supportRTL(): Boolean = true

    override fun viewClick(viewId: Int) {
        when(viewId) {
            R.id.iv_translate -> {
                // Sends the editor's current text, targeting the user's first interest language
                // with the translate config for the user's identity.
                val content = binding.etIntroduce.text?.toString() ?: ""
                val translateTargetLang = UserInfoManager.getFirstInterestLanguage()
                val srcTargetLangConfig = UserInfoManager.getTranslateLangConfig(
                    UserInfoManager.getIdentity(), translateTargetLang
                )
                // last argument is the translate scene type
                RouterHelper.openTranslateTool(
                    this,
                    REQUEST_CODE,
                    srcTargetLangConfig,
                    content,
                    if (isNotice) 6 else 7
                )
            }
            R.id.iv_emoji -> {
                // Swaps input methods: if the emoji panel is showing, it is hidden and the
                // keyboard opens; otherwise the keyboard is hidden and the panel shows.
                val isVisible = binding.cgEmoji.isVisible
                if (isVisible) {
                    KeyboardHelper.showKeyboard(binding.etIntroduce)
                } else {
                    KeyboardHelper.hideKeyboardForView(binding.etIntroduce)
                }
                binding.cgEmoji.isVisible = !isVisible
            }
        }
    }

    /**
     * Finishes the screen when it is asked to close through the View2 contract.
     */
    override fun close() {
        finish()
    }
}

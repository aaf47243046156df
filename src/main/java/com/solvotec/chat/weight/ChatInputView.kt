/*
 * An edit text that tracks inserted mentions. insertMention records a name-to-user entry in
 * mMentionMap and writes the coloured text. Each text change rebuilds mentionRanges from the names
 * still present, and selection changes are pulled to range edges so that a mention is edited
 * whole. Mention handling stays off until addInputListener receives a mention callback. The view
 * hands its own ChatInputConnection to the IME, which reads findRangeAt and changes mIsSelected
 * and mLastSelectedRange for backspace.
 */
package com.solvotec.chat.weight

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import com.solvotec.palpal.R
import app.helper.EmojiManager
import message.model.MentionUserInfo
import app.log.LogHelper
import app.log.getColor

class ChatInputView : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Keyed by display name, so inserting the same name twice keeps one entry holding the later
     * user id.
     */
    val mMentionMap = linkedMapOf<String, MentionUserInfo>()
    private val mentionRanges = mutableListOf<MentionRange>()
    private var mentionEnabled: Boolean? = null
    var mIsSelected = false
    /**
     * The range selected by the last first-press backspace; onSelectionChanged does nothing while
     * the selection equals it.
     */
    var mLastSelectedRange: MentionRange? = null

    /**
     * Returns the first range, in build order, whose contains accepts the selection.
     */
    fun findRangeAt(
        selStart: Int, selEnd: Int
    ): MentionRange? = mentionRanges.firstOrNull {
        it.contains(selStart, selEnd)
    }


    private fun findOverlappingRange(
        selStart: Int, selEnd: Int
    ): MentionRange? = mentionRanges.firstOrNull {
        it.overlaps(selStart, selEnd)
    }


    fun addInputListener(
        doOnInputChange: (CharSequence?) -> Unit,
        doOnMentionInput: (() -> Unit)? = null
    ) {
        // This is true when a mention callback is given. onTextChanged rebuilds ranges and
        // onSelectionChanged snaps only when it is true.
        mentionEnabled = doOnMentionInput != null
        addTextChangedListener(
            MentionTextWatcher(
                doOnInputChange, this, doOnMentionInput
            )
        )
    }

    class MentionTextWatcher(
        private val doOnInputChange: (CharSequence?) -> Unit,
        private val view: ChatInputView,
        private val doOnMentionInput: (() -> Unit)?
    ) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            doOnInputChange.invoke(text)
            if (view.mentionEnabled == true) {
                // A count of 1 means one character was inserted at start, so the character at
                // start is the new one; a half-width or full-width @ fires the mention callback
                // only while the view has focus.
                if (count == 1) {
                    text?.let {
                        // 使用 getOrNull 安全访问字符，避免索引越界异常
                        val inputChar = it.toString().getOrNull(start)?.toString()

                        when (inputChar) {
                            "@", "＠" -> {
                                if (view.hasFocus()) {
                                    doOnMentionInput?.invoke()
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }


    /**
     * Blank text clears every name; otherwise a name is dropped once it no longer occurs anywhere
     * as a substring, so a map of {Ann, Bob} with the text "hi Ann" keeps only Ann. The keys are
     * copied with toList so that removal during the loop is allowed.
     */
    fun removeStaleMentions() {
        text?.toString()?.let { text ->
            if (text.isEmpty() || text.isBlank()) {
                mMentionMap.clear()
                return@let
            }
            mMentionMap.keys.toList().forEach { userName ->
                if (!text.contains(userName)) {
                    mMentionMap.remove(userName)
                }
            }
        }
    }

    /**
     * 遍历整个文本，把每个 @xxx 的位置更新到 mentionRanges
     */
    private fun rebuildMentionRanges() {
        // Stale names are pruned first so they yield no ranges, and any pending first-press
        // selection is discarded because the offsets may have moved.
        removeStaleMentions()
        mIsSelected = false
        mentionRanges.clear()

        val textValue = text?.toString()

        fun markRangesForName(name: String, text: String) {
            val rang = name
            if (rang.isNotEmpty()) { // ← 避免空串导致死循环
                var idx = 0
                while (true) {
                    idx = text.indexOf(rang, idx)
                    if (idx == -1) break
                    val end = idx + rang.length
                    // Each range widens the name by one character on each side, covering the @
                    // before it and the space after it; for example, "@Ann hi" finds Ann at 1 with
                    // end 4, which gives MentionRange(0, 5).
                    mentionRanges.add(MentionRange(idx - 1, end + 1))
                    idx = end
                }
            }
        }
        if (textValue.isNullOrEmpty()) return

        mMentionMap.keys.forEach {
            markRangesForName(it, textValue)
        }
    }

    /**
     * 插入一个 @xxx 到光标处并变色
     */
    fun insertMention(name: String, userId: String, longClick: Boolean = false) {
        LogHelper.instance.logInfo("JZVD", "updateMentionUserMap name:$name userId:$userId longClick:$longClick")
        try {
            // The name is stored before the early returns, so an insert that aborts still leaves
            // the entry in place until removeStaleMentions prunes it.
            mMentionMap[name] = MentionUserInfo(name, userId)
            val selectionEnd = selectionEnd
            if (selectionEnd == -1) return
            val chatInput = buildString {
                append(if (longClick) "@" else "")
                append(name)
                append(" ")
            }

            val currentText = text?.length ?:0
            // Inserts that would push the length past 2000 are dropped; for example, 1995
            // characters plus "@Ann " (5) gives exactly 2000 and is still allowed.
            if (currentText + chatInput.length > 2000) {
                LogHelper.instance.logWarn("JZVD", "updateMentionUserMap name:$name userId:$userId longClick:$longClick text + @user > 2000")
                return
            }

            val spannable = SpannableStringBuilder(text ?: "")
                .insert(selectionEnd, chatInput)
            val insertEnd = selectionEnd + chatInput.length
            val emojiSpannable = EmojiManager.applyEmojiSpans(spannable, 20)

            val spannableStringBuffer = SpannableStringBuilder(emojiSpannable)
            val span = ForegroundColorSpan(getColor(R.color.green))
            // Without longClick, the span starts one character before the cursor so that it covers
            // the character already typed there; INCLUSIVE_EXCLUSIVE colours text typed at the
            // span start but not text typed after its end.
            spannableStringBuffer.setSpan(
                span,
                selectionEnd - if (longClick) 0 else 1,
                insertEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Replacing the whole text fires onTextChanged, which rebuilds the ranges; the cursor
            // is then placed after the trailing space.
            setText(spannableStringBuffer)
            setSelection(insertEnd)
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError("ChatInputView", "updateMentionUserMap failure：${e.message}")
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val ic = super.onCreateInputConnection(outAttrs)
        return ChatInputConnection(ic, true, this)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (mentionEnabled != true) return

        // 1) 与上次选中的范围一致时不处理
        mLastSelectedRange?.takeIf { it.matches(selStart, selEnd) }?.let { return }

        // 2) 选区末端落在 @xxx 末尾 ⇒ 回到单字逻辑
        findRangeAt(selStart, selEnd)?.takeIf { it.to == selEnd }?.let {
            mIsSelected = false
        }

        // 3) 片段越界（点击 / 整段左移）
        findOverlappingRange(selStart, selEnd)?.let { r ->
            when {
                // A caret inside a range moves to the offset that snapToEnd returns, and a
                // selection with one end inside a range is widened to that range's edge; each
                // setSelection call runs this method again.
                selStart == selEnd -> setSelection(r.snapToEnd(selStart))
                selEnd < r.to -> setSelection(selStart, r.to)   // 右端被咬
                selStart > r.from -> setSelection(r.from, selEnd) // 左端被咬
            }
        }
    }

    /**
     * Ranges are rebuilt from the full text on every change, so their offsets follow edits made
     * before a mention.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (mentionEnabled != true) return
        rebuildMentionRanges()
        return
    }
}

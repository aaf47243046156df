/*
 * A text field that suggests e-mail domain suffixes from a list handed to
 * EmailAutoCompleteAdapter. performFiltering narrows the text passed to the filter to the part
 * from the first "@", or to "@" alone for a bare word. replaceText then keeps the typed part
 * before "@" and appends the chosen suggestion. Each constructor installs the adapter with
 * threshold 1 and a focus listener that filters on the trimmed text. setEmailSuffixData swaps the
 * list by building a new adapter.
 */
package com.solvotec.commonbase.weight.email

import login.email.EmailAutoCompleteAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import app.log.LogHelper

/**
 * 功能：
 * - 输入包含"@"时，按"@"及其后的内容匹配邮箱后缀
 * - 输入仅为单词字符时，显示全部邮箱后缀
 * - 点击建议项后替换"@"及其后的文本
 * - 支持动态更新邮箱后缀
 */
class AutoCompleteEmailTextView : MaterialAutoCompleteTextView {

    /**
     * Every default entry starts with "@", because replaceText joins the chosen suggestion
     * directly onto the text before "@".
     */
    private var emailSuffixes = arrayOf(
        "@gmail.com", "@outlook.com", "@live.com", "@hotmail.com",
        "@yahoo.com", "@icloud.com"
    )

    constructor(context: Context) : super(context) {
        setupAdapter(this.context)
        setupFocusListener()
    }

    private fun setupAdapter(context: Context) {
        // Makes a touch give the field focus, which triggers the focus listener's filtering.
        isFocusableInTouchMode = true
        setAdapter(EmailAutoCompleteAdapter(context, emailSuffixes, this))
        threshold = 1 // 输入1个字符后触发
    }


    private fun setupFocusListener() {
        val view = this
        // Passes this view explicitly, since the companion function has no instance of its own.
        onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            filterOnFocus(view, v, hasFocus)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissDropDown() // 确保弹窗不会意外留下
    }

    /**
     * 重写过滤方法，实现仅匹配@后的内容
     * 出现异常时回退到默认的过滤方式
     * @param text 输入的文本
     * @param keyCode 键盘事件码
     */
    override fun performFiltering(text: CharSequence, keyCode: Int) {
        try {
            val emailText = text.toString()

            // 如果输入是单个@，不做过滤
            if (emailText == "@") {
                return
            }

            // 查找@符号的位置
            val atIndex = emailText.indexOf("@")
            // The filter gets only the suffix part: "ann@gm" filters on "@gm", and only the first
            // "@" counts.
            if (atIndex != -1) {
                // 如果包含@，只过滤@后的部分
                val filterText = emailText.substring(atIndex)
                super.performFiltering(filterText, keyCode)
            }
            // 检查是否为有效的邮箱前缀
            else if (emailText.matches(Regex("^\\w+$"))) {
                // 如果前缀仅由单词字符组成，按@过滤以显示全部后缀
                super.performFiltering("@", keyCode)
            } else {
                // Empty text or text with non-word characters but no "@", such as "a.b", hides the
                // list.
                dismissDropDown()
            }
        } catch (e: Exception) {
            // 防止字符串操作中的索引越界等问题
            e.printStackTrace()
            LogHelper.logError("AutoCompleteEmailTextView", "performFiltering failure "+e.message)
            // If the steps above throw, the unmodified full text is filtered instead.
            super.performFiltering(text, keyCode)
        }
    }


    override fun replaceText(suffix: CharSequence) {
        // 获取当前文本并替换@后的内容
        val currentText = text.toString()
        val prefixEndIndex = currentText.indexOf('@')
        val prefix = if (prefixEndIndex != -1) {
            currentText.substring(0, prefixEndIndex)
        } else {
            currentText
        }
        super.replaceText("$prefix$suffix")
    }

    // 动态更新邮箱后缀
    fun setEmailSuffixData(es: Array<String>?) {
        // Null or empty input keeps the current suffixes and adapter.
        if (es == null || es.size == 0) {
            return
        }
        // The adapter is rebuilt here so that the new suffixes take effect.
        emailSuffixes = es
        setAdapter(EmailAutoCompleteAdapter(context, emailSuffixes, this))
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setupAdapter(this.context)
        setupFocusListener()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        setupAdapter(this.context)
        setupFocusListener()
    }

    companion object {
        // 获得焦点时，用去掉首尾空白后的文本进行过滤
        fun filterOnFocus(view: AutoCompleteEmailTextView, v: View?, hasFocus: Boolean) {
            // Losing focus does nothing; the drop-down is left as it is.
            if (!hasFocus) {
                return
            }

            val sequence = view.text.toString()
            // 全部为空白时保持为长度值，得到空串
            var firstVisibleStart = sequence.length
            var lastVisibleEnd = sequence.length - 1

            var atFirst = true
            // Trims characters up to ' ' from both ends: in "  ab  ", index 2 sets the start to 2,
            // and the end then falls from 5 to 3, giving "ab".
            for (index in 0..lastVisibleEnd) {
                if (sequence[if (atFirst) index else lastVisibleEnd] <= ' ') {
                    if (atFirst) {
                        continue
                    }
                    lastVisibleEnd--
                } else {
                    if (atFirst) {
                        firstVisibleStart = index
                        atFirst = false
                    } else break
                }
            }
            val subSequence = sequence.subSequence(firstVisibleStart, lastVisibleEnd + 1)
                .toString()
            if (subSequence.isEmpty()) {
                return
            }
            // Goes through the override above with key code 0, so " ann@gm " filters on "@gm".
            view.performFiltering(subSequence, 0)
        }
    }
}

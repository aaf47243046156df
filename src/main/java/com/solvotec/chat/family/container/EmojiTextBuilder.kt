package com.solvotec.chat.family.container

import android.text.SpannableStringBuilder
import app.helper.EmojiManager

// 对文字进行表情替换
fun buildEmojiText(text: String): SpannableStringBuilder = EmojiManager.toEmojiText(text, 20)

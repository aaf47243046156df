/*
 * Items listed by ChatCallDiscussAdapter; a Text item holds one message and its translation state.
 * translateStatus follows the request: Initial, then Translating, then Translated, or back to
 * Initial on failure. translated only chooses which text is shown, so a tap can hide a finished
 * translation without losing it.
 */
package com.solvotec.chat.call.discuss

import user.ChatSender

sealed class ChatCallDiscussItem(val type: Int) {
    // 文本消息, 类型为 1.
    data class Text(
        val content: String,
        val seq: Long,
        val sender: ChatSender,
    ) : ChatCallDiscussItem(1) {
        var translatedContent: String? = null
            private set

        var translated: Boolean = false

        /**
         * Example: if translated is true but translatedContent is "", content is shown.
         */
        val displayContent: String
            get() = if (translated && !translatedContent.isNullOrEmpty()) {
                translatedContent!!
            } else {
                content
            }

        /**
         * Changed only through resetTranslateStatus, markTranslating and markTranslated.
         */
        private var translateStatus = ChatCallDiscussTextTranslateStatus.Initial

        val isInitial: Boolean
            get() = translateStatus == ChatCallDiscussTextTranslateStatus.Initial

        val hasTranslatedContent: Boolean
            get() = !translatedContent.isNullOrEmpty()

        val isTranslating: Boolean
            get() = translateStatus == ChatCallDiscussTextTranslateStatus.Translating

        fun resetTranslateStatus() {
            translateStatus = ChatCallDiscussTextTranslateStatus.Initial
        }

        fun markTranslated() {
            translateStatus = ChatCallDiscussTextTranslateStatus.Translated
        }

        fun markTranslating() {
            translateStatus = ChatCallDiscussTextTranslateStatus.Translating
        }

        fun updateTranslatedContent(content: String) {
            translatedContent = content
        }
    }
}

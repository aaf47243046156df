package com.solvotec.chat.call.discuss

/** Where a call-discussion text stands in its translation. */
enum class ChatCallDiscussTextTranslateStatus { Initial, Translating, Translated }

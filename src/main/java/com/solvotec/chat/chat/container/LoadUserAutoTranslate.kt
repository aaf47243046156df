/*
 * Fetches a conversation's auto-translate record from ChatTranslateHelper; the result may be null.
 */
package com.solvotec.chat.chat.container

import app.chat.entity.UserAutoTranslate
import chat.ChatTranslateHelper

suspend fun loadUserAutoTranslate(convId: String): UserAutoTranslate? {
    return ChatTranslateHelper.getConvInfo(convId)
}

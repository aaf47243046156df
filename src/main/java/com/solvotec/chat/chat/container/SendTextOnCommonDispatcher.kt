package com.solvotec.chat.chat.container

import app.helper.AppScopeHelper
import kotlinx.coroutines.withContext

// Runs the language check of the text on the common dispatcher.
suspend fun ChatContainerPresenter.sendTextOnCommonDispatcher(convId: String, text: String) {
    // The caller suspends until the check finishes, then resumes in its own context.
    withContext(AppScopeHelper.commonDispatcher) {
        sendTextContentLangCheck(convId, text)
    }
}

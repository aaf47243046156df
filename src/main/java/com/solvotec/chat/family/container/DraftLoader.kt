package com.solvotec.chat.family.container

import app.message.ConvDraftInfo
import app.log.JsonHelper

class DraftLoader(
    private val fragment: FamilyChatContainerFragment,
    private val text: String?
) {
    // Serialized draft of the quoted message id and the input text, or null when there is nothing to keep
    fun invokeSuspend(): String? {
        // Both empty means no draft; null is returned so the stored draft can be cleared instead
        // of saved empty.
        if (fragment.quotedMsg == null && text.isNullOrEmpty()) {
            return null
        }

        // The id is null when the quote has no underlying TIM message; the text is still kept.
        val draft = ConvDraftInfo(fragment.quotedMsg?.baseInfo?.timMsg?.msgID, text)
        return JsonHelper.toJson(draft)
    }

}

/*
 * Builds the conversation draft with DraftLoader on AppScopeHelper.commonDispatcher, then stores
 * it through ConvManagerV2.setDraft under the conversation's id. A null result from DraftLoader is
 * passed straight to setDraft.
 */
package com.solvotec.chat.family.container

import com.solvotec.commonbase.entity.OpenConvInfo
import app.conv.ConvManagerV2
import app.helper.AppScopeHelper
import kotlinx.coroutines.withContext

class UpdateDraftTask(
    private val info: OpenConvInfo,
    private val fragment: FamilyChatContainerFragment,
    private val text: String?
) {
    suspend fun invokeSuspend() {
        val draft = withContext(AppScopeHelper.commonDispatcher) {
            DraftLoader(fragment, text).invokeSuspend()
        }

        ConvManagerV2.setDraft(info.convId, true, draft)
    }

}

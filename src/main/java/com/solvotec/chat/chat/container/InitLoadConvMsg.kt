/*
 * Prepares a conversation. For C2C, the stored user is fetched and, if one is found, set as the
 * presenter's target sender. Then the login check runs.
 */
package com.solvotec.chat.chat.container

import app.helper.AppScopeHelper
import com.solvotec.commonbase.type.ConvType
import kotlinx.coroutines.withContext

suspend fun initLoadConvMsg(
    convType: ConvType,
    presenter: ChatContainerPresenter,
    convId: String
) {
    if (convType == ConvType.C2C) {
        // Only the cached user lookup runs on the common dispatcher
        val convUser = withContext(AppScopeHelper.commonDispatcher) {
            cacheConvUser(convId)
        }
        convUser?.let {
            presenter.mTargetMsgSenderInfo =
                presenter.formatUserToMsgSender(it)
        }
    }
    // This runs for every conversation type, whether or not a user was found.
    presenter.checkImLogin(convId, convType)
}

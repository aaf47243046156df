/*
 * Reads the auto-translate setting on the common dispatcher and logs it. Then it passes the
 * setting, possibly null, to the view's switch.
 */
package com.solvotec.chat.chat.container

import app.helper.AppScopeHelper
import app.log.LogHelper
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.withContext

/**
查看自动翻译
 */
suspend fun refreshAutoTranslateSwitch(
    presenter: ChatContainerPresenter,
    convId: String
) {
    // The lookup key joins the current identity and the conversation id; identity u1 and convId c9
    // give u1-c9.
    val identifyConvId = "${UserInfoManager.getIdentity()}-${convId}"
    val autoTranslate = withContext(AppScopeHelper.commonDispatcher) {
        loadUserAutoTranslate(identifyConvId)
    }
    LogHelper.logInfo(
        "ChatContainerPresenter",
        "refreshAutoTranslateSwitch：$autoTranslate"
    )

    (presenter.mView as ChatContainerContract.View?)?.refreshAutoTranslateSwitch(
        autoTranslate
    )
}

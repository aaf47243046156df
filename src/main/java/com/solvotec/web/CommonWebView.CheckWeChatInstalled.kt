/*
 * Runs the install check on the common dispatcher, logs it, and passes the result as the string
 * "1" or "0" to the page's setIsWeChatInstalled function.
 */
package com.solvotec.web

import app.helper.AppScopeHelper
import app.log.LogHelper
import kotlinx.coroutines.withContext

internal suspend fun CommonWebView.checkWeChatInstalled() {
    val installed = withContext(AppScopeHelper.instance.commonDispatcher) {
        weChatInstalledCheck()
    }
    LogHelper.instance.logInfo(
        logTag,
        "is wechat installed upload : $installed , installed : ${installed == 1}"
    )
    this.callJsMethod("setIsWeChatInstalled", installed.toString())
}

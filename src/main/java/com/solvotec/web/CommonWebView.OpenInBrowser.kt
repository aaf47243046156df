/*
 * Decodes the URL on the common dispatcher and, if decoding succeeds, opens it with an ACTION_VIEW
 * intent. A null result from a failed decode skips the launch.
 */
package com.solvotec.web

import android.content.Intent
import android.net.Uri
import app.helper.AppScopeHelper
import app.log.LogHelper
import app.util2.ActivityUtils
import kotlinx.coroutines.withContext

internal suspend fun CommonWebView.openInBrowser(url: String) {
    withContext(AppScopeHelper.instance.commonDispatcher) {
        decodeBrowserUrl(url)
    }?.let {
        LogHelper.instance.logInfo(logTag, "openInBrowser realUrl：$it")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
        ActivityUtils.startActivityByIntent(intent)
    }
}

/*
 * URL-decodes a string as UTF-8. When decoding throws, for example on a malformed percent escape,
 * it logs the error and returns null.
 */
package com.solvotec.web

import app.log.LogHelper
import java.net.URLDecoder

internal fun CommonWebView.decodeBrowserUrl(url : String) : String?  {
    var realUrl: String? = null
    try {
        realUrl = URLDecoder.decode(url, "UTF-8")
    } catch (e: Exception) {
        e.printStackTrace()
        LogHelper.instance.logError(logTag, "openInBrowser decode url failure：${e.message}")
    }
    return realUrl
}

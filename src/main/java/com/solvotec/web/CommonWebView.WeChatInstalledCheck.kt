/*
 * Reports, as 1 or 0, whether a fixed package is installed.
 */
package com.solvotec.web

import app.util2.AppInfo

fun weChatInstalledCheck(): Int {
    val installed = AppInfo.isAppInstalled("com.tencent.mm")
    return if (installed) 1 else 0
}

/*
 * Forwards a system bar theme value to the view's operation listener and does nothing when no
 * listener is set.
 */
package com.solvotec.web

class SystemBarThemeCoroutine(
    val commonWebView: CommonWebView, private val themeType: Int
) {

    fun run() {
        CommonWebView.getOperationListenerBridge(commonWebView)?.setSystemBarTheme(themeType)
    }
}

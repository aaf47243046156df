/*
 * Passes the secure flag to the operation listener, and does nothing when there is none.
 */
package com.solvotec.web

internal fun CommonWebView.changeScreenSecurityStatus(isSecure : Boolean) {
    val listener = operationListener ?: return
    listener.onSecurityChanged(isSecure)
}

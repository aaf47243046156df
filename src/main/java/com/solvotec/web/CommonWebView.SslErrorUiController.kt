/*
 * Web UI controller whose SSL certificate error hook only writes the error to the log.
 */
package com.solvotec.web

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import app.log.LogHelper
import com.just.agentweb.AgentWebUIControllerImplBase

internal class SslErrorUiController : AgentWebUIControllerImplBase() {
    /**
     * Overrides the base dialog without calling super, so no dialog is shown and the handler is
     * not called here.
     */
    override fun onShowSslCertificateErrorDialog(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        LogHelper.instance.logError(TAG, "onShowSslCertificateErrorDialog $error")
    }

    companion object {
        private const val TAG = "SslErrorUiController"
    }
}

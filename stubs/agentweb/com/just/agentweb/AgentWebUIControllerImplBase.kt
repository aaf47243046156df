// Stand-in for AgentWeb's UI controller: by default a page with a bad certificate is not loaded.
package com.just.agentweb

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

open class AgentWebUIControllerImplBase {
    open fun onShowSslCertificateErrorDialog(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }
}

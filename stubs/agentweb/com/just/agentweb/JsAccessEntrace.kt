// Stand-in for AgentWeb's JsAccessEntrace: calls a page's JavaScript function on a plain WebView.
package com.just.agentweb

import android.os.Looper
import android.webkit.WebView

class JsAccessEntrace(private val webView: WebView) {

    /** Calls [method] on the page with [params] as string arguments (null stays null). */
    fun quickCallJs(method: String, vararg params: String?) {
        val args = params.joinToString(",") { if (it == null) "null" else "'" + escape(it) + "'" }
        val script = "$method($args)"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null)
        } else {
            webView.post { webView.evaluateJavascript(script, null) }
        }
    }

    private fun escape(value: String): String = value
        .replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
}

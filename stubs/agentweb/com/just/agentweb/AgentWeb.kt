// Stand-in for AgentWeb (not served): a plain android.webkit.WebView and its JavaScript entry.
package com.just.agentweb

import android.webkit.WebView

class AgentWeb(val webView: WebView) {
    val jsAccessEntrace: JsAccessEntrace = JsAccessEntrace(webView)
}

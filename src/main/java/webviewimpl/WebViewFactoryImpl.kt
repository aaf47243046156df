package webviewimpl

import android.content.Context
import android.view.View
import app.version.callback.WebViewFactory
import com.solvotec.web.CommonWebView
import listener.OperationListener

/**
 * Makes the app's web view for other parts: it loads the url, and a page's request to close runs
 * the given finish. bindWebView releases a view made here.
 */
class WebViewFactoryImpl : WebViewFactory {

    override fun createWebView(context: Context, url: String, finish: () -> Unit): View {
        val webView = CommonWebView(context)
        webView.setTransparentBackground()
        webView.setOperationListener(object : OperationListener {
            override fun onSecurityChanged(security: Boolean) {}

            override fun finish() = finish()
        })
        webView.loadWebUrl(url)
        return webView
    }

    override fun bindWebView(view: View) {
        (view as? CommonWebView)?.destroyAgentWeb()
    }
}

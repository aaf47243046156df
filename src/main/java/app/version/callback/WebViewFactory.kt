/*
 * Declares building a View for a URL with a finish lambda, and binding an existing View.
 */
package app.version.callback

import android.content.Context
import android.view.View

interface WebViewFactory {
    fun createWebView(context: Context, url: String, finish: () -> Unit): View
    fun bindWebView(view: View)
}

/*
 * Groups options for setting up a WebView; every flag has a default, and loadErrorView and
 * webViewActionInterface stay null unless given.
 */
package app.webview.bridge

import app.webview.callback.IdentityCallback
import android.view.View

data class WebViewInitConfig(
    val showLoadingProgress: Boolean = true, // 进度条
    val showHorizontalScrollBar: Boolean = true, // 水平滚动条
    val showVerticalScrollBar: Boolean = true, // 垂直滚动条
    val ignoreFpsMonitor: Boolean = false,// 忽略 先进动画监听
    val loadErrorView: View? = null,
    val webViewActionInterface: IdentityCallback? = null,
    // events callback
)

/*
 * Logs page-start, page-finish and navigation events under the CommonWebView's log tag. When a
 * page finishes, it drives the H5 load monitor. Each navigation is first offered to the view's URL
 * override hook.
 */
package com.solvotec.web

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.log.LogHelper
import android.webkit.WebViewClient

class CommonWebViewClient(private val commonWebView: CommonWebView) : WebViewClient() {


    override fun onPageFinished(view: WebView?, url: String?) {
        LogHelper.instance.logInfo(CommonWebView.getLogTagBridge(commonWebView), "onPageFinished $url")
        super.onPageFinished(view, url)
        // A null url is passed as an empty string. The monitor is started before the load is
        // marked complete and HTML fetching begins.
        CommonWebView.getH5LoadMonitorBridge(commonWebView).startMonitor(url ?: "")
        CommonWebView.getH5LoadMonitorBridge(commonWebView).onLoadCompleted()
        CommonWebView.getH5LoadMonitorBridge(commonWebView).startFetchingHtml()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        LogHelper.instance.logInfo(CommonWebView.getLogTagBridge(commonWebView), "onPageStarted $url")
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        LogHelper.instance.logInfo(CommonWebView.getLogTagBridge(commonWebView), "shouldOverrideUrlLoading $url")
        // The bridge is asked only when there is a view and a non-empty url; in any other case, or
        // when the bridge declines, default WebViewClient handling decides.
        if (view != null && !url.isNullOrEmpty()) {
            if (CommonWebView.shouldOverrideUrlBridge(commonWebView, view, url)) return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}

/*
 * Connects WebView chrome events to the owning CommonWebView. Page console output is sorted by
 * level into warn, error or info logs under the view's log tag. Non-empty page titles go to the
 * view's title listener. File-chooser requests start a coroutine in the view's scope that checks
 * permission and then opens the media picker.
 */
package com.solvotec.web

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebView
import app.common.flow.scopeOf
import app.log.LogHelper
import android.webkit.WebChromeClient
import kotlinx.coroutines.launch

class CommonWebChromeClient(private val commonWebView: CommonWebView) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

        val messageStr = consoleMessage.message()
        // Messages containing "Mixed Content:" go straight to default handling and never reach the
        // log.
        if (messageStr.contains("Mixed Content:")) return super.onConsoleMessage(consoleMessage)
        val log =
            " onConsoleMessage messageLevel:${consoleMessage.messageLevel()}  message:$messageStr sourceId:${consoleMessage.sourceId()} lineNumber:${consoleMessage.lineNumber()}"
        when (consoleMessage.messageLevel()) {
            ConsoleMessage.MessageLevel.WARNING -> LogHelper.instance.logWarn(
                CommonWebView.getLogTagBridge(commonWebView), log
            )

            ConsoleMessage.MessageLevel.ERROR -> LogHelper.instance.logError(
                CommonWebView.getLogTagBridge(commonWebView), log
            )

            else -> LogHelper.instance.logInfo(
                CommonWebView.getLogTagBridge(commonWebView), log
            )
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // super still runs first, but the listener only ever receives a non-empty title.
        if (title.isEmpty()) return
        CommonWebView.getReceiveTitleInterface(commonWebView)?.onReceivedTitle(title)
    }


    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        params: FileChooserParams?
    ): Boolean {
        if (filePathCallback == null) return false
        val acceptTypes = StringBuilder()
        params?.acceptTypes?.forEach {
            acceptTypes.append(it)
        }
        LogHelper.instance.logInfo(
            CommonWebView.getLogTagBridge(commonWebView), "onShowFileChooser mode: ${params?.mode} acceptTypes:$acceptTypes"
        )
        // Returning true tells WebView the callback will be answered later, and
        // FileChooserCoroutine is then responsible for calling it; a null params returns false
        // instead.
        return if (params != null) {
            commonWebView.scopeOf().launch {
                FileChooserCoroutine(commonWebView, params, filePathCallback).run()
            }
            true
        } else {
            false
        }
    }
}

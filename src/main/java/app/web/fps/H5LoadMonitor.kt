/*
 * Watches an H5 page in a WebView and reports a load warning when the page has finished loading
 * but no basic JS function has called back. startMonitor filters by host against a cached
 * whitelist and starts a delayed check job. onLoadCompleted and onBasicJsFunctionCalled set the
 * flags that checkAndReport reads, and onDestroy runs the check one last time. Page HTML is
 * fetched separately through evaluateJavascript, decoded, stored and sent with the report. If the
 * check fires before the HTML arrives, the report waits until storeHtmlContent receives it.
 */
package app.web.fps

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import app.api.AppMemoryCache
import app.common.flow.scopeOf
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.withCommonContext
import app.log.HtmlLogWriter
import app.log.LogHelper
import app.web.HtmlViewBridge
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONTokener

class H5LoadMonitor(private val webView: WebView?) {

    companion object {
        private const val TAG = "H5LoadMonitor"
    }

    // 是否将 H5 页面的 html 内容写入日志
    private val monitorEnabled by lazy(mode = LazyThreadSafetyMode.NONE) {
        SpHelper.isSaveH5HtmlInLog()
    }

    /**
     * Read once, on first use, when the delayed check is launched; it sets how many seconds pass
     * before checkAndReport runs.
     */
    private val delaySeconds: Int by lazy(mode = LazyThreadSafetyMode.NONE) {
        SpHelper.getConfigH5MonitorStartDelaySeconds()
    }

    private val reportService: HtmlViewBridge? by lazy(mode = LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(HtmlViewBridge::class.java)
    }

    private var loadCompleted = false

    private var basicJsFuncCalled = false

    private var detectionExecuted = false // 是否已经执行检测，以防重放执行

    private var checkJob: Job? = null

    private var fetchJob: Job? = null

    private var currentUrl: String = ""

    private var loadIndexHtmlContent: String? = null

    /**
     * Set when the check decided to report but no HTML was stored yet; storeHtmlContent then
     * reports with the content it receives.
     */
    private var needReportIndexHtml = false

    /**
     * Set by startMonitor for an empty or unlisted host; it blocks checkAndReport for the rest of
     * this instance.
     */
    private var notInWhiteList = false

    // 基础 js 方法已被调用，取消检测任务
    fun onBasicJsFunctionCalled() {
        LogHelper.instance.logInfo(TAG, "basicJsFuncCalled: ")
        basicJsFuncCalled = true
        // Stops the pending delayed check; a later checkAndReport from onDestroy is still blocked
        // by basicJsFuncCalled.
        checkJob?.run {
            if (!isCancelled) {
                cancel("basic js function is called")
            }
        }
    }

    fun onDestroy() {
        LogHelper.instance.logInfo(TAG, "destroy: ")
        checkJob?.cancel("on webview destroy")
        checkJob = null
        fetchJob?.cancel("on webview destroy")
        fetchJob = null
        // Gives a page torn down before the delay ends a last chance to report; the job is
        // cancelled first so the timer cannot also fire.
        checkAndReport()
    }

    fun checkAndReport() {
        LogHelper.instance.logInfo(TAG, "doReportCheck: detectionExecuted = $detectionExecuted " +
                ", loadCompleted = $loadCompleted , basicJsFuncCalled = $basicJsFuncCalled " +
                ", notInWhiteList = $notInWhiteList")
        // For example, loaded, no JS callback, whitelisted and not yet run leads to a report.
        // detectionExecuted is set before reporting, so the timer followed by onDestroy reports at
        // most once.
        if (!detectionExecuted && loadCompleted && !basicJsFuncCalled && !notInWhiteList) {
            detectionExecuted = true
            // An empty string counts as missing, so the report is deferred to storeHtmlContent.
            if (loadIndexHtmlContent.isNullOrEmpty()) {
                needReportIndexHtml = true
            } else {
                report()
            }
        }
    }

    fun storeHtmlContent(htmlContent: String?) {
        loadIndexHtmlContent = htmlContent
        if (needReportIndexHtml) {
            LogHelper.instance.logInfo(TAG, "doOperateAfterHandleHtml: need report html content when complete")
            report(currentUrl, htmlContent)
        }
        // Writing the HTML to the log does not depend on whether a report is pending.
        if (monitorEnabled && !htmlContent.isNullOrEmpty()) {
            HtmlLogWriter.save(currentUrl, htmlContent)
        }
    }

    private suspend fun fetchHtml(webView: WebView) {
        LogHelper.instance.logInfo(TAG, "fetchHtml: save index.html = $monitorEnabled , url = $currentUrl")
        suspendCancellableCoroutine { coroutine: CancellableContinuation<String?> ->
            webView.evaluateJavascript("document.documentElement.outerHTML", object : ValueCallback<String?> {
                override fun onReceiveValue(htmlContent: String?) {
                    // The callback can arrive after the fetch job was cancelled, for example by
                    // onDestroy; the content is then stored on the main scope so a deferred report
                    // still gets it.
                    if (coroutine.isActive) {
                        coroutine.resume(htmlContent)
                    } else {
                        LogHelper.instance.logInfo(TAG, "fetchHtml: coroutine is canceled , will report data")
                        AppScopeHelper.instance.launchOnMain {
                            storeHtmlContent(handleHtmlContent(htmlContent))
                        }
                    }
                }
            })
        }.also {
            // Runs in the fetch coroutine after the callback resumed it with the raw script
            // result.
            storeHtmlContent(handleHtmlContent(it))
        }
    }

    private suspend fun handleHtmlContent(htmlContent: String?): String? = withCommonContext {
        // 按 JSON 解码脚本返回值，出现异常时返回原值
        try {
            // The string "null" is how the script result for a JS null arrives; it becomes an
            // empty string, which storeHtmlContent treats as no content.
            if (htmlContent.isNullOrEmpty() || htmlContent == "null") {
                return@withCommonContext ""
            }
            // A quoted, escaped JSON string yields its unescaped text, so "\"<html>\"" becomes
            // <html>.
            JSONTokener(htmlContent).nextValue().toString()
        } catch (e: Exception) {
            LogHelper.instance.logWarn(TAG, "handleHtmlContent: catch exception : ${e.message}")
            htmlContent
        }
    }

    private fun launchMonitor() {
        LogHelper.instance.logInfo(TAG, "launchMonitor: delay time = $delaySeconds seconds")
        if (webView == null) {
            LogHelper.instance.logWarn(TAG, "launchMonitor: webView is null")
            return
        }
        // Launched in the WebView's scope; onBasicJsFunctionCalled and onDestroy cancel it.
        checkJob = webView.scopeOf().launch {
            delay(delaySeconds.seconds)
            checkAndReport()
        }
    }

    fun onLoadCompleted() {
        LogHelper.instance.logInfo(TAG, "loadCompleted: ")
        loadCompleted = true
    }

    /**
     * The defaults read the current fields, while storeHtmlContent passes freshly received content
     * explicitly.
     */
    fun report(url: String = currentUrl, loadIndexHtmlContent: String? = this.loadIndexHtmlContent) {
        // h5_load_warn
        LogHelper.instance.logInfo(TAG, "report: h5_load_warn url=$url")
        if (loadIndexHtmlContent.isNullOrEmpty()) {
            LogHelper.instance.logWarn(TAG, "doCheck: load index html is null or empty ")
        }
        EventReporter.reportH5LoadWarn(url)
        // With no bridge service, only the event is reported.
        reportService?.loadHtmlContent(url, loadIndexHtmlContent)
    }

    fun startMonitor(url: String) {
        this.currentUrl = url
        val whiteList: String? = AppMemoryCache.whitelist
        val host = Uri.parse(url)?.host
        // A null whitelist disables filtering; otherwise the host is matched with a substring test
        // on the whole whitelist string.
        if (host.isNullOrEmpty() || (whiteList != null && !whiteList.contains(host))) {
            notInWhiteList = true
            LogHelper.instance.logInfo(TAG, "startMonitor: url [$url] not in white list")
            return
        }
        if (basicJsFuncCalled) {
            LogHelper.instance.logInfo(TAG, "startMonitor: basic js function is called before start monitor")
        } else if (checkJob?.isActive == true) {
            LogHelper.instance.logInfo(TAG, "startMonitor: exist a active check job")
        } else {
            launchMonitor()
        }
    }

    fun startFetchingHtml() {
        // fetchJob is only cleared in onDestroy, so the HTML is fetched at most once before then.
        if (fetchJob != null) {
            LogHelper.instance.logWarn(TAG, "startToFetchHtmlContent: is in fetching html content")
            return
        }
        if (webView == null) {
            LogHelper.instance.logWarn(TAG, "startToFetchHtmlContent: webView is null")
            return
        }
        fetchJob = webView.scopeOf().launch {
            fetchHtml(webView)
        }
    }
}

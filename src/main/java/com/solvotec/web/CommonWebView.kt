/*
 * Keeps the per-page state of an H5 view (pageReady, webHandlesBack, webLoadStartTime and a
 * pending file chooser) and changes it from JS callbacks, loads and resets. initWebView must run
 * before a page loads, and loadWebUrl runs it on its own when the client is not yet a
 * CommonWebViewClient. The companion's bridge functions take the view as an argument to reach its
 * private state, such as the chooser callback that chooseMediaBridge stores and onActivityResult
 * consumes. bindLifecycle ties pause, resume and destroy to an owner, and destroyAgentWeb tears
 * down the monitors, the interface and the view.
 */
package com.solvotec.web

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Vibrator
import android.provider.Settings
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.flow.scopeOf
import app.helper.RouterHelper
import app.log.LogHelper
import app.room.service.RoomHelperService
import app.util2.ActivityUtils
import app.web.fps.H5FpsMonitor
import app.web.fps.H5LoadMonitor
import app.webview.bridge.WebViewInitConfig
import bridge.WebPageConfig
import com.just.agentweb.AgentWeb
import com.solvotec.commonbase.entity.GroupDetailInfo
import edge.insets.getNavigationBarHeight
import kotlinx.coroutines.launch
import listener.OperationListener

/**
 * The app's web view: it loads H5 pages with the app's clients, exposes AndroidJsInterface to
 * them, calls their JS methods, and passes their requests on to the hosting screen.
 */
class CommonWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    /**
     * Stored by setReceiveTitleInterface and read only through getReceiveTitleInterface in the
     * companion.
     */
    fun interface ReceiveTitleInterface {
        fun onReceivedTitle(title: String)
    }

    internal val logTag = "CommonWebView"

    /**
     * Only this class sets it, through setOperationListener; JS requests such as finish and
     * hideTitleBar2 do nothing while it is null.
     */
    internal var operationListener: OperationListener? = null
        private set

    private var receiveTitleInterface: ReceiveTitleInterface? = null

    private var webViewConfigCallback: ((WebPageConfig?) -> Unit)? = null

    /**
     * Replaced by setWebViewInitConfig, which runs initWebView again so the scroll bar flags
     * apply; startFpsMonitoring reads ignoreFpsMonitor each time it is called.
     */
    private var initConfig = WebViewInitConfig()

    private val h5LoadMonitor = H5LoadMonitor(this)

    /**
     * Built on first use with no lock. bindLifecycle's resume and pause and destroyAgentWeb all
     * touch it, so it is created then even if the page never asks for monitoring.
     */
    private val fpsMonitor by lazy(LazyThreadSafetyMode.NONE) {
        H5FpsMonitor(this) { json -> LogHelper.logInfo(logTag, "h5 fps $json") }
    }

    /**
     * Null until the first loadWebUrl; the page reads it through getWebLoadStartTime2.
     */
    private var webLoadStartTime: Long? = null

    // Set once the page's JS has asked for the request header, that is, once it runs.
    private var pageReady = false

    // Set when the page takes over the back gesture.
    private var webHandlesBack = false

    /**
     * Holds the pending chooser request between chooseMediaBridge and onActivityResult. At most
     * one is held, as a new request first answers the old one with null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var fileChooserParams: WebChromeClient.FileChooserParams? = null

    private val jsCallBack = object : AndroidJsInterface.JsCallBack {
        override fun redirectToClanChat2() {
            LogHelper.logInfo(logTag, "redirectToClanChat")
        }

        override fun agreeAliAutoRenewal2() {
            operationListener?.onResult()
        }

        override fun openChat(chatId: String?, groupInviteCode: String?) {
            // An invite code takes precedence over a chat id. The invite lookup suspends, so it
            // runs in a coroutine, while a chat id opens the group chat at once with the source
            // "Web".
            if (!groupInviteCode.isNullOrEmpty()) {
                scopeOf().launch { this@CommonWebView.getInviteDetail(groupInviteCode) }
            } else if (!chatId.isNullOrEmpty()) {
                RouterHelper.openGroupChat(context, chatId, "", "Web")
            }
        }

        override fun openVideoRoom(roomId: String?) {
            // Empty ids are ignored; when the room service is not available, nothing opens.
            if (roomId.isNullOrEmpty()) return
            getRoomHelperBridge(this@CommonWebView)?.openRoomFromSource(roomId, "Web", null)
        }

        override fun onScreenSecurityChanged(security: Boolean) {
            changeScreenSecurityStatus(security)
        }

        override fun openBrowser(url: String?) {
            if (url.isNullOrEmpty()) return
            scopeOf().launch { openInBrowser(url) }
        }

        override fun finish() {
            operationListener?.finish()
        }

        override fun hideTitleBar2() {
            operationListener?.hideTitleBar()
        }

        override fun onSchemeJump(scheme: String?) {
            if (scheme.isNullOrEmpty()) return
            // The raw scheme string is passed along with its parsed Uri.
            SchemeJumpCoroutine(this@CommonWebView, Uri.parse(scheme), scheme).run()
        }

        override fun startFpsMonitoring() {
            // The flag is read on each call, so a config set later by setWebViewInitConfig applies
            // to the next start.
            if (!initConfig.ignoreFpsMonitor) fpsMonitor.startMonitor()
        }

        override fun stopFpsMonitoring() {
            fpsMonitor.destroyMonitor()
        }

        override fun checkWeChatInstalled() {
            scopeOf().launch { this@CommonWebView.checkWeChatInstalled() }
        }

        override fun getWebLoadStartTime2(): Long? = webLoadStartTime

        // A null duration vibrates for 100 ms; if the service is not a Vibrator, nothing happens.
        override fun vibrate2(time: Long?) {
            (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(time ?: 100L)
        }

        override fun invokeNativePay2(googleProductId: String?, productId: Int?, productCat: Int?, subProduct: Boolean?) {
            LogHelper.logInfo(logTag, "invokeNativePay $googleProductId $productId $productCat $subProduct")
        }

        override fun chooseContact2() {
            // Falls back to the top activity when the view's context is not an Activity.
            RouterHelper.openCommonChooseContact(context as? Activity ?: ActivityUtils.getTopActivity())
        }

        override fun getNavigationBarHeight2(): Int = getNavigationBarHeight()

        override fun manageBackEvent() {
            // Once set, dispatchBackGesture sends every back gesture to the page until
            // resetWebView clears the flag; loadWebUrl does not clear it.
            webHandlesBack = true
        }

        override fun onRequestHeaderReady() {
            // Marks the page's JS as running; loadWebUrl and resetWebView clear the flag again.
            pageReady = true
            h5LoadMonitor.onBasicJsFunctionCalled()
        }

        override fun openMibeLio(userId: String?, giftId: Int?, showGiftRank: Boolean) {
            if (userId.isNullOrEmpty()) return
            // The gift detail opens only when there is both a gift id and showGiftRank; otherwise
            // the plain detail opens.
            if (giftId != null && showGiftRank) {
                RouterHelper.openPrinoLiaGiftDetail(context, userId, giftId)
            } else {
                RouterHelper.openPrinoLiaDetail(context, userId)
            }
        }

        override fun onSystemBarThemeType(type: Int) {
            SystemBarThemeCoroutine(this@CommonWebView, type).run()
        }
    }

    /** Sets up the settings, the clients and the JS interface. */
    fun initWebView() {
        // JavaScript and DOM storage are turned on, while file access stays off.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        isHorizontalScrollBarEnabled = initConfig.showHorizontalScrollBar
        isVerticalScrollBarEnabled = initConfig.showVerticalScrollBar
        webViewClient = CommonWebViewClient(this)
        webChromeClient = CommonWebChromeClient(this)
        // Each call (from resetWebView, setWebViewInitConfig or loadWebUrl) removes the interface
        // and adds it again with a new AgentWeb wrapper around this view.
        removeJavascriptInterface(JS_NAME)
        addJavascriptInterface(AndroidJsInterface(AgentWeb(this), false, jsCallBack), JS_NAME)
    }

    fun setupWebView() = initWebView()

    /** Sets the web view up again, forgetting the state of any earlier page. */
    fun resetWebView() {
        // Only these two flags are cleared before setup runs again; webLoadStartTime and the page
        // history are left as they are.
        pageReady = false
        webHandlesBack = false
        initWebView()
    }

    fun setWebViewInitConfig(config: WebViewInitConfig) {
        // Setting up again applies the new scroll bar flags at once.
        initConfig = config
        initWebView()
    }

    /**
     * Loads the page; the page settings in its query (title, showToolbar, applyStatusBarPadding,
     * applyNavigationBarPadding) go to the config callback.
     */
    fun loadWebUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        // A view whose client was never set up, or was replaced by another client, is set up
        // first.
        if (webViewClient !is CommonWebViewClient) initWebView()
        // The start time is taken before the config callback and loadUrl run, so it includes the
        // callback's work.
        webLoadStartTime = System.currentTimeMillis()
        pageReady = false
        // This is invoked even when parsePageConfig returns null, so the host also learns when a
        // URL carries no page settings.
        webViewConfigCallback?.invoke(parsePageConfig(url))
        loadUrl(url)
    }

    private fun parsePageConfig(url: String): WebPageConfig? {
        val uri = Uri.parse(url)
        // Opaque URIs such as mailto: have no query to read, so they give null.
        if (!uri.isHierarchical) return null
        val keys = uri.queryParameterNames
        // A URL with none of the four keys gives null rather than a default config.
        if (keys.none { it in PAGE_CONFIG_KEYS }) return null
        // A present flag is true only for "1" or "true" in any letter case; any other value, such
        // as "0" or "yes", is false, and a missing key keeps the default. For example, ?title=Hi
        // gives showToolbar true and both paddings false.
        fun flag(key: String, default: Boolean) =
            uri.getQueryParameter(key)?.let { it == "1" || it.equals("true", true) } ?: default
        return WebPageConfig(
            title = uri.getQueryParameter("title").orEmpty(),
            showToolbar = flag("showToolbar", true),
            applyStatusBarPadding = flag("applyStatusBarPadding", false),
            applyNavigationBarPadding = flag("applyNavigationBarPadding", false),
        )
    }

    fun getCurrentUrl(): String? = url

    fun setWebViewConfigCallback(callback: (WebPageConfig?) -> Unit) {
        webViewConfigCallback = callback
    }

    fun setReceiveTitleInterface(receiveTitleInterface: ReceiveTitleInterface?) {
        this.receiveTitleInterface = receiveTitleInterface
    }

    fun setOperationListener(listener: OperationListener?) {
        operationListener = listener
    }

    fun setTransparentBackground() {
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setDefaultBackground() {
        setBackgroundColor(Color.WHITE)
    }

    /** Pauses and resumes with the owner, and is destroyed with it. */
    fun bindLifecycle(lifecycle: Lifecycle) {
        // Each call registers another observer. The owner's destroy calls destroyAgentWeb, so the
        // view must not be used after that.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // WebView.onResume undoes its onPause, and then the FPS monitor resumes too.
                onResume()
                fpsMonitor.resumeMonitor()
            }

            override fun onPause(owner: LifecycleOwner) {
                onPause()
                fpsMonitor.pauseMonitor()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                destroyAgentWeb()
            }
        })
    }

    fun isPageReady(): Boolean = pageReady

    /**
     * Gives the back gesture to the page. A page that took over back handling is told through its
     * onBackGesture method; otherwise the web history goes one step back. False when neither
     * applies.
     */
    fun dispatchBackGesture(): Boolean {
        // A page that took over back always consumes the gesture here, even when it has history.
        if (webHandlesBack) {
            callJsMethod("onBackGesture")
            return true
        }
        if (canGoBack()) {
            goBack()
            return true
        }
        return false
    }

    /**
     * Asks the page's onBackPressed whether it handled back; the answer is null when the page has
     * no such method.
     */
    fun onBackRequest(callback: (Boolean?) -> Unit) {
        // evaluateJavascript hands back JSON text. toBooleanStrictOrNull turns "true" and "false"
        // into booleans and gives null for "null" or anything else, including a missing method.
        evaluateJavascript("(function(){return window.onBackPressed ? !!window.onBackPressed() : null;})()") {
            callback(it?.toBooleanStrictOrNull())
        }
    }

    fun checkBackHandled(callback: (Boolean?) -> Unit) = onBackRequest(callback)

    /** Calls the page's JS function with the arguments as strings. */
    fun callJsMethod(method: String, vararg args: String?) {
        // Each argument becomes a single-quoted JS string. Backslashes are escaped first, then
        // quotes and newlines, so it's becomes 'it\'s' without being escaped twice. A null becomes
        // a bare null, so callJsMethod("f", "a", null) runs f('a',null).
        val params = args.joinToString(",") { arg ->
            if (arg == null) "null" else "'" + arg.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n") + "'"
        }
        evaluateJavascript("javascript:$method($params)", null)
    }

    /** Hands a picked file (or a cancel) back to the page's file chooser. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // FILE_CHOOSER_REQUEST is the code chooseMediaBridge starts with; other codes and results
        // with no pending callback are ignored.
        if (requestCode != FILE_CHOOSER_REQUEST) return
        val callback = filePathCallback ?: return
        // Both fields are cleared before the callback runs, so a result is delivered only once.
        // parseResult gives null for a cancelled pick.
        filePathCallback = null
        fileChooserParams = null
        callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
    }

    /** Joins the group the page invited to. */
    internal fun shareGroupInfo(groupInfo: GroupDetailInfo?, inviteCode: String) {
        // A null group detail does nothing; the join runs in a coroutine.
        val info = groupInfo ?: return
        scopeOf().launch { applyJoinGroup(info, inviteCode) }
    }

    fun destroyAgentWeb() {
        // The monitors and loading are stopped before the interface is removed and the view is
        // destroyed; the view must not be used afterwards.
        h5LoadMonitor.onDestroy()
        fpsMonitor.destroyMonitor()
        stopLoading()
        removeJavascriptInterface(JS_NAME)
        destroy()
    }

    companion object {
        /**
         * Pages reach AndroidJsInterface as window.android.
         */
        private const val JS_NAME = "android"
        /**
         * The request code chooseMediaBridge starts with and onActivityResult matches.
         */
        private const val FILE_CHOOSER_REQUEST = 38
        private val PAGE_CONFIG_KEYS =
            setOf("title", "showToolbar", "applyStatusBarPadding", "applyNavigationBarPadding")

        fun getLogTagBridge(webView: CommonWebView): String = webView.logTag

        fun getReceiveTitleInterface(webView: CommonWebView): ReceiveTitleInterface? =
            webView.receiveTitleInterface

        fun getH5LoadMonitorBridge(webView: CommonWebView): H5LoadMonitor = webView.h5LoadMonitor

        fun getOperationListenerBridge(webView: CommonWebView): OperationListener? =
            webView.operationListener

        /**
         * The service is looked up through RouterHelper on each call and may be null, in which
         * case the caller skips the action.
         */
        fun getRoomHelperBridge(webView: CommonWebView): RoomHelperService? =
            RouterHelper.getService(RoomHelperService::class.java)

        /** Links other than http(s) are app schemes, handled here instead of loaded. */
        fun shouldOverrideUrlBridge(webView: CommonWebView, view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            val scheme = uri.scheme?.lowercase()
            // http and https load in the view as usual. Any other scheme is consumed and passed to
            // SchemeJumpCoroutine, and so is a URL with no scheme, where scheme is null.
            if (scheme == "http" || scheme == "https") return false
            SchemeJumpCoroutine(webView, uri, url).run()
            return true
        }

        /** Closes the page when the scheme asks for it; other actions go on to the routes. */
        fun handleSchemeActionBridge(webView: CommonWebView, uri: Uri): Boolean {
            // Only action=close is handled here. It returns true even when no operation listener
            // is set to finish the page.
            if (uri.getQueryParameter("action") != "close") return false
            webView.operationListener?.finish()
            return true
        }

        fun handleQrCodeBridge(webView: CommonWebView, code: String) {
            webView.scopeOf().launch { webView.bindPayPal(code) }
        }

        /** Opens the system chooser the page asked for; the pick comes back in onActivityResult. */
        fun chooseMediaBridge(
            webView: CommonWebView,
            params: WebChromeClient.FileChooserParams,
            callback: ValueCallback<Array<Uri>>,
        ) {
            // With no Activity to start from, the page is told at once that nothing was picked.
            val activity = webView.context as? Activity ?: ActivityUtils.getTopActivity()
            if (activity == null) {
                callback.onReceiveValue(null)
                return
            }
            // An earlier chooser that is still waiting is answered with null first, so that
            // request is not left unanswered.
            webView.filePathCallback?.onReceiveValue(null)
            webView.filePathCallback = callback
            webView.fileChooserParams = params
            try {
                // If the chooser cannot start, the stored callback is dropped and the page gets
                // null, so it is not left waiting.
                activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST)
            } catch (e: Exception) {
                LogHelper.logError(webView.logTag, "chooseMedia failure ${e.message}")
                webView.filePathCallback = null
                callback.onReceiveValue(null)
            }
        }

        /** The permission was refused for good: offers the app's system settings. */
        fun showDialogBridge(webView: CommonWebView) {
            val context = webView.context
            // The positive button opens this app's details page in the system settings; cancel
            // only closes the dialog.
            AlertDialog.Builder(context)
                .setTitle(R.string.common_permission_alert_title)
                .setMessage(R.string.common_open_permission_content)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    context.startActivity(intent)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}

/*
 * Hosts a full web page under a toolbar, loading url into the bound web view and tying the view to
 * this activity's lifecycle. init sets the starting title and then wires the callbacks. The page's
 * config callback restyles the toolbar and padding, and titles reported by the page update the
 * toolbar unless a config title has taken over. Operation callbacks switch screen capture
 * protection, hide the toolbar, or close with or without RESULT_OK. Back presses go to the page
 * first when that is supported, and EventBus subscriber methods and activity results are forwarded
 * into the web view.
 */
package com.solvotec.web

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import bridge.WebPageConfig
import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.PresenterContracts
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper
import databinding.WebBinding
import app.event.GroupInnerDeliverDataToWebEvent
import app.event.ServiceNoticeH5Event
import event.YeeCoinBalanceChangeEvent
import app.helper.SpHelper
import edge.insets.EdgeToEdgeConfig
import edge.insets.InsetsListener
import listener.OperationListener
import app.log.LogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.state.LoadConfig
import app.state.StateViewConfig

class CommonWebActivity : BaseActivity<DefaultBasePresenter>(), PresenterContracts.ViewContract {

    private val binding: WebBinding by lazy(LazyThreadSafetyMode.NONE) {
        WebBinding.inflate(layoutInflater)
    }

    @JvmField
    var url: String? = null

    @JvmField
    var title: String? = null

    // Title from the page config; once set, titles reported by the page are ignored
    private var customTitle: String? = null

    /**
     * A null config does nothing. The work runs inside an insets listener, so it repeats on every
     * insets change. When a padding flag is off, that side keeps the root's current padding, and
     * horizontal padding becomes 0 whenever either flag is on. Example: with a status bar of 48, a
     * navigation bar of 24, only applyStatusBarPadding true and a bottom padding of 0, the result
     * is setPadding(0, 48, 0, 0). With both flags off, the padding is left untouched.
     */
    private fun applyWebPageConfig(config: WebPageConfig?) {
        LogHelper.logInfo(TAG, "applyWebPageConfig: config = [${config}]")
        if (config != null) {
            val view = binding.root
            EdgeToEdgeHelper.setInsetsListener(view, object : InsetsListener {
                override fun onInsetsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
                    var top = statusBarHeight
                    var bottom = navigationBarHeight
                    // An empty config title keeps the current toolbar title and leaves customTitle
                    // null, so titles reported by the page still apply.
                    if (config.title.isNotEmpty()) {
                        binding.commonToolbar.setTitle(config.title)
                        customTitle = config.title
                    }
                    if (!config.showToolbar) {
                        binding.commonToolbar.visibility = View.GONE
                    }
                    if (!config.applyStatusBarPadding) {
                        top = binding.root.paddingTop
                    }
                    if (!config.applyNavigationBarPadding) {
                        bottom = binding.root.paddingBottom
                    }
                    if (config.applyStatusBarPadding || config.applyNavigationBarPadding) {
                        binding.root.setPadding(0, top, 0, bottom)
                    }
                }
            })
        }
    }

    override fun createPresenter(): DefaultBasePresenter {
        return DefaultBasePresenter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleServiceNoticeH5Event(event: ServiceNoticeH5Event) {
        LogHelper.logInfo(TAG, "handleServiceNoticeH5Event：${event.data}")
        binding.webView.callJsMethod("h5HandleMessage", event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleYeeCoinBalanceChange(event: YeeCoinBalanceChangeEvent) {
        LogHelper.logInfo(TAG, "handleYeeCoinBalanceChange")
        // Tells the page to refresh its balance; no data is passed.
        binding.webView.callJsMethod("refreshYeeCoinBalance")
    }

    override fun init() {
        LogHelper.logInfo(TAG, "url：$url")

        // A null title is passed through unchanged; titles from the page config or the page itself
        // may replace it later.
        binding.commonToolbar.setTitle(title)

        binding.webView.run {
            initWebView()
            this.setWebViewConfigCallback { config ->
                applyWebPageConfig(config)
            }
            loadWebUrl(this@CommonWebActivity.url)
            bindLifecycle(lifecycle)
            setReceiveTitleInterface { titleMessage ->
                if (customTitle != null) return@setReceiveTitleInterface
                binding.commonToolbar.setTitle(titleMessage)
            }
            setOperationListener(object : OperationListener {
                override fun onSecurityChanged(security: Boolean) {
                    if (security) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }

                override fun hideTitleBar() {
                    runOnCoroutine {
                        binding.commonToolbar.visibility = View.GONE
                    }
                }

                override fun onResult() {
                    setResult(Activity.RESULT_OK)
                    this@CommonWebActivity.finish()
                }

                override fun finish() {
                    this@CommonWebActivity.finish()
                }
            })
        }

        // Registered as enabled and tied to this activity's lifecycle, so it takes every system
        // back press while the activity is started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The page gets the gesture only when the stored setting allows it and the page is
                // ready. If dispatchBackGesture returns false, the page did not consume it and the
                // activity closes.
                if (SpHelper.isWebHandleBackGestureSupport() && binding.webView.isPageReady()) {
                    val handleBackGestureResult = binding.webView.dispatchBackGesture()
                    LogHelper.logInfo(TAG, "handleBackGestureResult $handleBackGestureResult")
                    if (!handleBackGestureResult) {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        })

    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            this.rootView = binding.root
            this.clickable = true
            this.loadingEnabled = false
            this.animateLayout = true
            this.transition = EdgeToEdgeConfig.createWithInsets()
            this.swipeEnabled = false
            this.autoRetry = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the base handling so the web view can also act on the result.
        binding.webView.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe
    fun handleServiceNoticeH5Event(event: GroupInnerDeliverDataToWebEvent) {
        LogHelper.logInfo(TAG, "handleServiceNoticeH5Event GroupInnerDeliverDataToWebEvent：${event.data}")
        binding.webView.callJsMethod("h5HandleMessage", event.data)
    }

    companion object {
        const val TAG = "CommonWebActivity"
    }
}

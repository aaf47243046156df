/*
 * Hosts a web page as a top notice. A web view is created through the WebViewFactory service that
 * the router provides and is added into the inflated frame. The service is looked up once, lazily
 * and with no thread locking, so first access belongs on a single thread. destroy passes each
 * child of the frame back to the service through bindWebView.
 */
package com.solvotec.home.notice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import app.binding2.FrameLayoutBinding
import app.log.LogHelper
import app.helper.RouterHelper
import app.version.callback.WebViewFactory

/**
 * 通用H5顶部通知View
 */
internal class CommonH5TopNoticeViewV2 : FrameLayout {

    private val webServiceLazy: Lazy<WebViewFactory?> =
        lazy(LazyThreadSafetyMode.NONE) {
            // When the router has no such service this is null, and showNoticeInfo then adds
            // nothing and only logs.
            RouterHelper.getService(WebViewFactory::class.java)
        }
    private val mWebService get() = webServiceLazy.value

    // region 属性
    private lateinit var mBinding: FrameLayoutBinding
    // endregion

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        initBinding()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initBinding()
    }

    constructor(
        context: Context,
        url: String,
    ) : super(context) {
        initBinding()
        showNoticeInfo(url)
    }

    fun destroy() {
        LogHelper.info(TAG, "destroy: ")
        mBinding.root.children.forEach {
            mWebService?.bindWebView(it)
        }
    }

    private fun initBinding() {
        mBinding = FrameLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showNoticeInfo(url: String) {
        LogHelper.info(TAG, "showNoticeInfo : url = $url")

        val webView =
            mWebService?.createWebView(context, url) {
                LogHelper.info(TAG, "finish")
            }
        webView?.let {
            mBinding.root.addView(it)
        }
    }

    companion object {
        private const val TAG = "CommonH5TopNoticeView"
    }
}

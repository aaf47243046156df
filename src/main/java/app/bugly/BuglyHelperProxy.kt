/*
 * Implements HtmlViewBridge, which is registered through @ServiceImpl, by passing each web page
 * callback to one BuglyHelper method. It keeps no state of its own.
 */
package app.bugly

import service.ServiceImpl
import app.base.BaseApplication
import app.web.HtmlViewBridge

/**
 * Bugly代理类
 */
@ServiceImpl
class BuglyHelperProxy : HtmlViewBridge {

    override fun onPageError() {
        BuglyHelper.resetHelper()
    }

    override fun onPageStarted() {
        BuglyHelper.releaseHelper()
    }

    override fun onPageFinished() {
        BuglyHelper.triggerNativeCrash()
    }

    override fun onReload() {
        BuglyHelper.bindInfo()
    }

    override fun init() {
        // Uses the application context instead of a page context, so the SDK does not hold on to a
        // short-lived object.
        BuglyHelper.init(BaseApplication.getInstance())
    }

    override fun loadHtmlContent(htmlUrl: String, htmlContent: String?) {
        // Each page load error is reported at once, with no batching or filtering of duplicates.
        BuglyHelper.reportH5LoadError(htmlUrl, htmlContent)
    }
}

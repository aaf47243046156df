/*
 * Hooks a CloudWebView's page-load callbacks so each load stage and error is written to the engine
 * log under the ZegoWebView tag. Start, commit, finish and error events are also sent to
 * ReporterUtil.reportWebViewLoad with the view's hash code and tag. It shares the pageLoading flag
 * with the CloudWebView given to it: onPageFinished clears the flag, and per-resource logging in
 * onLoadResource and shouldInterceptRequest runs only while it is true. SSL errors are answered by
 * cancelling, either at once or from a dialog's buttons when a live Activity hosts the view. Link
 * navigation is kept inside the view for web schemes, and other schemes are dropped.
 */
package im.zego.minigameengine.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.common.ReporterUtil;

import java.util.Locale;

public final class MiniGameWebViewClient extends WebViewClient {
    /**
     * The lifecycle callbacks take the report tag and the pageLoading flag from this field, while
     * hash codes come from each callback's own view argument.
     */
    public final CloudWebView webView;

    public MiniGameWebViewClient(CloudWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);

        int webViewHash = view.hashCode();
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[onPageCommitVisible] webview:%d, url:%s", webViewHash, url));

        // Lifecycle reports pass the page URL as both the page URL and the event URL, with error
        // code 0 and an empty description, so they share one report shape with the error
        // callbacks.
        ReporterUtil.reportWebViewLoad("onPageCommitVisible", url, url, webViewHash, 0, "", webView.tag);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Clearing the flag here stops the per-resource logging in onLoadResource and
        // shouldInterceptRequest once the page has finished, until the flag is set true again.
        webView.pageLoading = false;

        int webViewHash = view.hashCode();
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[onPageFinished] webview:%d, url:%s", webViewHash, url));

        ReporterUtil.reportWebViewLoad("onPageFinished", url, url, webViewHash, 0, "", webView.tag);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        int webViewHash = view.hashCode();
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[onPageStarted] webview:%d, url:%s", webViewHash, url));

        ReporterUtil.reportWebViewLoad("onPageStarted", url, url, webViewHash, 0, "", webView.tag);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        String webUrl = "";
        String webTag = "";
        int webViewHash = 0;
        // Hash, page URL and tag are filled in only when the failing view is a CloudWebView; for
        // any other view the report carries hash 0 and empty strings, while the event URL still
        // comes from the request.
        if (view instanceof CloudWebView) {
            webTag = ((CloudWebView) view).tag;
            webViewHash = view.hashCode();
            webUrl = view.getUrl();
        }

        CustomLogger.logError("ZegoWebView", String.format(Locale.getDefault(), "[onReceivedError] webview:%d, eventurl:%s, error:%d, desc:%s",
                webViewHash, request.getUrl().toString(), error.getErrorCode(), error.getDescription().toString()));

        ReporterUtil.reportWebViewLoad("onReceivedError", webUrl, request.getUrl().toString(), webViewHash, error.getErrorCode(), error.getDescription().toString(), webTag);
    }

    /**
     * Older overload that receives the failure as separate arguments; it uses the same
     * CloudWebView check and report layout as the request-based overload, with failingUrl as the
     * event URL.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        String webUrl = "";
        String webTag = "";
        int webViewHash = 0;
        if (view instanceof CloudWebView) {
            webTag = ((CloudWebView) view).tag;
            webViewHash = view.hashCode();
            webUrl = view.getUrl();
        }

        CustomLogger.logError("ZegoWebView", String.format(Locale.getDefault(), "[onReceivedError] webview:%d, eventurl:%s, error:%d, desc:%s",
                webViewHash, failingUrl, errorCode, description));

        ReporterUtil.reportWebViewLoad("onReceivedError", webUrl, failingUrl, webViewHash, errorCode, description, webTag);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        String webUrl = "";
        String webTag = "";
        if (view instanceof CloudWebView) {
            webTag = ((CloudWebView) view).tag;
            webUrl = view.getUrl();
        }

        // Unlike onReceivedError, the hash is taken for any view type, so only the page URL and
        // the tag fall back to empty strings here.
        int webViewHash = view.hashCode();
        CustomLogger.logError("ZegoWebView", String.format(Locale.getDefault(), "[onReceivedHttpError] webview:%d, eventurl:%s, errorReason:%s",
                webViewHash, request.getUrl().toString(), errorResponse.getReasonPhrase()));

        // The HTTP status code goes into the error-code slot of the report; for example, a 404
        // response is reported with code 404 and the response's reason phrase.
        ReporterUtil.reportWebViewLoad("onReceivedHttpError", webUrl, request.getUrl().toString(), webViewHash,
                errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), webTag);
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);

        int webViewHash = view.hashCode();
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[onFormResubmission] webview:%d", webViewHash));
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

        // Resource loads are logged only while the flag is true, so nothing is logged for requests
        // made after onPageFinished has cleared it.
        if (webView.pageLoading) {
            int webViewHash = view.hashCode();
            CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[onLoadResource] webview:%d, url:%s", webViewHash, url));
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);

        int webViewHash = view.hashCode();
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[onReceivedClientCertRequest] webview:%d", webViewHash));
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);

        int webViewHash = view.hashCode();
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[onReceivedHttpAuthRequest] webview:%d", webViewHash));
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Super is not called here, so the handler is answered only by the branches below.
        int webViewHash = view.hashCode();
        CustomLogger.logError("ZegoWebView", String.format(Locale.getDefault(), "[onReceivedSslError] webview:%d", webViewHash));

        // Inform the user that the load was cancelled; cancel directly when no live activity can show the dialog
        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing or destroyed Activity cannot show a dialog, so the handler is cancelled
            // at once instead of waiting for a click that would never come.
            if (activity.isFinishing() || activity.isDestroyed()) {
                handler.cancel();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("SSL authentication failed, the page cannot be loaded.");
            // Both buttons get an SslCancelListener, so either choice cancels the load; the
            // handler is not answered until one of them is clicked.
            builder.setPositiveButton("Yes", new SslCancelListener(handler));
            builder.setNegativeButton("No", new SslCancelListener(handler));

            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            handler.cancel();
        }
    }

    @Override
    public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        super.onSafeBrowsingHit(view, request, threatType, callback);

        int webViewHash = view.hashCode();
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[onSafeBrowsingHit] webview:%d", webViewHash));
    }

    @Override
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        super.onTooManyRedirects(view, cancelMsg, continueMsg);

        int webViewHash = view.hashCode();
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[onTooManyRedirects] webview:%d", webViewHash));
    }

    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        super.onUnhandledKeyEvent(view, event);

        int webViewHash = view.hashCode();
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[onUnhandledKeyEvent] webview:%d", webViewHash));
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Uses the same pageLoading gate as onLoadResource; the request itself is never replaced,
        // because the super result is always returned.
        if (webView.pageLoading) {
            int webViewHash = view.hashCode();
            CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[shouldInterceptRequest] webview:%d, requestUrl:%s", webViewHash, request.getUrl()));
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        int webViewHash = view.hashCode();
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[shouldOverrideKeyEvent] webview:%d", webViewHash));

        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        int webViewHash = view.hashCode();
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[shouldOverrideUrlLoading] webview:%d, url:%s", webViewHash, url));
        // A null URL falls through to the default handling at the end, and every non-null URL is
        // decided here.
        if (url != null) {
            try {
                // Only http, https and (from local pages) file URLs are loaded in this view; other schemes are swallowed
                String currentUrl = view.getUrl();
                if (url.startsWith("http:") || url.startsWith("https:")
                        || (url.startsWith("file:") && currentUrl != null && currentUrl.startsWith("file:"))) {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView not to load the URL itself, so the loadUrl call
                // above is the only navigation that happens.
                return true;
            } catch (Exception e) {
                CustomLogger.logError("ZegoWebView", "[shouldOverrideUrlLoading] " + e.getMessage());
                // If reading the current URL or loading throws, returning false lets the WebView
                // load the URL by itself.
                return false;
            }
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}

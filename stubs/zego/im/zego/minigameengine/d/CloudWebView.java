// Stand-in for the Zego mini game engine SDK (not served): the web view a (cloud) game page runs in.
package im.zego.minigameengine.d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CloudWebView extends WebView {
    /** The id of the game shown, used in load reports. */
    public String tag = "";
    public boolean pageLoading;
    public boolean destroyed;

    @SuppressLint("SetJavaScriptEnabled")
    public CloudWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new MiniGameWebViewClient(this));
        setWebChromeClient(new ConsoleWebChromeClient());
    }

    /** The client is told of the page's load progress. */
    public void setLoadProgressCallback(WebChromeClient client) {
        setWebChromeClient(client);
    }

    @Override
    public void loadUrl(String url) {
        pageLoading = true;
        super.loadUrl(url);
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }
}

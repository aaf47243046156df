/*
 * Marks the cloud engine's pageLoaded flag once the WebView reports full progress; unlike
 * GameInfoWebChromeClient, it starts nothing and does not check the flag first.
 */
package im.zego.minigameengine.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressWebChromeClient extends WebChromeClient {

    public final CloudGameEngine engine;

    public ProgressWebChromeClient(CloudGameEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            this.engine.pageLoaded = true;
        }
    }
}

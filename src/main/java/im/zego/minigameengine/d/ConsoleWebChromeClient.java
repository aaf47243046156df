/*
 * Routes JavaScript console output from a WebView into the engine log under the ZegoWebView tag,
 * with message text, source line and source ID, and returns true so each message counts as
 * handled.
 */
package im.zego.minigameengine.d;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import im.zego.minigameengine.common.CustomLogger;

import java.util.Locale;

public final class ConsoleWebChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        CustomLogger.logInfo("ZegoWebView", String.format(Locale.getDefault(), "[onConsoleMessage] message: %s, line: %d, sourceID: %s",
                consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()));
        return true;
    }
}

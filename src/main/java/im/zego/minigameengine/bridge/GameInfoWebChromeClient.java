/*
 * Starts the cloud game once its hosting page finishes loading. When the WebView reports progress
 * 100 and the engine's pageLoaded flag is still false, it sets the flag and calls
 * startCloudGameWithInfo with the game, room, info response, params and callback captured at
 * construction.
 */
package im.zego.minigameengine.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import im.zego.minigameengine.IZegoCommonCallback;
import im.zego.minigameengine.protocol.ServerProtocol;

import java.util.HashMap;

public final class GameInfoWebChromeClient extends WebChromeClient {

    public final CloudGameEngine engine;
    public final String gameId;
    public final String roomId;
    public final ServerProtocol.GetGameInfoResponse gameInfoResponse;
    public final HashMap params;
    public final IZegoCommonCallback callback;

    public GameInfoWebChromeClient(CloudGameEngine engine,
                                   String gameId,
                                   String roomId,
                                   ServerProtocol.GetGameInfoResponse gameInfoResponse,
                                   HashMap params,
                                   IZegoCommonCallback callback) {
        this.engine = engine;
        this.gameId = gameId;
        this.roomId = roomId;
        this.gameInfoResponse = gameInfoResponse;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100 && !this.engine.pageLoaded) {
            // The flag is set before starting, so repeated 100 reports start the game only once.
            this.engine.pageLoaded = true;

            this.engine.startCloudGameWithInfo(gameId, roomId, gameInfoResponse, params, callback);
        }
    }
}

/*
 * Receives calls from the WebView's JavaScript and passes them to the cloud game engine through
 * its mainHandler. Plain game messages go straight to the engine. A reply to a native request is
 * matched by its seq against the engine's sentRequests and timeouts maps. The reply leaves both
 * maps before its command decides what result, if any, the waiting callback gets.
 */
package im.zego.minigameengine.bridge;

import android.webkit.JavascriptInterface;

import im.zego.minigameengine.IZegoCommonCallback;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.protocol.H5Protocol;

import org.json.JSONObject;

public final class JavascriptBridge {
    public final CloudGameEngine engine;

    public JavascriptBridge(CloudGameEngine engine) {
        this.engine = engine;
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so both entry points only
     * log and post their work to mainHandler.
     */
    @JavascriptInterface
    public void onMessageFromCloudGame(final String message) {
        LogUtil.logMessage("[onMessageFromCloudGame]:", message, "ZegoCloudGameEngineImpl");
        engine.mainHandler.post(() -> engine.handleCloudGameMessage(message));
    }

    @JavascriptInterface
    public void onSendMessageToCloudGameCallback(final String message) {
        LogUtil.logMessage("[onSendMessageToCloudGameCallback]:", message, "ZegoCloudGameEngineImpl");
        engine.mainHandler.post(() -> handleNativeResponse(message));
    }

    public void handleNativeResponse(String message) {
        try {
            CloudGameEngine thisEngine = engine;
            JSONObject msg = new JSONObject(message);
            String command = msg.optString("command");
            String seqString = msg.optString("seq");
            JSONObject data = msg.optJSONObject("data");
            if (data == null) {
                data = new JSONObject();
            }

            // the seq identifies the pending callback and its timeout
            int seq = Integer.parseInt(seqString);
            // The callback is fetched and then removed, so it fires at most once here; a second
            // reply with the same seq finds nothing.
            IZegoCommonCallback callback = thisEngine.sentRequests.get(seq);
            thisEngine.sentRequests.remove(seq);

            // Cancelling the scheduled timeout keeps it from firing for a request that has already
            // been answered.
            Runnable timeout = thisEngine.timeouts.get(seq);
            if (timeout != null) {
                thisEngine.timeouts.remove(seq);
                thisEngine.mainHandler.removeCallbacks(timeout);
            }

            // Commands not listed here still clear their pending entry but invoke nothing.
            switch (command) {
                case "zego_cloud_game_init":
                    CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[handleNativeToH5Response][zego_cloud_game_init] ");

                    H5Protocol.InitCloudGameResponse init = new H5Protocol.InitCloudGameResponse();
                    init.clientSession = data.optString("clientSession");
                    init.wlBizData = data.optString("bizData");
                    init.node = data.optString("node");
                    if (callback != null) {
                        callback.onResult(0, init);
                    }
                    break;
                case "zego_cloud_game_destroy":
                    CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[handleNativeToH5Response][zego_cloud_game_destroy] ");
                    if (callback != null) {
                        callback.onResult(0, "");
                    }
                    break;
                case "zego_cloud_game_start":
                    CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[handleNativeToH5Response][zego_cloud_game_start] ");
                    if (callback != null) {
                        callback.onResult(0, "");
                    }
                    break;
                case "zego_cloud_game_video_volume":
                    CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[handleNativeToH5Response][zego_cloud_game_video_volume] ");
                    // The page sends a fraction: 0.5 becomes 50 and 0.257 truncates to 25, while a
                    // missing value is NaN and casts to 0.
                    int volume = (int) (data.optDouble("value") * 100);
                    if (callback != null) {
                        callback.onResult(0, volume);
                    }
                    break;
            }
        } catch (Exception ignore) {
        }
    }
}

/*
 * Answers a game's action request once the host app reports the outcome. Each method builds a
 * GameActionResponseData, turns it to JSON with the shared Gson, wraps it in an H5Response tagged
 * with the original requestId and posts it to the game through the engine. The requestId is what
 * ties this reply to the game's request. Serialization or posting errors are only logged, so in
 * that case the game gets no reply.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.IZegoGameActionCallback;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.json.GsonHolder;
import im.zego.minigameengine.protocol.H5Protocol;

import org.json.JSONObject;

public final class GameActionCallback implements IZegoGameActionCallback {

    public final ZegoMiniGameEngineImpl manager;

    public final String requestId;

    public GameActionCallback(final ZegoMiniGameEngineImpl manager,
                              final String requestId) {
        this.manager = manager;
        this.requestId = requestId;
    }

    @Override
    public final void onSuccess() {
        try {
            H5Protocol.GameActionResponseData data = new H5Protocol.GameActionResponseData(0);
            String dataStr = GsonHolder.gson.toJson(data);
            JSONObject dataJson = new JSONObject(dataStr);
            H5Protocol.H5Response response = new H5Protocol.H5Response(this.requestId, 0, dataJson);
            this.manager.postGameCallbackMessage(response.toString(), new ActionSuccessCallback());
        } catch (Exception e) {
            CustomLogger.logError("ZegoMiniGameEngineImpl",
                    "[handH5Request][zego_game_common_action_request] reponse exception:" + e.getMessage());
        }
    }

    @Override
    public final void onFail(final int errorCode) {
        try {
            // A failure reported with code 0 is sent as 1, so a failure never reads as success;
            // e.g. onFail(0) sends 1, while onFail(5) sends 5.
            H5Protocol.GameActionResponseData data = new H5Protocol.GameActionResponseData(errorCode == 0 ? 1 : errorCode);
            String dataStr = GsonHolder.gson.toJson(data);
            JSONObject dataJson = new JSONObject(dataStr);
            H5Protocol.H5Response response = new H5Protocol.H5Response(this.requestId, 0, dataJson);
            this.manager.postGameCallbackMessage(response.toString(), new ActionFailureCallback());
        } catch (Exception e) {
            CustomLogger.logError("ZegoMiniGameEngineImpl",
                    "[handH5Request][zego_game_common_action_request] reponse exception:" + e.getMessage());
        }
    }
}

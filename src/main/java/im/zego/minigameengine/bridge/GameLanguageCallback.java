/*
 * Handles the result string of the zego_game_language H5 request by passing it, with a fixed
 * prefix and tag, to LogUtil.logMessage.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.callback.JSResultCallback;

public final class GameLanguageCallback implements JSResultCallback {
    @Override
    public final void onResult(String result) {
        LogUtil.logMessage("[handH5Request][zego_game_language][response] result:", result,
                "ZegoMiniGameEngineImpl");
    }
}

/*
 * Handles the result string of the game-introduction H5 request by passing it, with a fixed prefix
 * and tag, to LogUtil.logMessage.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.callback.JSResultCallback;

public final class GameIntroductionCallback implements JSResultCallback {
    @Override
    public final void onResult(String result) {
        LogUtil.logMessage("[handH5Request][zego_engine_game_introduction][response] result:", result,
                "ZegoMiniGameEngineImpl");
    }
}

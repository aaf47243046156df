/*
 * Handles the result string of the player-ready H5 request by passing it, with a fixed prefix and
 * tag, to LogUtil.logMessage.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.callback.JSResultCallback;

public final class PlayerReadyCallback implements JSResultCallback {
    @Override
    public final void onResult(String result) {
        LogUtil.logMessage("[handH5Request][zego_game_common_player_ready][response] result:", result,
                "ZegoMiniGameEngineImpl");
    }
}

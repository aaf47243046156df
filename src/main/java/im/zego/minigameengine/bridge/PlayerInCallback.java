/*
 * Callback given when answering the game's player-in request; it only logs the result string the
 * page returns.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.callback.JSResultCallback;

public final class PlayerInCallback implements JSResultCallback {

    @Override
    public final void onResult(String result) {
        LogUtil.logMessage("[handH5Request][zego_game_common_player_in][response] result:", result, "ZegoMiniGameEngineImpl");
    }

}

/*
 * Callback passed when answering the game's config request; it only logs the result string the
 * page returns.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.callback.JSResultCallback;

public final class ConfigResultCallback implements JSResultCallback {

    @Override
    public final void onResult(String result) {
        LogUtil.logMessage("[handH5Request][zego_game_common_get_config][response] result:", result, "ZegoMiniGameEngineImpl");
    }

}

/*
 * Handles the result string of the H5 sound-volume change request by passing it, with a fixed
 * prefix and tag, to LogUtil.logMessage.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.callback.JSResultCallback;

public final class ChangeSoundVolumeCallback implements JSResultCallback {
    @Override
    public final void onResult(String result) {
        LogUtil.logMessage("[handH5Request][zego_game_common_change_game_sound_volume][response] result:", result,
                "ZegoMiniGameEngineImpl");
    }
}

/*
 * Handles the result string of the zego_gamer_status H5 request by passing it, with a fixed prefix
 * and tag, to LogUtil.logMessage.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.callback.JSResultCallback;

public final class GamerStatusCallback implements JSResultCallback {
    @Override
    public final void onResult(String result) {
        LogUtil.logMessage("[handH5Request][zego_gamer_status][response] result:", result,
                "ZegoMiniGameEngineImpl");
    }
}

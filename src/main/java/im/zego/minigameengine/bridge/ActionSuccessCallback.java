package im.zego.minigameengine.bridge;

import im.zego.minigameengine.callback.JSResultCallback;

/**
 * Receives the page's reply after a successful action response is posted (see
 * GameActionCallback.onSuccess) and only logs it.
 */
public final class ActionSuccessCallback implements JSResultCallback {
    @Override
    public final void onResult(final String result) {
        LogUtil.logMessage(
                "[handH5Request][zego_game_common_action_request][response] result:", result, "ZegoMiniGameEngineImpl");
    }
}

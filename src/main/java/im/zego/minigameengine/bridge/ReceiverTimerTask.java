/*
 * Timer task that triggers the engine's token-expiry handling by calling
 * tokenExpireReceiver.onReceive directly, with the application context and a null intent, which
 * that receiver ignores.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.common.CommonUtils;

import java.util.TimerTask;

public final class ReceiverTimerTask extends TimerTask {
    public final ZegoMiniGameEngineImpl engine;

    public ReceiverTimerTask(final ZegoMiniGameEngineImpl engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        this.engine.tokenExpireReceiver.onReceive(CommonUtils.getApplication(), null);
    }
}

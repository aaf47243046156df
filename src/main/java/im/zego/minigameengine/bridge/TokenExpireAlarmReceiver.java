/*
 * Broadcast receiver that tells the host app its token is about to expire. On receipt it posts to
 * the main handler, reads the engine's engineHandler there and calls onTokenWillExpire if one is
 * set. Because the read happens inside the posted task, the handler used is whichever one is set
 * when the task runs, not when the broadcast arrives.
 */
package im.zego.minigameengine.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.zego.minigameengine.IZegoGameEngineHandler;
import im.zego.minigameengine.common.CustomLogger;

public final class TokenExpireAlarmReceiver extends BroadcastReceiver {

    public final ZegoMiniGameEngineImpl engine;

    public TokenExpireAlarmReceiver(final ZegoMiniGameEngineImpl engine) {
        this.engine = engine;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[onReceive][tokenExpireAlarmReceiver]");
        engine.mainHandler.post(() -> {
            IZegoGameEngineHandler handler = engine.engineHandler;
            if (handler != null) {
                handler.onTokenWillExpire();
            }
        });
    }
}

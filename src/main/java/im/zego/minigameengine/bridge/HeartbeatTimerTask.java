/*
 * Timer task for the mini-game engine that sends a heartbeat for the current game and the engine's
 * room while currentGameInfo is set. Once currentGameInfo is null, it cancels and clears the
 * engine's gameTimer, ending the heartbeats.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.protocol.ProtocolHandler;

import java.util.TimerTask;

public final class HeartbeatTimerTask extends TimerTask {

    public final ZegoMiniGameEngineImpl engine;

    public HeartbeatTimerTask(final ZegoMiniGameEngineImpl engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[onReceive][heartbeatAlarmReceiver]");
        if (engine.currentGameInfo != null) {
            ProtocolHandler.sendHeartbeat(engine.getCurrentGameId(), engine.roomId);
        } else {
            if( engine.gameTimer != null){
                engine.gameTimer.cancel();
                engine.gameTimer = null;
            }
        }
    }
}

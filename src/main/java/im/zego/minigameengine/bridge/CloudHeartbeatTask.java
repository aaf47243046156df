/*
 * Timer task that sends a heartbeat for the captured game and room on each run while the cloud
 * engine's state is nonzero. Once state reads 0, it cancels and clears the engine's
 * heartbeatTimer, so the task stops its own timer.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.protocol.ProtocolHandler;

import java.util.TimerTask;

public final class CloudHeartbeatTask extends TimerTask {

    public final CloudGameEngine engine;
    public final String gameId;
    public final String roomId;

    public CloudHeartbeatTask(CloudGameEngine engine, String gameId, String roomId) {
        this.engine = engine;
        this.gameId = gameId;
        this.roomId = roomId;
    }

    @Override
    public final void run() {
        CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[TimerTask][sendHeartbeat]:" + this.engine.state);
        // State is read on every run rather than captured, so stopping heartbeats only needs state
        // set to 0.
        if (this.engine.state != 0) {
            ProtocolHandler.sendHeartbeat(gameId, roomId);
        } else {
            if (this.engine.heartbeatTimer != null) {
                this.engine.heartbeatTimer.cancel();
                this.engine.heartbeatTimer = null;
            }
        }
    }

}

/*
 * Timer task that sends a heartbeat for the engine's game and room on each run while engine.state
 * is nonzero.
 */
package im.zego.minigameengine.bridge;

import java.util.Timer;
import java.util.TimerTask;

import im.zego.minigameengine.protocol.ProtocolHandler;

public final class HeartbeatTask extends TimerTask {
    public final CloudGameEngine engine;

    public HeartbeatTask(CloudGameEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        if (engine.state != 0) {
            ProtocolHandler.sendHeartbeat(engine.gameId, engine.roomId);
        } else {
            // Once state is zero, this cancels the engine's timer and clears its reference, so the
            // task stops firing.
            Timer timer = engine.heartbeatTimer;
            if (timer != null) {
                timer.cancel();
                engine.heartbeatTimer = null;
            }
        }
    }
}

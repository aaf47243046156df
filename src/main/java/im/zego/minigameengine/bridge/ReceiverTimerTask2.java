/*
 * TimerTask that, each time it runs, calls the engine's updateCodeReceiver.onReceive with the
 * Application from CommonUtils.getApplication and a null second argument.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.common.CommonUtils;

import java.util.TimerTask;

public final class ReceiverTimerTask2 extends TimerTask {

    public final ZegoMiniGameEngineImpl receiver;

    public ReceiverTimerTask2(ZegoMiniGameEngineImpl receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        receiver.updateCodeReceiver.onReceive(CommonUtils.getApplication(), null);
    }
}

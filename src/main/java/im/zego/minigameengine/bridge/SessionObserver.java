/*
 * Turns cloud rendering session events into engine actions: it completes the pending init request,
 * wires touch input once connected, schedules or cancels the engine's recoverTask around
 * reconnects, and maps close codes to handler errors. It shares sentRequests, timeouts, initSeq,
 * mainHandler and engineHandler with the engine and the JavaScript bridge. The remaining listed
 * events are only logged.
 */
package im.zego.minigameengine.bridge;

import com.tencent.tcr.sdk.api.TcrSession;
import com.tencent.tcr.sdk.api.data.CursorState;
import com.tencent.tcr.sdk.api.view.PcClickListener;
import com.tencent.tcr.sdk.api.view.PcTouchListener;
import com.tencent.tcr.sdk.api.view.TcrRenderView;

import im.zego.minigameengine.IZegoCommonCallback;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.common.ReporterUtil;
import im.zego.minigameengine.cloudgame.IZegoCloudGameEngineHandler;
import im.zego.minigameengine.protocol.H5Protocol;

public final class SessionObserver implements TcrSession.Observer {
    private static final String TAG = "ZegoCloudGameEngineImpl";
    public final CloudGameEngine engine;

    public SessionObserver(CloudGameEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onEvent(TcrSession.Event event, Object param) {
        Integer error;
        switch (event) {
            case SCREEN_CONFIG_CHANGE:
                CustomLogger.logInfo(TAG, "[onEvent] SCREEN_CONFIG_CHANGE");
                break;
            case VIDEO_STREAM_CONFIG_CHANGED:
                CustomLogger.logInfo(TAG, "[onEvent] VIDEO_STREAM_CONFIG_CHANGED");
                break;
            case STATE_INITED:
                CustomLogger.logInfo(TAG, "[onEvent] STATE_INITED");
                // For STATE_INITED the param carries the client session string. The request
                // registered under engine.initSeq is completed the same way the bridge completes
                // replies: its callback is removed and its timeout cancelled first.
                String clientSession = (String) param;
                IZegoCommonCallback callback = engine.sentRequests.get(engine.initSeq);
                engine.sentRequests.remove(engine.initSeq);

                Runnable timeout = engine.timeouts.get(engine.initSeq);
                if (timeout != null) {
                    engine.timeouts.remove(engine.initSeq);
                    engine.mainHandler.removeCallbacks(timeout);
                }

                // Only clientSession is filled here, unlike the bridge's init reply, which also
                // sets wlBizData and node; the callback runs later on mainHandler.
                H5Protocol.InitCloudGameResponse init = new H5Protocol.InitCloudGameResponse();
                init.clientSession = clientSession;
                if (callback != null) {
                    engine.mainHandler.post(() -> callback.onResult(0, init));
                }
                break;
            case STATE_CONNECTED:
                CustomLogger.logInfo(TAG, "[onEvent] STATE_CONNECTED");
                // Touch wiring is posted to mainHandler because it changes the render view.
                // Removing recoverTask cancels a recovery still pending when the connection
                // returns within 30 seconds.
                engine.mainHandler.post(this::setupPcInput);
                engine.mainHandler.removeCallbacks(engine.recoverTask);
                break;
            case STATE_RECONNECTING:
                CustomLogger.logWarn(TAG, "[onEvent] STATE_RECONNECTING");
                // Each reconnecting event posts recoverTask again after 30000 ms; the
                // removeCallbacks call on connect drops every pending copy.
                engine.mainHandler.postDelayed(engine.recoverTask, 30000L);
                break;
            case STATE_CLOSED:
                error = (Integer) param;
                CustomLogger.logWarn(TAG, "[onEvent] STATE_CLOSED：" + error);
                // capture error report
                ReporterUtil.reportEvent("cloudGameStateClose", "event", "cloudGameStateClose",
                        "error", error);
                // map the session close code to an engine error code
                int code = 0;
                // Only the five listed close codes map to an engine error. For example, 104006
                // becomes 8210010 and reaches onCloudGameError(8210010, ""). Any other code leaves
                // code at 0 and is only logged and reported.
                switch (error) {
                    case 100010:
                        code = 8210023;
                        break;
                    case 102002:
                        code = 8210000;
                        break;
                    case 104002:
                        code = 8210022;
                        break;
                    case 104006:
                        code = 8210010;
                        break;
                    case 104007:
                        code = 8210012;
                        break;
                }
                if (code != 0) {
                    IZegoCloudGameEngineHandler handler = engine.engineHandler;
                    if (handler != null) {
                        handler.onCloudGameError(code, "");
                    }
                }
                break;
            case CURSOR_STATE_CHANGE:
                CustomLogger.logInfo(TAG, "[onEvent] CURSOR_STATE_CHANGE: " + ((CursorState) param).toString());
                break;
        }
    }

    /**
     * Builds a fresh PcTouchListener bound to the current session on each connect, stores it on
     * the engine and attaches it to the render view, replacing any listener from an earlier
     * connection.
     */
    public void setupPcInput() {
        TcrSession session = engine.tcrSession;
        final TcrRenderView renderView = engine.renderView;

        engine.touchListener = new PcTouchListener(session);
        engine.touchListener.getZoomHandler().setZoomRatio(1.0f, 5.0f);
        engine.touchListener.setShortClickListener(new PcClickListener(session));
        engine.touchListener.setMouseConfig(false, 1.0f, false);
        renderView.setOnTouchListener(engine.touchListener);
    }
}

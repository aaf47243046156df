/*
 * Render view observer that ignores individual frames. On the first rendered frame it notifies the
 * engine's handler when one is set, and it always records a cloudGameFirstFrame event.
 */
package im.zego.minigameengine.bridge;

import android.graphics.Bitmap;

import com.tencent.tcr.sdk.api.view.TcrRenderView;

import im.zego.minigameengine.common.ReporterUtil;
import im.zego.minigameengine.cloudgame.IZegoCloudGameEngineHandler;

public final class RenderObserver implements TcrRenderView.Observer {
    public final CloudGameEngine engine;

    /**
     * Forwards the first rendered cloud game frame to the engine handler and reports it.
     */
    public RenderObserver(CloudGameEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onFrame(Bitmap frame) {
    }

    @Override
    public void onFirstFrameRendered() {
        // Reads engineHandler once, so the null check and the call use the same reference.
        final IZegoCloudGameEngineHandler handler = engine.engineHandler;
        if (handler != null) {
            handler.onCloudGameFirstFrame();
        }

        ReporterUtil.reportEvent("cloudGameFirstFrame", "event", "cloudGameFirstFrame");
    }
}

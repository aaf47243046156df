/*
 * Continues cloud engine setup after TcrSdk init. On success it creates a TCR session with H.264,
 * the engine's session observer and an idle threshold of 30. It then posts creation of a texture
 * render view to the main handler and attaches that view full-size to the engine's container with
 * a RenderObserver. On failure, an instance allowed to download fetches the plugin with OkHttp and
 * lets PluginDownloadCallback retry init. Otherwise it completes the pending init request with
 * code 7000022. Results land in the engine's tcrSession and renderView fields.
 */
package im.zego.minigameengine.bridge;

import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;

import com.tencent.tcr.sdk.api.AsyncCallback;
import com.tencent.tcr.sdk.api.TcrSdk;
import com.tencent.tcr.sdk.api.TcrSessionConfig;
import com.tencent.tcr.sdk.api.view.TcrRenderView;

import im.zego.minigameengine.IZegoCommonCallback;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.common.FileDownloadCallback;

import okhttp3.OkHttpClient;

import okhttp3.Request;

public final class TcrInitCallback implements AsyncCallback<Void> {

    public final CloudGameEngine engine;

    /**
     * When true, an init failure triggers a plugin download; PluginDownloadCallback retries with
     * false, so each chain downloads at most once.
     */
    public final boolean shouldDownloadPlugin;
    public final Application application;

    public TcrInitCallback(CloudGameEngine engine, boolean shouldDownloadPlugin, Application application) {
        this.engine = engine;
        this.shouldDownloadPlugin = shouldDownloadPlugin;
        this.application = application;
    }

    @Override
    public final void onSuccess(Void arg) {
        this.createSession();
    }

    public final void createSession() {
        CustomLogger.logWarn("ZegoCloudGameEngineImpl", "init SDK success");
        TcrSessionConfig sessionConfig =
                TcrSessionConfig.builder()
                        .preferredCodec(TcrSessionConfig.VideoCodecType.H264)
                        .observer(engine.sessionObserver)
                        .idleThreshold(30)
                        .build();
        // A null session ends setup: no render view is created and the pending init callback is
        // not completed here.
        engine.tcrSession = TcrSdk.getInstance().createTcrSession(sessionConfig);
        if (engine.tcrSession == null) {
            Log.e("ZegoCloudGameEngineImpl", "mTcrSession = null");
            return;
        }
        // View creation is posted to mainHandler because Android views must be created and added
        // on the UI thread.
        engine.mainHandler.post(this::createRenderView);
    }

    public final void createRenderView() {
        // The container comes from a reference that may yield null; if it is gone, setup stops
        // without a view.
        ViewGroup container = engine.containerRef == null ? null : engine.containerRef.get();
        if (container == null) {
            return;
        }
        engine.renderView =
                TcrSdk.getInstance()
                        .createTcrRenderView(
                                container.getContext(),
                                engine.tcrSession,
                                TcrRenderView.TcrRenderViewType.TEXTURE);
        if (engine.renderView == null) {
            CustomLogger.logError("ZegoCloudGameEngineImpl", "mRenderView = null");
            return;
        }
        RenderObserver renderObserver = new RenderObserver(engine);
        engine.renderView.setObserver(renderObserver);
        // -1 is MATCH_PARENT for both width and height, so the render view fills the container.
        container.addView(engine.renderView, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public final void onFailure(final int errorCode, final String errorMsg) {
        CustomLogger.logError("ZegoCloudGameEngineImpl",
                "init SDK failed:" + errorCode + " msg:" + errorMsg);
        if (this.shouldDownloadPlugin) {
            this.engine.tcrPluginDir.delete();
            String pluginUrl = TcrSdk.getPluginUrl();
            String saveDirPath = this.engine.tcrPluginDir.getAbsolutePath();
            new OkHttpClient()
                    .newCall(new Request.Builder()
                            .url(pluginUrl)
                            .build())
                    .enqueue(new FileDownloadCallback(new PluginDownloadCallback(this), saveDirPath));

        } else {
            // The pending callback and timeout are keyed by the engine's initSeq; both are removed
            // so the timeout cannot deliver a second result.
            IZegoCommonCallback callback = this.engine.sentRequests.get(this.engine.initSeq);
            this.engine.sentRequests.remove(this.engine.initSeq);
            Runnable task = this.engine.timeouts.get(this.engine.initSeq);
            if (task != null) {
                this.engine.timeouts.remove(this.engine.initSeq);
                this.engine.mainHandler.removeCallbacks(task);
            }
            if (callback != null) {
                this.engine.mainHandler.post(() -> callback.onResult(7000022, null));
            }
        }
    }
}

/*
 * Handles the end of the TCR plugin download started by TcrInitCallback.onFailure. On success it
 * runs TcrSdk init again with the plugin directory and a new TcrInitCallback whose download flag
 * is false, so a second failure reports an error instead of downloading again. On failure it
 * completes the pending init request: it removes the callback and timeout stored under the
 * engine's initSeq, cancels the timeout and posts code 7000023 to the callback on the main
 * handler.
 */
package im.zego.minigameengine.bridge;

import com.tencent.tcr.sdk.api.TcrSdk;

import im.zego.minigameengine.IZegoCommonCallback;
import im.zego.minigameengine.utils.CommonUtils.IDownloadCallback;

public final class PluginDownloadCallback implements IDownloadCallback {

    public final TcrInitCallback initCallback;

    public PluginDownloadCallback(final TcrInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    @Override
    public final void onResult(final int errorCode, final long fileSize, final String fileHash) {
        if (errorCode == 0) {
            TcrSdk
                    .getInstance()
                    .init(this.initCallback.application, this.initCallback.engine.tcrPluginDir.getAbsolutePath(),
                            new TcrInitCallback(this.initCallback.engine, false,
                                    this.initCallback.application));
        } else {
            IZegoCommonCallback callback = this.initCallback.engine.sentRequests.get(this.initCallback.engine.initSeq);
            this.initCallback.engine.sentRequests.remove(this.initCallback.engine.initSeq);
            Runnable task = this.initCallback.engine.timeouts.get(this.initCallback.engine.initSeq);
            if (task != null) {
                this.initCallback.engine.timeouts.remove(this.initCallback.engine.initSeq);
                this.initCallback.engine.mainHandler.removeCallbacks(task);
            }
            if (callback != null) {
                this.initCallback.engine.mainHandler.post(() -> callback.onResult(7000023, null));
            }
        }
    }

    @Override
    public final void onProgress(final int progress) {

    }
}

// Stand-in for the Tencent cloud rendering (TCR) SDK (cloud game client, not served): init succeeds locally
// and sessions/render views are the local stand-ins.
package com.tencent.tcr.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tcr.sdk.api.view.TcrRenderView;

public class TcrSdk {
    private static final TcrSdk INSTANCE = new TcrSdk();
    private boolean inited;

    public static TcrSdk getInstance() {
        return INSTANCE;
    }

    /** Where the SDK's plugin would be fetched from; no plugin is needed by this stand-in. */
    public static String getPluginUrl() {
        return "";
    }

    public void init(Context context, String pluginPath, AsyncCallback<Void> callback) {
        inited = context != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (inited) callback.onSuccess(null);
            else callback.onFailure(-1, "context is null");
        });
    }

    public TcrSession createTcrSession(TcrSessionConfig config) {
        return inited ? new TcrSession(config) : null;
    }

    public TcrRenderView createTcrRenderView(Context context, TcrSession session, TcrRenderView.TcrRenderViewType type) {
        return session == null ? null : new TcrRenderView(context, session, type);
    }
}

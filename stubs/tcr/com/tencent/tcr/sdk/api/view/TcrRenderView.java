// Stand-in for the Tencent cloud rendering (TCR) SDK (not served): the view a cloud game would render into;
// it tells its observer once that the first frame is shown when it is attached.
package com.tencent.tcr.sdk.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.tencent.tcr.sdk.api.TcrSession;

public class TcrRenderView extends FrameLayout {

    public enum TcrRenderViewType { SURFACE, TEXTURE }

    public interface Observer {
        void onFrame(Bitmap frame);

        void onFirstFrameRendered();
    }

    private final TcrSession session;
    private final TcrRenderViewType type;
    private Observer observer;
    private boolean firstFrameShown;

    public TcrRenderView(Context context, TcrSession session, TcrRenderViewType type) {
        super(context);
        this.session = session;
        this.type = type;
    }

    public void release() {
        observer = null;
    }

    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!firstFrameShown && observer != null) {
            firstFrameShown = true;
            observer.onFirstFrameRendered();
        }
    }
}

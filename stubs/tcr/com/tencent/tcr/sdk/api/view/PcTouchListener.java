// Stand-in for the Tencent cloud rendering (TCR) SDK (not served): touch input for a remote PC game; the
// touches are consumed, as no remote game receives them.
package com.tencent.tcr.sdk.api.view;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.tcr.sdk.api.TcrSession;

public class PcTouchListener implements View.OnTouchListener {

    public static class ZoomHandler {
        private float minRatio = 1.0f;
        private float maxRatio = 1.0f;

        public void setZoomRatio(float min, float max) {
            minRatio = min;
            maxRatio = max;
        }
    }

    private final TcrSession session;
    private final ZoomHandler zoomHandler = new ZoomHandler();
    private PcClickListener shortClickListener;
    private boolean relativeMove;
    private float sensitivity = 1.0f;
    private boolean longPressDrag;

    public PcTouchListener(TcrSession session) {
        this.session = session;
    }

    public void release() {
        shortClickListener = null;
    }

    public ZoomHandler getZoomHandler() {
        return zoomHandler;
    }

    public void setShortClickListener(PcClickListener listener) {
        shortClickListener = listener;
    }

    public void setMouseConfig(boolean relativeMove, float sensitivity, boolean longPressDrag) {
        this.relativeMove = relativeMove;
        this.sensitivity = sensitivity;
        this.longPressDrag = longPressDrag;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The stored mouse, zoom and click settings are never read here; each touch only reports
        // handled while a session exists, whereas the SDK's listener forwards touches to the
        // session as remote mouse input.
        return session != null;
    }
}

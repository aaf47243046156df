// Stand-in for SVGAPlayer: an ImageView that keeps its video item and tells its callback of start and finish; it draws no frames.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private boolean animating;
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() { return loops; }
    public void setLoops(int loops) { this.loops = loops; }
    public boolean getClearsAfterStop() { return clearsAfterStop; }
    public void setClearsAfterStop(boolean clear) { clearsAfterStop = clear; }
    public boolean getClearsAfterDetached() { return clearsAfterDetached; }
    public void setClearsAfterDetached(boolean clear) { clearsAfterDetached = clear; }
    public SVGACallback getCallback() { return callback; }
    public void setCallback(SVGACallback callback) { this.callback = callback; }
    public SVGAVideoEntity getVideoItem() { return videoItem; }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    /** Starts playing: the callback hears start, then finish (there are no frames to show). */
    /** Shows videoItem, loaded for the given cache key. */
    public void u(SVGAVideoEntity videoItem, Object key) {
        setVideoItem(videoItem);
    }

    public void x() {
        if (videoItem == null) return;
        animating = true;
        if (callback != null) callback.onStart();
        post(() -> {
            if (!animating) return;
            animating = false;
            if (callback != null) callback.onFinished();
            if (clearsAfterStop) videoItem = null;
        });
    }

    public void startAnimation() {
        x();
    }

    /** Whether it is playing. */
    public boolean l() {
        return animating;
    }

    /** Stops playing. */
    public void E() {
        F(clearsAfterStop);
    }

    /** Stops playing, dropping the video item if [clear]. */
    public void F(boolean clear) {
        if (animating && callback != null) callback.onPause();
        animating = false;
        if (clear) videoItem = null;
    }

    /** Stops playing and drops the video item; [reason] is for logs. */
    public void h(String reason) {
        F(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        F(clearsAfterDetached);
    }
}

package com.solvotec.commonbase.hebavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import view.exposure.ExposureCallback;
import view.exposure.ViewExposureTracker;

/**
 * A container that reports its own exposure: once at least showRatio of it stays on screen for
 * timeLimit ms (0 reports at once), the callback is told. Tracking runs while it is attached.
 */
public class ExposureLayout extends FrameLayout {

    private final ViewExposureTracker tracker = new ViewExposureTracker(this);
    private float showRatio = 0.5f;
    private int timeLimit = 0;
    @Nullable
    private ExposureCallback exposureCallback;

    public ExposureLayout(@NonNull Context context) {
        this(context, null);
    }

    public ExposureLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExposureLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tracker.setMinVisibleRatio(showRatio);
        tracker.setMinExposureMs(timeLimit);
    }

    public float getShowRatio() {
        return showRatio;
    }

    public void setShowRatio(float showRatio) {
        this.showRatio = showRatio;
        tracker.setMinVisibleRatio(showRatio);
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
        tracker.setMinExposureMs(timeLimit);
    }

    @Nullable
    public ExposureCallback getExposureCallback() {
        return exposureCallback;
    }

    public void setExposureCallback(@Nullable ExposureCallback exposureCallback) {
        this.exposureCallback = exposureCallback;
        if (exposureCallback != null) {
            tracker.setListener(exposureCallback);
        } else {
            tracker.setListener(null);
        }
    }

    /** Closes the running exposure, reporting its duration when it was long enough. */
    public void endExposure() {
        tracker.pauseExposure();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        tracker.startTracking();
    }

    @Override
    protected void onDetachedFromWindow() {
        tracker.stopTracking();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The View constructor can report visibility before this class's fields are set.
        if (tracker != null) {
            tracker.onVisibilityChanged(isShown());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        tracker.onWindowFocusChanged(hasWindowFocus);
    }
}

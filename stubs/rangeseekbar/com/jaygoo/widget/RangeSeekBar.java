// Stand-in for RangeSeekBar (com.jaygoo.widget): a view holding a range and two thumbs' values that tells its listener of changes; it draws nothing.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private float min = 0f;
    private float max = 100f;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBar getLeftSeekBar() { return leftSeekBar; }
    public SeekBar getRightSeekBar() { return rightSeekBar; }
    public float getMinProgress() { return min; }
    public float getMaxProgress() { return max; }
    public void setOnRangeChangedListener(OnRangeChangedListener listener) { this.listener = listener; }

    /**
     * There is no check that min is below max, unlike the library, which throws
     * IllegalArgumentException; both thumbs are then re-clamped into the new range.
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(leftSeekBar.progress, rightSeekBar.progress);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        leftSeekBar.setIndicatorTextDecimalFormat(pattern);
        rightSeekBar.setIndicatorTextDecimalFormat(pattern);
    }

    /** Sets both thumbs' values. */
    public void setProgress(float left, float right) {
        leftSeekBar.progress = Math.max(min, Math.min(max, left));
        rightSeekBar.progress = Math.max(leftSeekBar.progress, Math.min(max, right));
        if (listener != null) listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false);
    }
}

// Stand-in for RangeSeekBar (com.jaygoo.widget): one thumb of a RangeSeekBar, with its value and indicator text.
package com.jaygoo.widget;

import java.text.DecimalFormat;

public class SeekBar {
    float progress;
    private String indicatorText;
    private DecimalFormat indicatorTextDecimalFormat = new DecimalFormat("0");
    private boolean visible = true;

    public float getProgress() { return progress; }
    public String getIndicatorText() { return indicatorText; }
    public void setIndicatorText(String text) { indicatorText = text; }
    public DecimalFormat getIndicatorTextDecimalFormat() { return indicatorTextDecimalFormat; }
    public void setIndicatorTextDecimalFormat(String pattern) { indicatorTextDecimalFormat = new DecimalFormat(pattern); }
    public boolean isVisible() { return visible; }

    /** Shows or hides the thumb. */
    public void q0(boolean visible) { this.visible = visible; }
}

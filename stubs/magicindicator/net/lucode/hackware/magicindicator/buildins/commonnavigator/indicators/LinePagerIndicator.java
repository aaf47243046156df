// Stand-in for the MagicIndicator library: a line drawn under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> colors = Arrays.asList(0xFF000000);
    private int position;
    private float offset;
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight = 6f;
    private float lineWidth;
    private float roundRadius;
    private float xOffset;
    private float yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; invalidate(); }
    public float getLineHeight() { return lineHeight; }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; invalidate(); }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; invalidate(); }
    public float getRoundRadius() { return roundRadius; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; invalidate(); }
    public float getXOffset() { return xOffset; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; invalidate(); }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; invalidate(); }
    public Interpolator getStartInterpolator() { return startInterpolator; }
    public void setStartInterpolator(Interpolator i) { startInterpolator = i; }
    public Interpolator getEndInterpolator() { return endInterpolator; }
    public void setEndInterpolator(Interpolator i) { endInterpolator = i; }
    public List<Integer> getColors() { return colors; }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        offset = 0f;
        invalidate();
    }

    private LinearLayout titles() {
        if (!(getParent() instanceof ViewGroup)) return null;
        View row = ((ViewGroup) getParent()).getChildAt(0);
        if (row instanceof LinearLayout) return (LinearLayout) row;
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildAt(0) instanceof LinearLayout) {
            return (LinearLayout) ((ViewGroup) row).getChildAt(0);
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LinearLayout titles = titles();
        View t = titles == null || colors.isEmpty() ? null : titles.getChildAt(position);
        if (t == null) return;
        // Picks one colour per position with no blend; the library blends neighbouring colours
        // while the page scrolls.
        paint.setColor(colors.get(position % colors.size()));
        // MODE_WRAP_CONTENT is drawn like MODE_MATCH_EDGE here; the library fits that mode to the
        // content bounds an IMeasurablePagerTitleView reports.
        float w = mode == MODE_EXACTLY && lineWidth > 0 ? lineWidth : t.getWidth() - 2 * xOffset;
        // The line slides at constant speed across the current title's width alone; the library
        // moves both ends toward the next title through the start and end interpolators, which
        // this stub stores but never reads.
        float cx = t.getLeft() + t.getWidth() / 2f + offset * t.getWidth();
        float bottom = getHeight() - yOffset;
        canvas.drawRoundRect(cx - w / 2, bottom - lineHeight, cx + w / 2, bottom, roundRadius, roundRadius, paint);
    }
}

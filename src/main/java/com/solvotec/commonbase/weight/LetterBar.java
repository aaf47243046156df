/*
 * Draws a vertical strip of letters in equal cells and turns a touch's y position into one of
 * them. A down fires the five start callbacks and then changeTo; each move to a new cell fires the
 * two change callbacks; up or cancel clears the highlight and fires the five end callbacks. All
 * callbacks receive the letter under the current touch position.
 */
package com.solvotec.commonbase.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The index bar beside a sorted list: draws its letters top to bottom and tells the listener which
 * letter a finger is on.
 */
public class LetterBar extends View {
    /** Told of touches on the bar; each caller implements the names it uses. */
    public interface LetterChangeListener {
        default void onLetterChanged(String letter) {
        }

        default void onTouchingLetterChanged(String letter) {
        }

        default void onTouchDown(String letter) {
        }

        default void onLetterDown(String letter) {
        }

        default void onTouchingLetterDown(String letter) {
        }

        default void onTouchStart(String letter) {
        }

        default void onTouchingLetterStart(String letter) {
        }

        default void onTouchUp(String letter) {
        }

        default void onLetterUp(String letter) {
        }

        default void onTouchingLetterUp(String letter) {
        }

        default void onTouchEnd(String letter) {
        }

        default void onTouchingLetterEnd(String letter) {
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A copy of the caller's list, so later changes to that list are not seen until setNavigators
     * is called again.
     */
    private final List<String> letters = new ArrayList<>();
    private LetterChangeListener listener;
    private int letterColor = Color.GRAY;
    private int focusLetterColor = Color.BLACK;
    /**
     * Index of the highlighted letter, or -1 for none.
     */
    private int focused = -1;

    public LetterBar(Context context) {
        this(context, null);
    }

    public LetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNavigators(List<String> letters) {
        this.letters.clear();
        if (letters != null) this.letters.addAll(letters);
        // Cleared so a highlight cannot point past a shorter new list.
        focused = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(LetterChangeListener listener) {
        this.listener = listener;
    }

    public void setLetterColor(int color) {
        letterColor = color;
        invalidate();
    }

    public void setFocusLetterColor(int color) {
        focusLetterColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) return;
        // Example: height 260 with 26 letters gives cells 10 px tall; ascent is negative, so
        // subtracting half of descent plus ascent centres each glyph at cell*i + 5.
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == focused ? focusLetterColor : letterColor);
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the whole gesture while there is nothing to pick or before
        // layout, when the height would divide by zero.
        if (letters.isEmpty() || getHeight() == 0) return false;
        // Example: height 260, 26 letters, y 95 gives 9.5, truncated to 9. A finger dragged above
        // or below the bar is clamped to the first or last letter.
        int index = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / getHeight() * letters.size())));
        String letter = letters.get(index);
        LetterChangeListener l = listener;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (l != null) {
                    l.onTouchDown(letter);
                    l.onLetterDown(letter);
                    l.onTouchingLetterDown(letter);
                    l.onTouchStart(letter);
                    l.onTouchingLetterStart(letter);
                }
                // Runs after the start callbacks, so listeners see the start before the first
                // change.
                changeTo(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                changeTo(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                focused = -1;
                invalidate();
                if (l != null) {
                    l.onTouchUp(letter);
                    l.onLetterUp(letter);
                    l.onTouchingLetterUp(letter);
                    l.onTouchEnd(letter);
                    l.onTouchingLetterEnd(letter);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void changeTo(int index) {
        // Moving within one cell does not repeat the change callbacks or redraw.
        if (index == focused) return;
        focused = index;
        invalidate();
        if (listener != null) {
            listener.onLetterChanged(letters.get(index));
            listener.onTouchingLetterChanged(letters.get(index));
        }
    }
}

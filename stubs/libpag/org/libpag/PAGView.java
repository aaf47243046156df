// Stand-in for libpag (a native renderer): a view that shows nothing of the animation; play() tells its listeners of start and end.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends android.view.View {
    public interface PAGViewListener {
        default void onAnimationStart(PAGView view) {
        }

        default void onAnimationEnd(PAGView view) {
        }

        default void onAnimationCancel(PAGView view) {
        }

        default void onAnimationRepeat(PAGView view) {
        }

        default void onAnimationUpdate(PAGView view) {
        }
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGFile composition;
    private String path;
    private int repeatCount = 1;
    private int scaleMode = PAGScaleMode.LetterBox;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public boolean setPath(String path) {
        this.path = path;
        composition = PAGFile.Load(path);
        return composition != null;
    }

    /** Loads [path] and hands the file (or null) to [listener] on the main thread. */
    public void setPathAsync(String path, PAGFile.LoadListener listener) {
        this.path = path;
        PAGFile.loadAsync(path, file -> {
            composition = file;
            listener.onLoad(file);
        });
    }

    public String getPath() { return path; }
    public void setComposition(PAGFile file) { composition = file; }
    public PAGFile getComposition() { return composition; }
    public int getRepeatCount() { return repeatCount; }
    public void setRepeatCount(int count) { repeatCount = count; }
    public int getScaleMode() { return scaleMode; }
    public void setScaleMode(int mode) { scaleMode = mode; }
    public void addListener(PAGViewListener listener) { listeners.add(listener); }
    public void removeListener(PAGViewListener listener) { listeners.remove(listener); }
    /**
     * Does nothing in this stub; libpag frees the view's cached render resources here.
     */
    public void freeCache() { }
    public boolean isPlaying() { return playing; }

    public void play() {
        playing = true;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        if (repeatCount <= 0) return;
        // The end comes on the next main-thread pass, with no onAnimationRepeat even when
        // repeatCount is above 1; libpag ends only after the composition has played repeatCount
        // times, and for 0 it loops forever.
        post(() -> {
            if (!playing) return;
            playing = false;
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
        });
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }
}

// Stand-in for ConstraintLayout 2's MotionLayout (this build has ConstraintLayout 1.1.3): a ConstraintLayout with no motion scene; a transition runs at once.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MotionLayout extends ConstraintLayout {
    public interface TransitionListener {
        void onTransitionStarted(MotionLayout motionLayout, int startId, int endId);

        void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress);

        void onTransitionCompleted(MotionLayout motionLayout, int currentId);

        void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress);
    }

    private TransitionListener listener;
    private float progress;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionListener(TransitionListener listener) {
        this.listener = listener;
    }

    public float getProgress() {
        return progress;
    }

    /** Goes to the start state (transitionToStart). */
    public void e1() {
        // Both ids are the layout's own view id, and onTransitionChange is never called, unlike
        // MotionLayout, which passes constraint set ids and reports progress.
        if (listener != null) listener.onTransitionStarted(this, getId(), getId());
        progress = 0f;
        if (listener != null) listener.onTransitionCompleted(this, getId());
    }
}

/*
 * Contract for a step that reports a priority and runs against a LifecycleDelegate.
 */
package app.wrapper;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface LifecycleStep {
    int getPriority();

    void dispatch(LifecycleDelegate event);
}

/*
 * Lifecycle step with priority 2, lower than the 4 and 5 of the start and resume steps. On
 * dispatch it clears container, then adds the view returned by onCreateView on the object
 * AddGroupManagerContract.resolve gives for owner. It passes along the inflater, parent and saved
 * state it was constructed with.
 */
package app.wrapper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.LifecycleDelegate;

public final class FragmentViewStep implements LifecycleStep {
    public final AddGroupManagerContract owner;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public FragmentViewStep(AddGroupManagerContract owner, FrameLayout container,
                            LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        this.owner = owner;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedState;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public void dispatch(LifecycleDelegate event) {
        // Clearing first means the container ends up holding only the newly created view. If
        // onCreateView throws, the container is left empty.
        container.removeAllViews();
        container.addView(AddGroupManagerContract.resolve(owner).onCreateView(inflater, parent, savedState));
    }
}

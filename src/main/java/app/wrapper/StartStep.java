/*
 * Lifecycle step with priority 4, between the view step's 2 and the resume step's 5. On dispatch
 * it calls onStart on the object AddGroupManagerContract.resolve returns for owner.
 */
package app.wrapper;

import com.google.android.gms.dynamic.LifecycleDelegate;

public final class StartStep implements LifecycleStep {
    public final AddGroupManagerContract owner;

    public StartStep(AddGroupManagerContract owner) {
        this.owner = owner;
    }

    @Override
    public int getPriority() {
        return 4;
    }

    @Override
    public void dispatch(LifecycleDelegate event) {
        AddGroupManagerContract.resolve(owner).onStart();
    }
}

/*
 * Lifecycle step with priority 5, above the start step's 4. On dispatch it calls onResume on the
 * object AddGroupManagerContract.resolve returns for the owner given at construction.
 */
package app.wrapper;

import com.google.android.gms.dynamic.LifecycleDelegate;

public final class ResumeStep implements LifecycleStep {
    public final AddGroupManagerContract owner;

    public ResumeStep(AddGroupManagerContract owner) {
        this.owner = owner;
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public void dispatch(LifecycleDelegate event) {
        AddGroupManagerContract.resolve(owner).onResume();
    }
}

// Stand-in for Google Play services' deferred lifecycle helper (play-services-base, not on the class path): owns the delegate its steps reach.
package app.wrapper;

import com.google.android.gms.dynamic.LifecycleDelegate;

public abstract class AddGroupManagerContract {
    protected LifecycleDelegate delegate;

    public static LifecycleDelegate resolve(AddGroupManagerContract owner) {
        return owner.delegate;
    }
}

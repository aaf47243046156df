package app.wrapper;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;

/**
 * Binder proxy with no methods of its own. It exists to carry the remote object's binder typed as
 * IObjectWrapper.
 */
public final class ObjectWrapperStub extends zza implements IObjectWrapper {
    public ObjectWrapperStub(IBinder binder) {
        // The descriptor must match the remote object wrapper's exactly. It is independent of this
        // package name.
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}

package app.wrapper;

import android.os.IBinder;

import ipc.BaseProxy;

/**
 * Binder proxy with no methods of its own. It exists to carry the remote object's binder typed as
 * GiftData.
 */
public final class ObjectWrapperStub extends BaseProxy implements GiftData {
    public ObjectWrapperStub(IBinder binder) {
        // The descriptor must match the remote object wrapper's exactly. It is independent of this
        // package name.
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}

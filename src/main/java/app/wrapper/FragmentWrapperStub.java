package app.wrapper;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import ipc.BaseProxy;

/**
 * Client-side binder proxy for a remote fragment wrapper. Objects that cross the binder are typed
 * as GiftData or BaseItemAdapter.
 */
public final class FragmentWrapperStub extends BaseProxy implements BaseItemAdapter {
    public FragmentWrapperStub(IBinder binder) {
        // This descriptor must match the one the remote side checks with enforceInterface, or
        // every transaction is rejected. It therefore must stay as written even if this class or
        // package is renamed. BaseProxy receives it together with the binder.
        super(binder, "com.google.android.gms.dynamic.IFragmentWrapper");
    }

    @Override
    public final void setHasOptionsMenu(boolean value) throws RemoteException {
        throw null;
    }

    @Override
    public final void setMenuVisibility(boolean value) throws RemoteException {
        throw null;
    }

    @Override
    public final void setRetainInstance(boolean value) throws RemoteException {
        throw null;
    }

    @Override
    public final void startActivity(Intent intent) throws RemoteException {
        throw null;
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isHidden() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isInLayout() throws RemoteException {
        throw null;
    }

    @Override
    public final Bundle getArguments() throws RemoteException {
        throw null;
    }

    @Override
    public final int getRequestCode() throws RemoteException {
        throw null;
    }

    @Override
    public final BaseItemAdapter getParentFragment() throws RemoteException {
        throw null;
    }

    @Override
    public final GiftData getActivity() throws RemoteException {
        throw null;
    }

    @Override
    public final GiftData getTargetFragment() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isAdded() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isDetached() throws RemoteException {
        throw null;
    }

    @Override
    public final void setUserVisibleHint(boolean value) throws RemoteException {
        throw null;
    }

    @Override
    public final GiftData getView() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isRemoving() throws RemoteException {
        throw null;
    }

    @Override
    public final void setViewObject(GiftData value) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isResumed() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isStateSaved() throws RemoteException {
        throw null;
    }

    @Override
    public final BaseItemAdapter getRootFragment() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isStarted() throws RemoteException {
        throw null;
    }

    @Override
    public final void setContainerObject(GiftData value) throws RemoteException {
        throw null;
    }

    @Override
    public final String getTag() throws RemoteException {
        throw null;
    }

    @Override
    public final int getViewId() throws RemoteException {
        throw null;
    }
}

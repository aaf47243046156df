/*
 * Binds a remote binder to the IFragmentWrapper interface by handing it, with the interface
 * descriptor, to the zza base class. Every overridden method, whether it returns nothing, a
 * boolean, an int, a Bundle, a String or a wrapper, has the body throw null. In Java that throws a
 * NullPointerException at the call, so none of these methods sends a transaction or returns a
 * value, and the declared RemoteException is never raised by them. Any behaviour a caller gets
 * from this class beyond construction therefore comes from zza, not from the overrides here.
 */
package app.wrapper;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IFragmentWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;

/**
 * Client-side binder proxy for a remote fragment wrapper. Objects that cross the binder are typed
 * as IObjectWrapper or IFragmentWrapper.
 */
public final class FragmentWrapperStub extends zza implements IFragmentWrapper {
    public FragmentWrapperStub(IBinder binder) {
        // This descriptor must match the one the remote side checks with enforceInterface, or
        // every transaction is rejected. It therefore must stay as written even if this class or
        // package is renamed. zza receives it together with the binder.
        super(binder, "com.google.android.gms.dynamic.IFragmentWrapper");
    }

    @Override
    public final void zzl(boolean value) throws RemoteException {
        throw null;
    }

    @Override
    public final void zzm(boolean value) throws RemoteException {
        throw null;
    }

    @Override
    public final void zzn(boolean value) throws RemoteException {
        throw null;
    }

    @Override
    public final void zzp(Intent intent) throws RemoteException {
        throw null;
    }

    @Override
    public final void zzq(Intent intent, int requestCode) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzw() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzx() throws RemoteException {
        throw null;
    }

    @Override
    public final Bundle zzd() throws RemoteException {
        throw null;
    }

    @Override
    public final int zzc() throws RemoteException {
        throw null;
    }

    @Override
    public final IFragmentWrapper zze() throws RemoteException {
        throw null;
    }

    @Override
    public final IObjectWrapper zzg() throws RemoteException {
        throw null;
    }

    @Override
    public final IObjectWrapper zzh() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzu() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzv() throws RemoteException {
        throw null;
    }

    @Override
    public final void zzo(boolean value) throws RemoteException {
        throw null;
    }

    @Override
    public final IObjectWrapper zzi() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzy() throws RemoteException {
        throw null;
    }

    @Override
    public final void zzk(IObjectWrapper value) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzz() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzA() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzs() throws RemoteException {
        throw null;
    }

    @Override
    public final IFragmentWrapper zzf() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzt() throws RemoteException {
        throw null;
    }

    @Override
    public final void zzr(IObjectWrapper value) throws RemoteException {
        throw null;
    }

    @Override
    public final String zzj() throws RemoteException {
        throw null;
    }

    @Override
    public final int zzb() throws RemoteException {
        throw null;
    }
}

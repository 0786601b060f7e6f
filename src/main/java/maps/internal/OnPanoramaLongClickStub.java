/*
 * Same shape as OnPanoramaClickStub, for long clicks. Only code 1 is handled: its single a_2 value
 * is read with a_2.CREATOR, zzc.checkNoDataAvail is called on the request, and onPanoramaLongClick
 * receives the value.
 */
package maps.internal;

import maps.internal.binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import maps.internal.listeners.OnPanoramaLongClickListener;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.a_2;

public abstract class OnPanoramaLongClickStub extends BinderStub
{
    public OnPanoramaLongClickStub(final String s) {
        super(s);
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        // Returning false here leaves the request unread and the reply untouched.
        if (i != 1) {
            return false;
        }
        final a_2 panoramaPoint = (a_2)zzc.readParcelable(parcel, a_2.CREATOR);
        zzc.checkNoDataAvail(parcel);
        // The concrete subclass holds the callback to forward to.
        ((OnPanoramaLongClickListener)this).listener.onPanoramaLongClick(panoramaPoint);
        parcel2.writeNoException();
        return true;
    }
}

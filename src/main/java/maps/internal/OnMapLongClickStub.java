/*
 * Binder receiver for map long clicks with the same shape as OnMapClickStub, but it calls
 * onMapLongClick. Code 1 carries a single LatLng, read with LatLng.CREATOR before
 * zzc.checkNoDataAvail runs on the request.
 */
package maps.internal;

import maps.internal.binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import maps.internal.listeners.OnMapLongClickListenerHost;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class OnMapLongClickStub extends BinderStub
{
    public OnMapLongClickStub(final String s) {
        super(s);
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        final LatLng latLng = (LatLng)zzc.readParcelable(parcel, LatLng.CREATOR);
        zzc.checkNoDataAvail(parcel);
        // The concrete subclass holds the callback to forward to.
        ((OnMapLongClickListenerHost)this).listener.onMapLongClick(latLng);
        // Runs only after the listener returns; if it throws, no success reply is written.
        parcel2.writeNoException();
        return true;
    }
}

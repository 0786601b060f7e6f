/*
 * Receives map clicks over Binder and passes each one to a listener. For code 1 it reads a LatLng
 * with LatLng.CREATOR, calls zzc.checkNoDataAvail on the request, forwards the point and writes a
 * success reply.
 */
package maps.internal;

import maps.internal.binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import maps.internal.listeners.OnMapClickListenerHost;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class OnMapClickStub extends BinderStub
{
    public OnMapClickStub(final String s) {
        super(s);
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        // Other codes read nothing and return false.
        if (i != 1) {
            return false;
        }
        final LatLng latLng = (LatLng)zzc.readParcelable(parcel, LatLng.CREATOR);
        zzc.checkNoDataAvail(parcel);
        // The concrete subclass holds the callback to forward to.
        ((OnMapClickListenerHost)this).listener.onMapClick(latLng);
        parcel2.writeNoException();
        return true;
    }
}

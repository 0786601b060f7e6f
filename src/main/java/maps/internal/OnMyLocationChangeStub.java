/*
 * Receives location updates over Binder. Code 1 carries one Location, read with Location.CREATOR;
 * zzc.checkNoDataAvail then runs on the request and the location goes to the listener. Any other
 * code returns false.
 */
package maps.internal;

import maps.internal.binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import maps.internal.listeners.OnMyLocationChangeListenerHost;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMyLocationChangeStub extends BinderStub
{
    public OnMyLocationChangeStub(final String s) {
        super(s);
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        final Location location = (Location)zzc.readParcelable(parcel, Location.CREATOR);
        zzc.checkNoDataAvail(parcel);
        // The concrete subclass holds the callback to forward to.
        ((OnMyLocationChangeListenerHost)this).listener.onMyLocationChange(location);
        // The reply reports success only if onMyLocationChange returned without throwing.
        parcel2.writeNoException();
        return true;
    }
}

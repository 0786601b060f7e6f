/*
 * Receives Street View location changes over Binder. Code 1 carries one
 * StreetViewPanoramaLocation, read with its CREATOR; after zzc.checkNoDataAvail on the request it
 * goes to onStreetViewPanoramaLocationChanged. Any other code returns false at once without
 * touching either parcel.
 */
package maps.internal;

import maps.internal.binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import maps.internal.listeners.OnStreetViewPanoramaLocationChangeListenerHost;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnStreetViewPanoramaLocationChangeStub extends BinderStub
{
    public OnStreetViewPanoramaLocationChangeStub(final String s) {
        super(s);
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        final StreetViewPanoramaLocation streetViewPanoramaLocation = (StreetViewPanoramaLocation)zzc.readParcelable(parcel, StreetViewPanoramaLocation.CREATOR);
        zzc.checkNoDataAvail(parcel);
        // The concrete subclass holds the callback to forward to.
        ((OnStreetViewPanoramaLocationChangeListenerHost)this).listener.onStreetViewPanoramaLocationChanged(streetViewPanoramaLocation);
        // A success reply is written only after the listener has returned, so an exception from it
        // leaves this step unreached.
        parcel2.writeNoException();
        return true;
    }
}

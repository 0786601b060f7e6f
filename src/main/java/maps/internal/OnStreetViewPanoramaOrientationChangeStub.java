/*
 * Receives Street View orientation changes over Binder. Only code 1 is handled: it reads a
 * StreetViewPanoramaOrientation with its CREATOR, calls zzc.checkNoDataAvail on the request and
 * forwards the value. The listener type matches the one
 * StreetViewPanoramaDelegate.setOnStreetViewPanoramaOrientationChangeListener takes.
 */
package maps.internal;

import maps.internal.binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import maps.internal.listeners.OnStreetViewPanoramaOrientationChangeListener;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnStreetViewPanoramaOrientationChangeStub extends BinderStub
{
    public OnStreetViewPanoramaOrientationChangeStub(final String s) {
        super(s);
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        final StreetViewPanoramaOrientation streetViewPanoramaOrientation = (StreetViewPanoramaOrientation)zzc.readParcelable(parcel, StreetViewPanoramaOrientation.CREATOR);
        zzc.checkNoDataAvail(parcel);
        // The concrete subclass holds the callback to forward to.
        ((OnStreetViewPanoramaOrientationChangeListener)this).listener.onStreetViewPanoramaOrientationChanged(streetViewPanoramaOrientation);
        // Success is reported only after the listener returns; a thrown exception skips it.
        parcel2.writeNoException();
        return true;
    }
}

/*
 * Receives Street View camera changes over Binder. For code 1 it reads a StreetViewPanoramaCamera
 * with its CREATOR, calls zzc.checkNoDataAvail on the request and forwards the camera. The
 * listener type is the one StreetViewPanoramaDelegate.setOnStreetViewPanoramaCameraChangeListener
 * accepts.
 */
package maps.internal;

import maps.internal.binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public abstract class OnStreetViewPanoramaCameraChangeStub extends BinderStub
{
    public OnStreetViewPanoramaCameraChangeStub(final String s) {
        super(s);
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        final StreetViewPanoramaCamera streetViewPanoramaCamera = (StreetViewPanoramaCamera)zzc.readParcelable(parcel, StreetViewPanoramaCamera.CREATOR);
        zzc.checkNoDataAvail(parcel);
        // The concrete subclass holds the callback to forward to.
        ((OnStreetViewPanoramaCameraChangeListener)this).listener.onStreetViewPanoramaCameraChange(streetViewPanoramaCamera);
        // Only reached when onStreetViewPanoramaCameraChange returns normally, so the reply
        // signals success just for delivered events.
        parcel2.writeNoException();
        return true;
    }
}

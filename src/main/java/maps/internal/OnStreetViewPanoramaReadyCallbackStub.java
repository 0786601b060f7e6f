/*
 * Receives a Street View ready notification over Binder under the
 * IOnStreetViewPanoramaReadyCallback descriptor. It converts the binder it carries into a
 * StreetViewPanoramaDelegate and calls onStreetViewPanoramaReady, which is left to concrete
 * subclasses. Codes other than 1 return false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.internal.binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnStreetViewPanoramaReadyCallbackStub extends BinderStub implements OnStreetViewPanoramaReadyCallback
{
    public OnStreetViewPanoramaReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        final IBinder binder = parcel.readStrongBinder();
        StreetViewPanoramaDelegate delegate;
        // A missing binder becomes a null delegate, so implementations of
        // onStreetViewPanoramaReady must accept null.
        if (binder == null) {
            delegate = null;
        }
        else {
            // A local StreetViewPanoramaDelegate from queryLocalInterface is used as is. Any other
            // result, including null, leads to a new PersonalDetailsFieldViewModelImp around the
            // binder with the IStreetViewPanoramaDelegate descriptor.
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            if (queryLocalInterface instanceof StreetViewPanoramaDelegate) {
                delegate = (StreetViewPanoramaDelegate)queryLocalInterface;
            }
            else {
                delegate = new PersonalDetailsFieldViewModelImp(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            }
        }
        zzc.checkNoDataAvail(parcel);
        this.onStreetViewPanoramaReady(delegate);
        parcel2.writeNoException();
        return true;
    }
}

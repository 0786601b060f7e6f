/*
 * Receives a map-ready notification over Binder under the IOnMapReadyCallback descriptor. It turns
 * the binder it carries into an ExtendCheckoutViewModelBase and then calls onMapReady, which
 * concrete subclasses implement. Only code 1 is handled; any other code returns false without
 * reading.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.internal.binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnMapReadyCallbackStub extends BinderStub implements OnMapReadyCallback
{
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        final IBinder binder = parcel.readStrongBinder();
        ExtendCheckoutViewModelBase delegate = null;
        // A null binder in the request is passed on as a null delegate rather than wrapped.
        if (binder == null) {
            delegate = null;
        }
        else {
            // A local ExtendCheckoutViewModelBase from queryLocalInterface is used as is; any
            // other result, including null, leads to a new RegistrationArgs around the binder.
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof ExtendCheckoutViewModelBase) {
                delegate = (ExtendCheckoutViewModelBase)queryLocalInterface;
            }
            else {
                delegate = new RegistrationArgs(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
            }
        }
        zzc.checkNoDataAvail(parcel);
        this.onMapReady(delegate);
        parcel2.writeNoException();
        return true;
    }
}

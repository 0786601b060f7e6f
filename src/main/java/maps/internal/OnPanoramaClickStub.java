/*
 * Receives panorama clicks over Binder. Code 1 carries one a_2 value, read with a_2.CREATOR and
 * forwarded to onPanoramaClick after zzc.checkNoDataAvail on the request. Other codes return
 * false.
 */
package maps.internal;

import maps.internal.binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import maps.internal.listeners.OnPanoramaClickListener;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.a_2;

public abstract class OnPanoramaClickStub extends BinderStub
{
    public OnPanoramaClickStub(final String s) {
        super(s);
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        final a_2 panoramaPoint = (a_2)zzc.readParcelable(parcel, a_2.CREATOR);
        zzc.checkNoDataAvail(parcel);
        // The concrete subclass holds the callback to forward to.
        ((OnPanoramaClickListener)this).listener.onPanoramaClick(panoramaPoint);
        // Written after the listener call, so a listener exception leaves no success reply.
        parcel2.writeNoException();
        return true;
    }
}

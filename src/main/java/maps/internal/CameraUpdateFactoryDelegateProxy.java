/*
 * Sends camera-update requests across Binder and hands back each result as an IObjectWrapper.
 * Every method takes a parcel from obtainParcel, writes its arguments in a fixed order, sends it
 * through transactAndRead with its own code (7 for a CameraPosition, 8 for a LatLng, 9 for a
 * LatLng plus float, 10 for LatLngBounds plus int), then converts the strong binder in the reply
 * with IObjectWrapper.Stub.asInterface and recycles the reply. The class keeps no fields of its
 * own, so it imposes no call order.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import maps.internal.binder.BinderProxy;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdateFactoryDelegateProxy extends BinderProxy implements CameraUpdateFactoryDelegate
{
    public CameraUpdateFactoryDelegateProxy(final IBinder binder, final String s) {
        super(binder, s);
    }
    
    @Override
    public final IObjectWrapper newCameraPosition(final CameraPosition cameraPosition) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        zzc.writeParcelable(obtainParcel, cameraPosition);
        // The code and the written argument must agree, since the parcel carries no other marker
        // of which of the four requests it is.
        final Parcel transactAndRead = this.transactAndRead(7, obtainParcel);
        final IObjectWrapper objectWrapper = IObjectWrapper.Stub.asInterface(transactAndRead.readStrongBinder());
        // The binder is read out before recycle, because a recycled parcel must not be read again.
        transactAndRead.recycle();
        return objectWrapper;
    }
    
    @Override
    public final IObjectWrapper newLatLng(final LatLng latLng) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        zzc.writeParcelable(obtainParcel, latLng);
        final Parcel transactAndRead = this.transactAndRead(8, obtainParcel);
        final IObjectWrapper objectWrapper = IObjectWrapper.Stub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return objectWrapper;
    }
    
    @Override
    public final IObjectWrapper newLatLngZoom(final LatLng latLng, final float n) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        zzc.writeParcelable(obtainParcel, latLng);
        // Parcels are read back in write order, so the float has to follow the LatLng exactly as
        // the receiver of code 9 expects.
        obtainParcel.writeFloat(n);
        final Parcel transactAndRead = this.transactAndRead(9, obtainParcel);
        final IObjectWrapper objectWrapper = IObjectWrapper.Stub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return objectWrapper;
    }
    
    @Override
    public final IObjectWrapper newLatLngBounds(final LatLngBounds latLngBounds, final int n) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        zzc.writeParcelable(obtainParcel, latLngBounds);
        // Same ordering rule as newLatLngZoom: the int comes after the bounds for code 10.
        obtainParcel.writeInt(n);
        final Parcel transactAndRead = this.transactAndRead(10, obtainParcel);
        final IObjectWrapper objectWrapper = IObjectWrapper.Stub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return objectWrapper;
    }
}

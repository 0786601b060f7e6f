/*
 * Fetches the visible region from a remote object. getVisibleRegion sends a request with no
 * arguments under code 3 through transactAndRead, reads a VisibleRegion from the reply with
 * VisibleRegion.CREATOR via zzc.readParcelable, and recycles the reply.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.internal.binder.BinderProxy;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.VisibleRegion;

public final class VisibleRegionDelegateProxy extends BinderProxy implements VisibleRegionDelegate
{
    public VisibleRegionDelegateProxy(final IBinder binder, final String s) {
        super(binder, s);
    }
    
    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        final Parcel transactAndRead = this.transactAndRead(3, this.obtainParcel());
        final VisibleRegion visibleRegion = (VisibleRegion)zzc.readParcelable(transactAndRead, VisibleRegion.CREATOR);
        // Recycling comes after the read, since a recycled parcel must not be read again.
        transactAndRead.recycle();
        return visibleRegion;
    }
}

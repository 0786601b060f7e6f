/*
 * Callback that receives the delegate delivered by OnMapReadyCallbackStub.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMapReadyCallback extends IInterface
{
    void onMapReady(final ExtendCheckoutViewModelBase p0) throws RemoteException;
}

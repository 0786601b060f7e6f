/*
 * Callback that receives the StreetViewPanoramaDelegate delivered by
 * OnStreetViewPanoramaReadyCallbackStub.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnStreetViewPanoramaReadyCallback extends IInterface
{
    void onStreetViewPanoramaReady(final StreetViewPanoramaDelegate p0) throws RemoteException;
}

/*
 * Contract for switching map UI controls and gestures. Ten setters each take a single boolean
 * flag, and every method may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void setZoomControlsEnabled(final boolean b) throws RemoteException;

    void setCompassEnabled(final boolean b) throws RemoteException;

    void setMyLocationButtonEnabled(final boolean b) throws RemoteException;

    void setScrollGesturesEnabled(final boolean b) throws RemoteException;

    void setZoomGesturesEnabled(final boolean b) throws RemoteException;

    void setTiltGesturesEnabled(final boolean b) throws RemoteException;

    void setRotateGesturesEnabled(final boolean b) throws RemoteException;

    void setMyLocationEnabled(final boolean b) throws RemoteException;

    /**
     * resetZoomPreference is the only member that takes no argument.
     */
    void resetZoomPreference() throws RemoteException;

    void setIndoorLevelPickerEnabled(final boolean b) throws RemoteException;

    void setMapToolbarEnabled(final boolean b) throws RemoteException;
}

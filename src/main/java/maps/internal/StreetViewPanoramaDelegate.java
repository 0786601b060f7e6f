/*
 * Contract for controlling a Street View panorama, with every method able to throw
 * RemoteException. It has listener setters for four event kinds, setters for position and panorama
 * id, toggles for gestures and display, an orientation getter, a camera animation and a
 * nearby-panorama lookup. The listener types are the ones the stub classes in this package cast
 * themselves to before forwarding events, and a delegate of this type is what
 * OnStreetViewPanoramaReadyCallbackStub delivers.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import maps.internal.listeners.OnPanoramaClickListener;
import maps.internal.listeners.OnPanoramaLongClickListener;
import com.google.android.gms.maps.StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener;
import maps.internal.listeners.OnStreetViewPanoramaOrientationChangeListener;
import maps.internal.model.StreetViewPanoramaCallback;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewPanoramaDelegate extends IInterface {
    void setOnStreetViewPanoramaOrientationChangeListener(final OnStreetViewPanoramaOrientationChangeListener onStreetViewPanoramaOrientationChangeListener) throws RemoteException;

    void setOnStreetViewPanoramaCameraChangeListener(final OnStreetViewPanoramaCameraChangeListener onStreetViewPanoramaCameraChangeListener) throws RemoteException;

    void setOnPanoramaClickListener(final OnPanoramaClickListener onPanoramaClickListener) throws RemoteException;

    void setOnPanoramaLongClickListener(final OnPanoramaLongClickListener onPanoramaLongClickListener) throws RemoteException;

    void setPosition(@NonNull final LatLng latLng) throws RemoteException;

    /**
     * Unlike setPosition it also takes an int; the interface does not say what that int means.
     */
    void setPositionWithRadius(@NonNull final LatLng latLng, final int n) throws RemoteException;

    void setPanoramaId(@NonNull final String s) throws RemoteException;

    @NonNull
    StreetViewPanoramaOrientation getPanoramaOrientation() throws RemoteException;

    void animateTo(@NonNull final StreetViewPanoramaCamera streetViewPanoramaCamera, final long n) throws RemoteException;

    void setPanningGesturesEnabled(final boolean b) throws RemoteException;

    void setStreetNamesEnabled(final boolean b) throws RemoteException;

    void setUserNavigationEnabled(final boolean b) throws RemoteException;

    void setZoomGesturesEnabled(final boolean b) throws RemoteException;

    /**
     * The method returns void, so any result can only reach the caller through the
     * StreetViewPanoramaCallback argument.
     */
    void getPanoramaNear(@NonNull final LatLng latLng, final int n, final StreetViewPanoramaCallback streetViewPanoramaCallback) throws RemoteException;
}

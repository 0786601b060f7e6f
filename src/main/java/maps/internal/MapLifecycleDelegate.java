/*
 * Contract for a delegate that supplies a view and follows host lifecycle callbacks: getView
 * yields an IObjectWrapper, and the on* methods take no arguments except onCreate and
 * onSaveInstanceState, which receive a Bundle. Every method may throw RemoteException.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapLifecycleDelegate extends IInterface {
    @NonNull
    IObjectWrapper getView() throws RemoteException;

    void onCreate(@NonNull final Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onSaveInstanceState(@NonNull final Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void getMapAsync(final OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback) throws RemoteException;
}

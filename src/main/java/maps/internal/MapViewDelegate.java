/*
 * Contract for a delegate that builds its view from wrapped objects and follows host lifecycle
 * callbacks, with every method allowed to throw RemoteException. Compared with
 * MapLifecycleDelegate it adds onCreateView, onDestroyView and onInflate, and has no getView.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface MapViewDelegate extends IInterface {
    void getMapAsync(final OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback) throws RemoteException;

    @NonNull
    IObjectWrapper onCreateView(@NonNull final ObjectWrapper objectWrapper, @NonNull final ObjectWrapper objectWrapper2, @NonNull final Bundle bundle) throws RemoteException;

    void onCreate(@NonNull final Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onSaveInstanceState(@NonNull final Bundle bundle) throws RemoteException;

    void onInflate(@NonNull final ObjectWrapper objectWrapper, final Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;
}

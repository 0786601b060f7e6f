package camera

import com.google.android.gms.maps.model.LatLng

/** Told when the map camera starts moving and when it comes to rest on [onCameraIdle]'s target. */
interface CameraMoveListener {
    fun onCameraMoveStarted()
    fun onCameraIdle(target: LatLng)
}

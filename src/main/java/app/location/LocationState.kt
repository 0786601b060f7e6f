/*
 * Two location states: whether location is on, and a possibly null position.
 */
package app.location

import com.google.android.gms.maps.model.LatLng

abstract class LocationState {
    class Enabled(val isEnabled: Boolean) : LocationState()

    class Located(val latLng: LatLng?) : LocationState()
}

package app.maps

import com.google.android.gms.maps.model.LatLng

/**
 * Because this is a fun interface, a lambda can be passed wherever a LatLngPredicate is expected.
 */
fun interface LatLngPredicate {
  fun test(latLng: LatLng): Boolean
}

package app.maps

import com.google.android.gms.maps.model.LatLng

/**
 * Because this is a fun interface, a lambda can be passed wherever a LatLngPredicate is expected.
 */
fun interface LatLngPredicate {
  fun test(latLng: LatLng): Boolean

  /** The same test for a point given as longitude and latitude. */
  fun contains(longitude: Double, latitude: Double): Boolean = test(LatLng(latitude, longitude))
}

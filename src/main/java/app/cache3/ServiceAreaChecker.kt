/*
 * Lets code that takes a LatLngPredicate test locations against ServiceAreaBounds by passing each
 * call on to it.
 */
package app.cache3

import app.maps.LatLngPredicate
import com.google.android.gms.maps.model.LatLng
import parking.search.model.ServiceAreaBounds

class ServiceAreaChecker : LatLngPredicate {
    override fun test(latLng: LatLng) = ServiceAreaBounds.isLocationInBounds(latLng)
}

/*
 * Pairs a LatLng circle center with a shouldShow flag in an immutable data class.
 */
package app.providers2

import com.google.android.gms.maps.model.LatLng

data class WalkingCircleModel(val circleCenter: LatLng, val shouldShow: Boolean)

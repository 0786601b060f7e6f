/*
 * An immutable snapshot of the readiness flags and the optional user; every flag defaults to false
 * and user defaults to null, so callers change it only by copying.
 */
package app.preferences

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

data class PreferencesAndProfileState(val hasTurnedOnLocation:Boolean=false,
                                      val hasOneOrMoreVehicle:Boolean=false, val isAuthenticated:Boolean=false,
                                      val hasOneOrMorePaymentMethod:Boolean=false,
                                      val hasGrantedLocationPermission:Boolean=false,
                                      val hasGrantedMicrophonePermission:Boolean =false,
                                      val user: User?=null
) {
    /** The rows' names for the same flags: the location permission, the device location, the microphone permission. */
    val hasLocationPermission: Boolean get() = hasGrantedLocationPermission
    val isLocationServiceEnabled: Boolean get() = hasTurnedOnLocation
    val isMicrophonePermissionGranted: Boolean get() = hasGrantedMicrophonePermission
}

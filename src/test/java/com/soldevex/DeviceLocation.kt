package com.soldevex

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test stand-in of the device's fused location service (no Play services run here): its last known
 * position is [fix] (central Manchester unless a test moves it); location-update requests are accepted
 * and deliver nothing. Its geofencing service records what the app registers and removes. Use with instrumentedPackages "com.google.android.gms.location".
 */
@Implements(LocationServices::class)
class DeviceLocation {
    companion object {
        var fix: Location? = at(53.4800, -2.2400)

        fun at(lat: Double, lng: Double) = Location("fused").apply {
            latitude = lat
            longitude = lng
        }

        /** The request ids of the geofences the location service holds for the app. */
        val geofences = mutableSetOf<String>()

        @JvmStatic
        @Implementation
        fun getGeofencingClient(context: Context): GeofencingClient =
            Proxy.newProxyInstance(GeofencingClient::class.java.classLoader, arrayOf(GeofencingClient::class.java)) { _, method, args ->
                when (method.name) {
                    "addGeofences" -> geofences.addAll((args!![0] as GeofencingRequest).geofences.map { it.requestId })
                    "removeGeofences" -> (args!![0] as? List<*>)?.let { ids -> geofences.removeAll(ids.map { it.toString() }.toSet()) }
                }
                if (Task::class.java.isAssignableFrom(method.returnType)) Tasks.forResult(null) else null
            } as GeofencingClient

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java),
            ) { _, method, _ ->
                when {
                    method.name == "getLastLocation" -> Tasks.forResult(fix)
                    Task::class.java.isAssignableFrom(method.returnType) -> Tasks.forResult(null)
                    else -> null
                }
            } as FusedLocationProviderClient
    }
}

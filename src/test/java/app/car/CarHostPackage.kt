package app.car

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo

/**
 * Test set-up: the phone's car host app, installed, signed and holding the template-renderer permission that
 * the car app library's host validator accepts from a host (the app's allow-list of production hosts stays as it is).
 */
object CarHostPackage {
    const val NAME = "carhost.standin"

    fun install(): String {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val info = PackageInfo().apply {
            packageName = NAME
            applicationInfo = ApplicationInfo().apply {
                packageName = NAME
                uid = Process.myUid()
            }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0102030405"))
            signingInfo = SigningInfo().also {
                Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature("0102030405")))
            }
            requestedPermissions = arrayOf("android.car.permission.TEMPLATE_RENDERER")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        }
        shadowOf(context.packageManager).installPackage(info)
        return NAME
    }
}

/** The phone's GPS is on. */
fun gpsOn(context: Context) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
    shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
}

/** A template as text, for failure messages. */
fun describe(t: androidx.car.app.model.Template): String =
    (t as? androidx.car.app.model.LongMessageTemplate)?.let { "LongMessage ${it.title}: ${it.message}" } ?: t.toString()

/** Runs the car app until it shows a [type] template that is [ready] (at most 30 s: a loaded machine is slow). */
fun <T : androidx.car.app.model.Template> carhost.CarHostStandIn.waitFor(type: Class<T>, ready: (T) -> Boolean): T {
    val deadline = System.currentTimeMillis() + 30000
    while (true) {
        idle()
        val t = template()
        if (type.isInstance(t) && ready(type.cast(t)!!)) return type.cast(t)!!
        check(System.currentTimeMillis() < deadline) { "still showing " + describe(t) + " " + toasts }
        Thread.sleep(50)
    }
}

/** The phone profile the car app checks, for failure messages. */
fun carProfile(application: android.app.Application): String =
    ((application as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di2.AppComponent)
        .profileSettings.get().state.value.toString()

/** The app's last known position, for failure messages. */
fun lastFix(application: android.app.Application): String =
    ((application as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di2.AppComponent)
        .locationManager.get().getLastKnownLatLng().toString()

/*
 * Implements several unrelated callback interfaces in one class with no state. Its callbacks
 * forward to a library call, log, encode a messaging event to bytes, or do nothing. The companion
 * holds helpers that build strings.
 */
package app.support

import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import androidx.fragment.app.Fragment
import app.camera.CapturePipeline
import app.components.ComponentContainer
import app.components.ComponentFactory
import app.location.GeofenceErrorListener
import app.logging.AppLog
import app.messaging.MessagingEvent
import app.platform.VersionComponent
import app.runtime.Preconditions
import app.sdk.appevents.EventsSetup
import app.sdk.appevents.SetupTask
import app.sdk.guard.BelveRa
import app.sdk.internal.FeatureCheck
import app.sdk.internal.Utility
import app.transport.ScheduleCallback
import app.transport.Transformer
import com.google.firebase.abt.component.AbtRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException

class ServiceHelper : ScheduleCallback, FeatureCheck.Callback, Transformer, VersionComponent.Extractor,
    ComponentFactory, CapturePipeline.ResultListener.Checker, GeofenceErrorListener {

    /**
     * Setup runs only when enabled and BelveRa has not blocked EventsSetup. Any Throwable from
     * scheduling goes to BelveRa instead of reaching the caller.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            // Referencing the object forces its initialization before the block check.
            EventsSetup.INSTANCE
            if (!BelveRa.isBlocked(EventsSetup::class.java)) {
                try {
                    Utility.execute(SetupTask(0))
                    return
                } catch (t: Throwable) {
                    BelveRa.handle(EventsSetup::class.java, t)
                    return
                }
            }
        }
    }

    override fun onFailure(e1: Exception) {
    }

    override fun createComponent(container: ComponentContainer): Any? = AbtRegistrar.a(container)

    override fun apply(input: Any?): Any? {
        val event = input as MessagingEvent
        val encoder = com.google.firebase.messaging.v_2.a
        val os = ByteArrayOutputStream()
        // An IOException is swallowed, so the returned array holds whatever bytes were written
        // before the failure, possibly none.
        try {
            encoder.encode(event, os)
        } catch (e: IOException) {
        }
        return os.toByteArray()
    }

    /**
     * Passes false as the flag, while TaskDispatcher makes the same call with true.
     */
    override fun check(result: TotalCaptureResult): Boolean = CapturePipeline.checkResult(result, false)

    /**
     * Returns an empty string when applicationInfo is null, and otherwise the number as text, such
     * as "34".
     */
    override fun getTargetSdk(context: Context): String = context.applicationInfo?.targetSdkVersion?.toString() ?: ""

    /**
     * Logs a failed geofence registration.
     */
    override fun onGeofenceError(e: Exception) {
        AppLog.warn("Geofencing", "Registering geofence failed: ${e.message}")
    }

    companion object {
        /**
         * Null strings are appended as "null": (2, "x", "y") gives "x2y", and (2, null, "y") gives
         * "null2y".
         */
        @JvmStatic
        fun concatWithInt(index: Int, arg1: String?, arg2: String?) = buildString { append(arg1).append(index).append(arg2) }

        @JvmStatic
        fun concatFragment(fragment: Fragment?, arg1: String?, arg2: String?) = buildString { append(arg1).append(fragment).append(arg2) }

        /**
         * The order is arg1, degree, arg2, then bin, so ("a", 3, 7, "b") gives "a3b7".
         */
        @JvmStatic
        fun concatRange(arg1: String?, degree: Int, bin: Int, arg2: String?) = buildString { append(arg1).append(degree).append(arg2).append(bin) }

        @JvmStatic
        fun appendWithChar(sb: StringBuilder, str: String?, char: Char): String {
            // Appends to the caller's builder, which keeps the added text, and returns the
            // builder's whole content.
            sb.append(str)
            sb.append(char)
            return sb.toString()
        }

        @JvmStatic
        fun failWith(message: String): KotlinNothingValueException {
            // If Preconditions.fail returns, the caller gets a new KotlinNothingValueException to
            // throw.
            Preconditions.fail(message)
            return KotlinNothingValueException()
        }
    }
}

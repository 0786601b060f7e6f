/*
 * Runs one of nine small tasks, chosen by case, on whatever thread executes it. Each case casts
 * first and second to the types that task expects, so the creator must pair every case number with
 * matching objects or run throws ClassCastException. Nothing is shared between cases. The tasks
 * hand an image to a reader, close a surface edge, record which Facebook SDK kits are present,
 * release a preview surface, mark a camera use case inactive, close a capture session, or forward
 * a configured session or a loaded bitmap to a callback.
 */
package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import androidx.camera.core.impl.UseCaseAttachState
import androidx.camera.core.impl.ImageReaderProxy
import appevents.InternalEventsLogger
import camera2.CameraController
import camera2.ImageUrl
import camera2.SyncSession
import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFh1mSDK
import compat.SessionCompat
import imaging.BitmapLoader
import preview.PreviewSurfaceHolder
import processing.SurfaceEdge
import java.util.Objects

/**
 * case selects the task and never changes; first and second are untyped payloads whose meaning
 * depends entirely on case.
 */
class ActionRunnable(val case: Int, val first: Any?, val second: Any?): Runnable {

    override fun run() {
        // Any case outside 0 to 7, negative ones included, falls through to the else branch, which
        // expects a BitmapLoader and a Bitmap.
        when (case) {
            0 -> {
                run {
                    // Passes the ReaderProxy in first to b of the ImageReaderProxy.a_2 held in
                    // second.
                    val source = first as ReaderProxy
                    (second as ImageReaderProxy.a_2).b(source)
                }
            }

            1 -> {
                run {
                    (first as SurfaceEdge).close()
                    // The edge is closed first, so a null second still closes it before
                    // requireNonNull throws NullPointerException.
                    Objects.requireNonNull(second as androidx.camera.core.d_2?)
                }
            }

            2 -> {
                val context = first as Context
                val logger = second as InternalEventsLogger

                val bundle = Bundle()
                // classNames and paramNames are parallel arrays: index i of one pairs with index i
                // of the other, and each has 11 entries.
                val classNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val paramNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )

                var bitmask = 0
                // The bound 10 must stay equal to the arrays' last index; adding a kit means
                // extending both arrays and this range.
                for (index in 0..10) {
                    val className = classNames[index]
                    val paramName = paramNames[index]
                    try {
                        // Class.forName succeeds only when the class is on the classpath;
                        // ClassNotFoundException leaves that bit unset and adds no bundle entry.
                        Class.forName(className)
                        // The bit position is the array index. For example, if only Core (0) and
                        // BillingClient (9) load, the bitmask is 1 + 512 = 513.
                        bitmask = bitmask or (1 shl index)
                        bundle.putInt(paramName, 1)
                    } catch (ignored: ClassNotFoundException) {
                        // Nothing to do.
                    }
                }

                val sharedPreferences =
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the mask differs from the stored one, which
                // defaults to 0. Thus a run with no kits found logs nothing, and repeated runs
                // with the same kits log once.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    // apply() writes asynchronously, before the event is logged.
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.logSdkEvent(bundle, "fb_sdk_initialize")
                }
            }

            3 -> {
                run {
                    val holder = first as PreviewSurfaceHolder
                    val binding = holder.surfaceBinding
                    // This is a reference comparison: the binding is cleared only if the holder
                    // still holds the exact binding passed in. A newer binding set since then is
                    // left alone.
                    if (binding != null && binding === second as SurfaceBinding?) {
                        holder.surfaceBinding = null
                        holder.surfaceInfo = null
                    }
                    // The release callback is released and nulled whether or not the binding
                    // matched. Nulling it means a second run does not release it twice.
                    val releaseCallback = holder.releaseCallback
                    if (releaseCallback != null) {
                        releaseCallback.release()
                        holder.releaseCallback = null
                    }
                }
            }

            4 -> {
                run {
                    AFa1ySDK.c(first as AFa1ySDK?, second as AFh1mSDK?)
                }
            }

            5 -> {
                run {
                    val camera = first as CameraController
                    val useCaseId = second as String?
                    camera.debugLog("Use case $useCaseId INACTIVE", null)
                    // This is an unchecked cast of the attach state's map b to a mutable map keyed
                    // by use case id, so removals change the attach state itself.
                    val useCases: MutableMap<String?, UseCaseAttachState.UseCaseAttachInfo> =
                        camera.useCaseAttachState.b as MutableMap<String?, UseCaseAttachState.UseCaseAttachInfo>

                    // An unknown id changes nothing in the map, but refreshSessionConfig still
                    // runs.
                    if (useCases.containsKey(useCaseId)) {
                        val attachInfo = useCases[useCaseId] as UseCaseAttachState.UseCaseAttachInfo
                        // Flag f is cleared on every known entry. The entry is dropped only when e
                        // is also false, so an entry with e still true stays.
                        attachInfo.f = false
                        if (!attachInfo.e) {
                            useCases.remove(useCaseId)
                        }
                    }
                    camera.refreshSessionConfig()
                }
            }

            6 -> {
                run {
                    val captureSession = first as ImageUrl
                    val closeReason = second as SyncSession?
                    val repository = captureSession.repository
                    // Both removals happen under the repository's lock, so code that locks the
                    // same object never sees the session in one collection but not the other.
                    synchronized(repository.lock) {
                        repository.createdSessions.remove(captureSession)
                        repository.capturingSessions.remove(captureSession)
                    }
                    // The session has left the repository before finishClose and onClosed run.
                    captureSession.finishClose(closeReason)

                    // onClosed is forwarded only when a CameraCaptureSession exists; otherwise
                    // only a warning is logged and the state callback is not called.
                    if (captureSession.session != null) {
                        // This throws NullPointerException if no state callback is set.
                        Objects.requireNonNull(captureSession.stateCallback)
                        captureSession.stateCallback.onClosed(closeReason)
                    } else {
                        CameraLog.warn(
                            "SyncCaptureSessionBase",
                            "[$captureSession] Cannot call onClosed() when the CameraCaptureSession is not correctly configured."
                        )
                    }
                }
            }

            7 -> {
                run {
                    val adapter = first as SessionCompat.CallbackAdapter
                    // Forwards the configured session in second to the adapter's wrapped callback.
                    adapter.callback.onConfigured(second as CameraCaptureSession)
                }
            }

            else -> {
                // The bitmap in second goes to the loader's listener.
                run {
                    (first as BitmapLoader).listener.onBitmapLoaded(second as Bitmap)
                }
            }
        }
    }


}

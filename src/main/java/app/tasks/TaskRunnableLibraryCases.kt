// Cases of the R8-merged TaskRunnable that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.ImageCaptureException
import app.appevents.AppEvent
import app.appevents.AppTokenPair
import app.appevents.EventQueue
import app.appevents.EventsLogger
import app.appevents.EventsLoggerCore
import app.appevents.FlushReason
import app.callbacks.TwoArgDispatcher
import app.events.CaptureProcessor
import app.executors.CameraExecutors
import app.fbcore.LogCategory
import app.fbjson.ActivityJsonBuilder
import app.fbutil.AttributionIds
import app.fbutil.LogHelper
import app.belvera.CrashShield
import app.wallet.TaskCompletion
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.google.firebase.messaging.r_2
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

            /**
             * Kind 0 hands the payload, as an image source spec, to the request's result callback
             * on the thread running this step.
             */
            0 -> {
                (target as ImageUrl.RequestResultCallback).onResult(payload as ImageSourceSpec)
            }

            /**
             * The packet is processed on the calling thread. Either the image or an
             * ImageCaptureException is then posted to the main thread together with the packet's
             * request.
             */
            1 -> {
                val processor = target as CaptureProcessor
                val packet = payload as CaptureProcessor.InputPacket
                // The request is taken before processing so that every failure path below can
                // still report against it.
                val request = packet.getRequest()
                try {
                    packet.getRequest()
                    val image = processor.process(packet)
                    CameraExecutors.mainThread().execute(TwoArgDispatcher(1, request, image))
                } catch (e: ImageCaptureException) {
                    CameraExecutors.mainThread().execute(CaptureErrorDispatcher(1, request, e))
                } catch (e: OutOfMemoryError) {
                    // Low memory during processing is caught and wrapped, so the request fails
                    // with an ImageCaptureException instead of the error propagating.
                    val error = ImageCaptureException("Processing failed due to low memory.", e)
                    CameraExecutors.mainThread().execute(CaptureErrorDispatcher(1, request, error))
                } catch (e: RuntimeException) {
                    // Any other runtime failure is wrapped with a generic message, and the
                    // original exception is kept as the cause.
                    val error = ImageCaptureException("Processing failed.", e)
                    CameraExecutors.mainThread().execute(CaptureErrorDispatcher(1, request, error))
                }
            }

            /**
             * The install event is published once per application id. The time of the first
             * recorded ping is stored in the attribution-tracking preferences under the id plus
             * "ping", e.g. "123ping" for id 123.
             */
            2 -> {
                val context = target as Context
                val applicationId = payload as String
                val sdk = FacebookSdk.a
                if (!CrashShield.isShielded(sdk)) {
                    try {
                        try {
                            val identifiers = AttributionIds.fromContext(context)
                            val preferences = context.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking",
                                0
                            )
                            val pingKey = applicationId + "ping"
                            // A value of 0 means no ping has been recorded yet for this id.
                            val lastPing = preferences.getLong(pingKey, 0L)
                            val params: JSONObject
                            try {
                                params = ActivityJsonBuilder.build(
                                    ActivityJsonBuilder.ActivityType.MOBILE_INSTALL_EVENT,
                                    identifiers,
                                    EventsLogger.anonymousId(context),
                                    FacebookSdk.f(context),
                                    context
                                )
                            } catch (e: JSONException) {
                                // A JSON failure while building the parameters becomes a
                                // FacebookException, which the catch below swallows.
                                throw FacebookException("An error occurred while publishing install.", e)
                            }
                            // The install referrer is added only when one is known.
                            val installReferrer = EventsLoggerCore.installReferrer()
                            if (installReferrer != null) {
                                params.put("install_referrer", installReferrer)
                            }
                            // The path is the application id followed by /activities.
                            val path = String.format("%s/activities", applicationId)
                            val request = GraphRequest.c_2.h(null, path, params, null)
                            // Because && short-circuits, the request is sent only when no ping is
                            // stored. The time is saved only when the response's c is null.
                            if (lastPing == 0L && request.c().c == null) {
                                val editor = preferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                                LogHelper.log(LogCategory.APP_EVENTS, FacebookSdk.b, "MOBILE_APP_INSTALL has been logged")
                            }
                        } catch (e: Exception) {
                            // failures while publishing the install are ignored
                        }
                    } catch (th: Throwable) {
                        // Any throwable escaping the body shields FacebookSdk.a, so later runs
                        // skip this work.
                        CrashShield.shield(sdk, th)
                    }
                }
            }

            /**
             * The event is stored under its app and token pair, and then either flushed now or
             * covered by a pending flush.
             */
            3 -> {
                val accessTokenAppId = target as AppTokenPair
                val appEvent = payload as AppEvent
                if (!CrashShield.isShielded(EventQueue::class.java)) {
                    try {
                        val store = EventQueue.eventStore
                        synchronized(store) {
                            // If getEvents returns null for the key, the safe call skips the add
                            // and the event is dropped.
                            store.getEvents(accessTokenAppId)?.add(appEvent)
                        }
                        // An immediate flush happens only when the stored count exceeds the
                        // threshold and the flush mode is not EXPLICIT_ONLY. For example, with a
                        // threshold of 100, the 101st event flushes.
                        if (EventsLoggerCore.flushMode() != EventsLogger.FlushMode.EXPLICIT_ONLY &&
                            EventQueue.eventStore.eventCount() > EventQueue.flushThreshold
                        ) {
                            EventQueue.flush(FlushReason.EVENT_THRESHOLD)
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush =
                                EventQueue.scheduler.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                        }
                    } catch (th: Throwable) {
                        // A throwable shields EventQueue, so later events skip this path.
                        CrashShield.shield(EventQueue::class.java, th)
                    }
                }
            }

            /**
             * Kind 5 runs source.g() and completes the task with its result, or with the exception
             * that call throws.
             */
            5 -> {
                val completion = payload as TaskCompletion
                val source = target as r_2
                try {
                    completion.setResult(source.g())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }

            else -> {
                (target as Surface).release()
                (payload as SurfaceTexture).release()
            }

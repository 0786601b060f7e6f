/*
 * A two-slot holder whose meaning depends on which method runs: first and second are untyped, and
 * each method casts them to what it needs. As a dismiss listener it saves a booking and finishes
 * the checkout activity with a result. Through accept it starts a location request on a client and
 * completes a task source. Through update it fills a Lottie frame-info object held in first and
 * returns getResult. Through lookupGservicesValue it reads a string for a key by content query,
 * behind a static cache. Each method works only when the constructor filled the slots with the
 * types it casts to.
 */
package app.activityresult

import android.os.RemoteException
import app.checkout3.StartStopCheckoutViewModel
import app.dialog3.BaseDialogFragment
import app.dialog3.DismissListener
import com.google.android.gms.location.LocationRequest
import com.google.android.libraries.places.internal.ia_2
import com.google.android.libraries.places.internal.od_2
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import java.util.Objects

open class LocationOrDialogHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : DismissListener, Y7.o_2<Any?, Any?> {

    /**
     * The request goes into first and the client into second; requireNonNull throws
     * NullPointerException on a null client.
     */
    constructor(placesClient: od_2, placesRequest: ia_2) : this(placesRequest, Objects.requireNonNull(placesClient))

    /**
     * Puts a fresh LottieFrameInfo in first for update to fill; second stays null, so the default
     * getResult returns null.
     */
    constructor() : this(com.airbnb.lottie.value.LottieFrameInfo<Any?>(), null)

    /**
     * Same as the no-argument form, but second holds the value that getResult returns after each
     * update.
     */
    constructor(value: Y4.Q_2) : this(com.airbnb.lottie.value.LottieFrameInfo<Any?>(), value)

    override fun onDismissed(dialogFragment: BaseDialogFragment) {
        val activity: BaseCheckoutActivity = first as StartStopCheckoutActivity
        val viewModel = activity.viewModel as StartStopCheckoutViewModel
        val booking = second as Booking
        viewModel.startStopSessionRepository.saveBooking(booking)
        // The booking is saved before the activity is finished with its id.
        BaseCheckoutActivity.finishWithResult(activity, booking.id, null, 6)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RemoteException::class)
    override fun accept(client: Any?, taskSource: Any?) {
        // Stays false unless the throttle behavior check below sees 0, 1 or 2.
        var validBehavior = false
        val completionSource = taskSource as com.google.android.gms.tasks.TaskCompletionSource<Any?>
        val locationClient = client as s8.w_2
        val api = s8.f_2.k
        val request = first as A8.a_2
        val cancellationToken = second as com.google.android.gms.tasks.CancellationToken?
        if (locationClient.F(A8.u_2.b)) {
            val service = locationClient.w() as s8.b0_2
            val callback = s8.p_2(completionSource)
            val handle = service.S1(request, s8.z_2(4, null, callback, null, null))
            // With a token, the handle returned by the service call is passed to it; the early
            // return ends the same way as falling through.
            if (cancellationToken != null) {
                cancellationToken.a(F8.g0_2(handle, false))
                return
            }
        } else if (locationClient.F(A8.u_2.a)) {
            val handle = (locationClient.w() as s8.b0_2).s0(request, s8.p_2(completionSource))
            if (cancellationToken != null) {
                cancellationToken.a(s8.y_2(handle))
                return
            }
        } else {
            val transport = s8.n_2(locationClient, completionSource)
            val executor = s8.T_2.INSTANCE
            com.google.android.gms.common.internal.Preconditions.j(executor, "Executor must not be null")
            val listenerHolder = Y7.h_2(executor, transport, "GetCurrentLocation")
            val listenerKey = listenerHolder.c
            // The listener key is used again for cancellation at the end, so a null key fails here
            // instead of later.
            Objects.requireNonNull(listenerKey)
            val registration = Wi.c_2()
            registration.a = listenerHolder
            registration.d = completionSource
            // A separate task source is given to the registration call; its completion listener
            // below is built around completionSource.
            val updatesSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>()
            val builder = LocationRequest.a_2(request.e, 0L)
            builder.c = 0L
            val duration = request.g
            // A duration of 0 or less fails this check before anything is registered.
            com.google.android.gms.common.internal.Preconditions.a("durationMillis must be greater than 0", duration > 0L)
            builder.e = duration
            builder.b(request.d)
            builder.c(request.a)
            builder.l = request.i
            val behavior = request.r
            val shownBehavior: Int
            // Only throttle behaviors 0..2 are accepted
            if (behavior != 0 && behavior != 1) {
                if (behavior != 2) {
                    shownBehavior = behavior
                } else {
                    shownBehavior = 2
                    validBehavior = true
                }
            } else {
                shownBehavior = behavior
                validBehavior = true
            }
            com.google.android.gms.common.internal.Preconditions.c(validBehavior, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", shownBehavior)
            // The raw behavior is stored; shownBehavior equals it in every branch and only feeds
            // the error message.
            builder.k = behavior
            builder.h = true
            builder.m = request.t
            // The request is built only now, after every argument check has passed.
            locationClient.G(registration, builder.a(), updatesSource)
            updatesSource.a.addOnCompleteListener(F8.c1_2(9, completionSource))
            if (cancellationToken != null) {
                // Cancellation here uses the client and the listener key rather than a service
                // handle, unlike the first two branches.
                cancellationToken.a(Ub.m_2(locationClient, listenerKey))
            }
        }
    }

    open fun getResult(frameInfo: com.airbnb.lottie.value.LottieFrameInfo<*>): Any? {
        // Ignores the frame info and returns whatever second holds, or null after the no-argument
        // constructor; subclasses may override it to compute from the frame.
        return second as Y4.Q_2?
    }

    @Suppress("UNCHECKED_CAST")
    open fun update(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float,
    ): Any? {
        // The same frame-info object is overwritten on every call, so a getResult override that
        // keeps a reference to it sees only the latest values.
        val frameInfo = first as com.airbnb.lottie.value.LottieFrameInfo<Any?>
        frameInfo.a = startFrame
        frameInfo.b = endFrame
        frameInfo.c = startValue
        frameInfo.d = endValue
        frameInfo.e = linearProgress
        frameInfo.f = interpolatedProgress
        frameInfo.g = overallProgress
        return getResult(frameInfo)
    }

    open fun lookupGservicesValue(): Any? {
        val source = first as com.google.android.gms.internal.auth.q_2
        val key = second as String?
        val contentResolver = source.a.contentResolver
        val uri = com.google.android.gms.internal.auth.i_2.a
        var token: Any? = null
        // The static cache maps, the reset flag and the token are all read and written under the
        // class lock.
        synchronized(com.google.android.gms.internal.auth.i_2::class.java) {
            val cache = com.google.android.gms.internal.auth.i_2.e
            // On first use the cache is created and a content observer is registered on the uri.
            // Later, if the flag was set, every map is cleared and a new token object is made.
            if (cache == null) {
                com.google.android.gms.internal.auth.i_2.d.set(false)
                com.google.android.gms.internal.auth.i_2.e = HashMap(16, 1.0f)
                com.google.android.gms.internal.auth.i_2.j = Any()
                contentResolver.registerContentObserver(
                    com.google.android.gms.internal.auth.i_2.a, true,
                    com.google.android.gms.internal.auth.h_2(null)
                )
            } else if (com.google.android.gms.internal.auth.i_2.d.getAndSet(false)) {
                com.google.android.gms.internal.auth.i_2.e.clear()
                com.google.android.gms.internal.auth.i_2.f.clear()
                com.google.android.gms.internal.auth.i_2.g.clear()
                com.google.android.gms.internal.auth.i_2.h.clear()
                com.google.android.gms.internal.auth.i_2.i.clear()
                com.google.android.gms.internal.auth.i_2.j = Any()
            }
            // The token marks which cache generation this lookup started in.
            token = com.google.android.gms.internal.auth.i_2.j
            // containsKey also finds misses stored as null, so a key already known to be absent
            // returns null without a query.
            if (com.google.android.gms.internal.auth.i_2.e.containsKey(key)) {
                val cached = com.google.android.gms.internal.auth.i_2.e.get(key) as String?
                return cached
            }
            val length = com.google.android.gms.internal.auth.i_2.k.size
        }
        // The query runs outside the lock, so the cache may be reset meanwhile; the token checks
        // below keep results from being written into a newer cache.
        val cursor = contentResolver.query(com.google.android.gms.internal.auth.i_2.a, null, null, arrayOf(key), null)
        if (cursor != null) {
            var value: String?
            try {
                if (!cursor.moveToFirst()) {
                    // Cache the miss unless the cache was reset meanwhile
                    synchronized(com.google.android.gms.internal.auth.i_2::class.java) {
                        if (token === com.google.android.gms.internal.auth.i_2.j) {
                            com.google.android.gms.internal.auth.i_2.e.put(key, null)
                        }
                    }
                    return null
                }
                // The value is read from column 1 of the first row.
                value = cursor.getString(1)
            } finally {
                // Closed on every path, including the early return for an empty result.
                cursor.close()
            }
            if (value != null && value.equals(null)) {
                value = null
            }
            synchronized(com.google.android.gms.internal.auth.i_2::class.java) {
                if (token === com.google.android.gms.internal.auth.i_2.j) {
                    com.google.android.gms.internal.auth.i_2.e.put(key, value)
                }
            }
            if (value != null) {
                return value
            }
        }
        // A null cursor yields null, and nothing is cached.
        return null
    }
}

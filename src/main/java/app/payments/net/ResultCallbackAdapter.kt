/*
 * Callback adapter whose stored target is cast to whatever each entry point expects: a checkout
 * fragment for payment results and errors, an id list for geofence removal, a Uh_2 for
 * cancellation, a UserStorage for log dispatch and a gk for task chaining. Payment outcomes lead
 * to resubmission, cancellation or failure on the fragment. dispatch picks a log channel from a
 * level ordinal and two origin flags, then picks a call shape from the argument count.
 */
package app.payments.net

import android.os.RemoteException
import checkout.PaymentCancellation
import checks.Requirements
import com.google.android.gms.internal.measurement.I5_2
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.internal.Uh_2
import com.google.android.libraries.places.internal.gk
import com.google.android.libraries.places.internal.kk_2
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import geofencing.GeofenceRemoval
import geofencing.GeofenceService
import remote.RemoteOperation
import tasks.CancelListener
import tasks.ResultTask
import tasks.TaskContinuation
import tasks.TaskResultSource

class ResultCallbackAdapter(val target: Any?) :
    ApiResultCallback<PaymentIntentResult>,
    CancelListener,
    TaskContinuation,
    RemoteOperation {

    override fun onSuccess(result: PaymentIntentResult) {
        val intent = result.outcome

        val checkout = (target as PoeCheckoutFragment)

        // Outcomes 0 and 1 both resubmit the pending confirmation with the flag set to true, and
        // do nothing when no confirmation is pending. Outcomes 2 and 4 report failure, and any
        // other outcome is ignored.
        when (intent) {
            0 -> {
                val pending = checkout.pendingConfirmation
                if (pending != null) {
                    checkout.viewModel().submitCheckout(
                        pending.checkoutSubmission,
                        pending.request,
                        true,
                    )
                }
            }

            1 -> {
                val pending = checkout.pendingConfirmation
                if (pending != null) {
                    checkout.viewModel().submitCheckout(
                        pending.checkoutSubmission,
                        pending.request,
                        true,
                    )
                }
            }

            3 -> {
                PaymentCancellation.Handler.handle(checkout.viewModel())
            }

            2 -> {
                PoeCheckoutFragment.onPaymentFailed(checkout)
            }

            4 -> {
                PoeCheckoutFragment.onPaymentFailed(checkout)
            }
        }
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any?, source: Any?) {
        val taskSource = source as TaskResultSource
        val service = client as GeofenceService
        val ids = target as ArrayList<*>
        // An empty id list fails this check before any service call is made.
        Requirements.checkArgument(
            "Geofences must contains at least one id.", !ids.isEmpty()
        )
        service.removeGeofences(GeofenceRemoval(ids, null, ""), taskSource)
    }

    /**
     * Each field group is cleared under its own lock. The locks are taken one after the other and
     * never nested, so this path holds at most one of them at a time.
     */
    override fun cancelTask() {
        target as Uh_2

        synchronized(target.g) {
            target.w = true
            target.i = null
        }

        synchronized(target.K) {
            target.L = null
        }
    }

    fun dispatch(
        queueItem: I5_2,
        context: String,
        args: List<Any>,
        fromService: Boolean,
        isInternal: Boolean,
    ) {
        val queue = (target as UserStorage)

        // Picks the log channel from the level's ordinal and the two origin flags.
        val queueCallback = when (queueItem.ordinal) {
            0 -> queue.getConfig().errorLog

            1 -> when {
                fromService -> queue.getConfig().serviceWarningLog
                !isInternal -> queue.getConfig().warningLog
                else -> queue.getConfig().internalWarningLog
            }

            4 -> when {
                fromService -> queue.getConfig().serviceDebugLog
                !isInternal -> queue.getConfig().debugLog
                else -> queue.getConfig().internalDebugLog
            }

            3 -> queue.getConfig().infoLog

            else -> queue.getConfig().verboseLog
        }

        // Up to three arguments are passed on. With none, or with more than three, only the
        // context string is logged and the arguments are dropped. logValue takes the value before
        // the context, unlike the other two calls.
        when (args.size) {
            1 -> {
                val first = args[0]
                queueCallback.logValue(first, context)
            }

            2 -> {
                val first = args[0]
                val second = args[1]
                queueCallback.logPair(context, first, second)
            }

            3 -> {
                val first = args[0]
                val second = args[1]
                val third = args[2]

                queueCallback.logTriple(context, first, second, third)
            }

            else -> {
                queueCallback.log(context)
            }
        }
    }

    override fun then(task: Task<*>): Any? {
        var result: Task<*> = task
        kk_2.g
        // When the check passes, a fresh ResultTask, completed here, replaces the incoming task;
        // otherwise the task is returned unchanged.
        if ((target as gk).b.a.a.n()) {
            val resultTask = ResultTask<Any?>()
            result = resultTask
            resultTask.complete()
        }
        return result
    }

    override fun onError(e: Exception) {
        PoeCheckoutFragment.onPaymentFailed(target as PoeCheckoutFragment)
    }

}

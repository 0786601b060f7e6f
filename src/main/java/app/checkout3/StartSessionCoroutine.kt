/*
 * Launches one coroutine in the given scope that waits, then checks the view model's
 * checkoutSummary in a fixed order: vehicle, payment method, then no current session. Each failed
 * check hides the button and posts a Dismiss event; a missing vehicle also calls showError2, a
 * missing payment method also calls updatePaymentMethod. When pendingFlag is set, submission waits
 * behind a pre-authorisation dialog published through setBuilderState, and dismissing or
 * cancelling it reports a cancelled start instead. The returned Job is also stored on the view
 * model.
 */
package app.checkout3

import com.soldevex.jp.R

import app.dialog5.AlertDialogV2
import app.dialog.listener.DismissCallbackListener as DialogDismissListener
import app.viewstate.Event
import com.soldevex.feature.checkout.data.model.BeginStartStopCheckoutSubmission
import com.soldevex.feature.checkout.data.model.beginSubmissionModel
import app.checkout3.StartStopCheckoutViewModel.Action as Action2
import app.dialog5.dialogMessage
import app.dialog5.footnote
import app.dialog5.negativeButton
import app.dialog5.onDismissListener
import app.dialog5.onCancel
import app.viewstate.setBuilderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Goes through the precondition checks for starting a session and, once they pass, submits the
 * begin checkout request, asking for pre-authorisation first where it is required.
 */
class StartSessionCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: StartStopCheckoutViewModel
) {

    fun startSession(): Job {
        return scope.launch {
            // The checks read checkoutSummary only after this 200 ms pause, so they see its value
            // at that moment, not at the call.
            delay(200)

            with(viewModel) {
                if (checkoutSummary.value?.vehicle != null) {
                    if (checkoutSummary.value?.paymentMethod != null) {
                        if (checkoutSummary.value?.currentSession == null) {
                            // The listing value is passed on even when null; if the summary itself
                            // became null, no submission is built and the let below does nothing,
                            // with no hide or dismiss.
                            val checkoutSubmission =
                                checkoutSummary.value?.let {
                                    it.beginSubmissionModel(
                                        listingFieldViewModel.listing.value,
                                    )
                                }
                            checkoutSubmission?.let {
                                if (pendingFlag) {
                                    hideButton()
                                    // Shared by dismiss and cancel: both report
                                    // NetworkError.Cancelled as a failed start through
                                    // postStartComplete.
                                    val postOperation =
                                        PostOperation {
                                            postStartComplete(Result.failure(NetworkError.Cancelled()))
                                        }
                                    // The button callback is not suspending, so accepting launches
                                    // a new coroutine in the same scope to submit.
                                    val preAuthAcceptedAction: () -> Unit =
                                        { scope.launch { submitBeginSubmission(it) } }

                                    // The negative button is the accept path here; it is the only
                                    // route to submission when pre-authorisation is needed.
                                    val state =
                                        AlertDialogV2
                                            .Builder()
                                            .dialogMessage(
                                                context.getString(R.string.pre_auth_authorisation_text),
                                            ).footnote(
                                                context.getString(R.string.pre_authorisation_foot),
                                            ).negativeButton(
                                                context.getString(
                                                    R.string.pre_auth_add_payment_method,
                                                ),
                                            ) { preAuthAcceptedAction() }
                                            .onDismissListener(DialogDismissListener(postOperation, null))
                                            .onCancel { postOperation.invoke() }

                                    setBuilderState(state)
                                } else {
                                    submitBeginSubmission(it)
                                }
                            }
                        } else {
                            // There's already a current session.
                            hideButton()
                            delegateEvents.value =
                                Event(Action2.Dismiss)
                        }
                    } else {
                        hideButton()
                        delegateEvents.value =
                            Event(Action2.Dismiss)
                        updatePaymentMethod()
                    }
                } else {
                    hideButton()
                    delegateEvents.value =
                        Event(Action2.Dismiss)
                    showError2()
                }
            }
        }.also {
            // Runs as soon as the coroutine is launched, before its body finishes, replacing any
            // job stored earlier.
            viewModel.checkoutJob = it
        }
    }

    /**
     * Hands the built submission to the view model's preCheckoutController.start.
     */
    private suspend fun submitBeginSubmission(checkoutSubmissionMode: BeginStartStopCheckoutSubmission) {
        viewModel.apply {
            preCheckoutController.start(
                checkoutSubmissionMode,
            )
        }
    }
}

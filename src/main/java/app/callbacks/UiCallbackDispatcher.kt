/*
 * Acts as a one-argument function whose behaviour is picked by the integer kind, casting both the
 * argument and the captured target to the types that kind expects. Kind 20 starts a checkout
 * activity carrying a form model, and kind 3 pushes banner items into a list adapter; both return
 * Unit. Kind 4 turns start/stop checkout events into registration or reminder launches, dialogs,
 * finishing with a result, or opening home. Every other kind opens listing details. Kind 4 and the
 * fallback return a Boolean that is false only when the event matched none of their cases.
 */
package app.callbacks

import app.activityresult.BaseCheckoutActivity
import app.activityresult.PendingBookingDialogListener
import app.activityresult.OptionsHolder
import data.model.response.ReminderTime
import app.checkout3.StartStopCheckoutViewModel
import app.checkout3.CheckoutCommand
import app.activityresult.SmsPreferencesInput
import app.checkout4.PostCheckoutActionsController
import app.dialog2.showDialogOnce
import app.payment.selection.SessionCompleteConfirmationDialog
import app.dialogs.FeesDialog
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import android.view.View
import app.checkout3.ListingDetailsHost
import app.listing.barrier.ListingDetailsExtras
import app.requests.Request
import ui.host.NavigationHost
import com.soldevex.feature.checkout.data.model.CheckoutItem
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import android.content.Intent
import app.checkout5.PoaCheckoutFormModel
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.ondemand.OnDemandActivity
import checkout.state.BannerRegistry
import ui.adapter.DelegatingListAdapter

/** Runs one of several single-argument callbacks, chosen by [kind], against the captured [target]. */
class UiCallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val visibleGone = View.GONE
        // Starts true; only the branches that recognise no event set it to false.
        var handled = true
        // Stays null when no registry arrives, so the adapter is then given a null list.
        var banners: List<CheckoutItem>? = null
        var currentId: Any? = null
        when (kind) {
            20 -> {
                // A wrong argument or target type throws ClassCastException here rather than being
                // ignored.
                val formModel = p1 as PoaCheckoutFormModel
                val context = target as OnDemandActivity
                val intent = Intent(context, PoaCheckoutActivity::class.java)
                intent.putExtra("EXTRA_FORM_MODEL", formModel)
                context.startActivity(intent)
                return Unit
            }
            3 -> {
                // Nullable cast, so a null argument is accepted rather than throwing.
                val registry = p1 as BannerRegistry?
                val adapter = (target as PoaCheckoutActivity).getRecyclerView().adapter as DelegatingListAdapter<CheckoutItem, *>
                if (registry != null) {
                    banners = registry.banners
                }
                adapter.submitList(banners)
                return Unit
            }
            4 -> {
                val navCommand = p1 as Request
                // Register is tested first, so it wins over every later check.
                val isRegister = navCommand is PreCheckoutController.Event.Register
                val activity = target as StartStopCheckoutActivity
                if (isRegister) {
                    val config = BaseCheckoutActivity.createRegistrationConfig(false)
                    activity.registrationLauncher.launch(config, null)
                } else if (navCommand is StartStopCheckoutViewModel.Effect.Idle) {
                    // The booking id is null if the summary, session or booking is missing, and
                    // null is then passed on as the result.
                    val value = (activity.viewModel as StartStopCheckoutViewModel).checkoutSummary.value
                    val bookingId = value?.currentSession?.booking?.id
                    BaseCheckoutActivity.finishWithResult(activity, bookingId, null)
                } else if (navCommand !is StartStopCheckoutViewModel.Effect.CloseCheckout &&
                    navCommand !is PostCheckoutActionsController.PostCheckoutAction.Continue
                ) {
                    // The countdown job is cancelled and the field cleared before the confirmation
                    // dialog is shown.
                    if (navCommand is StartStopCheckoutViewModel.Effect.ShowBookingConfirmation) {
                        val countdown = activity.countdownTimer
                        if (countdown != null) {
                            countdown.job?.cancel()
                        }
                        activity.countdownTimer = null
                        val booking = navCommand.booking
                        val dialog = SessionCompleteConfirmationDialog.newInstance(booking)
                        // The listener receives both the effect and the activity, so dismissing
                        // the dialog can act on the booking.
                        dialog.dismissListener = PendingBookingDialogListener(navCommand, activity)
                        // The tag string identifies the dialog for showDialogOnce.
                        activity.showDialogOnce(dialog, "start_stop_session_complete_confirmation_dialog_fragment")
                    } else if (navCommand is StartStopCheckoutViewModel.Effect.ShowReminderTimes) {
                        val reminderTimes = navCommand.reminderTimes as Collection<ReminderTime>
                        // The reminder times are copied into an ArrayList before being wrapped for
                        // the launcher.
                        val reminderTimesList = ArrayList(reminderTimes)
                        val options = OptionsHolder(reminderTimesList)
                        activity.smsReminderTimeLauncher.launch(options, null)
                    } else if (navCommand is StartStopCheckoutViewModel.Effect.ShowFees) {
                        val fees = navCommand.additionalFees
                        val listing = navCommand.listing
                        FeesDialog(activity, fees, listing).show()
                    } else if (navCommand is CheckoutCommand.Modal.ShowSmsPreferences) {
                        activity.smsPreferencesLauncher.launch(SmsPreferencesInput(isStartStop = true), null)
                    } else {
                        // Any other effect falls through as unhandled.
                        handled = false
                    }
                } else {
                    // Reached for CloseCheckout and for the Continue post-checkout action, which
                    // both open home.
                    val homeNavigation = activity.homeNavigation
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    homeNavigation.openHome(268468224)
                }
                // Returns false only when the event reached one of the unhandled cases.
                return handled
            }
            else -> {
                val navCommand = p1 as Request
                // Only ShowListingDetails is acted on; every other request returns false.
                if (navCommand is ListingDetailsHost.ListingDetailsState.ShowListingDetails) {
                    val host = target as NavigationHost
                    val activity = host.hostActivity
                    val listing = navCommand.listing
                    // The intent is built with the host's activity as its context, and the host
                    // starts it.
                    host.startActivity(ListingDetailsActivity.createIntent(activity, ListingDetailsExtras(listing)))
                } else {
                    handled = false
                }
                return handled
            }
        }
    }
}

/*
 * Dispatches each call to one of several small handlers chosen by kind, with payload holding the
 * screen, dialog or view model that the handler acts on. onChanged forwards to invoke, so the same
 * object works as a LiveData observer or as a plain function. Each branch casts arg and payload to
 * the types it expects, so a mismatched pairing throws ClassCastException. The navigation branches
 * return true when they handled the event and false otherwise. The other branches return Unit,
 * except the fallback, which returns whatever parseYesNo returns.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.activityresult.BaseCheckoutActivity2
import app.activityresult.ConsentLoadCoroutine
import com.soldevex.R
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import kotlinx.coroutines.launch
import app.payment.selection.PoaDurationDialog
import app.places.search.ConfirmParkingViewModel
import app.requests.Request
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import app.checkout3.CheckoutViewModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import app.usermanagement.viewmodel.RegisterUserViewModel
import android.content.Intent
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.ondemand.OnDemandActivity
import app.listing.barrier.ListingDetailsExtras
import app.ui6.ErrorDialogController
import androidx.lifecycle.viewModelScope
import app.analytics4.BloomreachClickEvents
import app.listings.NearbyListing
import driveup.search.viewmodel.NavigateToCheckoutJob
import driveup.search.viewmodel.SearchDriveUpViewModel

/**
 * Runs one of several callbacks, picked by [kind], with [payload] as the captured state.
 */
class CallbackRouter(
    val kind: Int,
    val payload: Any?
) : (Any?) -> Any?, androidx.lifecycle.Observer<Any?> {

    /**
     * The result of invoke is dropped here, since an observer returns nothing.
     */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    /**
     * Any kind not listed below, such as 0 or 1, falls through to the ConfirmParkingViewModel
     * branch.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Only a Register event opens registration; any other Request is reported as unhandled by
        // returning false.
        4 -> {
            val navCommand = arg as Request
            if (navCommand is PreCheckoutController.Event.Register) {
                val activity = payload as PoeCheckoutActivity
                val config = RegistrationConfig.buildRegistrationConfig(false, true, true, false)
                activity.registrationLauncher.launch(config, null)
                true
            } else {
                false
            }
        }
        // The consent coroutine runs in the activity's lifecycleScope, so it is cancelled when
        // that lifecycle is destroyed; a DismissalNone result opens SMS preferences instead.
        5 -> {
            val navCommand = arg as Request
            if (navCommand is RegisterUserViewModel.NavigationEvent.ShowConsentWallForStandardPreSignUp) {
                val activity = payload as BaseCheckoutActivity2<*, *>
                activity.lifecycleScope.launch(
                    block = ConsentLoadCoroutine(activity, navCommand, null)
                )
                true
            } else if (navCommand is app.checkout3.CheckoutViewModel.Dismissal.DismissalNone) {
                (payload as BaseCheckoutActivity2<*, *>).smsPreferencesLauncher.launch(app.activityresult.SmsPreferencesInput())
                true
            } else {
                false
            }
        }
        // The click is tracked and drive-up-only is set before the checkout job is launched in
        // viewModelScope, so the flag is already applied when the job starts.
        8 -> {
            val listing = arg as NearbyListing
            val vm = payload as SearchDriveUpViewModel
            vm.ampli.track(BloomreachClickEvents(3))
            vm.setDriveUpOnly(true)
            vm.viewModelScope.launch { NavigateToCheckoutJob(vm, listing)(this) }
            Unit
        }
        9 -> {
            val outcomes = arg as Set<*>
            val binding = (payload as PoeCheckoutFragment).binding
            // Only the first outcome is read and an empty set does nothing. Completed scrolls to
            // the payment field, Cancelled to the vehicle field, and any other outcome throws.
            if (outcomes.isNotEmpty()) {
                // Which element counts as first follows the set's iteration order; an element that
                // is not an Outcome throws ClassCastException.
                val outcome = outcomes.first() as CheckoutViewModel.Outcome
                val scroll = outcome == CheckoutViewModel.Outcome.Completed
                when {
                    scroll -> {
                        binding.scrollView.smoothScrollTo(0, binding.paymentCheckoutField.root.top)
                    }

                    outcome == CheckoutViewModel.Outcome.Cancelled -> {
                        binding.scrollView.smoothScrollTo(0, binding.vehicleCheckoutField.root.top)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        10 -> {
            // A null listing counts as not accepting prebook: the status layout is shown, the
            // header is hidden and the first-click title is used.
            val listing = arg as JpListing?
            val dialog = payload as PoaDurationDialog
            val binding = dialog.binding
            val titleText = binding.titleText
            val headerLayout = binding.headerLayout
            val statusLayout = binding.statusLayout
            if (listing?.acceptsPrebook == true) {
                statusLayout.root.setVisibility(View.GONE)
                headerLayout.root.setVisibility(View.VISIBLE)
                titleText.setText(dialog.getString(R.string.soldevex_prebook_pick_space_header))
            } else {
                statusLayout.root.setVisibility(View.VISIBLE)
                headerLayout.root.setVisibility(View.GONE)
                titleText.setText(dialog.getString(R.string.soldevex_firstclick_pick_space_header))
            }
            Unit
        }
        17 -> {
            val jpListing = arg as JpListing
            val activity = payload as OnDemandActivity
            // Checkout is off when details are opened from here.
            val extras = ListingDetailsExtras(jpListing, allowCheckout = false)
            val intent = Intent(activity, ListingDetailsActivity::class.java)
            // The extras are stored under this key, so whatever reads them must use the same
            // string.
            intent.putExtra("extra_listing_model", extras)
            activity.startActivity(intent)
            Unit
        }
        24 -> {
            // A value of true shows the progress dialog and false dismisses the dialogs; with a
            // null controller, either value does nothing.
            val show = arg as Boolean
            val controller = payload as ErrorDialogController?
            if (show) {
                if (controller != null) controller.showProgressDialog()
            } else {
                controller?.dismissDialogs()
            }
            Unit
        }
        else -> {
            (payload as ConfirmParkingViewModel).parseYesNo(arg as String)
        }
    }
}

package app.activityresult

import android.view.View
import com.soldevex.common.ui.activity.ThreeDSOneWebViewActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import zendesk.ui.android.common.buttonbanner.ButtonBannerView
import app.checkout3.CheckoutViewModelVariantA
import app.checkout3.ListingDetailsHost
import app.booking.dialog.LeaveDriverReviewDialog
import app.payment.selection.PoaDurationDialog
import app.analytics4.AirportParkingEvents
import app.places.search.BookingNavigationEvent
import app.ui.binding.ButtonCardBinding
import app.booking.charging.setInputsEnabled
import app.navigation.handlers.DriverBookingDetailsFragment
import app.extensions.animateIfVisible

class ClickHandler(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as PreBookCheckoutActivity
                val viewModel = activity.viewModel as CheckoutViewModelVariantA
                val listing = viewModel.listingField.listing.value
                // Directions open only when both the listing and its location are known; otherwise
                // the click does nothing.
                if (listing != null) {
                    val location = listing.location
                    if (location != null) {
                        // The same location is passed for both location arguments.
                        val intent = activity.reservationNavigation.getDirectionsIntent(
                            activity, location, location, true
                        )
                        intent.addFlags(268435456)
                        activity.startActivity(intent)
                    }
                }
            }
            1 -> {
                val dialog = target as PoaDurationDialog
                dialog.dismiss()
            }
            2 -> {
                val activity = target as ListingDetailsHost
                val fragment = activity.homeFragment
                // Without a home fragment neither the event is tracked nor the navigation sent.
                if (fragment != null) {
                    val vm = fragment.homeViewModel.navigationViewModel
                    vm.ampli.track(AirportParkingEvents(0))
                    vm.sendEvent(BookingNavigationEvent.ReturnToHome)
                }
            }
            3 -> {
                (target as Function0<*>).invoke()
            }
            4 -> {
                val dialog = target as LeaveDriverReviewDialog
                // The id saved is the repository's cached booking, not the view model's current
                // booking. The dialog closes either way.
                if (dialog.viewModel.currentBooking.value != null) {
                    val reviewRepository = dialog.viewModel.reviewRepository
                    val booking = reviewRepository.cachedBooking
                    if (booking != null) {
                        reviewRepository.preferenceStorage.saveReviewedBookingId(booking.id)
                    }
                }
                dialog.dismiss()
            }
            5 -> {
                val binding = target as ButtonCardBinding
                val actionButton = binding.save
                // The save button is made visible before editing mode is turned on.
                actionButton.visibility = 0
                binding.setInputsEnabled(true)
            }
            6 -> {
                val fragment = target as DriverBookingDetailsFragment
                val context = fragment.requireContext()
                fragment.startActivity(WebViewActivity.WebViewIntents.getSeasonTicketsIntent(context))
            }
            7 -> {
                val activity = target as ThreeDSOneWebViewActivity
                activity.loadChallenge()
            }
            8 -> {
                val fragment = target as AutoPaySetupFragment
                // Leave only when a preferred payment method is set and the vehicle list isn't empty;
                // otherwise the missing field is highlighted
                var shouldCloseFragment = true
                // Both checks always run, so a missing payment method and an empty vehicle list
                // are highlighted together.
                if (fragment.viewModel.selectedPaymentMethod.value == null) {
                    val card = fragment.binding.paymentInfo
                    val root = card.root
                    androidx.core.view.ViewCompat.setElevation(root, 0f)
                    root.background = androidx.core.content.ContextCompat.getDrawable(
                        root.context, 2131230941
                    )
                    card.icon.setImageResource(2131231217)
                    root.animateIfVisible(root.context)
                    shouldCloseFragment = false
                }
                val vehicleList = fragment.viewModel.vehicles.value
                // A null vehicle list does not block leaving; only a loaded, empty list does.
                if (vehicleList != null && vehicleList.isEmpty()) {
                    val button = fragment.binding.addVehicleButton
                    androidx.core.view.ViewCompat.setElevation(button, 0f)
                    button.background = androidx.core.content.ContextCompat.getDrawable(
                        button.context, 2131230941
                    )
                    fragment.binding.addVehicleIcon.setImageResource(2131231217)
                    button.animateIfVisible(fragment.requireActivity())
                    shouldCloseFragment = false
                }
                if (shouldCloseFragment) {
                    // If the fragment is detached, activity is null and nothing happens.
                    fragment.activity?.onBackPressed()
                }
            }
            else -> {
                val banner = target as ButtonBannerView
                // The banner's callback runs before d() is called on it.
                banner.a.b.invoke()
                banner.d()
            }
        }
    }
}

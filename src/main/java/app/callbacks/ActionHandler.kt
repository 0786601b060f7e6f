/*
 * Runs one of three UI actions, chosen by the integer kind, casting target and input to the types
 * that branch needs. Kind 18 stores a changed nearby drive-up list in a LandingViewModel's state,
 * kind 4 shows a listing's maximum stay, and every other kind routes a membership action to a
 * launcher. A kind paired with the wrong target type throws ClassCastException, and every branch
 * returns Unit.
 */
package app.callbacks

import app.checkout3.CheckoutViewModel
import app.places.search.LandingViewModel
import com.soldevex.jp.R
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import app.listing.data.maxBookingLengthFormatted
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * Single-argument callback that runs the action selected by [kind] against [target].
 */
class ActionHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        18 -> {
            val list = input as List<Nothing>?
            val viewModel = target as LandingViewModel
            val current = viewModel.state.value
            // When the list equals the stored one, no event is sent and the state is left alone; a
            // null state value throws here.
            if (list != current!!.nearbyDriveUps) {
                // Events go out before the state changes, so observers of the state see the list
                // after the event is sent.
                viewModel.sendLocationSuggestedEvents(list!!)
                val state = viewModel.state
                val landingActionModel = state.value
                // Only nearbyDriveUps is replaced; if the state turned null meanwhile, null is
                // written back.
                state.value = landingActionModel?.copy(nearbyDriveUps = list)
            }
            Unit
        }
        4 -> {
            val jpListing = input as JpListing?
            val activity = target as StartStopCheckoutActivity
            // A null listing clears the max-stay text.
            activity.binding.maxStay.textView.setText(if (jpListing != null) jpListing.maxBookingLengthFormatted(
                activity
            ) else null)
            Unit
        }
        else -> {
            val action = input as CheckoutViewModel.MembershipAction
            val activity = target as PoaCheckoutActivity
            when (action) {
                is CheckoutViewModel.MembershipAction.AddMembership -> {
                    activity.concessionMembershipLauncher.launch(action.data, null)
                    // Add and change both open the same launcher and slide it in from the bottom.
                    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
                }

                is CheckoutViewModel.MembershipAction.ChangeMembership -> {
                    activity.concessionMembershipLauncher.launch(action.data, null)
                    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
                }

                is CheckoutViewModel.MembershipAction.AuthenticateUser -> {
                    val config =
                        RegistrationConfig(false, false, false, false)
                    activity.registrationLauncher2.launch(config, null)
                }
            }
            Unit
        }
    }
}

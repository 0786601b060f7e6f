/*
 * Carries out one of several click actions, picked by the integer type, on a target cast to the
 * class that action needs. Type 0 dismisses an insurance breakdown dialog, 3 sends a reset effect,
 * 4 turns auto-pay off for each loaded vehicle, and any other value logs a consent event and
 * closes the consent sheet.
 */
package app.dialogs

import com.soldevex.jp.R

import analytics.AnalyticsProvider
import android.view.View
import app.booking.SharedHelpers.mapOfPair
import consent.ui.BaseConsentBottomSheet
import app.usermanagement.viewmodel.AutoPaySetupViewModel
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import app.feature.review.ListingDetailsViewModel

// `type` selects which click action is run against `target`.
class ClickDispatcher(val type: Int , val target: Any) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        // The target must be the class cast in the chosen branch, or the cast throws
        // ClassCastException.
        when (type) {
            0 -> with(target as InsuranceBreakdownDialog) {
                dismiss()
            }
            3 -> with(target as ListingDetailsViewModel){
                sendEffect(ListingDetailsViewModel.Effect.Reset)
            }
            4 -> {
                val viewModel = (target as AutoPaySetupFragment).viewModel
                // With no vehicle list loaded nothing is updated, but Idle is still sent.
                viewModel.vehicles.value?.forEach { vehicle ->
                    viewModel.updateVehicleAutoPayEnrollment(vehicle.id, false)
                }
                viewModel.sendEvent(AutoPaySetupViewModel.AutoPaySetupEvent.Idle)
            }
            else -> with(target as BaseConsentBottomSheet<*>) {
                // A disabled view fires no more clicks, so repeated taps cannot log or dismiss
                // twice.
                v.isEnabled = false

                prompt.logTimedEvent(
                    R.string.consent_dismiss_for_now,
                    mapOfPair("exit_point", consentTag),
                    AnalyticsProvider.FIREBASE
                )

                dismiss()
            }
        }
    }
}

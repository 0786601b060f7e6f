/*
 * Sends a click to one of six actions, chosen by the actionType given at construction. Option 0
 * reports the SMS preference button state, 1 and the default both dismiss a dialog, and 2 tracks
 * the click and then collapses the home fragment. Option 3 passes the footer view model and
 * clicked view to FooterView.b, and 4 sends a season-ticket effect. No state is kept apart from
 * the two constructor values.
 */
package app.activityresult

import android.view.View
import app.ui.binding.ButtonLabelsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soldevex.feature.checkout.ui.activity.SmsPreferencesActivity
import com.raltetia.roktsdk.internal.viewmodel.FooterViewModel
import com.raltetia.roktsdk.internal.views.FooterView
import Kg.LandingActionsAdapter
import app.feature.review.ListingDetailsViewModel
import app.hilt.fragment.QuaveMexLearnMoreDialog

/**
 * One listener class serves several screens. actionType picks the branch and fixes what type
 * target must be, so a mismatched pair throws ClassCastException on click. Any value outside 0–4
 * treats target as QuaveMexLearnMoreDialog.
 */
class MultiActionClickListener3(val actionType: Int, val target: Any) : android.view.View.OnClickListener {

    /**
     * The activity argument is not stored. This constructor always sets actionType 0, so target is
     * the binding.
     */
    constructor(activity: SmsPreferencesActivity, binding: ButtonLabelsBinding) : this(0, binding)

    override fun onClick(v: android.view.View) {
        when (actionType) {
            0 -> {
                val binding = target as ButtonLabelsBinding
                // receiptOnBtn is always the third argument, whichever view was clicked. The
                // fourth argument is the clicked view's own isSelected state at click time.
                SmsPreferencesActivity.onOptionFocusChanged(
                    binding,
                    v,
                    binding.receiptOnBtn,
                    v.isSelected
                )
            }
            1 -> {
                (target as BottomSheetDialog).dismiss()
            }
            2 -> {
                val adapter = target as LandingActionsAdapter
                adapter.ampli.trackClick()
                // Tracking runs first. When homeFragment is null, the click is still tracked but
                // nothing collapses.
                adapter.homeFragment?.collapse()
            }
            3 -> {
                FooterView.b(target as FooterViewModel, v)
            }
            4 -> {
                val viewModel = target as ListingDetailsViewModel
                // The effect is sent only when the UI state, its listing and the season ticket URL
                // are all non-null. Otherwise the click does nothing.
                viewModel.uiState.value?.let {
                    it.listing?.seasonTicketUrl?.let { seasonTicketUrl ->
                        viewModel.send(
                            ListingDetailsViewModel.Effect.ShowSeasonTicket(
                                seasonTicketUrl
                            )
                        )
                    }
                }
            }
            else -> {
                (target as QuaveMexLearnMoreDialog).dismiss()
            }
        }
    }

}

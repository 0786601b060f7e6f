/*
 * A click listener that picks its action by type. Type 0 selects the second tab's greenSelector in
 * a ListingTabView and passes LoadingState. Any other type shows the title and divider of a
 * settings row, but only when the vehicle is not auto-pay eligible. Target and payload are cast
 * only when the click arrives.
 */
package app.ui.events

import android.view.View
import app.providers2.SealedUiState
import app.ui.binding.SearchTabsBindingBase
import app.ui.binding.SettingsRowBinding
import com.soldevex.feature.searchparking.ui.view.ListingTabView
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

class MiscClickListener(
    private val type: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(
        clickedView: View,
    ) {
        val boundPayload = this.payload
        val boundTarget = this.target
        when (this.type) {
            // In this branch target must be a ListingTabView and payload a SearchTabsBindingBase,
            // otherwise the cast throws.
            0 -> {
                (boundTarget as ListingTabView).selectTab(
                    (boundPayload as SearchTabsBindingBase).secondTab.greenSelector,
                    SealedUiState.LoadingState
                )
            }
            else -> {
                // For an eligible vehicle nothing changes; this listener only ever makes the views
                // visible and never hides them.
                if (!(boundTarget as Vehicle).isAutoPayEligible) {
                    (boundPayload as SettingsRowBinding).titleText.visibility = View.VISIBLE
                    // The cast on the line above smart-casts payload, so its divider can be used
                    // here without a second cast.
                    boundPayload.divider.visibility = View.VISIBLE
                }
            }
        }
    }
}

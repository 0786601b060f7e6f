/*
 * Sets a list entry's accessibility description from a localized template. The template is filled
 * with a one-based position, the number of vehicle states, the name and the code, and the result
 * is upper-cased.
 */
package app.vehicles.ui

import com.soldevex.jp.R

import addvehicle.viewmodel.VehicleSelectViewModel
import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics block that sets an upper-cased content description for a list entry.
 */
class SelectionSemantics(
    private val context: Context,
    private val idx: Int,
    private val country: VehicleSelectViewModel.UiState,
    private val countryName: String,
    private val callingCode: String
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * With idx 2 and five vehicle states, the template gets 3 and 5. Kotlin's uppercase() uses
     * root-locale rules, not the device locale.
     */
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Localized description with a 1-based position, upper-cased.
        val localizedSelectCountry =
            context.getString(
                R.string.cd_select_vehicle,
                idx + 1,
                country.vehicleStates.size,
                countryName,
                callingCode
            ).uppercase()

        scope.contentDescription = localizedSelectCountry
    }
}
